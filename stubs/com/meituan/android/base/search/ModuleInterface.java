// Stand-in for the host app's module entry contract (com.meituan.android.base.search), which no
// registry serves: the host asks a module whether it intercepts, then for the fragment it shows.
package com.meituan.android.base.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.model.datarequest.Query;

public interface ModuleInterface {
    boolean shouldIntercept(Context context, Query query, String str, Bundle bundle);

    Fragment createFragment(Context context, Query query, String str, Bundle bundle);
}
