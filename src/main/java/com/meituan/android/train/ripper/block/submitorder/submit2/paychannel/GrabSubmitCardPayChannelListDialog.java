/*
 * Shows a dialog anchored to the bottom edge that lists the payment channels of a PayChannelList.
 * Its title and tip come from the list's noPassPayMsg, and it reports the user's pick to
 * OnPayChannelSelectedListener, or null when the opt-out footer is tapped. newInstance sizes the
 * window from the item count before any view exists and hands the list over as a field.
 * onCreateView then builds the header, the adapter, an optional expand footer and the opt-out
 * footer around that same list object. Row taps change mode, selection and order inside the shared
 * list, so the caller's reference reflects them after dismissal. Each method and listener first
 * offers its call to PatchProxy and skips its own body when PatchProxy reports support.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2.paychannel;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.contacts.base.ScreenUtils;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.TrainIntents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GrabSubmitCardPayChannelListDialog extends TrafficAbsoluteDialogFragment {

    /**
     * Redirect handle passed to PatchProxy by the static and instance methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned directly by newInstance rather than through the arguments Bundle, so onCreateView
     * and the click handlers rely on the dialog having been built by newInstance.
     */
    private PayChannelList payChannelList;
    private ListView listView;

    /**
     * Replaced, not reused, when the expand footer is tapped; the row click handler notifies
     * whichever instance is current at that moment.
     */
    private PayChannelAdapter adapter;

    /**
     * Optional and checked for null before each call; it receives the tapped ChannelItem, or null
     * from the opt-out footer, and nothing from the close icon.
     */
    public OnPayChannelSelectedListener listener;

    /**
     * Header and footers are inflated lazily in onCreateView behind null checks; footerView is
     * cleared again once the list has been expanded.
     */
    private View headerView;
    private View footerView;
    private View noUseFooterView;


    /**
     * Builds the dialog and stores its window arguments under the keys height, animation and
     * gravity; the channel list itself travels as a field.
     */
    public static GrabSubmitCardPayChannelListDialog newInstance(Activity activity, PayChannelList payChannelList) {
        if (PatchProxy.isSupport(new Object[]{activity, payChannelList}, null, changeQuickRedirect, true,
                "a9065d357c565b855aae8df8908c0df1", 4611686018427387904L, new Class[]{Activity.class, PayChannelList.class}, GrabSubmitCardPayChannelListDialog.class)) {
            return (GrabSubmitCardPayChannelListDialog) PatchProxy.accessDispatch(new Object[]{activity, payChannelList},
                    null, changeQuickRedirect, true, "a9065d357c565b855aae8df8908c0df1", new Class[]{Activity.class,
                            PayChannelList.class}, GrabSubmitCardPayChannelListDialog.class);
        } else {
            GrabSubmitCardPayChannelListDialog dialog = new GrabSubmitCardPayChannelListDialog();
            Bundle args = new Bundle();

            // The estimate is capped at 80% of the screen height: on a 1920px screen an estimate
            // of 702 stays 702, while 1800 is cut to 1536.
            args.putInt("height", Math.min(computeDialogHeight(activity, payChannelList), (int) (ScreenUtils.getScreenHeight() * 0.8f)));
            args.putInt("animation", R.style.trip_train_transition_push_bottom);
            args.putInt("gravity", Gravity.BOTTOM);

            dialog.setArguments(args);
            dialog.payChannelList = payChannelList;

            return dialog;
        }
    }

    /**
     * Builds the content: the close icon, the title, the intro link and the channel list with one
     * header and up to two footers. The list setup sits in nested branches, each with its own
     * PatchProxy check, so a redirected step replaces only that piece.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                "da766298a7d824cf1cf9f985ad733e28", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, "da766298a7d824cf1cf9f985ad733e28", new Class[]{LayoutInflater.class,
                            ViewGroup.class, Bundle.class}, View.class);
        } else {
            View view = inflater.inflate(R.layout.trip_train_dialog_grab_pay_cards_list, null);

            // The close icon only dismisses; unlike the opt-out footer it does not call the
            // listener.
            view.findViewById(R.id.grab_pay_cards_list_iv_close_icon).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "2901d6ed85a78aa2c9755cfae65c2e3b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                "2901d6ed85a78aa2c9755cfae65c2e3b", new Class[]{View.class}, Void.TYPE);
                    } else {
                        dismiss();
                    }
                }
            });

            TextView tvTitle = (TextView) view.findViewById(R.id.grab_pay_cards_list_tv_title);
            PayChannelList titleList = this.payChannelList;
            // Uses noPassPayMsg.getAgreementTitle() when noPassPayMsg exists and the title is
            // non-empty; otherwise a fixed default string is shown.
            tvTitle.setText(PatchProxy.isSupport(new Object[0], titleList, PayChannelList.patchRedirect, false,
                    "39f8bd714518cf75e10986ce23a23865", 4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], titleList, PayChannelList.patchRedirect, false,
                    "39f8bd714518cf75e10986ce23a23865", new Class[0], String.class)
                    : titleList.noPassPayMsg != null && !TextUtils.isEmpty(titleList.noPassPayMsg.getAgreementTitle())
                    ? titleList.noPassPayMsg.getAgreementTitle()
                    : "\u62a2\u7968\u6210\u529f\u540e\u81ea\u52a8\u6263\u6b3e");

            // Opens getCommentsUrl() in a web screen; a null or empty URL makes the tap do
            // nothing.
            view.findViewById(R.id.grap_pay_card_list_tv_intro).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "a19e293a14f00f6016936efbc3439a52", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                "a19e293a14f00f6016936efbc3439a52", new Class[]{View.class}, Void.TYPE);
                    } else {
                        if (!TextUtils.isEmpty(payChannelList.getCommentsUrl())) {
                            startActivity(TrainIntents.webIntentForUrl(payChannelList.getCommentsUrl()));
                        }
                    }
                }
            });

            listView = (ListView) view.findViewById(R.id.grab_pay_card_list_lv_body);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "8fe9efe72d2b1a015c45fd85213abfd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "8fe9efe72d2b1a015c45fd85213abfd9", new Class[0], Void.TYPE);
            } else {
                listView.setVerticalScrollBarEnabled(false);
                listView.setDivider(null);

                adapter = new PayChannelAdapter(payChannelList);

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "039f500e618a117353aaf31fbbbe1d49", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "039f500e618a117353aaf31fbbbe1d49", new Class[0], Void.TYPE);
                } else {
                    // The header is added before setAdapter, because on older Android releases
                    // ListView rejects addHeaderView once an adapter is set. The header makes
                    // getHeaderViewsCount() return 1, which the row click handler subtracts.
                    if (headerView == null) {
                        headerView = getLayoutInflater().inflate(R.layout.trip_train_header_grab_submit_card_list_tip, null);
                        listView.addHeaderView(headerView);
                        TextView tvTip = (TextView) headerView.findViewById(R.id.trip_train_grab_submit_card_tv_tip);
                        PayChannelList tipList = this.payChannelList;
                        // Same fallback rule as the title: getAgreementItem() when present and
                        // non-empty, otherwise a fixed default string.
                        tvTip.setText(PatchProxy.isSupport(new Object[0], tipList, PayChannelList.patchRedirect, false,
                                "81848b9785b1e591a8b47811de178ef4", 4611686018427387904L, new Class[0], String.class)
                                ? (String) PatchProxy.accessDispatch(new Object[0], tipList, PayChannelList.patchRedirect, false,
                                "81848b9785b1e591a8b47811de178ef4", new Class[0], String.class)
                                : tipList.noPassPayMsg != null && !TextUtils.isEmpty(tipList.noPassPayMsg.getAgreementItem())
                                ? tipList.noPassPayMsg.getAgreementItem()
                                : "\u8bf7\u786e\u4fdd\u652f\u4ed8\u8d26\u6237\u4f59\u989d\u5145\u8db3\uff0c\u5426\u5219\u4f1a\u5bfc\u81f4\u6263\u6b3e\u5931\u8d25\u5f71\u54cd\u51fa\u7968\u54e6");
                    }
                }

                listView.setAdapter(adapter);
                // itemClickListener is created in the constructor, so it already exists here.
                listView.setOnItemClickListener(itemClickListener);

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "03668d954b9c65ae58232ea3354305b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "03668d954b9c65ae58232ea3354305b2", new Class[0], Void.TYPE);
                } else {
                    // The expand footer is only offered when the list reports itself expandable;
                    // computeDialogHeight reserves a row for it under the same condition.
                    if (footerView == null && payChannelList.isExpandable()) {
                        footerView = getLayoutInflater().inflate(R.layout.trip_train_footer_grab_submit_card_list, null);
                        listView.addFooterView(footerView);
                        footerView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public final void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                                        "ad15e57e0f3c34abd2e6161698490ad2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                            "ad15e57e0f3c34abd2e6161698490ad2", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // Setting mode to 1 makes the click handler read allItems instead
                                // of normalItems. The adapter is rebuilt rather than notified. The
                                // footer is removed and nulled so it is not offered again. The
                                // dialog height from newInstance is not recomputed.
                                if (payChannelList != null && listView != null) {
                                    // 展开全部支付方式并重建列表
                                    payChannelList.mode = 1;
                                    adapter = new PayChannelAdapter(payChannelList);
                                    listView.setAdapter(adapter);
                                    listView.removeFooterView(footerView);
                                    footerView = null;
                                }
                            }
                        });
                    }
                }

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "444111371f1c3dfc00d27073755d2202", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "444111371f1c3dfc00d27073755d2202", new Class[0], Void.TYPE);
                } else {
                    // Added after the expand footer, so it stays the last row. Its button reports
                    // null to the listener before dismissing, whereas a row tap dismisses first
                    // and then reports.
                    if (noUseFooterView == null) {
                        noUseFooterView = getLayoutInflater().inflate(R.layout.trip_train_footer_grab_submit_card_list_no_use, null);
                        listView.addFooterView(noUseFooterView);
                        noUseFooterView.findViewById(R.id.trip_train_grab_submit_card_tv_no_use_no_pass).setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public final void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                                        "204cda6d035dd1c12900927a398506a3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                            "204cda6d035dd1c12900927a398506a3", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                if (listener != null) {
                                    listener.onPayChannelSelected(null);
                                }
                                dismiss();
                            }
                        });
                    }
                }
            }
            return view;
        }
    }

    /**
     * Assigned in the constructor; it acts only on taps that land on channel rows.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * The only work is creating the row click handler, so it exists before onCreateView attaches
     * it.
     */
    public GrabSubmitCardPayChannelListDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b2360ee7316080c64a638a721b4a84b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b2360ee7316080c64a638a721b4a84b2", new Class[0], Void.TYPE);
        } else {
            itemClickListener = new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false,
                            "dbd77447ee0342e4cd6fd97891cf5544", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                                changeQuickRedirect, false, "dbd77447ee0342e4cd6fd97891cf5544", new Class[]{AdapterView.class,
                                        View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // Only channel rows pass. With one header and 3 items, positions 1 to 3 are
                    // accepted, while 0 (the header) and 4 or 5 (the footers) fall outside. Footer
                    // taps are therefore left to the footers' own click listeners.
                    if (position >= listView.getHeaderViewsCount()
                            && (position < listView.getHeaderViewsCount() + payChannelList.getItems().size())) {
                        // Read from the adapter before moveToFront can reorder the list, so the
                        // listener gets the row the user actually tapped; position 2 with one
                        // header gives index 1.
                        PayChannelList.ChannelItem item = (PayChannelList.ChannelItem) parent.getAdapter().getItem(position);
                        PayChannelList list = payChannelList;
                        int index = position - listView.getHeaderViewsCount();
                        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, list, PayChannelList.patchRedirect, false,
                                "af79df4213fb4ef071dcf8a2976c2885", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, list, PayChannelList.patchRedirect, false,
                                    "af79df4213fb4ef071dcf8a2976c2885", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            PayChannelList.ChannelItem selectedItem;
                            // Mode 0 reads normalItems and any other mode reads allItems. The
                            // index must be in range for the list the current mode selects.
                            if (list.mode == 0) {
                                selectedItem = list.normalItems.get(index);
                            } else {
                                selectedItem = list.allItems.get(index);
                            }
                            // Type 0 also calls moveToFront with the index. Types 2 to 4 only
                            // move the selected flag. Any other type leaves selection unchanged,
                            // yet the dialog still dismisses and reports the item.
                            switch (selectedItem.actionType) {
                                case 0:
                                    list.clearSelection();
                                    selectedItem.selected = true;
                                    list.moveToFront(index);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                    list.clearSelection();
                                    selectedItem.selected = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Rows are refreshed from the changed selection, then the dialog is
                        // dismissed, and the listener runs last.
                        adapter.notifyDataSetChanged();
                        dismiss();
                        if (listener != null) {
                            listener.onPayChannelSelected(item);
                        }
                    }
                }
            };
        }
    }

    /**
     * Estimates the content height in pixels from measured text heights rather than by laying out
     * the views. Each row counts as a 15sp line plus 30dp and the title as a 12sp line plus 20dp.
     * Added on top are one row per item, one row when the list is expandable, a closing 10dp plus
     * one row, the bottom inset and 10px.
     */
    private static int computeDialogHeight(Activity activity, PayChannelList payChannelList) {
        if (PatchProxy.isSupport(new Object[]{activity, payChannelList}, null, changeQuickRedirect, true,
                "5aa828880eb2c07e617690a1f314091a", 4611686018427387904L, new Class[]{Activity.class, PayChannelList.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{activity, payChannelList}, null, changeQuickRedirect, true,
                    "5aa828880eb2c07e617690a1f314091a", new Class[]{Activity.class, PayChannelList.class}, Integer.TYPE)).intValue();
        } else {
            float density = activity.getResources().getDisplayMetrics().density;
            // Example at density 2, where 15sp is taken to measure 40px and 12sp 32px: row = 100
            // and title = 72, so the start is 172. Three items add 300 (472), expandable adds 100
            // (572), and the closing 20 + 100 gives 692. With no inset and the final 10, the
            // result is 702.
            float payChannelHeight = measureTextHeight(activity, 15) + 30 * density;
            float padding = 20 * density; // padding = 20dp
            float title = measureTextHeight(activity, 12) + padding;
            // height is an int, so each += with a float operand truncates the fraction of that
            // sum.
            int height = 0;
            height += payChannelHeight;
            height += title;

            // A null list or null items adds no rows, leaving only the fixed parts.
            if (payChannelList != null && payChannelList.getItems() != null) {
                height += payChannelHeight * payChannelList.getItems().size();
            }

            if (payChannelList != null && payChannelList.isExpandable()) {
                height += payChannelHeight;
            }

            // Added whatever the list holds: 10dp plus one more row.
            height += 10 * density + payChannelHeight;

            // 底部被遮挡的高度，异常值按 0 处理
            int bottomInset;
            if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true,
                    "fa9b7d4b886607f3bd441d35d4e5af8b", 4611686018427387904L, new Class[]{Activity.class}, Integer.TYPE)) {
                bottomInset = ((Integer) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true,
                        "fa9b7d4b886607f3bd441d35d4e5af8b", new Class[]{Activity.class}, Integer.TYPE)).intValue();
            } else if (activity != null) {
                // The inset is how far the visible window frame ends above the root view's bottom.
                // For example, a 1920px root whose visible frame ends at 1794 gives 126. Values
                // below 0 or above 200 count as 0, as does a null activity or a missing content
                // view.
                View content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    View rootView = content.getRootView();
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);
                    bottomInset = rootView.getHeight() - rect.bottom;
                    if (bottomInset < 0 || bottomInset > 200) {
                        bottomInset = 0;
                    }
                } else {
                    bottomInset = 0;
                }
            } else {
                bottomInset = 0;
            }
            height += bottomInset;
            // A fixed 10 raw pixels, not scaled by density.
            height += 10;

            return height;
        }
    }

    /**
     * Returns the line height in pixels for text of the given sp size, taken as font bottom minus
     * top from the paint of a throwaway TextView. Because the size is in sp, the result follows
     * the user's font scale.
     */
    private static int measureTextHeight(Activity activity, float textSize) {
        if (PatchProxy.isSupport(new Object[]{activity, new Float(textSize)}, null, changeQuickRedirect, true,
                "65161927fc02cc7d1c64327e972b1e40", 4611686018427387904L, new Class[]{Activity.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{activity, new Float(textSize)}, null, changeQuickRedirect, true,
                    "65161927fc02cc7d1c64327e972b1e40", new Class[]{Activity.class, Float.TYPE}, Integer.TYPE)).intValue();
        } else {
            TextView textView = new TextView(activity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            return fm.bottom - fm.top;
        }
    }

    /**
     * Callback for the dialog's outcome: a ChannelItem from a row tap, or null from the opt-out
     * footer.
     */
    public interface OnPayChannelSelectedListener {
        void onPayChannelSelected(PayChannelList.ChannelItem item);
    }
}
