/*
 * Takes a "/traffic/transfer" deep link and opens a chain of pages from it: the required "url"
 * query parameter first, then any URLs in the "next_list" JSON array. onCreate validates the link
 * with parseIntent, broadcasts finish actions to close train pages that may still be open, then
 * calls openNextPages. openNextPages relies on the url and nextUrls fields that parseIntent filled
 * in. It starts one activity per URL, last to first, and then finishes itself, so the transfer
 * screen never stays in the back stack.
 */
package com.meituan.android.train.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TrainTransferActivity extends BaseTrafficActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First page to open. parseIntent rejects the link when this is empty.
     */
    private String url;
    /**
     * Starts as an empty list. Gson can replace it with null when next_list is absent, which
     * openNextPages handles.
     */
    private List<String> nextUrls;

    public TrainTransferActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f440b6e0bbb5024bb7aa1121a456ed80", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f440b6e0bbb5024bb7aa1121a456ed80", new Class[0], Void.TYPE);
        } else {
            this.nextUrls = new ArrayList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "670a5a7d3518ae6c8ae1b1b05af6232a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "670a5a7d3518ae6c8ae1b1b05af6232a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // An invalid link is reported through ActivityRouter and the activity finishes without
        // opening anything.
        if (!parseIntent()) {
            ActivityRouter.onInvalidIntent(TrainTransferActivity.class, "train", this);
            finish();
            return;
        }
        // Close the train pages that may still be open before navigating on
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26d43fe7b113695065424ace91110073", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26d43fe7b113695065424ace91110073", new Class[0], Void.TYPE);
        } else {
            sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.SubmitOrderActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainStudentFrontActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainNumberList.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.TrainListDetailActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.GrabTicketFrontPageActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.activity.TrainGrabTaskListActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity.finished"));
            sendBroadcast(new Intent("GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH"));
            sendBroadcast(new Intent("com.meituan.android.train.ripper.activity.HoldSeatStatusActivity.finished"));
            sendBroadcast(new Intent("com.meituan.android.train.adjustticket.TrainAdjustTicketListActivity.finished"));
        }
        // Runs only after parseIntent has returned true, so url is non-empty here.
        openNextPages();
    }

    private boolean parseIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0fbb15ed741ae3f0a734d4a5a7e8ff3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0fbb15ed741ae3f0a734d4a5a7e8ff3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        Intent intent = getIntent();
        // The data path must be exactly "/traffic/transfer". A null intent or null data URI is
        // also rejected.
        if (intent == null || intent.getData() == null || !TextUtils.equals(intent.getData().getPath(), "/traffic/transfer")) {
            return false;
        }
        String nextUrlString = intent.getData().getQueryParameter("next_list");
        this.url = intent.getData().getQueryParameter("url");
        // Together with the next check, this means an empty url rejects the link whether or not
        // next_list is given; next_list on its own is not enough.
        if (TextUtils.isEmpty(this.url) && TextUtils.isEmpty(nextUrlString)) {
            return false;
        }
        if (TextUtils.isEmpty(this.url)) {
            return false;
        }
        Gson gson = new Gson();
        try {
            // If next_list is missing, Gson returns null for the null string. If the JSON is
            // malformed, the exception below leaves nextUrls as the empty list from the
            // constructor. In both cases the link still counts as valid, because url was present.
            this.nextUrls = (List) gson.fromJson(nextUrlString, new TypeToken<List<String>>() {
            }.getType());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void openNextPages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82c61d406abc7e2ad4118fc7f6ed3188", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82c61d406abc7e2ad4118fc7f6ed3188", new Class[0], Void.TYPE);
            return;
        }
        if (this.nextUrls == null) {
            this.nextUrls = new ArrayList();
        }
        // Puts url in front of the extra pages. Example: url=A and next_list=["B","C"] give
        // [A,B,C]. The loop then starts C, then B, then A.
        this.nextUrls.add(0, this.url);
        // Started from last to first so that the first url ends up on top
        for (int i = this.nextUrls.size() - 1; i >= 0; i--) {
            // Web URLs open through the "train/hybrid/web" route, with the address passed as its
            // "url" query parameter.
            if (this.nextUrls.get(i).startsWith("http") || this.nextUrls.get(i).startsWith("https")) {
                LinkedHashMap params = new LinkedHashMap<>();
                params.put("url", this.nextUrls.get(i));
                startActivity(TrainIntents.intentWithQueryParams("train/hybrid/web", params));
            }
            // "ishopapp:" links go out as a plain VIEW intent in the default category. An entry
            // matching neither prefix is skipped without any error.
            if (this.nextUrls.get(i).startsWith("ishopapp:")) {
                Uri uri = Uri.parse(this.nextUrls.get(i));
                Intent intent = new Intent();
                intent.setData(uri);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        }
        // Finishing after the launches removes the transfer screen, so pressing back from the last
        // page opened lands on the earlier pages, not here.
        finish();
    }
}
