/*
 * Declares the contract between the grab-ticket front page view and its presenter. The view takes
 * display calls and supplies grab-ticket params and a lifecycle transformer, while the presenter
 * adds navigation and a switch check to start.
 */
package com.meituan.android.train.presenter.grabticketfrontpage;

import android.util.Pair;

import com.meituan.android.train.activity.GrabTicketFrontPageActivity;
import com.meituan.android.train.request.bean.TrainCity;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

/**
 * description : 抢票首页
 */
public interface GrabTicketFrontPageContract {
    interface View2{
        void setPresenter(GrabTicketFrontPagePresenter presenter);
        void showSeatPrices(List<Pair<Float,Float>> prices);
        void showStations(List<String> stations);
        void showCountdown(int index);
        void setGrabSwitch(boolean isOpen);
        GrabTicketFrontPageActivity.GrabTicketParams getGrabTicketParams();
        void showLoading();
        void hideLoading();
        /**
         * Raw transformer that the presenter composes into its switch request, so the request is
         * tied to this view's lifecycle.
         */
        Observable.Transformer bindLifecycle();

    }

    interface GrabTicketFrontPagePresenter extends  BasePresenter{
        void navigateToTrainList(TrainCity fromCity, TrainCity toCity, Calendar date);

        void checkTrainSwitch();
    }

}
