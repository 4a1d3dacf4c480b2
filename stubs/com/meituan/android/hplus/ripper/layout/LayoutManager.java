// Stand-in for the hplus ripper block framework: places the views of a BlockManager's blocks in
// one container.
package com.meituan.android.hplus.ripper.layout;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;

public interface LayoutManager {
    void showBlocks();

    void refreshBlocks();

    void updateBlock(Block block);

    void setContainer(ViewGroup viewGroup);

    ViewGroup getContainer();

    void setBlock(BlockManager blockManager);
}
