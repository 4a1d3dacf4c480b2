/*
 * Constructs a PresenterBlock from a view layer and a model, passing both straight to the
 * superclass and adding no behaviour of its own.
 */
package com.meituan.android.train.adjustticket.header;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.train.base.ripper.block.PresenterBlock;

/**
 * Presenter for HeaderModel.
 *
 */
public final class HeaderModelPresenter extends PresenterBlock {

    public HeaderModelPresenter(RipperPresenter viewLayer,
            RipperModel model) {
        super(viewLayer, model);
    }
}
