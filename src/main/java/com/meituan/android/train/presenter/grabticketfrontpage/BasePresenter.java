/*
 * Declares the single start entry point that presenters expose to their views.
 */
package com.meituan.android.train.presenter.grabticketfrontpage;

public interface BasePresenter {
    void start();
}
