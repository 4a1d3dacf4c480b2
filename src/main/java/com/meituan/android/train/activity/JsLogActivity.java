package com.meituan.android.train.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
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
 * Debug screen that lists JS log entries from JsLogUtils. The search box filters by method name or
 * content, a tap opens an entry, a long press copies it, and the clear button empties the log.
 */
public class JsLogActivity extends BaseTrafficActivity {

    private EditText et_search;
    private ListView listView;
    private LogAdapter adapter;
    private TextView tv_clear;
    private TextView tv_copy;

    /**
     * The listener classes read and replace the adapter through these static accessors when they
     * fire, so they always see the adapter set by the latest clear.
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

    public static Intent createIntent() {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // body below does not run. The same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "9827218b8e47dc10ad08c92da75fa1fe", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "9827218b8e47dc10ad08c92da75fa1fe", new Class[0], Intent.class);
        }
        // Built from the path train/js_log, with no extras passed in here.
        return new SchemeUtils.SchemeIntentBuilder("train/js_log").buildIntent();
    }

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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this screen adds no menu entries.
        return true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A constructor cannot skip its body, so here the patch hook only runs alongside it.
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
        // The layout has to be set before initActionBar and initViews, because both look up views
        // in it.
        super.onCreate(bundle);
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
        this.adapter = new LogAdapter(JsLogUtils.getLogs());
        this.listView.setAdapter(this.adapter);
        // Each listener fetches the adapter when it fires rather than keeping it, so the clear
        // button can swap adapters without registering the listeners again.
        this.et_search.addTextChangedListener(new JsLogActivity$1(this));
        this.listView.setOnItemLongClickListener(new JsLogActivity$2(this));
        this.listView.setOnItemClickListener(new JsLogActivity$3(this));
        this.tv_clear.setOnClickListener(new JsLogActivity$4(this));
        this.tv_copy.setOnClickListener(new JsLogActivity$5(this));
    }

    /**
     * Holds the row's three text views in the row's tag, so recycled rows skip findViewById.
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
     * dataList is what the list shows and is replaced by each filter result. items keeps the full
     * list that every search runs against.
     */
    public class LogAdapter extends BaseListAdapter<JsLogUtils.JsLogItem> implements Filterable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            // Unless patched, builds the join-point descriptor that getView uses when it asks for
            // the layout inflater.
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
            Factory factory = new Factory("JsLogActivity.java", LogAdapter.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "getSystemService",
                            "com.meituan.android.train.activity.JsLogActivity", "java.lang.String",
                            "name", "", "java.lang.Object"), 170);
        }

        // unfiltered copy of the log items, taken on the first filter run
        private List<JsLogUtils.JsLogItem> items;

        /**
         * If the target is not an Application and asks for connectivity or wifi, the service comes
         * from the application context, and an exception there yields null. Every other name falls
         * through to the activity's own getSystemService, and any Throwable from it is swallowed
         * and null returned.
         */
        private static final Object getSystemService_aroundBody1$advice(LogAdapter logAdapter,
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
            // getView only asks for layout_inflater, so its call always reaches this point and
            // gets the activity's inflater.
            target = null;
            try {
                target = getSystemService_aroundBody0(logAdapter, jsLogActivity, str,
                        proceedingJoinPoint);
            } catch (Throwable th) {
            }
            return target;
        }

        private static final Object getSystemService_aroundBody0(LogAdapter logAdapter,
                JsLogActivity jsLogActivity, String str, JoinPoint joinPoint) {
            return jsLogActivity.getSystemService(str);
        }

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
            // Inflate only when there is no recycled row. A recycled row already carries its
            // ViewHolder in its tag.
            if (view == null) {
                JsLogActivity jsLogActivity = JsLogActivity.this;
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, jsLogActivity,
                        "layout_inflater");
                // The row is inflated with a null parent, so the layout params on the item
                // layout's root are not applied.
                view = ((LayoutInflater) getSystemService_aroundBody1$advice(this, jsLogActivity,
                        "layout_inflater", makeJP, AspectInterceptor.getInstance(),
                        (ProceedingJoinPoint) makeJP))
                        .inflate(R.layout.trip_train_list_item_js_log, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // i indexes the current dataList, which after a search holds only the matching
            // entries.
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
            // A new Filter is made on each call. The only state shared between runs is the
            // adapter's items field.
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
                    // The snapshot must be taken before any result replaces dataList, or a later
                    // search would start from an already narrowed list. Because items is a copy,
                    // entries added to the log after this point are not searched until a new
                    // adapter is built.
                    if (LogAdapter.this.items == null) {
                        LogAdapter.this.items = new ArrayList(LogAdapter.this.dataList);
                    }
                    // A null or empty query restores the full snapshot.
                    if (charSequence == null || charSequence.length() == 0) {
                        filterResults.count = LogAdapter.this.items.size();
                        filterResults.values = LogAdapter.this.items;
                    } else {
                        // The match is a case-insensitive substring test on the method name or the
                        // content, and a null field never matches. For example, the query "Pay"
                        // becomes "pay" and matches the method name "getPayInfo".
                        String lowerCase = charSequence.toString().toLowerCase();
                        for (int i = 0; i < LogAdapter.this.items.size(); i++) {
                            JsLogUtils.JsLogItem jsLogItem = LogAdapter.this.items.get(i);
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
                    // Runs on the UI thread after performFiltering has run on a worker thread. The
                    // result list becomes dataList and the rows are redrawn.
                    LogAdapter.this.dataList = (List) filterResults.values;
                    LogAdapter.this.notifyDataSetChanged();
                }
            };
        }
    }
}
