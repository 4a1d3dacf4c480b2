/*
 * Shows a train-model timetable as a dialog: the caller passes a title, a header list and the rows
 * as a JSON string in the fragment arguments, and onViewCreated decodes them, builds the header
 * and hands the rows to the inner adapter. The adapter builds each list row as a horizontal set of
 * text cells and styles every cell by the row's type. onCreate sets a no-title style and
 * onCreateDialog sizes, positions, animates and dims the window. Every method first asks
 * PatchProxy whether it should dispatch the call elsewhere and skips its own body when it does.
 */
package com.meituan.android.train.hybrid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.hbnbridge.HbnbBeans;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TrainModelTableDialog extends DialogFragment {
    /**
     * Passed to each PatchProxy check in this class; when PatchProxy.isSupport reports true, the
     * call goes through accessDispatch and the code after it in that method is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Adapter with one list item per TrainModelRow; each item shows the row's values as columns.
     */
    final class TrainModelAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        private Context context;
        private List<HbnbBeans.TrainModelRow> rows;

        /**
         * Keeps the given list as is; a null list is allowed and makes getCount return zero.
         */
        public TrainModelAdapter(Context context, List<HbnbBeans.TrainModelRow> rows) {
            if (PatchProxy.isSupport(new Object[]{TrainModelTableDialog.this, context, rows}, this, patchRedirect, false, "15fbd865ace03278a809886b88dadabf", 6917529027641081856L, new Class[]{TrainModelTableDialog.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainModelTableDialog.this, context, rows}, this, patchRedirect, false, "15fbd865ace03278a809886b88dadabf", new Class[]{TrainModelTableDialog.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.rows = rows;
        }

        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ffabcee1e230ed5aebe4c37e79acbef8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ffabcee1e230ed5aebe4c37e79acbef8", new Class[0], Integer.TYPE)).intValue();
            } else if (this.rows != null) {
                return this.rows.size();
            } else {
                return 0;
            }
        }

        /**
         * No bounds check, so the index must be below getCount.
         */
        public final Object getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "eebe9b94016be8c7c454607efb41deb2", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "eebe9b94016be8c7c454607efb41deb2", new Class[]{Integer.TYPE}, Object.class);
            }
            return this.rows.get(i);
        }

        /**
         * Every item reports id 0.
         */
        public final long getItemId(int i) {
            return 0;
        }

        /**
         * Builds or reuses a row view, keeping its cell TextViews in the view's tag so a recycled
         * view needs no lookups, then writes this row's values and colours into those cells.
         */
        public final View getView(int i, View view, ViewGroup viewGroup) {
            List list;
            int i2 = 0;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, "d4f2726d84b3fb36e54c70948d404abb", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, patchRedirect, false, "d4f2726d84b3fb36e54c70948d404abb", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            HbnbBeans.TrainModelRow trainModelRow = this.rows.get(i);
            // A new view gets as many cells as the row being bound at that moment has values; a
            // reused view keeps the cell count of the row it was built for.
            if (view == null) {
                list = new ArrayList();
                LinearLayout linearLayout = new LinearLayout(this.context);
                view = linearLayout;
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Width -1 is MATCH_PARENT; the height comes from the row-height dimension.
                linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, TrainModelTableDialog.this.getResources().getDimensionPixelOffset(R.dimen.trip_train_station_row_height)));
                for (int i3 = 0; i3 < trainModelRow.value.size(); i3++) {
                    TextView textView = new TextView(this.context);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                    // The first column has a fixed width and is centred; the other
                    // columns split the remaining width equally through weight 1 and width 0.
                    if (i3 == 0) {
                        textView.setGravity(Gravity.CENTER);
                        linearLayout.addView(textView, new LinearLayout.LayoutParams(TrainModelTableDialog.this.getResources().getDimensionPixelOffset(R.dimen.trip_train_modal_number), -1));
                    } else {
                        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        textView.setPadding(TrainModelTableDialog.this.getResources().getDimensionPixelOffset(R.dimen.trip_train_station_padding_left), 0, 0, 0);
                        linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -1, 1.0f));
                    }
                    list.add(textView);
                }
                // The tag holds the cells in column order, which the binding loop below relies on.
                view.setTag(list);
            } else {
                list = (List) view.getTag();
            }
            // A view is returned without binding when it has no cell list, the row has no values,
            // or it has more cells than the row has values; it then still shows whatever it held
            // before.
            if (list == null || trainModelRow.value == null || list.size() > trainModelRow.value.size()) {
                return view;
            }
            // Binds cell i4 to value i4; values beyond the number of cells are not shown.
            while (true) {
                int i4 = i2;
                if (i4 >= list.size()) {
                    return view;
                }
                if (trainModelRow.value.get(i4) != null) {
                    // An empty value clears the cell's text, and a null value leaves both its text
                    // and its style in place.
                    ((TextView) list.get(i4)).setText((CharSequence) trainModelRow.value.get(i4));
                    // Example: a row of type "from" with values "1", "A", "B" gets three cells,
                    // each bold and orange; an "inside" row is dark grey and not bold, and any
                    // other type, including null, is light grey.
                    if (TextUtils.equals(trainModelRow.type, "from") || TextUtils.equals(trainModelRow.type, "to")) {
                        ((TextView) list.get(i4)).getPaint().setFakeBoldText(true);
                        ((TextView) list.get(i4)).setTextColor(Color.parseColor("#ff9900"));
                    } else if (TextUtils.equals(trainModelRow.type, "inside")) {
                        ((TextView) list.get(i4)).getPaint().setFakeBoldText(false);
                        ((TextView) list.get(i4)).setTextColor(Color.parseColor("#333333"));
                    } else {
                        ((TextView) list.get(i4)).getPaint().setFakeBoldText(false);
                        ((TextView) list.get(i4)).setTextColor(Color.parseColor("#cccccc"));
                    }
                }
                i2 = i4 + 1;
            }
        }
    }

    /**
     * The constructor has no body of its own beyond the PatchProxy check.
     */
    public TrainModelTableDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a33646e66378e320194e037b5b515885", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a33646e66378e320194e037b5b515885", new Class[0], Void.TYPE);
        }
    }

    /**
     * Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the no-title-bar theme; setting it
     * here, before the dialog is created, is what makes it apply.
     */
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "ca01b0dcecf5814037e1eb2a1b81109c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "ca01b0dcecf5814037e1eb2a1b81109c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setStyle(1, R.style.App_NoTitleBar);
    }

    /**
     * Inflates without attaching to the container, as a fragment's view must be returned
     * unattached.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "a1dca8daf2c72d528df6d49c9840ec8d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "a1dca8daf2c72d528df6d49c9840ec8d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return layoutInflater.inflate(R.layout.trip_train_activity_model_table, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "dc074db88c2d89e90578a2f9e5eafc4e", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "dc074db88c2d89e90578a2f9e5eafc4e", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Hides the progress bar and shows the content; the data is
        // already in the arguments, so nothing is loaded.
        getView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
        getView().findViewById(R.id.timetable_content).setVisibility(View.VISIBLE);
        // Requires arguments holding "train_title", "train_header" and "train_rows"; with no
        // arguments bundle the next line throws a NullPointerException.
        Bundle arguments = getArguments();
        String string = arguments.getString("train_title");
        List<String> stringArrayList = arguments.getStringArrayList("train_header");
        ((TextView) view.findViewById(R.id.textview_title)).setText(string);
        String string2 = arguments.getString("train_rows");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TrainModelRow objects instead of plain maps.
        Type type = new TypeToken<List<HbnbBeans.TrainModelRow>>() {
        }.getType();
        Gson gson = new Gson();
        // A null "train_rows" string makes Gson return null, which leaves the adapter empty and
        // skips the scroll step below.
        List<HbnbBeans.TrainModelRow> list = (List) gson.fromJson(string2, type);
        // Only the header-building block can be replaced by the patch dispatch; the adapter and
        // scroll steps below still run either way.
        if (PatchProxy.isSupport(new Object[]{stringArrayList, view}, this, patchRedirect, false, "444aabf930850897ee61faebc218b744", 4611686018427387904L, new Class[]{List.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringArrayList, view}, this, patchRedirect, false, "444aabf930850897ee61faebc218b744", new Class[]{List.class, View.class}, Void.TYPE);
        } else {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_header);
            // One weighted LayoutParams instance is shared by all header cells; each gets width 0
            // and weight 1 like the value columns in the rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
            // An empty cell with the same fixed width as the rows' first column stands in for
            // header entry 0, which the loop skips, so the remaining headings line up over the
            // value columns.
            linearLayout.addView(new TextView(getActivity()), new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.trip_train_modal_number), -1));
            for (int i = 1; i < stringArrayList.size(); i++) {
                String str = stringArrayList.get(i);
                TextView textView = new TextView(getActivity());
                textView.setText(str);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.trip_train_station_padding_left), 0, 0, 0);
                linearLayout.addView(textView, layoutParams);
            }
        }
        ((ListView) view.findViewById(R.id.list_view)).setAdapter(new TrainModelAdapter(getActivity(), list));
        // Scrolls to the first row of type "from"; for row types "before", "from", "inside" the
        // loop stops with i2 = 1 and that row is selected.
        if (!CollectionUtils.isEmpty(list)) {
            int i2 = 0;
            while (true) {
                if (i2 >= list.size()) {
                    break;
                } else if (TextUtils.equals(list.get(i2).type, "from")) {
                    break;
                } else {
                    i2++;
                }
            }
            ((ListView) view.findViewById(R.id.list_view)).setSelection(i2);
        }
    }

    /**
     * Adjusts the window of the dialog built by the superclass before returning it; the layout
     * changes can be swapped out by the patch dispatch, while the cancel settings always apply.
     */
    public Dialog onCreateDialog(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "c2db233ff6e537ab63bc3d6571d1da7a", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "c2db233ff6e537ab63bc3d6571d1da7a", new Class[]{Bundle.class}, Dialog.class);
        }
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        if (PatchProxy.isSupport(new Object[]{onCreateDialog}, this, patchRedirect, false, "76159be87fdf2299631c02aa5ab19e4d", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onCreateDialog}, this, patchRedirect, false, "76159be87fdf2299631c02aa5ab19e4d", new Class[]{Dialog.class}, Void.TYPE);
        } else {
            // The window exists as soon as the dialog is constructed, so its attributes can be
            // changed before it is shown.
            Window window = onCreateDialog.getWindow();
            window.setWindowAnimations(R.style.push_top);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is 48 pixels less than BaseConfig.width.
            attributes.width = BaseConfig.width - 48;
            attributes.gravity = Gravity.CENTER;
            // The height is a fixed dimension, not the content's height, so long tables scroll
            // inside the list.
            attributes.height = getResources().getDimensionPixelOffset(R.dimen.trip_train_station_height);
            // The flag dims the content behind the dialog to 0.6. The changed
            // attributes only take effect through setAttributes.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            attributes.dimAmount = 0.6f;
            window.setAttributes(attributes);
        }
        // Back press and a touch outside the window both dismiss the dialog.
        onCreateDialog.setCancelable(true);
        onCreateDialog.setCanceledOnTouchOutside(true);
        return onCreateDialog;
    }
}
