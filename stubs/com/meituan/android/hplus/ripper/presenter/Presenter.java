// Stand-in for the hplus ripper block framework: another name of PresenterLayer.
package com.meituan.android.hplus.ripper.presenter;

public interface Presenter extends PresenterLayer {
}
