/*
 * Handles a tap on one promotion row. For promotion type 8 it first records a click through
 * TrackingUtils, then opens the promotion's url in the train hybrid web page. The holder supplies
 * both the activity used for tracking and the context that starts the page. The info supplies the
 * type and the url.
 */
package com.meituan.android.train.ripper.block.submitorder.promotionPandora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.request.bean.PromotionListInfo;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

public final class PromotionItemClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    public final PromotionPandoraView.PromotionItemHolder holder;
    public final PromotionListInfo.PromotionBaseInfo info;
    
    public PromotionItemClickListener(final PromotionPandoraView.PromotionItemHolder holder, final PromotionListInfo.PromotionBaseInfo info) {
        this.holder = holder;
        this.info = info;
    }
    
    @Override
    public final void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[] { view }, this, PromotionItemClickListener.patchRedirect, false, "7524b2e7a2db3f83efe8449581c97756", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, PromotionItemClickListener.patchRedirect, false, "7524b2e7a2db3f83efe8449581c97756", new Class[] { View.class }, Void.TYPE);
            return;
        }
        // Only type 8 is tracked, but every type still opens its page below.
        if (8 == this.info.getPromotionType()) {
            TrackingUtils.trackClick(PromotionPandoraView.PromotionItemHolder.activityOf(this.holder), "b_5ovuauag", "c_gLA5i", null);
        }
        // The same holder gives the context here that gave the activity for tracking above;
        // startActivity at the end runs on this context.
        final Context context = PromotionPandoraView.PromotionItemHolder.contextOf(this.holder);
        final String url = this.info.getUrl();
        Intent intent;
        // Opens the promotion url in the hybrid web page.
        if (PatchProxy.isSupport(new Object[] { url, "" }, null, TrainIntents.patchRedirect, true, "f09c0066f196762917deb7db88e5d66a", 4611686018427387904L, new Class[] { String.class, String.class }, Intent.class)) {
            // The patched path returns the intent directly, skipping the map building below.
            intent = (Intent)PatchProxy.accessDispatch(new Object[] { url, "" }, null, TrainIntents.patchRedirect, true, "f09c0066f196762917deb7db88e5d66a", new Class[] { String.class, String.class }, Intent.class);
        }
        else {
            // A LinkedHashMap keeps the query parameters in insertion order, with url first and
            // title, when present, second.
            final LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // The url gains an f=android query parameter before it is passed under the url key,
            // e.g. a page url with no query becomes that url followed by ?f=android.
            map.put("url", Uri.parse(url).buildUpon().appendQueryParameter("f", "android").build().toString());
            // The title argument here is the empty string, so the title entry is never added on
            // this path.
            if (!TextUtils.isEmpty("")) {
                map.put("title", "");
            }
            intent = TrainIntents.intentWithQueryParams("train/hybrid/web", map);
        }
        context.startActivity(intent);
    }
}
