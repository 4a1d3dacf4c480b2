/*
 * Share screen for train pages, built on the shared ShareActivity. Callers build its launch intent
 * with newIntent, which puts the originating page type in the URI query and the share content in
 * an extra. onCreate reads the page type back into pageType, and onShareResult uses it to send one
 * tracking event per successful share, chosen by page.
 */
package com.meituan.android.train.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShare;
import com.sankuai.android.share.interfaces.OnShareListener;

import java.util.LinkedHashMap;

public class TrainShareActivity extends ShareActivity {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Page type parsed from the launch URI; it stays 0 when parsing fails, so such shares are
     * tracked as page 0.
     */
    private int pageType;

    public TrainShareActivity() {
        // When PatchProxy reports a registered replacement for this member, the call is dispatched
        // to it instead; the same check, each with its own key, opens most methods below.
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7cc56c54321aa317412f6aa377a18a2f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7cc56c54321aa317412f6aa377a18a2f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the intent for the "train/share" route: the int page type becomes the string query
     * value page_type, for example newIntent(1, bean) gives page_type=1, and the bean is carried
     * as the "extra_share_data" extra.
     */
    public static Intent newIntent(int page_type, ShareBaseBean sharebasebean) {
        LinkedHashMap<String, String> linkedhashmap;
        if(PatchProxy.isSupport(new Object[] {
            new Integer(page_type), sharebasebean
        }, null, quickRedirect, true, "99f5c2f1533cabe804a7884f1688a7af", 4611686018427387904L, new Class[] {
            Integer.TYPE, ShareBaseBean.class
        }, Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[] {
                new Integer(page_type), sharebasebean
            }, null, quickRedirect, true, "99f5c2f1533cabe804a7884f1688a7af", new Class[] {
                Integer.TYPE, ShareBaseBean.class
            }, Intent.class);
        }
        linkedhashmap = new LinkedHashMap<>();
        linkedhashmap.put("page_type", java.lang.Integer.toString(page_type));
        Intent intent = TrainIntents.intentWithQueryParams("train/share", linkedhashmap);
        intent.putExtra("extra_share_data", sharebasebean);
        return intent;
    }

    public final void onShareType(int i) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        if(PatchProxy.isSupport(new Object[] {
            bundle
        }, this, quickRedirect, false, "8a8efebd39b96ef719f769bb4b275d39", 4611686018427387904L, new Class[] {
            Bundle.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                bundle
            }, this, quickRedirect, false, "8a8efebd39b96ef719f769bb4b275d39", new Class[] {
                Bundle.class
            }, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Uri data = getIntent().getData();
        try {
            // Integer.parseInt also throws NumberFormatException for a null argument, so both a
            // missing and a non-numeric page_type are reported and leave pageType unchanged.
            pageType = Integer.parseInt(data.getQueryParameter("page_type"));
        } catch (NumberFormatException e) {
            ExceptionReporter.report(e);
        }
    }

    public final void onShareResult(IShare.ShareType shareType, OnShareListener.ShareStatus status) {
        if(PatchProxy.isSupport(new Object[] {
            shareType, status
        }, this, quickRedirect, false, "50a6552968cbb29d558ccd175f6350e4", 4611686018427387904L, new Class[] {
            IShare.ShareType.class, OnShareListener.ShareStatus.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                shareType, status
            }, this, quickRedirect, false, "50a6552968cbb29d558ccd175f6350e4", new Class[] {
                IShare.ShareType.class, OnShareListener.ShareStatus.class
            }, Void.TYPE);
            return;
        }
        // Cancelled or failed shares send nothing.
        if(status != OnShareListener.ShareStatus.SUCCESS)
            return;
        // Page types 0, 1 and 2 each have their own tracking id and labels; any other value sends
        // no event.
        switch (pageType) {
            case 0:
                TrackingUtils.track("b_5bpxu5lp", "\u8F66\u6B21\u5217\u8868\u9875-\u706B\u8F66\u7968", "\u5206\u4EAB\u6210\u529F");
                break;
            case 1:
                TrackingUtils.track("b_y65tjife", "\u8F66\u6B21\u8BE6\u60C5\u9875-\u706B\u8F66\u7968", "\u5206\u4EAB\u6210\u529F");
                break;
            case 2:
                TrackingUtils.track("b_m02otwd3", "\u8BA2\u5355\u586B\u5199\u9875-\u706B\u8F66\u7968", "\u5206\u4EAB\u6210\u529F");
                break;
            default:
                break;
        }
    }
}
