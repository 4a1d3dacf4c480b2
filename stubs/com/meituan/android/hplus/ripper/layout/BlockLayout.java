// Stand-in for the hplus ripper block framework: the LayoutManager under the names that
// RxRipperBaseDetailContentFragment calls.
package com.meituan.android.hplus.ripper.layout;

import com.meituan.android.hplus.ripper.block.BlockManager;

public interface BlockLayout extends LayoutManager {
    default void createViews() {
        showBlocks();
    }

    default void updateViews() {
        refreshBlocks();
    }

    default void setBlockManager(BlockManager blockManager) {
        setBlock(blockManager);
    }
}
