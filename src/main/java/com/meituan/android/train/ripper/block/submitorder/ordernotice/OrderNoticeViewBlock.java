/*
 * Draws the booking-notice section as two text lines, each with a tappable orange phrase, one for
 * the ticket notice and one for the insurance notice. createView inflates the layout and builds
 * both lines once from string resources. onBindView shows the insurance line only when the shared
 * model says passengers exist, a single insurance product with a description URL is offered, and
 * that product is selected. Each phrase is a ClickableSpan that reads the model at tap time,
 * builds a web URL with a channelChild flag and starts an activity for the hybrid web route.
 */
package com.meituan.android.train.ripper.block.submitorder.ordernotice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

/**
 * 预订须知view
 */
public class OrderNoticeViewBlock extends AbstractView<OrderNoticeModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView ticketNoticeView;
    private TextView insuranceNoticeView;
    /**
     * Set only in the constructor; paperTicket steers which notice page a tap opens, and loginType
     * picks which tracking call the ticket phrase makes.
     */
    private boolean paperTicket;
    private int loginType;

    public OrderNoticeViewBlock(Context context, boolean paperTicket, int loginType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(paperTicket ? (byte) 1 : (byte) 0), new Integer(loginType)}, this, changeQuickRedirect, false, "d8c3f5b4a395293469f5925f86b6d3c3", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(paperTicket ? (byte) 1 : (byte) 0), new Integer(loginType)}, this, changeQuickRedirect, false, "d8c3f5b4a395293469f5925f86b6d3c3", new Class[]{Context.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.paperTicket = paperTicket;
            this.loginType = loginType;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, changeQuickRedirect, false, "87604da98976786a69722b68e90422d0", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, changeQuickRedirect, false, "87604da98976786a69722b68e90422d0", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // caller adds the returned view.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.trip_train_order_notice_block_view, container, false);
        ticketNoticeView = (TextView) view.findViewById(R.id.order_notice);
        ticketNoticeView.setText(createTicketNotice());
        // LinkMovementMethod is what lets the ClickableSpan inside the text receive taps; without
        // it the orange phrase would not react.
        ticketNoticeView.setMovementMethod(LinkMovementMethod.getInstance());
        insuranceNoticeView = (TextView) view.findViewById(R.id.insurrance_notice);
        insuranceNoticeView.setText(createInsuranceNotice());
        insuranceNoticeView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public final void onBindView(View view, Bundle savedInstanceState, ViewGroup container) {
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "c2d3bea50d28731d216867873561d540", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            // Both text views stay null until createView has run, and the model may not yet be
            // set, so the visibility check is skipped instead of failing.
            if (insuranceNoticeView != null && getModel() != null) {
                // All four conditions must hold; for example, with two passengers and one selected
                // product whose URL is empty, the line stays GONE.
                if (getModel().hasPassengers && getModel().hasInsurance && !TextUtils.isEmpty(getModel().insureDescUrl) && getModel().insuranceSelected) {
                    insuranceNoticeView.setVisibility(View.VISIBLE);
                } else {
                    insuranceNoticeView.setVisibility(View.GONE);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "c2d3bea50d28731d216867873561d540", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        }
    }

    private SpannableStringBuilder createInsuranceNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ae05c5d73916ba1d5dd3421d3b6bbb2", 4611686018427387904L, new Class[0], SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ae05c5d73916ba1d5dd3421d3b6bbb2", new Class[0], SpannableStringBuilder.class);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.trip_train_submit_order_insurance_notice));
        // The span covers characters 1 to 6 of the insurance-notice string, since end index 7 is
        // exclusive, so the tappable range depends on that resource text; a string shorter than 7
        // characters would make setSpan throw IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new InsuranceNoticeSpan(), 1, 7, 33);
        // This color is what shows, because the span's updateDrawState skips the default link
        // styling.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A14")), 1, 7, 33);
        return spannableStringBuilder;
    }

    private SpannableStringBuilder createTicketNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a422758b2c1336f2e52a87b7ff0399", 4611686018427387904L, new Class[0], SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a422758b2c1336f2e52a87b7ff0399", new Class[0], SpannableStringBuilder.class);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.trip_train_submit_order_notice));
        // Here the tappable range is characters 6 to 9 of the ticket-notice string, with end index
        // 10 exclusive; edits to that string resource must keep these indices on the intended
        // phrase.
        spannableStringBuilder.setSpan(new TicketNoticeSpan(), 6, 10, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A14")), 6, 10, 33);
        return spannableStringBuilder;
    }

    /**
     * Opens the general, paper-ticket or transfer booking notice, chosen from the view's ticket
     * type and the model's transfer flag. As an inner class it reads the outer view's fields at
     * tap time, so model updates made after createView are honored.
     */
    private final class TicketNoticeSpan extends ClickableSpan {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TicketNoticeSpan() {
            if (PatchProxy.isSupport(new Object[]{OrderNoticeViewBlock.this}, this, changeQuickRedirect, false, "17061ca4906ec420bdfb72ce97593c15", 6917529027641081856L, new Class[]{OrderNoticeViewBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderNoticeViewBlock.this}, this, changeQuickRedirect, false, "17061ca4906ec420bdfb72ce97593c15", new Class[]{OrderNoticeViewBlock.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View widget) {
            if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "2e7ba1865523cffd39d6c55ab0c10cf3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "2e7ba1865523cffd39d6c55ab0c10cf3", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // login type 1: not logged in
            if (loginType == 1) {
                TrackingUtils.track("b_YiCC2", "填单页_Native版_未登录-火车票", "点击预订须知");
            } else {
                // Every other login type is tracked with identifiers read from string resources.
                TrackingUtils.track(OrderNoticeViewBlock.super.context.getString(R.string.trip_train_bid_book_information), OrderNoticeViewBlock.super.context.getString(R.string.trip_train_cid_mix_submit_order), OrderNoticeViewBlock.super.context.getString(R.string.trip_train_act_click_book_infomation));
            }
            Context context = OrderNoticeViewBlock.super.context;
            boolean channelChild = OrderNoticeViewBlock.this.getModel().channelChild;
            boolean isPaperTicket = paperTicket;
            boolean hasTransfer = OrderNoticeViewBlock.this.getModel().hasTransfer;
            Intent intentWithQueryParams;
            if (PatchProxy.isSupport(new Object[]{new Byte(channelChild ? (byte) 1 : (byte) 0), new Byte(isPaperTicket ? (byte) 1 : (byte) 0), new Byte(hasTransfer ? (byte) 1 : (byte) 0)}, null, TrainIntents.patchRedirect, true, "30015e7ec22221ac3e7d053b5392cb18", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class)) {
                intentWithQueryParams = (Intent) PatchProxy.accessDispatch(new Object[]{new Byte(channelChild ? (byte) 1 : (byte) 0), new Byte(isPaperTicket ? (byte) 1 : (byte) 0), new Byte(hasTransfer ? (byte) 1 : (byte) 0)}, null, TrainIntents.patchRedirect, true, "30015e7ec22221ac3e7d053b5392cb18", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class);
            } else {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                String str = ConfigurationSystem.getInstance().getUrl("bookTicketNoticeUrl");
                // Paper ticket wins over transfer: with both true the paper-ticket page is used,
                // yet the transfer=1 flag below is still appended.
                if (isPaperTicket) {
                    str = ConfigurationSystem.getInstance().getUrl("bookPaperTicketNoticeUrl");
                } else if (hasTransfer) {
                    str = ConfigurationSystem.getInstance().getUrl("bookTransferTicketNoticeUrl");
                }
                // A missing config entry becomes an empty base, so the URL is just the query part,
                // for example ?channelChild=1.
                if (str == null) {
                    str = "";
                }
                StringBuilder sb = new StringBuilder(str);
                // Example: not paper, transfer, not child channel gives the transfer URL followed
                // by ?channelChild=0&transfer=1. The '?' is appended directly, so the parameters
                // form a plain query only when the configured URL has none of its own.
                sb.append("?channelChild=").append(channelChild ? 1 : 0);
                if (hasTransfer) {
                    sb.append("&transfer=1");
                }
                linkedHashMap.put("url", sb.toString());
                intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
            }
            context.startActivity(intentWithQueryParams);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "0f6cf551139f8d2a8ffea067697fcef9", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "0f6cf551139f8d2a8ffea067697fcef9", new Class[]{TextPaint.class}, Void.TYPE);
            } else {
                // Overrides without calling super, so ClickableSpan's default link color and
                // underline are both skipped; the phrase keeps the #FF9A14 from the
                // ForegroundColorSpan and shows no underline.
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Opens the insurance description page. Only a channelChild parameter is added; the transfer
     * flag that the ticket span uses is not.
     */
    private final class InsuranceNoticeSpan extends ClickableSpan {

        public static ChangeQuickRedirect changeQuickRedirect;

        public InsuranceNoticeSpan() {
            if (PatchProxy.isSupport(new Object[]{OrderNoticeViewBlock.this}, this, changeQuickRedirect, false, "0513402d7ddaff2f50ef22a60c11911e", 6917529027641081856L, new Class[]{OrderNoticeViewBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderNoticeViewBlock.this}, this, changeQuickRedirect, false, "0513402d7ddaff2f50ef22a60c11911e", new Class[]{OrderNoticeViewBlock.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View widget) {
            if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "5444a4af76bb03125566055410fec942", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "5444a4af76bb03125566055410fec942", new Class[]{View.class}, Void.TYPE);
            } else {
                Context context = OrderNoticeViewBlock.super.context;
                boolean channelChild = OrderNoticeViewBlock.this.getModel().channelChild;
                boolean isPaperTicket = paperTicket;
                // Reads insureDescUrl, recorded from the single offered product when order data
                // loaded, rather than insuranceNoticeUrl from the picker.
                String insureDescUrl = OrderNoticeViewBlock.this.getModel().insureDescUrl;
                Intent intentWithQueryParams;
                if (PatchProxy.isSupport(new Object[]{new Byte(channelChild ? (byte) 1 : (byte) 0), new Byte(isPaperTicket ? (byte) 1 : (byte) 0), insureDescUrl}, null, TrainIntents.patchRedirect, true, "d20dec01adb0c2b62d2c20ad6f0f0027", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Intent.class)) {
                    intentWithQueryParams = (Intent) PatchProxy.accessDispatch(new Object[]{new Byte(channelChild ? (byte) 1 : (byte) 0), new Byte(isPaperTicket ? (byte) 1 : (byte) 0), insureDescUrl}, null, TrainIntents.patchRedirect, true, "d20dec01adb0c2b62d2c20ad6f0f0027", new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Intent.class);
                } else {
                    // falls back to the ticket notice page when the insurance has no own description url
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // For example, an empty description URL with paperTicket false yields
                    // bookTicketNoticeUrl followed by ?channelChild=0.
                    String str = TextUtils.isEmpty(insureDescUrl) ? (isPaperTicket ? ConfigurationSystem.getInstance().getUrl("bookPaperTicketNoticeUrl") : ConfigurationSystem.getInstance().getUrl("bookTicketNoticeUrl")) : insureDescUrl;
                    StringBuilder sb = new StringBuilder(str);
                    sb.append("?channelChild=").append(channelChild ? 1 : 0);
                    linkedHashMap.put("url", sb.toString());
                    intentWithQueryParams = TrainIntents.intentWithQueryParams("train/hybrid/web", linkedHashMap);
                }
                context.startActivity(intentWithQueryParams);
            }
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "e275c7889494893a86939bfb418d770a", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "e275c7889494893a86939bfb418d770a", new Class[]{TextPaint.class}, Void.TYPE);
            } else {
                // As with the ticket span, skipping super leaves only the orange
                // ForegroundColorSpan styling, with no underline.
                ds.setUnderlineText(false);
            }
        }
    }
}
