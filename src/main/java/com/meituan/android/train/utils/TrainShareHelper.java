/*
 * Fetches share content for a trip through TrainRestAdapter, fills the trip's details into it and
 * opens the share screen. shareTrip wraps the route, seat mode, train type and date in a
 * ShareInfoFiller and passes it to fetchShareInfo, which shows a progress dialog and subscribes
 * with work on the io scheduler and results on the main thread. On success ShareInfoAction closes
 * the dialog, lets the filler rewrite the title, content and redirect URL, then calls startShare
 * to launch the share activity. On error ShareErrorAction closes the dialog and shows a toast. The
 * int given to shareTrip is both the request argument and the share type passed to the launch
 * intent.
 */
package com.meituan.android.train.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.train.R;
import com.meituan.android.train.activity.TrainShareActivity;
import com.meituan.android.train.common.ContextProvider;
import com.meituan.android.train.request.bean.TrainCity;
import com.meituan.android.train.request.bean.TrainShareInfo;
import com.meituan.android.train.retrofit.TrainRestAdapter;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.hotel.android.compat.geo.GeoLocation;
import com.meituan.hotel.android.compat.geo.LocationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareLauncher;
import com.sankuai.android.share.bean.ShareBaseBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class TrainShareHelper {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for the location lookup, dialogs, toasts and launching. The inner action classes reach
     * it through TrainShareHelper.this.
     */
    Activity activity;
    /**
     * Supplies the Rx transformer that is composed onto the share request.
     */
    private ContextProvider commonHelper;

    /**
     * Captures the trip parameters at shareTrip time so they are still available when the
     * asynchronous response arrives.
     */
    class ShareInfoFiller implements TrainShareInfoCallback {
        public static ChangeQuickRedirect patchRedirect;
        final TrainCity fromCity;
        final TrainCity toCity;
        final String seatMode;
        final String trainType;
        final String travelDate;

        ShareInfoFiller(TrainCity fromCity, TrainCity toCity, String seatMode, String trainType, String travelDate) {
            this.fromCity = fromCity;
            this.toCity = toCity;
            this.seatMode = seatMode;
            this.trainType = trainType;
            this.travelDate = travelDate;
        }

        @Override
        public final void onShareInfo(TrainShareInfo trainShareInfo) {
            if (PatchProxy.isSupport(new Object[]{trainShareInfo}, this, patchRedirect, false, "9db7720f38d4e5c9ed279673a5bca974", 4611686018427387904L, new Class[]{TrainShareInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{trainShareInfo}, this, patchRedirect, false, "9db7720f38d4e5c9ed279673a5bca974", new Class[]{TrainShareInfo.class}, Void.TYPE);
                return;
            }
            String longitude;
            String latitude;
            // When no location is available, longitude and latitude stay null and are still passed
            // to appendQueryParameter below.
            GeoLocation location = LocationProvider.getLocation(TrainShareHelper.this.activity);
            if (location != null) {
                longitude = Double.toString(location.getLongitude());
                latitude = Double.toString(location.getLatitude());
            } else {
                longitude = null;
                latitude = null;
            }
            // The placeholders are substituted before the URL is built, and the results are
            // written back into the same TrainShareInfo.
            String content = TrainShareHelper.replaceStationNames(TrainShareHelper.this, trainShareInfo.content, this.fromCity, this.toCity);
            String title = TrainShareHelper.replaceStationNames(TrainShareHelper.this, trainShareInfo.title, this.fromCity, this.toCity);
            trainShareInfo.content = content;
            trainShareInfo.title = title;
            // The server-supplied redirectUrl is the base, and the trip fields are appended to it
            // as query parameters. appendQueryParameter adds rather than replaces, so any
            // parameters already present are kept.
            Uri.Builder buildUpon = Uri.parse(trainShareInfo.redirectUrl).buildUpon();
            // The isCity flags become "1" or "0". For example, a from-side that is a city and a
            // to-side that is not yield isFromCity=1 and isToCity=0.
            buildUpon.appendQueryParameter("startdate", this.travelDate).appendQueryParameter("toname", this.toCity.stationName).appendQueryParameter("tocode", this.toCity.stationCode).appendQueryParameter("fromname", this.fromCity.stationName).appendQueryParameter("fromcode", this.fromCity.stationCode).appendQueryParameter("train_type", this.trainType).appendQueryParameter("s_mode", this.seatMode).appendQueryParameter("hidden_nav_bar", "2").appendQueryParameter("lng", longitude).appendQueryParameter("lat", latitude).appendQueryParameter("external_jump", "1").appendQueryParameter("isFromCity", Integer.toString(this.fromCity.isCity ? 1 : 0)).appendQueryParameter("isToCity", Integer.toString(this.toCity.isCity ? 1 : 0));
            // onlineSeatSelection is "1" only when seatMode is exactly "paper". TextUtils.equals
            // tolerates null, so a null seatMode gives "0".
            if (TextUtils.equals(this.seatMode, "paper")) {
                buildUpon.appendQueryParameter("onlineSeatSelection", "1");
            } else {
                buildUpon.appendQueryParameter("onlineSeatSelection", "0");
            }
            // Writing the result back into trainShareInfo matters because startShare reads the
            // title, content and redirectUrl from this same object afterwards.
            trainShareInfo.redirectUrl = buildUpon.toString();
        }
    }

    /**
     * Success handler for the share request. The response is typed as Object, and anything that is
     * not a TrainShareInfo, including null, is ignored without closing the dialog.
     */
    class ShareInfoAction implements Action1<Object> {
        public static ChangeQuickRedirect patchRedirect;
        final TrainShareInfoCallback callback;
        final int shareType;
        final ProgressDialog dialog;

        ShareInfoAction(TrainShareInfoCallback callback, int shareType, ProgressDialog dialog) {
            this.callback = callback;
            this.shareType = shareType;
            this.dialog = dialog;
        }

        public final void call(Object result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "99003326548db511a1e48c9db463050e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "99003326548db511a1e48c9db463050e", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            if (result != null && (result instanceof TrainShareInfo)) {
                TrainShareInfo trainShareInfo = (TrainShareInfo) result;
                // Share only while the loading dialog is still up; a dismissed dialog means the user backed out.
                if (this.dialog == null || this.dialog.isShowing()) {
                    // The dialog is cancelled before sharing so it does not stay over the share
                    // screen. The callback must run before startShare, because startShare copies
                    // the filled fields into the intent.
                    if (this.dialog != null && this.dialog.isShowing()) {
                        this.dialog.cancel();
                    }
                    this.callback.onShareInfo(trainShareInfo);
                    TrainShareHelper.this.startShare(trainShareInfo, this.shareType);
                }
            }
        }
    }

    /**
     * Error handler: it closes the dialog if it is still showing and shows a fixed failure toast.
     * The throwable itself is not inspected.
     */
    class ShareErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        final ProgressDialog dialog;

        ShareErrorAction(ProgressDialog progressDialog) {
            this.dialog = progressDialog;
        }

        public final void call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "b4d2c6eab9a77e7337068421c62284e7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "b4d2c6eab9a77e7337068421c62284e7", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.cancel();
            }
            ToastUtils.showToast(TrainShareHelper.this.activity, TrainShareHelper.this.activity.getString(R.string.trip_train_share_error));
        }
    }

    /**
     * Returns the template with every {from_station} and {to_station} replaced by the two station
     * names, while a null or empty template is returned unchanged. For example, "{from_station} to
     * {to_station}" with stations A and B becomes "A to B".
     */
    public static String replaceStationNames(TrainShareHelper trainShareHelper, String template, TrainCity fromCity, TrainCity toCity) {
        if (PatchProxy.isSupport(new Object[]{template, fromCity, toCity}, trainShareHelper, patchRedirect, false, "8e0fd726020afb62ea99eb7825e28b5f", 4611686018427387904L, new Class[]{String.class, TrainCity.class, TrainCity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{template, fromCity, toCity}, trainShareHelper, patchRedirect, false, "8e0fd726020afb62ea99eb7825e28b5f", new Class[]{String.class, TrainCity.class, TrainCity.class}, String.class);
        }
        if (!TextUtils.isEmpty(template)) {
            template = template.replace("{from_station}", fromCity.stationName).replace("{to_station}", toCity.stationName);
        }
        return template;
    }

    /**
     * Both arguments are kept for the lifetime of the helper. No request is started here.
     */
    public TrainShareHelper(Activity activity, ContextProvider contextProvider) {
        if (PatchProxy.isSupport(new Object[]{activity, contextProvider}, this, patchRedirect, false, "5787b0ebff06e41b70e8d72829cc290b", 6917529027641081856L, new Class[]{Activity.class, ContextProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, contextProvider}, this, patchRedirect, false, "5787b0ebff06e41b70e8d72829cc290b", new Class[]{Activity.class, ContextProvider.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.commonHelper = contextProvider;
    }

    public final void shareTrip(int i, TrainCity fromCity, TrainCity toCity, String seatMode, String trainType, String travelDate) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), fromCity, toCity, seatMode, trainType, travelDate}, this, patchRedirect, false, "5d5357cabb49ad2da9b80f11ec098f0b", 4611686018427387904L, new Class[]{Integer.TYPE, TrainCity.class, TrainCity.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), fromCity, toCity, seatMode, trainType, travelDate}, this, patchRedirect, false, "5d5357cabb49ad2da9b80f11ec098f0b", new Class[]{Integer.TYPE, TrainCity.class, TrainCity.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The int argument selects which share info the server returns, and it is reused later as
        // the share type.
        fetchShareInfo(new ShareInfoFiller(fromCity, toCity, seatMode, trainType, travelDate), i);
    }

    private void fetchShareInfo(TrainShareInfoCallback trainShareInfoCallback, int i) {
        if (PatchProxy.isSupport(new Object[]{trainShareInfoCallback, Integer.valueOf(i)}, this, patchRedirect, false, "31ea284cb750f9107d66e6ee60a9382f", 4611686018427387904L, new Class[]{TrainShareInfoCallback.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainShareInfoCallback, Integer.valueOf(i)}, this, patchRedirect, false, "31ea284cb750f9107d66e6ee60a9382f", new Class[]{TrainShareInfoCallback.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog is shown before the request starts and acts as the signal ShareInfoAction
        // checks. If it has been dismissed by the time the response arrives, the share is dropped.
        ProgressDialog dialog = ToastUtils.createProgressDialog(this.activity, null, "加载中...", false, true);
        dialog.show();
        // The ContextProvider's transformer is applied first. subscribeOn(io) runs the request off
        // the main thread, and observeOn(mainThread) delivers both handlers on the UI thread,
        // where the dialog is touched and the share activity is launched.
        TrainRestAdapter.getInstance(this.activity).getShareInfo(i).compose(this.commonHelper.getRxTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareInfoAction(trainShareInfoCallback, i, dialog), new ShareErrorAction(dialog));
    }

    private void startShare(TrainShareInfo trainShareInfo, int i) {
        if (PatchProxy.isSupport(new Object[]{trainShareInfo, Integer.valueOf(i)}, this, patchRedirect, false, "f5423908f2618c2f929e20472557dd13", 4611686018427387904L, new Class[]{TrainShareInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainShareInfo, Integer.valueOf(i)}, this, patchRedirect, false, "f5423908f2618c2f929e20472557dd13", new Class[]{TrainShareInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An empty icon string is normalized to null before it is passed to ShareBaseBean.
        if (TextUtils.isEmpty(trainShareInfo.icon)) {
            trainShareInfo.icon = null;
        }
        // The bean takes the title, content, redirect URL and icon in that order. newIntent
        // receives the share type together with that bean.
        Intent intent = TrainShareActivity.newIntent(i, new ShareBaseBean(trainShareInfo.title, trainShareInfo.content, trainShareInfo.redirectUrl, trainShareInfo.icon));
        ShareLauncher.launch(this.activity, intent);
    }
}
