// Stand-in for the hplus ripper block framework (no registry serves it).
package com.meituan.android.hplus.ripper.block;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import rx.Observable;

/**
 * Holds the blocks of one container in order and hands them the fragment's lifecycle calls. Its
 * BlockCallback (the container's LayoutManager) is told when the list changes. See Block for how
 * blocks are wired.
 */
public class BlockManager implements StateLossAvoider {
    public List<Block> blocks = new ArrayList<>();
    private BlockCallback callback;
    private final rx.subjects.BehaviorSubject<Boolean> destroyed = rx.subjects.BehaviorSubject.create(false);

    public List<Block> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<? extends Block> list) {
        for (Block block : blocks) {
            block.onDetachBlockManager(this);
        }
        blocks = new ArrayList<>();
        if (list != null) {
            for (Block block : list) {
                if (block != null) {
                    blocks.add(block);
                    block.onAttachBlockManager(this);
                }
            }
        }
    }

    /** Replaces the blocks, creates the new ones and has the layout show them in place of the old. */
    public void updateBlocks(List<? extends Block> list) {
        setBlocks(list);
        for (Block block : blocks) {
            block.onCreate(null);
        }
        if (callback != null) {
            callback.reset();
        }
    }

    public void setCallback(BlockCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        each(block -> block.onCreate(savedInstanceState));
    }

    public void onStart() {
        each(Block::onStart);
    }

    public void onResume() {
        each(Block::onResume);
    }

    public void onPause() {
        each(Block::onPause);
    }

    public void onStop() {
        each(Block::onStop);
    }

    public void onDestroy() {
        each(Block::onDestroy);
        destroyed.onNext(true);
    }

    /** Hands one lifecycle call to each block, over a copy of the list (a call may change it). */
    private void each(Consumer<Block> call) {
        for (Block block : new ArrayList<>(blocks)) {
            call.accept(block);
        }
    }

    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return observable -> observable.takeUntil(destroyed.filter(d -> d));
    }
}
