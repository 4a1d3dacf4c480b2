// Stand-in for the hplus ripper block framework: another name of StateLossAvoider.
package com.meituan.android.hplus.ripper.block;

public interface AvoidStateLossProvider extends StateLossAvoider {
}
