/*
 * Shows a bottom-anchored single-choice dialog for a web page and reports the tapped row back to
 * it. exec parses the JSON "menus" array and appends the optional "cancel" entry as one more row.
 * If the activity is still running, it hands that list and a listener to showSingleSelectorDialog.
 * That method builds one TextView per entry with dividers between them. Each row's click dismisses
 * the dialog and then calls the listener with the row's zero-based position, which the listener
 * turns into a 1-based "index" string for jsCallback. Closing the dialog by the shadow area or the
 * back key sends no callback.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.hybrid.utils.SingleSelectorDialog;
import com.meituan.android.hbnbridge.HbnbBeans;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单选器 PopView
 */
public class OptionsJsHandler extends TrafficJsHandler {
    /**
     * Left, top and bottom padding of each row, converted to pixels with BaseConfig.dp2px.
     */
    public static final int DP_12 = 12; //dp
    /**
     * Gap between a row's check icon and its label.
     */
    public static final int DP_10 = 10; //dp
    /**
     * Row text size, applied in dip units.
     */
    public static final int SIZE = 18; //dp
    /**
     * Same value as ViewGroup.LayoutParams.WRAP_CONTENT, and WIDTH below matches MATCH_PARENT.
     */
    public static final int HEIGHT = -2;
    public static final int WIDTH = -1;

    /**
     * "menus": [
     * {
     * "label": "1永不退改",
     * "active": true
     * },
     * {
     * "label": "2永不退改",
     * "active": true
     * },
     * {
     * "label": "3永不退改",
     * "active": false
     * },
     * {
     * "label": "4永不退改",
     * "active": false
     * }
     * ],
     * "cancel": {
     * "label": "取消"
     * }
     */
    @Override
    public void exec() {
        // Nothing is shown unless the arguments parse to an object with a "menus" key; otherwise
        // exec returns without any callback.
        final JsonObject argsObject = getJsArgsJsonObject();
        if (argsObject != null) {
            if (argsObject.has("menus")) {
                final List<HbnbBeans.SingleSelectorItemMenu> menus =
                        new Gson().fromJson(argsObject.get("menus"), new TypeToken<List<HbnbBeans.SingleSelectorItemMenu>>() {
                        }.getType());
                // The cancel entry is appended last, so it becomes the final row, has no divider
                // after it, and reports an index equal to menus.size() after the add.
                if (argsObject.has("cancel")) {
                    //加上“取消”按钮
                    HbnbBeans.SingleSelectorItemMenu singleSelectorItemMenu = new Gson().fromJson(argsObject.get("cancel"), HbnbBeans.SingleSelectorItemMenu.class);
                    if (singleSelectorItemMenu != null) {
                        menus.add(singleSelectorItemMenu);
                    }
                }
                // A finishing or missing activity cannot host the dialog, so the call is skipped
                // and the page gets no callback.
                final Activity mActivity = getActivity();
                if (mActivity != null && !mActivity.isFinishing()) {
                    showSingleSelectorDialog(mActivity, menus, new SingleSelectorDialog.OnItemSelectListener() {
                        @Override
                        public final void onItemSelected(String selectStr, int index) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // Positions are reported 1-based. With four menus plus cancel, the
                                // rows report "1" to "4" and the cancel row reports "5".
                                if (index + 1 <= menus.size()) {
                                    jsonObject.put("index", String.valueOf(index + 1));
                                } else
                                    jsonObject.put("index", "0");
                                jsCallback(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
        return;
    }

    public void showSingleSelectorDialog(Context context, final List<HbnbBeans.SingleSelectorItemMenu> menuList, final SingleSelectorDialog.OnItemSelectListener itemClickCallback) {
        // Cancelable lets the back key dismiss the dialog; like a shadow tap, that reports nothing
        // to the listener.
        final Dialog dialog = new Dialog(context, R.style.TripTrainDialog);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.trip_train_dialog_single_selector, null);
        dialog.setContentView(view);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialogLayout);
        // Clears any children the layout file places in the container, so only the rows built
        // below appear.
        linearLayout.removeAllViews();
        // Used to leave out the divider after the last row.
        final int count = menuList.size();
        for (int i = 0; i < menuList.size(); i++) {
            final TextView tv = new TextView(context);
            //dialogLP
            LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dlp.rightMargin = 1;
            tv.setLayoutParams(dlp);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE);
            tv.setText(menuList.get(i).label);
            // Active entries get green text and a green check; inactive ones get black text and
            // the transparent check drawable, so every row still carries a left drawable.
            if (menuList.get(i).active) {
                tv.setTextColor(context.getResources().getColor(R.color.trip_train_green));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.trip_train_black1));
            }
            tv.setPadding(BaseConfig.dp2px(DP_12), BaseConfig.dp2px(DP_12), 0, BaseConfig.dp2px(DP_12));
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setBackgroundResource(R.drawable.trip_train_bg_item_single_selector);
            if (menuList.get(i).active) {
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_train_ic_global_filter_check_green, 0, 0, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_train_ic_global_filter_check_green_transparent, 0, 0, 0);
            }
            tv.setCompoundDrawablePadding(BaseConfig.dp2px(DP_10));
            // Copied into a final local so each click listener captures its own row's position.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback, so the listener runs with the
                    // dialog already closing.
                    dialog.dismiss();
                    itemClickCallback.onItemSelected(tv.getText().toString(), index);
                }
            });
            linearLayout.addView(tv);
            // Dividers go only between rows: n entries get n-1 one-pixel lines, each inset 12dp
            // from the left.
            if (i != count - 1) {
                TextView divider = new TextView(context);
                LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lineLp.leftMargin = BaseConfig.dp2px(12);
                divider.setLayoutParams(lineLp);
                divider.setBackgroundResource(android.R.color.darker_gray);
                linearLayout.addView(divider);
            }
        }
        // Tapping the shadow area only dismisses; no selection is reported.
        view.findViewById(R.id.shadow_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams windowLP = dialogWindow.getAttributes();
        // The window gets the full screen width in pixels and bottom gravity, making a full-width
        // sheet that enters with the action-sheet animation; setAttributes then applies the
        // changed width.
        windowLP.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setAttributes(windowLP);
        dialog.show();
    }

    /**
     * Returns the default display's width in pixels. The context must be an Activity, because it
     * is cast to one to reach its WindowManager; exec passes the handler's activity.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }
}
