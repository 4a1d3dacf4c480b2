/*
 * Shows a hold-seat order's FAQ card and a cancel button: convert gathers data, createView builds
 * the views, and bindView draws them. convert takes either an order-info bean or a polling status
 * and copies the parts it needs into the HoldSeatFaqData kept in state. createView inflates the
 * layout and finds each child view once. bindView then reads state to decide visibility, wire the
 * cancel action for the current status code and fill the question grid, so createView must run
 * before it. The static accessors give the anonymous listeners the white board and the state
 * object, which they read only when clicked.
 */
package com.meituan.android.train.ripper.block.holdseat.faqblock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractPresenter;
import com.meituan.android.train.base.ripper.block.BaseBlock;
import com.meituan.android.train.request.bean.HoldSeatOrderInfo;
import com.meituan.android.train.request.bean.HoldSeatOrderInfoBean;
import com.meituan.android.train.request.bean.HoldSeatPollingStatus;
import com.meituan.android.train.ripper.block.holdseat.orderhandle.businessService.HoldSeatUtils;
import com.meituan.android.train.ripper.dialog.DebouncedClickListener;
import com.meituan.android.train.ripper.dialog.HoldSeatCancelDialog;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Block typed to HoldSeatStatusBlock; the white board, cast to that type, supplies the cancel
 * actions.
 */
public final class HoldSeatFaqBlock2 extends BaseBlock<HoldSeatStatusBlock> {
    /**
     * Checked by every PatchProxy.isSupport call in this class; when a patch is reported, the work
     * goes through PatchProxy.accessDispatch and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView moreQuestionView;
    private GridLayout questionGrid;
    private View faqLayout;

    /**
     * Package-private; shown only for status codes 70 and 80, each with its own click action.
     */
    TextView cancelButton;

    /**
     * Single mutable holder shared by convert, bindView and the click listeners.
     */
    HoldSeatFaqData state;

    /**
     * Set by createView; while it is still null, bindView skips the visibility check entirely.
     */
    private ViewGroup rootView;

    public HoldSeatFaqBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eeee05ec88ff987f7e73d8e77b53df4b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eeee05ec88ff987f7e73d8e77b53df4b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // orderInfo and pollingStatus start null; if code 80 arrives only through a polling
        // status, the cancel dialog later gets a null argument bundle.
        this.state = new HoldSeatFaqData(null, null);
    }

    public final void convert(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "4992f197387f5a0e388d6d17b6e58e43", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "4992f197387f5a0e388d6d17b6e58e43", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Reported on every call, before the argument type is checked, so objects of any type
        // trigger a view report.
        TrainPageReporter.getInstance().reportView(this.rootView, "HoldSeatPage", "InfoCell");
        if (object instanceof HoldSeatOrderInfoBean) {
            HoldSeatOrderInfo data = ((HoldSeatOrderInfoBean) object).getData();
            // A bean whose data is null leaves state unchanged.
            if (data != null) {
                this.state.orderInfo = data;
                this.state.orderStatusCode = data.getOrderStatusCode();
                HoldSeatOrderInfo.CustomerQuestion customerQuestion = data.getCustomerQuestion();
                // With no question list only the flag is cleared; the earlier title, URL and list
                // stay in state, but bindView ignores them while hasQuestions is false.
                if (customerQuestion == null || CollectionUtils.isEmpty(customerQuestion.questionList)) {
                    this.state.hasQuestions = false;
                } else {
                    this.state.hasQuestions = true;
                    this.state.faqTitle = customerQuestion.faqTitle;
                    this.state.moreQuestionTitle = customerQuestion.moreQuestionTitle;
                    this.state.moreQuestionUrl = customerQuestion.moreQuestionUrl;
                    this.state.questions = customerQuestion.questionList;
                }
            }
        }
        // Both branches write orderStatusCode, so the last object passed in decides the code; a
        // polling status leaves orderInfo and the question fields as they were.
        if (object instanceof HoldSeatPollingStatus) {
            this.state.pollingStatus = (HoldSeatPollingStatus) object;
            this.state.orderStatusCode = ((HoldSeatPollingStatus) object).getOrderStatusCode();
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "326347cb45e39ab64372d3e54643cb56", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "326347cb45e39ab64372d3e54643cb56", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // caller adds the returned view.
        this.rootView = (ViewGroup) LayoutInflater.from(this.context2).inflate(R.layout.trip_train_block_faq, viewGroup, false);
        ViewGroup root = this.rootView;
        // A second patch check guards the view lookups; when it dispatches, the view fields below
        // stay unset.
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "84c1808f7f7da1029ed16b3f43a4c271", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "84c1808f7f7da1029ed16b3f43a4c271", new Class[]{ViewGroup.class}, Void.TYPE);
        } else if (root != null) {
            this.titleView = (TextView) root.findViewById(R.id.tv_title);
            this.moreQuestionView = (TextView) root.findViewById(R.id.tv_all_question);
            this.questionGrid = (GridLayout) root.findViewById(R.id.gridlayout);
            this.faqLayout = root.findViewById(R.id.ll_faq);
            this.cancelButton = (TextView) root.findViewById(R.id.faq_cancel_booked);
            // The button text is fixed here, not taken from order data.
            this.cancelButton.setText("取消订单");
        }
        return this.rootView;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ad4f69349de4ccbfa4f2afc36d693c06", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ad4f69349de4ccbfa4f2afc36d693c06", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (this.rootView != null) {
            String str = this.state.orderStatusCode;
            // hidden unless the order is in one of the hold-seat states
            boolean hidden;
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "bfe6293db8ffc93ad421764e586b95b6", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                hidden = ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "bfe6293db8ffc93ad421764e586b95b6", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else {
                // Example: code "80" fails the first two tests, matches the third and yields
                // false, so the block is shown; an empty or null code matches none of the six and
                // yields true.
                hidden = TextUtils.equals(str, "60") ? false : TextUtils.equals(str, "70") ? false : TextUtils.equals(str, "80") ? false : TextUtils.equals(str, "90") ? false : TextUtils.equals(str, "110") ? false : !TextUtils.equals(str, "120");
            }
            if (hidden) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            this.rootView.setVisibility(View.VISIBLE);
        }
        // Runs even when rootView was null. Code 80 opens the detailed cancel dialog, code 70 a
        // plain confirm dialog, and any other non-empty code hides the button.
        if (this.state != null && !TextUtils.isEmpty(this.state.orderStatusCode)) {
            if ("80".equals(this.state.orderStatusCode)) {
                this.cancelButton.setVisibility(View.VISIBLE);
                // A new listener replaces the previous one on each bind.
                this.cancelButton.setOnClickListener(new DebouncedClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDebouncedClick(View view2) {
                        if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "69db42c9929399e084792a20710c1723", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "69db42c9929399e084792a20710c1723", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        TrackingUtils.trackEvent("0102101110", "先占座订单详情页-火车票", "点击取消订单");
                        HoldSeatCancelDialog holdSeatCancelDialog = new HoldSeatCancelDialog();
                        // whiteBoard and presenter both come from the same getWhiteBoard result,
                        // cast to HoldSeatStatusBlock.
                        holdSeatCancelDialog.whiteBoard = ((HoldSeatStatusBlock) HoldSeatFaqBlock2.getBlock(HoldSeatFaqBlock2.this)).getWhiteBoard();
                        holdSeatCancelDialog.presenter = (HoldSeatStatusBlock) HoldSeatFaqBlock2.getBlockForDialog(HoldSeatFaqBlock2.this);
                        Context context = HoldSeatFaqBlock2.this.context2;
                        // State is read at click time, so the dialog reflects the latest convert
                        // call rather than the one seen at bind time.
                        HoldSeatFaqData state = HoldSeatFaqBlock2.getState(HoldSeatFaqBlock2.this);
                        Bundle bundle = null;
                        // When orderInfo is null no bundle is built, and setArguments receives
                        // null.
                        if (PatchProxy.isSupport(new Object[0], state, HoldSeatFaqData.changeQuickRedirect, false, "71a75e473946ee5e88e2cf171ed0cd64", 4611686018427387904L, new Class[0], Bundle.class)) {
                            bundle = (Bundle) PatchProxy.accessDispatch(new Object[0], state, HoldSeatFaqData.changeQuickRedirect, false, "71a75e473946ee5e88e2cf171ed0cd64", new Class[0], Bundle.class);
                        } else if (state.orderInfo != null) {
                            bundle = new Bundle();
                            // The coupon value is added only when positive and is stored as the
                            // double's string form, e.g. 5.0 becomes "5.0".
                            if (state.orderInfo.getMaxRedPackets() > 0.0d) {
                                bundle.putString("EXTRA_DIALOG_HOLD_SEAT_COUPON_VALUE", state.orderInfo.getMaxRedPackets() + "");
                            }
                            boolean isPaperTicketOpen = state.orderInfo.isPaperTicketOpen();
                            // Uses non-short-circuit &, so isOnlyLowerSeats and isValidStartTime are
                            // both called even when the paper-ticket flag is false. Online
                            // seat-getting is offered only when a held seat is not a lower one, paper
                            // tickets are open and the start time is valid.
                            if ((!HoldSeatUtils.isOnlyLowerSeats(state.orderInfo, state.pollingStatus)) & isPaperTicketOpen & DateUtils.isValidStartTime(state.orderInfo.getStartTime())) {
                                bundle.putBoolean("EXTRA_DIALOG_HOLD_SEAT_CAN_GET_SEAT_ONLINE", true);
                                // The whole order info goes into the bundle through
                                // putSerializable, so HoldSeatOrderInfo must be Serializable.
                                bundle.putSerializable("EXTRA_DIALOG_HOLD_SEAT_ONLINE_ENTITY", state.orderInfo);
                            } else {
                                bundle.putBoolean("EXTRA_DIALOG_HOLD_SEAT_CAN_GET_SEAT_ONLINE", false);
                            }
                        }
                        holdSeatCancelDialog.setArguments(bundle);
                        // Shown only from a FragmentActivity, with an empty tag; from any other
                        // context the click shows nothing.
                        if (context instanceof FragmentActivity) {
                            holdSeatCancelDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                        }
                    }
                });
            } else if ("70".equals(this.state.orderStatusCode)) {
                this.cancelButton.setVisibility(View.VISIBLE);
                this.cancelButton.setOnClickListener(new DebouncedClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onDebouncedClick(View view2) {
                        if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f12eb0e3a6b258edcbc137f4ea1b94ad", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f12eb0e3a6b258edcbc137f4ea1b94ad", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The context is cast to Activity, so this block must sit in one. The
                            // first listener only dismisses the dialog; the second calls
                            // cancelHoldSeat on the white board.
                            TrainDialogUtils.showDialogWithButtons((Activity) HoldSeatFaqBlock2.this.context2, HoldSeatFaqBlock2.this.context2.getString(R.string.trip_train_hold_seat_cancle_notice), false, R.string.trip_train_hold_seat_cancle_no, R.string.trip_train_hold_seat_cancle_yes, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "572e1c2a06aed520d9495fd43632723c", 4611686018427387904L, new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "572e1c2a06aed520d9495fd43632723c", new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                                    } else {
                                        dialogInterface.dismiss();
                                    }
                                }
                            }, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "88984f86ea4e6c847f9a224c690550e5", 4611686018427387904L, new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "88984f86ea4e6c847f9a224c690550e5", new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                                    } else {
                                        ((HoldSeatStatusBlock) HoldSeatFaqBlock2.getBlockForListener(HoldSeatFaqBlock2.this)).cancelHoldSeat();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // Hides the button for every other non-empty code, including a code that changed
                // away from 70 or 80 since the last bind.
                this.cancelButton.setVisibility(View.GONE);
            }
        }
        // When hasQuestions is false, control skips to the end and hides the FAQ area.
        if (this.state.hasQuestions) {
            this.faqLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(this.state.faqTitle);
            this.moreQuestionView.setText(this.state.moreQuestionTitle);
            this.moreQuestionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2c04cbccb3916c6b1da5861d4c7f16eb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2c04cbccb3916c6b1da5861d4c7f16eb", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The URL is read from state at click time, not captured at bind time.
                    Intent webIntentForUrl = TrainIntents.webIntentForUrl(HoldSeatFaqBlock2.getState(HoldSeatFaqBlock2.this).moreQuestionUrl);
                    HoldSeatFaqBlock2.this.context2.startActivity(webIntentForUrl);
                }
            });
            // Cells are added only to an empty grid, so later binds, even with a new question
            // list, keep the first set of cells. Cell width example: at 1080 px and 3 px per dp,
            // (1080 - 2*36 - 2*24 - 2*30) / 3 = 300 px.
            if (this.questionGrid.getChildCount() == 0) {
                // width of one cell in a three-column grid
                int gridWidth = PatchProxy.isSupport(new Object[]{new Integer(3)}, this, changeQuickRedirect, false, "69a2f73f54988e6dd1ffd34e4f5a4175", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(3)}, this, changeQuickRedirect, false, "69a2f73f54988e6dd1ffd34e4f5a4175", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : (ScreenUtils.getScreenWidth(this.context2) - ScreenUtils.dp2px(this.context2, 12.0f) * 2 - ScreenUtils.dp2px(this.context2, 8.0f) * 2 - ScreenUtils.dp2px(this.context2, 10.0f) * 2) / 3;
                // Questions fill the grid row by row, three per row: index 4 lands at row 1,
                // column 1.
                for (int index = 0; index < this.state.questions.size(); index++) {
                    HoldSeatOrderInfo.Question question = this.state.questions.get(index);
                    GridLayout.Spec spec = GridLayout.spec(index / 3);
                    GridLayout.Spec spec2 = GridLayout.spec(index % 3);
                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(spec, spec2);
                    // -2 is WRAP_CONTENT, so each cell's height follows its text.
                    layoutParams.height = -2;
                    layoutParams.width = gridWidth;
                    // Every cell gets an 8 dp top margin; only cells after the first column get an
                    // 8 dp left gap, so index 3 starts flush at the left.
                    layoutParams.setMargins(index % 3 != 0 ? ScreenUtils.dp2px(this.context2, 8.0f) : 0, ScreenUtils.dp2px(this.context2, 8.0f), 0, 0);
                    // Inflated with a null parent; the layout parameters built above are applied
                    // by addView.
                    View itemView = LayoutInflater.from(this.context2).inflate(R.layout.trip_train_hold_seat_faq_item, null, false);
                    TextView textView = (TextView) itemView.findViewById(R.id.tv);
                    textView.setText(question.questionName);
                    textView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7b16310f0ac2f31d95becf4a962736d5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7b16310f0ac2f31d95becf4a962736d5", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Each listener captures its own question, so each cell opens its own
                            // URL.
                            Intent webIntentForUrl = TrainIntents.webIntentForUrl(question.questionUrl);
                            HoldSeatFaqBlock2.this.context2.startActivity(webIntentForUrl);
                        }
                    });
                    this.questionGrid.addView(itemView, layoutParams);
                }
            }
            return;
        }
        // Reached only when hasQuestions is false; the grid keeps any cells it already holds.
        this.faqLayout.setVisibility(View.GONE);
    }


    /**
     * All three getBlock accessors return the same getWhiteBoard result; callers cast it to
     * HoldSeatStatusBlock.
     */
    public static AbstractPresenter getBlock(HoldSeatFaqBlock2 holdSeatFaqBlock2) {
        return holdSeatFaqBlock2.getWhiteBoard();
    }

    public static AbstractPresenter getBlockForDialog(HoldSeatFaqBlock2 holdSeatFaqBlock2) {
        return holdSeatFaqBlock2.getWhiteBoard();
    }

    /**
     * Gives the anonymous listeners the current state object, which they read when clicked.
     */
    public static HoldSeatFaqData getState(HoldSeatFaqBlock2 holdSeatFaqBlock2) {
        return holdSeatFaqBlock2.state;
    }

    public static AbstractPresenter getBlockForListener(HoldSeatFaqBlock2 holdSeatFaqBlock2) {
        return holdSeatFaqBlock2.getWhiteBoard();
    }
}
