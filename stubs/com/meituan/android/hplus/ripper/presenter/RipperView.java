// Stand-in for the hplus ripper block framework: the block's ViewLayer as its presenter names it.
package com.meituan.android.hplus.ripper.presenter;

import com.meituan.android.hplus.ripper.view.ViewLayer;

public interface RipperView extends ViewLayer {
}
