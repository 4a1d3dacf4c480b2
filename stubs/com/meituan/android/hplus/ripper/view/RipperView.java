// Stand-in for the hplus ripper block framework: another name of the block's view (the presenter
// package's RipperView).
package com.meituan.android.hplus.ripper.view;

public interface RipperView extends com.meituan.android.hplus.ripper.presenter.RipperView {
}
