/*
 * A debug dialog that shows seven pages, each with a spinner offering three of the seven
 * direct-connect sources. On construction the adapter reads the current DirectConnectSource from
 * ConfigurationSystem, using each page key as a public int field name. Spinner listeners update
 * the adapter's selectedIndexes with source values. Confirm marks the configuration as operated,
 * writes those values back by reflection, calls TrainDebugMenu.syncItemStates and closes the
 * dialog.
 */
package com.meituan.android.train.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.meituan.android.trafficayers.views.AutoResizeHeightRecyclerView;
import com.meituan.android.train.R;
import com.meituan.android.train.request.DirectConnectConfiguration;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.robust.ChangeQuickRedirect;

public final class TrainConfigDialog extends Dialog {

    public static ChangeQuickRedirect patchRedirect;

    private ConfigAdapter adapter;

    public TrainConfigDialog(@NonNull final Context context) {
        super(context);
        // The content view must be set first, since every findViewById below looks inside this
        // layout.
        setContentView(R.layout.trip_train_dialog_config);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Creating the adapter here takes a snapshot of the stored source values, so later stored
        // changes show only in a new dialog.
        adapter = new ConfigAdapter();
        AutoResizeHeightRecyclerView recyclerView = (AutoResizeHeightRecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every row a 10-pixel gap on all four sides.
                outRect.bottom = outRect.left = outRect.right = outRect.top = 10;
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This flag is set before any field is written, so it stays true even if a
                    // reflection error below stops the save.
                    ConfigurationSystem.getInstance().setIsOperatedConfiguration(true);
                    DirectConnectConfiguration.DirectConnectSource directConnectSource = ConfigurationSystem.getInstance().getDirectConnectSource();
                    // When no source exists yet, a new one is registered, and the loop below fills
                    // in that same object.
                    if (null == directConnectSource) {
                        directConnectSource = new DirectConnectConfiguration.DirectConnectSource();
                        ConfigurationSystem.getInstance().setConfigurationSystem(getContext(), directConnectSource);
                    }
                    // Write each page's chosen source into the field of the same name
                    for (int i = 0; i < adapter.keys.length; i++) {
                        // Each key must name a public int field; a NoSuchFieldException skips the
                        // remaining keys and dismiss, leaving earlier fields written and the
                        // dialog open.
                        directConnectSource.getClass().getField(adapter.keys[i]).setInt(directConnectSource, adapter.selectedIndexes[i]);
                    }
                    TrainDebugMenu.syncItemStates(true);
                    dismiss();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The index of each entry here is the stored source value, so 0 to 6 are valid.
     */
    public static final String[] allSourceKeys = new String[]{
            "后端",
            "I版-mobile-android",
            "I版-mobile-ios",
            "I版-www",
            "native-mobile-android",
            "native-mobile-ios",
            "native-www"};

    /**
     * These are entries 0, 5 and 6 of allSourceKeys, in that order, and they are the only choices
     * a spinner offers.
     */
    private static final String[] visibleKeys = new String[]{
            "后端",
            "native-mobile-ios",
            "native-www"};

    // Spinner position -> source value
    private static final int[] defaultValues = new int[]{0, 5, 6};

    // Source value -> spinner position
    private static final int[] valueIndexes = new int[]{0, 0, 0, 0, 0, 1, 2};

    /*package*/static class ConfigAdapter extends RecyclerView.Adapter<ConfigAdapter.ConfigViewHolder> {

        public static ChangeQuickRedirect patchRedirect;

        /**
         * Each key doubles as a DirectConnectSource field name and lines up by index with labels
         * and selectedIndexes.
         */
        public String[] keys;
        public String[] labels;
        /**
         * Holds source values (allSourceKeys indexes), not spinner positions; the dialog's confirm
         * handler writes them out.
         */
        public int[] selectedIndexes;

        class ConfigViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public Spinner valueSpinner;

            public ConfigViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                valueSpinner = (Spinner) itemView.findViewById(R.id.sp_value);
                Context context = itemView.getContext();
                // Every row's spinner gets its own adapter over the shared three visible keys.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        context,
                        R.layout.trip_train_drop_down_item,
                        TrainConfigDialog.getVisibleKeys());
                valueSpinner.setAdapter(adapter);
                // Tapping anywhere on the row opens the spinner's dropdown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        valueSpinner.performClick();
                    }
                });
            }

            public final void setData(String key, String label, int position) {
                titleView.setText(label);
                // Converts the stored source value to a spinner position; for example, stored 6
                // selects position 2.
                int selectedIndex = TrainConfigDialog.getValueIndexes()[selectedIndexes[position]];
                valueSpinner.setSelection(selectedIndex);
                // A fresh listener is attached on each bind so a recycled holder writes to the row
                // it now shows.
                valueSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(ConfigAdapter.this,this, position));
            }
        }

        public ConfigAdapter() {
            keys = new String[]{
                    "trainNumListPage",
                    "trainNumDetailPage",
                    "submitOrderPage",
                    "holdSeatPage",
                    "login12306Page",
                    "payOrderPage",
                    "returnTicketPage"
            };
            labels = new String[]{
                    "车次列表页",
                    "车次详情页",
                    "填单页",
                    "占座页",
                    "12306登录",
                    "支付",
                    "取消订单"
            };
            // Rows stay 0 when no source is stored, or when a field lookup below fails.
            selectedIndexes = new int[labels.length];
            DirectConnectConfiguration.DirectConnectSource directConnectSource = ConfigurationSystem.getInstance().getDirectConnectSource();
            if (null != directConnectSource) {
                for (int i = 0; i < selectedIndexes.length; i++) {
                    try {
                        // Reads the int field whose name matches the page key.
                        selectedIndexes[i] = directConnectSource.getClass().getField(keys[i]).getInt(directConnectSource);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return keys.length;
        }

        @Override
        public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the RecyclerView supplies its layout params
            // when the row is attached.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_train_layout_direct_connect_config_item, null);
            return new ConfigViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ConfigViewHolder holder, int position) {
            // Each position passes its matching key, label and index to the holder.
            holder.setData(keys[position], labels[position], position);
        }
    }

    /**
     * Static accessor for a dialog's adapter.
     */
    public static ConfigAdapter getAdapter(TrainConfigDialog instance) {
        return instance.adapter;
    }

    /**
     * Returns the shared array itself, so a caller that changes it changes the mapping for every
     * dialog.
     */
    public static int[] getValueIndexes() {
        return valueIndexes;
    }

    public static String[] getVisibleKeys() {
        return visibleKeys;
    }

    public static int[] getDefaultValues() {
        return defaultValues;
    }
}
