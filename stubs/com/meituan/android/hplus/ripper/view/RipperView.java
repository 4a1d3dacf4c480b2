// Stand-in for the hplus ripper block framework: another name of the block's ViewLayer.
package com.meituan.android.hplus.ripper.view;

public interface RipperView extends ViewLayer {
}
