// Stand-in for the hplus ripper block framework (no registry serves it).
package com.meituan.android.hplus.ripper.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;

/**
 * A WhiteBoard that is also a keyed data model. Made with no key it is a screen's board; made
 * with a key and the block (or other StateLossAvoider) that owns it, it is an async model: once
 * registered on a board, load() runs on request(key) and setData() posts the result under the key.
 */
public class RipperModel<T> extends WhiteBoard implements AsyncModel, ModelHub, ModelStore, ModelProvider, BlockModel {
    protected String key;
    protected StateLossAvoider avoidStateLoss;
    protected WhiteBoard whiteBoard;
    private T data;
    protected int capacity;

    public RipperModel() {
    }

    public RipperModel(String key, StateLossAvoider avoidStateLoss) {
        this.key = key;
        this.avoidStateLoss = avoidStateLoss != null ? avoidStateLoss : this;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void load() {
    }

    @Override
    public void attachTo(WhiteBoard whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public void setData(T data) {
        this.data = data;
        if (whiteBoard != null) {
            whiteBoard.answer(this, data);
        }
    }

    /** The result under the other names that models hand it on by. */
    public void postData(Object data) {
        setData((T) data);
    }

    public void deliverResult(Object data) {
        setData((T) data);
    }

    public void dispatchResult(Object data) {
        setData((T) data);
    }

    public void deliver(Object data) {
        setData((T) data);
    }

    public void onResult(Object data) {
        setData((T) data);
    }

    /**
     * How many posted values the board keeps for late readers. This board keeps the last value of
     * each key, which any capacity holds.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public T getData() {
        return data;
    }

    public boolean restoreState(Bundle bundle) {
        return false;
    }
}
