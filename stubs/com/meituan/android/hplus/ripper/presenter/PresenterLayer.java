// Stand-in for the hplus ripper block framework (no registry serves it): the presenter of a block.
package com.meituan.android.hplus.ripper.presenter;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.block.BlockLayer;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.view.ViewLayer;

/**
 * A presenter is attached to its block when the block is created: attached() links them and then
 * calls the attach hooks, under each of the names that presenters override, once each.
 */
public interface PresenterLayer {
    default ViewLayer getView() {
        return null;
    }

    default ViewLayer getViewLayer() {
        return getView();
    }

    default void setBlockLayer(BlockLayer blockLayer) {
    }

    default void attachBlock(RipperBlock block) {
        setBlockLayer(block);
    }

    static void attached(PresenterLayer p, Block block) {
        p.attachBlock((RipperBlock) block);
        p.onAttach(block);
        p.onAttach((BlockContainer) block);
        p.onAttach((BlockContext) block);
        p.onAttach((BlockHost) block);
        p.onAttach((RipperBlock) block);
        p.onBind((RipperBlock) block);
        p.onBind((BlockContainer) block);
        p.onBind((BlockHost) block);
        p.onCreate((RipperBlock) block);
        p.onCreate((BlockContext) block);
        p.onBlockCreate((BlockContainer) block);
        p.onBlockAttached((BlockContainer) block);
        p.onBlockAttached((RipperBlock) block);
        p.attach((BlockContainer) block);
        p.attach((BlockHost) block);
        p.attach((RipperBlock) block);
        p.attachContainer(block);
        p.subscribeEvents(block);
        p.registerListeners(block);
    }

    default void onAttach(Block block) {
    }

    default void onAttach(BlockContainer container) {
    }

    default void onAttach(BlockContext context) {
    }

    default void onAttach(BlockHost host) {
    }

    default void onAttach(RipperBlock block) {
    }

    default void onBind(RipperBlock block) {
    }

    default void onBind(BlockContainer container) {
    }

    default void onBind(BlockHost host) {
    }

    default void onCreate(RipperBlock block) {
    }

    default void onCreate(BlockContext context) {
    }

    default void onBlockCreate(BlockContainer container) {
    }

    default void onBlockAttached(BlockContainer container) {
    }

    default void onBlockAttached(RipperBlock block) {
    }

    default void attach(BlockContainer container) {
    }

    default void attach(BlockHost host) {
    }

    default void attach(RipperBlock block) {
    }

    default void attachContainer(BlockContainer container) {
    }

    default void subscribeEvents(BlockContainer container) {
    }

    default void registerListeners(BlockContext context) {
    }

    /** A view tells its presenter that the user acted on it (the action is in the view's model), under the names presenters override. */
    default void onDetach2() {
    }

    default void onViewAction() {
    }
}
