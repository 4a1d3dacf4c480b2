package com.meituan.android.train.adjustticket.header;

import android.content.Context;

import com.meituan.android.train.base.ripper.block.ViewPresenter;

/**
 * Block that requires a presenter which is aware of model and should take care
 * of view for header seett list.
 * 
 */
public final class HeaderBlock extends ViewPresenter<HeaderStationsPresenter> {

    public HeaderBlock(Context context, HeaderModel model) {
        super(context);
        view = new HeaderStationsPresenter(context);
        view.presenter = this;
        view.setModel(model);
    }

}
