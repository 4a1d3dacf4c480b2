// Stand-in for the hplus ripper block framework: what a presenter sees of its block.
package com.meituan.android.hplus.ripper.block;

import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.view.ViewLayer;

public interface BlockLayer extends StateLossAvoider {
    WhiteBoard getWhiteBoard();

    ViewLayer getViewLayer();
}
