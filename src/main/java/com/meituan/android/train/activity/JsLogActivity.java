/*
 * Shows the in-memory JS call log from JsLogUtils as a searchable list and lets the user open,
 * copy or clear entries. onCreate sets the layout and then initViews wires the list, search box
 * and two buttons to LogAdapter and the listener classes. LogAdapter keeps the rows it shows in
 * dataList and swaps that list when its Filter publishes a search result. The listeners reach the
 * adapter through the static accessors at call time, so a clear, which installs a fresh adapter,
 * is seen by every later search, click and copy. System services are fetched through an advice
 * method that serves connectivity and wifi from the application context.
 */
package com.meituan.android.train.activity;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The view fields are null until initViews runs from onCreate, so nothing may touch them earlier.
 */
public class JsLogActivity extends BaseTrafficActivity {

    private EditText et_search;
    private ListView listView;
    /**
     * Replaced by ClearLogClickListener. Every listener reads it through getAdapter on each event
     * rather than keeping its own reference, which is why the swap takes effect everywhere.
     */
    private LogAdapter adapter;
    private TextView tv_clear;
    private TextView tv_copy;

    /**
     * These static accessors are the only way the static nested listener classes read or replace
     * adapter and listView. setAdapter returns the adapter it stored so a caller can chain on it.
     */
    public static LogAdapter getAdapter(JsLogActivity activity) {
        return activity.adapter;
    }

    public static LogAdapter setAdapter(JsLogActivity activity, LogAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static ListView getListView(JsLogActivity activity) {
        return activity.listView;
    }

    /**
     * Builds the launch intent from the scheme path "train/js_log" through
     * SchemeUtils.SchemeIntentBuilder.
     */
    public static Intent createIntent() {
        // When PatchProxy reports support for this method, accessDispatch runs instead and its
        // result is returned. The same guard opens most methods below; where it is followed by
        // return, the method body is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "9827218b8e47dc10ad08c92da75fa1fe", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "9827218b8e47dc10ad08c92da75fa1fe", new Class[0], Intent.class);
        }
        return new SchemeUtils.SchemeIntentBuilder("train/js_log").buildIntent();
    }

    /**
     * The status bar colour comes from a colour resource looked up on each call.
     */
    public final int getStatusBarColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "664501ed9d84f00fc1ee5571204d4330", 4611686018427387904L, new Class[0],
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "664501ed9d84f00fc1ee5571204d4330", new Class[0], Integer.TYPE)).intValue();
        }
        return getResources().getColor(R.color.trip_train_student_front_status_background_color);
    }

    public final int getLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    /**
     * Returns true without adding any items, so this activity contributes no menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Passed to every PatchProxy check in JsLogActivity's own methods; each nested class has its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No return follows the dispatch, but nothing comes after it in this constructor either, so
     * the outcome is the same.
     */
    public JsLogActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "45c2b1cc0945a50aa215241bd69ec884", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "45c2b1cc0945a50aa215241bd69ec884", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "e0d981618cd839ec8a870317db8098be", 4611686018427387904L,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "e0d981618cd839ec8a870317db8098be", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base class must finish its setup before this activity sets its layout.
        super.onCreate(bundle);
        // initViews must run after this line, because its findViewById calls look up views in this
        // layout. Earlier they would return null and setAdapter would throw.
        setContentView(R.layout.trip_train_layout_js_log);
        initActionBar();
        initViews();
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "fd49a66f35edbfef8ea097ac9fec5fc0", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "fd49a66f35edbfef8ea097ac9fec5fc0", new Class[0], Void.TYPE);
            return;
        }
        // The title view is looked up inside the custom action bar view, so that view must contain
        // an R.id.middle_text TextView.
        setActionBarBackground(R.drawable.trip_train_front_gradient_bg);
        ((TextView) getActionBarCustomView().findViewById(R.id.middle_text)).setText("JS log Debug");
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "01facd197bf6f94c7f831cddc06c39d4", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "01facd197bf6f94c7f831cddc06c39d4", new Class[0], Void.TYPE);
            return;
        }
        this.listView = (ListView) findViewById(R.id.list_view);
        this.et_search = (EditText) findViewById(R.id.inputSearch);
        this.tv_clear = (TextView) findViewById(R.id.tv_clear);
        this.tv_copy = (TextView) findViewById(R.id.tv_copy);
        // The adapter starts on whatever JsLogUtils.getLogs() holds at this moment.
        this.adapter = new LogAdapter(JsLogUtils.getLogs());
        this.listView.setAdapter(this.adapter);
        // Each edit of the search box runs the adapter's filter with the full current text.
        this.et_search.addTextChangedListener(new SearchTextWatcher(this));
        this.listView.setOnItemLongClickListener(new CopyLogItemLongClickListener(this));
        this.listView.setOnItemClickListener(new LogItemClickListener(this));
        this.tv_clear.setOnClickListener(new ClearLogClickListener(this));
        this.tv_copy.setOnClickListener(new CopyLogClickListener(this));
    }

    /**
     * Caches the three row TextViews so a recycled row skips repeated findViewById calls.
     */
    private final class ViewHolder {
        public TextView nameView;
        public TextView msgView;
        public TextView timeView;

        public ViewHolder(View view) {
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.msgView = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * An inner class, so each instance is tied to one JsLogActivity. ClearLogClickListener
     * therefore creates it through activity.new. dataList, inherited from BaseListAdapter, holds
     * the rows on screen. items keeps the unfiltered set once searching starts.
     */
    public class LogAdapter extends BaseListAdapter<JsLogUtils.JsLogItem> implements Filterable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            // ajc$tjp_0 is assigned only in the else branch. If PatchProxy handles static
            // initialisation, the field stays null.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                    "40c599b8ae642a9eac1028fb5d29baaf", 4611686018427387904L,
                    new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                        "40c599b8ae642a9eac1028fb5d29baaf", new Class[0], Void.TYPE);
            } else {
                ajc$preClinit();
            }
        }

        private static void ajc$preClinit() {
            // Records a static description of the getSystemService(String) call on JsLogActivity.
            // getView later builds a join point from it for each inflater lookup.
            Factory factory = new Factory("JsLogActivity.java", LogAdapter.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "getSystemService",
                            "com.meituan.android.train.activity.JsLogActivity", "java.lang.String",
                            "name", "", "java.lang.Object"), 170);
        }

        // unfiltered copy of the log items, taken on the first filter run
        private List<JsLogUtils.JsLogItem> items;

        /**
         * Runs in place of a plain getSystemService call. If the join point's target is not an
         * Application and the first argument is a String, the name is checked against the two
         * special services. Any other name, or a failed check, falls through to the plain call.
         */
        private static final Object getSystemService_aroundBody1$advice(LogAdapter logAdapter,
                JsLogActivity jsLogActivity, String str, JoinPoint joinPoint,
                AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
            Object target;
            // An Application target is already an application context, so it skips the redirect.
            if (proceedingJoinPoint != null
                    && !(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && args[0] instanceof String) {
                    String serviceName = (String) args[0];
                    // connectivity and wifi services are taken from the application context
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        try {
                            Context context = (Context) proceedingJoinPoint.getTarget();
                            if (context != null && context.getApplicationContext() != null) {
                                return context.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            // Any exception while reaching the application context yields null
                            // instead of falling back to the plain call.
                            return null;
                        }
                    }
                }
            }
            // For every other name, including "layout_inflater" and "clipboard", the activity's
            // own getSystemService is called. Any Throwable is swallowed, and null is returned.
            target = null;
            try {
                target = getSystemService_aroundBody0(logAdapter, jsLogActivity, str,
                        proceedingJoinPoint);
            } catch (Throwable th) {
            }
            return target;
        }

        /**
         * Performs the actual getSystemService call on the activity. It is reached only from the
         * advice method above.
         */
        private static final Object getSystemService_aroundBody0(LogAdapter logAdapter,
                JsLogActivity jsLogActivity, String str, JoinPoint joinPoint) {
            return jsLogActivity.getSystemService(str);
        }

        /**
         * The list is handed to BaseListAdapter as the initial dataList. items stays null until
         * the first filter run.
         */
        public LogAdapter(List<JsLogUtils.JsLogItem> list) {
            super(list);
            if (PatchProxy.isSupport(new Object[]{JsLogActivity.this, list}, this,
                    changeQuickRedirect, false, "de6d81687204a3799f85b4d5a789a03b",
                    6917529027641081856L,
                    new Class[]{JsLogActivity.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{JsLogActivity.this, list}, this,
                        changeQuickRedirect, false, "de6d81687204a3799f85b4d5a789a03b",
                        new Class[]{JsLogActivity.class, List.class}, Void.TYPE);
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup},
                    this, changeQuickRedirect, false,
                    "8f1477f9224ce51ddee01870cb1b371f",
                    4611686018427387904L,
                    new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(
                        new Object[]{Integer.valueOf(i), view, viewGroup}, this,
                        changeQuickRedirect, false, "8f1477f9224ce51ddee01870cb1b371f",
                        new Class[]{Integer.TYPE, View.class, ViewGroup.class},
                        View.class);
            }
            // A null view means a new row: it is inflated and a ViewHolder is stored in its tag.
            // Otherwise the tag of the recycled row is reused.
            if (view == null) {
                JsLogActivity jsLogActivity = JsLogActivity.this;
                // The join point names this adapter as caller, the activity as target and
                // "layout_inflater" as argument. That name does not match connectivity or wifi, so
                // the advice ends in the plain getSystemService call.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, jsLogActivity,
                        "layout_inflater");
                // The row is inflated with a null parent, so it gets no layout params from the
                // ListView.
                view = ((LayoutInflater) getSystemService_aroundBody1$advice(this, jsLogActivity,
                        "layout_inflater", makeJP, AspectInterceptor.getInstance(),
                        (ProceedingJoinPoint) makeJP))
                        .inflate(R.layout.trip_train_list_item_js_log, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // getItem(i) reads the adapter's current rows. If it returns null, a recycled row
            // keeps the text of the entry it showed before.
            JsLogUtils.JsLogItem jsLogItem = getItem(i);
            if (jsLogItem != null) {
                viewHolder.timeView.setText(jsLogItem.getTime());
                viewHolder.nameView.setText(jsLogItem.getMethodName());
                viewHolder.msgView.setText(jsLogItem.getContent());
            }
            return view;
        }

        /** The entries the list shows now, after any search. */
        public List<JsLogUtils.JsLogItem> getFilteredItems() {
            // This returns the adapter's live list, not a copy. After a search it is the list that
            // publishResults installed.
            return this.dataList;
        }

        @Override
        public Filter getFilter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "124659aa846181546728bf3b94fe4c49", 4611686018427387904L,
                    new Class[0], Filter.class)) {
                return (Filter) PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false, "124659aa846181546728bf3b94fe4c49",
                        new Class[0], Filter.class);
            }
            // A new Filter is created on each call, and SearchTextWatcher calls this on every
            // edit. Any state that must persist between searches therefore lives in the adapter's
            // items field.
            return new Filter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final FilterResults performFiltering(CharSequence charSequence) {
                    if (PatchProxy.isSupport(new Object[]{charSequence}, this,
                            changeQuickRedirect, false,
                            "953fe846e8dbe051ffdfead62d300a62",
                            4611686018427387904L,
                            new Class[]{CharSequence.class}, FilterResults.class)) {
                        return (FilterResults) PatchProxy.accessDispatch(new Object[]{charSequence},
                                this, changeQuickRedirect, false,
                                "953fe846e8dbe051ffdfead62d300a62",
                                new Class[]{CharSequence.class}, FilterResults.class);
                    }
                    FilterResults filterResults = new FilterResults();
                    ArrayList arrayList = new ArrayList();
                    // On the first run, items becomes a copy of dataList, which is still the full
                    // log at that point. Later runs search that copy, so replacing dataList with
                    // results never narrows the set being searched.
                    if (LogAdapter.this.items == null) {
                        LogAdapter.this.items = new ArrayList(LogAdapter.this.dataList);
                    }
                    // An empty or null query returns items itself, so after clearing the search,
                    // dataList and items are the same list object.
                    if (charSequence == null || charSequence.length() == 0) {
                        filterResults.count = LogAdapter.this.items.size();
                        filterResults.values = LogAdapter.this.items;
                    } else {
                        // Matching is case-insensitive. For the query "Pay", an entry with method
                        // name "getPayInfo" matches because "getpayinfo" contains "pay". An entry
                        // with a null method name but content "Payment ok" also matches, through
                        // its content.
                        String lowerCase = charSequence.toString().toLowerCase();
                        for (int i = 0; i < LogAdapter.this.items.size(); i++) {
                            JsLogUtils.JsLogItem jsLogItem = LogAdapter.this.items.get(i);
                            // Each field is null-checked first, so a null method name or content
                            // simply fails to match rather than throwing.
                            if ((jsLogItem.getMethodName() != null && jsLogItem.getMethodName().toLowerCase().contains(
                                    lowerCase))
                                    || (jsLogItem.getContent() != null && jsLogItem.getContent().toLowerCase().contains(
                                            lowerCase))) {
                                arrayList.add(jsLogItem);
                            }
                        }
                        filterResults.count = arrayList.size();
                        filterResults.values = arrayList;
                    }
                    return filterResults;
                }

                @Override
                public final void publishResults(CharSequence charSequence,
                        FilterResults filterResults) {
                    if (PatchProxy.isSupport(new Object[]{charSequence, filterResults}, this,
                            changeQuickRedirect, false,
                            "5ff3de5cba58ca8c39bf8c4311ac00ee",
                            4611686018427387904L,
                            new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(
                                new Object[]{charSequence, filterResults}, this, changeQuickRedirect,
                                false, "5ff3de5cba58ca8c39bf8c4311ac00ee",
                                new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE);
                        return;
                    }
                    // This installs the result list as dataList and redraws the list. In Android's
                    // Filter, performFiltering runs on a worker thread and publishResults runs on
                    // the UI thread.
                    LogAdapter.this.dataList = (List) filterResults.values;
                    LogAdapter.this.notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Only afterTextChanged does anything. The other two callbacks are empty.
     */
    public static final class SearchTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final JsLogActivity activity;

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public SearchTextWatcher(JsLogActivity jsLogActivity) {
            this.activity = jsLogActivity;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false,
                    "0e52bf72934dc9d69c04afd842f83bcd", 4611686018427387904L,
                    new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false,
                        "0e52bf72934dc9d69c04afd842f83bcd", new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            // The adapter is read through getAdapter on each edit, so after a clear the search
            // runs on the new adapter. Each call starts a new filter request with the whole text.
            JsLogActivity.getAdapter(this.activity).getFilter().filter(editable);
        }
    }

    /**
     * Copies the trimmed content of the long-pressed entry to the clipboard as plain text with an
     * empty label, then shows a success toast.
     */
    public static class CopyLogItemLongClickListener implements AdapterView.OnItemLongClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart ajc$tjp_0;
        public final JsLogActivity activity;

        static {
            // The same static setup as LogAdapter's. ajc$tjp_0 is set only when PatchProxy does
            // not take the call.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                    "681c9a689c4c79591f0b483be11e9c93", 4611686018427387904L, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                        "681c9a689c4c79591f0b483be11e9c93", new Class[0], Void.TYPE);
            } else {
                ajc$preClinit();
            }
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("JsLogActivity.java", CopyLogItemLongClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService",
                    "com.meituan.android.train.activity.JsLogActivity", "java.lang.String",
                    "name", "", "java.lang.Object"), 108);
        }

        /**
         * Same redirect rule as LogAdapter's advice. "clipboard" is not one of the two redirected
         * names, so the result comes from the activity's own getSystemService, or is null if that
         * throws.
         */
        private static final Object getSystemService_aroundBody1$advice(CopyLogItemLongClickListener listener,
                JsLogActivity jsLogActivity, String str, JoinPoint joinPoint,
                AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
            Object target;
            if (proceedingJoinPoint != null
                    && !(proceedingJoinPoint.getTarget() instanceof Application)) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && args[0] instanceof String) {
                    String serviceName = (String) args[0];
                    // connectivity and wifi services are taken from the application context
                    if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                        try {
                            Context context = (Context) proceedingJoinPoint.getTarget();
                            if (context != null && context.getApplicationContext() != null) {
                                return context.getApplicationContext().getSystemService(serviceName);
                            }
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
            }
            target = null;
            try {
                target = getSystemService_aroundBody0(listener, jsLogActivity, str,
                        proceedingJoinPoint);
            } catch (Throwable th) {
            }
            return target;
        }

        private static final Object getSystemService_aroundBody0(CopyLogItemLongClickListener listener,
                JsLogActivity jsLogActivity, String str, JoinPoint joinPoint) {
            return jsLogActivity.getSystemService(str);
        }

        public CopyLogItemLongClickListener(JsLogActivity jsLogActivity) {
            this.activity = jsLogActivity;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i),
                    Long.valueOf(j)}, this, changeQuickRedirect, false,
                    "92d2dfdb85eb7f22194ff0be32c00a41", 4611686018427387904L,
                    new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(
                        new Object[]{adapterView, view, Integer.valueOf(i), Long.valueOf(j)},
                        this, changeQuickRedirect, false,
                        "92d2dfdb85eb7f22194ff0be32c00a41",
                        new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                        Boolean.TYPE)).booleanValue();
            }
            // Position i is looked up in the current adapter, which may be a filtered list. The
            // copied entry is therefore the one shown on that row.
            JsLogUtils.JsLogItem jsLogItem = JsLogActivity.getAdapter(this.activity).getItem(i);
            JsLogActivity jsLogActivity = this.activity;
            // The join point is built with the activity as target and "clipboard" as argument.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, jsLogActivity, "clipboard");
            ((ClipboardManager) getSystemService_aroundBody1$advice(this, jsLogActivity, "clipboard",
                    makeJP, AspectInterceptor.getInstance(),
                    (ProceedingJoinPoint) makeJP)).setPrimaryClip(
                            ClipData.newPlainText("", jsLogItem.getContent().trim()));
            ToastUtils.showToast(this.activity, "复制成功！");
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    /**
     * Opens the tapped entry in JsLogDetailActivity, passing its time, method name and trimmed
     * content.
     */
    public static final class LogItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final JsLogActivity activity;

        public LogItemClickListener(JsLogActivity jsLogActivity) {
            this.activity = jsLogActivity;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i),
                    Long.valueOf(j)}, this, changeQuickRedirect, false,
                    "8b48521b5e0a0d5eb6ddc706cc7b05c5", 4611686018427387904L,
                    new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(
                        new Object[]{adapterView, view, Integer.valueOf(i), Long.valueOf(j)},
                        this, changeQuickRedirect, false,
                        "8b48521b5e0a0d5eb6ddc706cc7b05c5",
                        new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                        Void.TYPE);
                return;
            }
            // As with the long press, position i indexes the adapter's current rows, not the full
            // log.
            JsLogUtils.JsLogItem jsLogItem = JsLogActivity.getAdapter(this.activity).getItem(i);
            this.activity.startActivity(JsLogDetailActivity.newIntent(jsLogItem.getTime(),
                    jsLogItem.getMethodName(), jsLogItem.getContent().trim()));
        }
    }

    /**
     * Empties the log and rebuilds the list view from scratch.
     */
    public static final class ClearLogClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final JsLogActivity activity;

        public ClearLogClickListener(JsLogActivity jsLogActivity) {
            this.activity = jsLogActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                    "9ff7f7e7d542761e02d320b35b1eb273", 4611686018427387906L,
                    new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                        "9ff7f7e7d542761e02d320b35b1eb273", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // This clears the logs in JsLogUtils before the new adapter reads getLogs, so the
            // adapter starts from the emptied log.
            JsLogUtils.clear();
            // A new adapter, not a reset of the old one, also discards the old adapter's items.
            // The next search therefore snapshots the new data. The search box keeps its text, but
            // the new list stays unfiltered until that text changes again.
            JsLogActivity.setAdapter(this.activity, this.activity.new LogAdapter(JsLogUtils.getLogs()));
            // The list view must be pointed at the new adapter explicitly, since setAdapter only
            // updates the activity field.
            JsLogActivity.getListView(this.activity).setAdapter(JsLogActivity.getAdapter(this.activity));
        }
    }

    /**
     * Copies every entry currently shown, which after a search means only the matches, to the
     * clipboard as one text block.
     */
    public static class CopyLogClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final JsLogActivity jsLogActivity;
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "169b0b164ebd6e037ae58b3d317f8993", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "169b0b164ebd6e037ae58b3d317f8993", new Class[0], Void.TYPE);
            } else {
                ajc$preClinit();
            }
        }

        public CopyLogClickListener(JsLogActivity jsLogActivity) {
            this.jsLogActivity = jsLogActivity;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("JsLogActivity.java", CopyLogClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.train.activity.JsLogActivity", "java.lang.String", "name", "", "java.lang.Object"), 145);
        }

        /**
         * Same redirect rule as the other two advice methods. "clipboard" falls through to the
         * plain call, and any Throwable from it yields null.
         */
        private static final Object getSystemService_aroundBody1$advice(CopyLogClickListener listener, JsLogActivity jsLogActivity, String name, JoinPoint joinPoint, AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
            // Connectivity and wifi services are taken from the application context
            if (proceedingJoinPoint != null) {
                if (!(proceedingJoinPoint.getTarget() instanceof Application)) {
                    Object[] args = proceedingJoinPoint.getArgs();
                    if (args != null && args.length > 0 && (args[0] instanceof String)) {
                        String serviceName = (String) args[0];
                        if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                            try {
                                Context context = (Context) proceedingJoinPoint.getTarget();
                                if (!(context == null || context.getApplicationContext() == null)) {
                                    return context.getApplicationContext().getSystemService(serviceName);
                                }
                            } catch (Exception e) {
                                return null;
                            }
                        }
                    }
                }
            }
            Object obj = null;
            try {
                return getSystemService_aroundBody0(listener, jsLogActivity, name, proceedingJoinPoint);
            } catch (Throwable throwable) {
                return obj;
            }
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f2906c1a149b0e5675df59fb41bead91", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f2906c1a149b0e5675df59fb41bead91", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Reads the shown rows, not the full log, so the copy follows the current search.
            List filteredItems = JsLogActivity.getAdapter(this.jsLogActivity).getFilteredItems();
            // With nothing to copy, a toast is shown and the clipboard is left untouched.
            if (CollectionUtils2.isEmpty(filteredItems)) {
                ToastUtils.showToast(this.jsLogActivity, "没有可复制内容！");
                return;
            }
            // With two entries, the text becomes "t1  m1", newline, "c1", newline, the separator
            // and newline, then "t2  m2", newline, "c2", newline, the separator and newline.
            // trim() then removes only that final newline.
            StringBuilder stringBuilder = new StringBuilder("");
            for (JsLogUtils.JsLogItem jsLogItem : (List<JsLogUtils.JsLogItem>) filteredItems) {
                // Each item becomes "time  method", a newline, the content, then a separator line of
                // '=' ending in a newline, so the next item's time starts on its own line.
                stringBuilder.append(jsLogItem.getTime()).append("  ").append(jsLogItem.getMethodName()).append("\n").append(jsLogItem.getContent()).append("\n===========================================\n");
            }
            JsLogActivity activity = this.jsLogActivity;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, activity, "clipboard");
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService_aroundBody1$advice(this, activity, "clipboard", joinPoint, AspectInterceptor.getInstance(), (ProceedingJoinPoint) joinPoint);
            // The text goes in through ClipboardManager.setText, unlike the long-press copy, which
            // uses setPrimaryClip.
            clipboardManager.setText(stringBuilder.toString().trim());
            // The clipboard is read back, and the success toast appears only if it now holds
            // non-empty text.
            if (!TextUtils.isEmpty(clipboardManager.getText())) {
                ToastUtils.showToast(this.jsLogActivity, "复制成功！");
            }
        }

        /**
         * Performs the actual getSystemService call for the advice method above.
         */
        private static final Object getSystemService_aroundBody0(CopyLogClickListener listener, JsLogActivity jsLogActivity, String name, JoinPoint joinPoint) {
            return jsLogActivity.getSystemService(name);
        }
    }
}
