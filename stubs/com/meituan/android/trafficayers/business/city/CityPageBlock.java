// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// the block that a city page hands its models (a BlockContext and a BlockHost): the page's
// WhiteBoard, no view, and streams that end once the page calls onDestroy.
package com.meituan.android.trafficayers.business.city;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.hplus.ripper.view.ViewLayer;

public final class CityPageBlock extends Block {
    private final WhiteBoard whiteBoard;

    public CityPageBlock(WhiteBoard whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    @Override
    public WhiteBoard getWhiteBoard() {
        return whiteBoard;
    }

    @Override
    public ViewLayer getViewLayer() {
        return null;
    }
}
