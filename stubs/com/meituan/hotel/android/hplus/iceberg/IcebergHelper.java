// Stand-in for the host app's Iceberg view statistics: another name of Iceberg.
package com.meituan.hotel.android.hplus.iceberg;

public class IcebergHelper extends Iceberg {
}
