// Stand-in for the host app's search query (com.sankuai.meituan.model.datarequest), which no
// registry serves. The modules here only pass it along.
package com.sankuai.meituan.model.datarequest;

public class Query {
}
