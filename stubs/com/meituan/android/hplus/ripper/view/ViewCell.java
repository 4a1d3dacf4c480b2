// Stand-in for the hplus ripper block framework: another name of the block's view (RipperView).
package com.meituan.android.hplus.ripper.view;

public interface ViewCell extends RipperView {
}
