/*
 * A debug screen for the 12306 direct connection. It lets a tester set the remote script address,
 * load a local script through a WebView, switch local script loading on or off, and override each
 * page URL of the shared direct connect configuration. onCreate first loads the saved local
 * address into TrainDebugMenu.testScriptUrl and chooses directJsUrl, then wires the buttons, then
 * has initDirectConnectUrls add one UrlChangedView row per reflected configuration field. State is
 * shared through the static directJsUrl, static flags on TrainDebugMenu and the public view fields
 * that the nested listener classes read through their activity reference. Most methods first ask
 * PatchProxy whether a replacement exists and, if one does, dispatch to it and skip their own
 * body.
 */
package com.meituan.android.train.directconnect12306;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.views.MtEditTextWithClearButton;
import com.meituan.android.train.R;
import com.meituan.android.train.request.DirectConnectConfiguration;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.android.train.utils.TrainDebugMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*
 *测试页面
 * 本页面测试内容
 * 1 js test_url button开关
 * 2 js url   ---  url地址变化从下面js加载按钮生效
 * 3 load js
 */
public class DirectConnect12306DebugActivity extends BaseTrafficActivity {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the call
     * goes through PatchProxy.accessDispatch and the guarded body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Remote script address. It is static, so it is shared by every instance and outlives this
     * activity within the process. onCreate keeps a non-empty value from an earlier visit and only
     * otherwise takes the configured direct12306JSURL.
     */
    private static String directJsUrl;
    /**
     * The preferences file named local_js_url, opened in onCreate. LocalJsUrlSaveClickListener
     * reaches it through getPreferences, so it is null until onCreate has run that step.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Public because the nested listener classes hold the activity as a field rather than being
     * inner classes, and read the typed addresses through it.
     */
    public MtEditTextWithClearButton jsUrlEdit;
    public MtEditTextWithClearButton jsLocalUrlEdit;
    /**
     * Shows the current script file name through the trip_train_js_version string. It is refreshed
     * after a WebView load or a successful download, and copied on long press.
     */
    public TextView versionText;
    /**
     * Public field names of DirectConnectConfiguration.DirectConnectUrl. UrlChangedView looks each
     * one up by reflection, so a name must match a public field exactly; otherwise its row shows
     * empty and confirming changes nothing.
     */
    private String[] fieldArray;
    /**
     * Row titles matched to fieldArray by index. Both arrays must keep the same length and order,
     * because initDirectConnectUrls walks fieldArray and indexes this one with the same counter.
     */
    private String[] fieldTitleArray;

    /**
     * Only fills the two parallel arrays; views and preferences are set up later, in onCreate.
     */
    public DirectConnect12306DebugActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5683f5789b50cf8bc4425428c0ceaae3", 6917529027641081856L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5683f5789b50cf8bc4425428c0ceaae3", new Class[0], void.class);
            return;
        }
        // Seven names here and seven titles below, paired by position: the first title labels
        // login12306PageUrl and the last labels returnTicketPageUrl.
        fieldArray = new String[]{"login12306PageUrl", "payOrderPageUrl", "submitOrderPageUrl", "trainNumListPageUrl",
                "holdSeatPageUrl", "trainNumDetailPageUrl", "returnTicketPageUrl"};
        fieldTitleArray = new String[]{"12306登录页url", "支付页url", "填单页url", "车次列表页url", "占座页url", "车次详情页url", "查询余票页url"};
    }

    /**
     * Static accessor that gives the activity's private preferences to
     * LocalJsUrlSaveClickListener; it returns null before onCreate has opened them.
     */
    public static SharedPreferences getPreferences(DirectConnect12306DebugActivity activity) {
        return activity.sharedPreferences;
    }

    /**
     * Writes the static field, so the address survives this activity being closed and reopened in
     * the same process. It returns the value it stored.
     */
    public static String setJsUrl(String url) {
        directJsUrl = url;
        return url;
    }

    /**
     * Read by JsUrlTextWatcher to keep the previous address when the box is emptied.
     */
    public static String getJsUrl() {
        return directJsUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each PatchProxy block in onCreate guards one step. A patch for the first replaces the
        // whole method, and patches for the next two replace only the title setup or the
        // preference loading. A patch for the last one returns and skips every view binding below
        // it.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d380d4dbcd763a17a31e4207c7037e72", 4611686018427387904L,
                new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d380d4dbcd763a17a31e4207c7037e72", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view is set before the title and before every findViewById below, all of
        // which expect ids from this layout.
        setContentView(R.layout.trip_train_activity_direct_connect_12306_debug);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ca0530afdafa11926ebadfcf4123312", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ca0530afdafa11926ebadfcf4123312", new Class[0], void.class);
        } else {
            // Gradient action bar with a fixed title; the title view is looked up as middle_text
            // inside the action bar view.
            setBarColorID(R.drawable.trip_train_front_gradient_bg);
            ((TextView) getActionBarView().findViewById(R.id.middle_text)).setText("直连12306 Debug");
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9a4db774bcbd12e8e00ae3556c549e9", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9a4db774bcbd12e8e00ae3556c549e9", new Class[0], void.class);
        } else {
            // Puts the saved local script address into the static TrainDebugMenu.testScriptUrl, or
            // the empty string on first launch. The local box and the load button therefore start
            // from the last saved value.
            sharedPreferences = getSharedPreferences("local_js_url", Context.MODE_PRIVATE);
            TrainDebugMenu.testScriptUrl = sharedPreferences.getString("local_js_url", "");
            // Example: on a first visit directJsUrl is null, so the configured direct12306JSURL is
            // used. After the user types an address and reopens the page, the typed address stays.
            directJsUrl = TextUtils.isEmpty(directJsUrl) ? ConfigurationSystem.getInstance().getUrl
                    ("direct12306JSURL") : directJsUrl;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa291ffc11711cd1bdb235acbb2744c2", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa291ffc11711cd1bdb235acbb2744c2", new Class[0], void.class);
            return;
        }
        // Status line shared by the load and toggle handlers below; it is final so the anonymous
        // listeners can capture it.
        final TextView jsStatusView = (TextView) findViewById(R.id.js_status);
        jsUrlEdit = (MtEditTextWithClearButton) findViewById(R.id.js_url_edit);
        // The watcher is attached before setText, so the initial fill already passes through
        // JsUrlTextWatcher and writes directJsUrl back to itself.
        jsUrlEdit.addTextChangedListener(new JsUrlTextWatcher(this));
        jsUrlEdit.setText(directJsUrl);
        jsLocalUrlEdit = (MtEditTextWithClearButton) findViewById(R.id.js_local_url_edit);
        // The local address box has no watcher. Its text reaches TrainDebugMenu.testScriptUrl only
        // when load_js or LocalJsUrlSaveClickListener reads it.
        jsLocalUrlEdit.setText(TrainDebugMenu.testScriptUrl);
        versionText = (TextView) findViewById(R.id.tv_version);
        // A null file name shows the placeholder text instead. The load handler below tests with
        // isEmpty, so there an empty name also counts as missing.
        versionText.setText(getString(R.string.trip_train_js_version, ConfigurationSystem
                .getCurrentJsFileName() == null ? "无js代码" : ConfigurationSystem
                .getCurrentJsFileName()));
        versionText.setOnLongClickListener(new VersionCopyLongClickListener(this));
        findViewById(R.id.load_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed local address takes effect with this load (note 2 above).
                TrainDebugMenu.testScriptUrl = jsLocalUrlEdit.getText().toString();
                // A new WebView is built on each tap and is not added to any layout. It is the
                // view handed to ConfigurationSystem.updateJs once its blank page finishes.
                WebView webView = new WebView(DirectConnect12306DebugActivity.this);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Clears an earlier warning before the address is checked again.
                        jsStatusView.setText("");
                        // An empty address shows the warning and neither saves nor updates the
                        // script. initEzPassUrls still runs on both paths.
                        if (!TextUtils.isEmpty(TrainDebugMenu.testScriptUrl)) {
                            // Saved under the same key that onCreate reads, so the next visit
                            // starts with this address.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("local_js_url", TrainDebugMenu.testScriptUrl);
                            editor.apply();
                            // The finished WebView goes to ConfigurationSystem first, and only
                            // then is the label refreshed, so it shows the file name after that
                            // update.
                            ConfigurationSystem.updateJs(view);
                            versionText.setText(getString(R.string.trip_train_js_version,
                                    TextUtils.isEmpty(ConfigurationSystem.getCurrentJsFileName())
                                            ? "无js代码" : ConfigurationSystem
                                            .getCurrentJsFileName()));
                        } else {
                            jsStatusView.setText("js地址不能为空！！");
                        }
                        ConfigurationSystem.initEzPassUrls();
                    }
                });
                // Empty data with an empty base URL gives a blank page. Its completion fires
                // onPageFinished above, which does the real work.
                webView.loadDataWithBaseURL("", "", "text/html", "utf-8", "");
            }
        });
        findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds View.GONE or View.VISIBLE, as the layout's text "8" at first and as
                // an Integer once tapped. A null tag throws on toString, and any other number leaves
                // the panel unchanged.
                if (!TextUtils.isEmpty(v.getTag().toString())) {
                    int status = Integer.parseInt(v.getTag().toString());
                    if (status == View.GONE) {
                        // The tag is set to the new state so that the next tap reverses it: a tag
                        // of 8 (GONE) opens the panel and becomes 0 (VISIBLE).
                        findViewById(R.id.js_version_content).setVisibility(View.VISIBLE);
                        v.setTag(View.VISIBLE);
                    } else if (status == View.VISIBLE) {
                        findViewById(R.id.js_version_content).setVisibility(View.GONE);
                        v.setTag(View.GONE);
                    }
                }
            }
        });
        ((Button) findViewById(R.id.btn_confirm)).setText(TrainDebugMenu.isTestModeOn ? "关闭js本地加载" : "开启js本地加载");
        // The label set just above names the action the next tap will take. Switching off calls
        // ConfigurationSystem.updateJs with the status view, switching on reveals the version
        // panel, and afterwards the label names the opposite action.
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TrainDebugMenu.isTestModeOn) {
                    v.setOnClickListener(null);
                    TrainDebugMenu.isTestModeOn = false;
                    ConfigurationSystem.updateJs(jsStatusView);
                } else {
                    TrainDebugMenu.isTestModeOn = true;
                    DirectConnect12306DebugActivity.this.findViewById(R.id.js_version_content).setVisibility(View.VISIBLE);
                }
                ((Button) v).setText(TrainDebugMenu.isTestModeOn ? "关闭js本地加载" : "开启js本地加载");
            }
        });
        // The page URL rows go into the ll_url container last, after every listener above is
        // wired.
        LinearLayout parentView = (LinearLayout) findViewById(R.id.ll_url);
        initDirectConnectUrls(parentView);
    }

    /**
     * Builds one UrlChangedView per entry of fieldArray, titles it from fieldTitleArray at the
     * same index and appends it to parentView in array order. Each row must be initialised before
     * the next is created, because i advances inside the initData call.
     */
    private void initDirectConnectUrls(LinearLayout parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, changeQuickRedirect, false, "089cc0021145215c885e3e625f48a056", 4611686018427387904L,
                new Class[]{LinearLayout.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parentView}, this, changeQuickRedirect, false, "089cc0021145215c885e3e625f48a056", new Class[]{LinearLayout.class}, void.class);
            return;
        }
        int i = 0;
        for (String field : fieldArray) {
            UrlChangedView urlChangedView = new UrlChangedView(this);
            urlChangedView.initData(fieldTitleArray[i++], field);
            parentView.addView(urlChangedView);
        }
    }

    /**
     * Status bar color taken from the front background color resource; final, so subclasses cannot
     * change it.
     */
    @Override
    public final int getStatusBarColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "918f36fc7aafd720d6c488eb634e9657", 4611686018427387904L,
                new Class[0], int.class))
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "918f36fc7aafd720d6c488eb634e9657", new Class[0], int.class);
        return getResources().getColor(R.color.trip_train_student_front_status_background_color);
    }

    /**
     * onCreate looks up middle_text in the action bar view and casts it to TextView, so a
     * replacement layout needs a TextView with that id.
     */
    @Override
    public final int getActionBarLayoutId() {
        return R.layout.trip_train_layout_actionbar_submit_order;
    }

    /**
     * Returns true without inflating anything, so no menu items are added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * One editable row for a single DirectConnectUrl field. It shows the field's current value,
     * writes a confirmed value back into the shared configuration object by reflection, and keeps
     * up to five past values per field in the DEBUG_URL_KEY preferences file. initData must run
     * after construction, because it sets the field name that every other method uses.
     */
    public static class UrlChangedView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;

        SharedPreferences sharedPreferences;
        /**
         * Past values for this row in insertion order; initHistory fills it and saveHistory trims
         * it.
         */
        Set<String> history;
        /**
         * Name of the DirectConnectUrl field this row edits, not a URL value. It is also this
         * row's preferences key for history.
         */
        String url;
        TextView titleText;
        MtEditTextWithClearButton urlEdit;
        /**
         * Enabled by the text watcher after any edit.
         */
        private TextView confirmButton;
        private TextView selectButton;
        /**
         * Snapshot of history taken when the dialog opens. The item click reads from this same
         * array, so its indexes match the list that was shown.
         */
        private String[] choices;
        public UrlChangedView(Context context) {
            super(context);
            // Views and preferences are created by init here, so they exist before initData is
            // called.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8fbbf8e2bb2d35180391ddb1baf3a480", 6917529027641081856L,
                    new Class[]{Context.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8fbbf8e2bb2d35180391ddb1baf3a480", new Class[]{Context.class}, void.class);
            } else {
                init(context);
            }
        }

        private void init(final Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f92ae829484abef8b71355a5e02c95e7", 4611686018427387904L,
                    new Class[]{Context.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f92ae829484abef8b71355a5e02c95e7", new Class[]{Context.class}, void.class);
                return;
            }
            // Inflated with this row as parent and attachToRoot set to true, so rootView is this
            // row and the ids below are found inside it.
            final View rootView = LayoutInflater.from(context).inflate(R.layout.trip_train_layout_debug_url_changed_item, this, true);
            // The capacity matches the five-entry limit in saveHistory. Insertion order decides
            // which entry saveHistory drops.
            history = new LinkedHashSet<>(5);
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
            urlEdit = (MtEditTextWithClearButton) rootView.findViewById(R.id.url_edit);
            // All rows share the DEBUG_URL_KEY file and keep their histories apart by using the
            // field name as the key.
            sharedPreferences = context.getSharedPreferences("DEBUG_URL_KEY", Context.MODE_PRIVATE);
            confirmButton = (TextView) rootView.findViewById(R.id.tv_confirm);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the value into the configuration first and then records it in
                    // history, both keyed by the row's field name.
                    saveDirectConnectUrl(url, urlEdit.getText().toString());
                    saveHistory(url, urlEdit.getText().toString());
                    // The cast requires the row's context to be an Activity.
                    ToastUtils.showToast((Activity) context, (Object) "url更新成功");
                }
            });
            selectButton = (TextView) rootView.findViewById(R.id.tv_select);
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the row's own context, which must be an Activity for the toast inside
                    // the dialog's item handler.
                    showHistoryDialog(rootView.getContext());
                }
            });
            MtEditTextWithClearButton editText = urlEdit;
            // A patch for this step returns before the watcher is attached; both click handlers
            // above are already set.
            if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "a377497aa23dcf01c641d303538e5fc4", 4611686018427387904L,
                    new Class[]{MtEditTextWithClearButton.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "a377497aa23dcf01c641d303538e5fc4", new Class[]{MtEditTextWithClearButton.class}, void.class);
                return;
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any change enables the confirm button, including the setText from initData
                    // and a pick from the history dialog.
                    confirmButton.setEnabled(true);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Called once after construction. It stores the field name, fills the box from the live
         * configuration, then merges that field's saved history.
         */
        void initData(String title, String url) {
            if (PatchProxy.isSupport(new Object[]{title, url}, this, changeQuickRedirect, false, "2153216ad0afdc7d9456e5a8423b5e24", 4611686018427387904L,
                    new Class[]{String.class, String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{title, url}, this, changeQuickRedirect, false, "2153216ad0afdc7d9456e5a8423b5e24", new Class[]{String.class, String.class}, void.class);
                return;
            }
            titleText.setText(title);
            this.url = url;
            urlEdit.setText(readUrlField(url));
            initHistory(url);
        }

        /**
         * Reads the named public field of the current DirectConnectUrl by reflection. getField
         * sees only public fields, so a missing name is logged and the result stays the empty
         * string. A field that is not a String makes the cast throw.
         */
        String readUrlField(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "3e3a0dced8a0b8fe423ecc8b30ff0286", 4611686018427387904L,
                    new Class[]{String.class}, String.class))
                return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "3e3a0dced8a0b8fe423ecc8b30ff0286", new Class[]{String.class}, String.class);
            // Fetched on each call, so the value comes from whatever object ConfigurationSystem
            // holds at that moment.
            DirectConnectConfiguration.DirectConnectUrl directConnectUrl = ConfigurationSystem
                    .getInstance().getDirectConnectUrl();
            String s = "";
                try {
                    Field field = directConnectUrl.getClass().getField(url);
                    Object value = field.get(directConnectUrl);
                    s = (String) value;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            return s;
        }

        /**
         * Sets the named public field on the shared DirectConnectUrl object, so the change applies
         * in memory to anything that reads that object afterwards. This method does not write it
         * to preferences.
         */
        private void saveDirectConnectUrl(String url, String value) {
            if (PatchProxy.isSupport(new Object[]{url, value}, this, changeQuickRedirect, false, "e1c59196a1c6f495282ddd4632e53a01", 4611686018427387904L,
                    new Class[]{String.class, String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{url, value}, this, changeQuickRedirect, false, "e1c59196a1c6f495282ddd4632e53a01", new Class[]{String.class, String.class}, void.class);
                return;
            }
            DirectConnectConfiguration.DirectConnectUrl directConnectUrl = ConfigurationSystem
                    .getInstance().getDirectConnectUrl();
            try {
                Field field = directConnectUrl.getClass().getField(url);
                field.set(directConnectUrl, value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        /**
         * Merges the stored values for this field into history. The lookup uses history itself as
         * the default, which is still empty on first use, so a field with nothing saved adds
         * nothing.
         */
        void initHistory(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "3767a5aeee083d816cc472e461287ab8", 4611686018427387904L,
                    new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "3767a5aeee083d816cc472e461287ab8", new Class[]{String.class}, void.class);
                return;
            }
            history.addAll(sharedPreferences
                    .getStringSet(url, history));
        }

        /**
         * This keeps at most five entries per key by dropping the first one in iteration order
         * before adding a new value. A value already present is not moved and drops nothing:
         * with {a,b,c,d,e}, saving "c" leaves all five entries.
         */
        private void saveHistory(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "c86121c8a08c6525708099ac0f228ff9", 4611686018427387904L,
                    new Class[]{String.class, String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "c86121c8a08c6525708099ac0f228ff9", new Class[]{String.class, String.class}, void.class);
                return;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            //最多保存5个记录
            if (history.size() >= 5 && !history.contains(value)) {
                // The element that comes first in iteration order is dropped. Example: with
                // {a,b,c,d,e}, saving f leaves {b,c,d,e,f}.
                String next = history.iterator().next();
                history.remove(next);
            }
            history.add(value);
            // The whole set, older entries included, is written back under the field name key.
            edit.putStringSet(key, history);
            edit.apply();
        }

        /**
         * Shows this row's history as a single-choice list with nothing preselected; if there is
         * no history it returns before showing anything.
         */
        private void showHistoryDialog(final Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6417148920ecf4471c8f335fb4c0b6c0", 4611686018427387904L,
                    new Class[]{Context.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6417148920ecf4471c8f335fb4c0b6c0", new Class[]{Context.class}, void.class);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            choices = new String[history.size()];
            choices = history.toArray(choices);
            // Returning here means a row with no saved values gives no feedback when its select
            // button is tapped.
            if (choices.length == 0) {
                return;
            }
            builder.setSingleChoiceItems(choices, -1, new Dialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Choosing an entry only fills the box and puts the cursor at its end. The
                    // configuration changes only when confirm is pressed, and the setText triggers
                    // the watcher that enables that button.
                    urlEdit.setText(choices[which]);
                    urlEdit.setSelection(choices[which].length());
                    dialog.dismiss();
                    ToastUtils.showToast((Activity) context, "url更新成功");
                }
            });
            builder.show();

        }
    }

    /**
     * Keeps the static directJsUrl in step with the remote address box. An empty box leaves the
     * last non-empty address in place: typing x and then deleting it keeps x as the address.
     */
    public static final class JsUrlTextWatcher implements TextWatcher {

        public final DirectConnect12306DebugActivity owner;

        public JsUrlTextWatcher(DirectConnect12306DebugActivity debugActivity) {
            this.owner = debugActivity;
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "9b543853dccd9406367efeabce846fa2", 4611686018427387904L,
                    new Class[]{Editable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "9b543853dccd9406367efeabce846fa2", new Class[]{Editable.class}, void.class);
            } else {
                // Runs after every edit, so directJsUrl follows the box one keystroke at a time.
                DirectConnect12306DebugActivity.setJsUrl(TextUtils.isEmpty(s.toString())
                        ? DirectConnect12306DebugActivity.getJsUrl() : s.toString());
            }
        }
    }

    /**
     * A long press copies the trimmed version label to the clipboard and confirms with a message.
     * Returning false leaves the long press unconsumed, so the view's other long-press handling
     * can still run.
     */
    public static class VersionCopyLongClickListener implements View.OnLongClickListener {

        public final DirectConnect12306DebugActivity owner;

        public VersionCopyLongClickListener(DirectConnect12306DebugActivity debugActivity) {
            this.owner = debugActivity;
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onLongClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "56d1368b0e223d37a183bd1bbfdbe912", 4611686018427387904L,
                    new Class[]{View.class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "56d1368b0e223d37a183bd1bbfdbe912", new Class[]{View.class}, boolean.class);
            } else {
                ClipboardManager myClipboard = (ClipboardManager) owner.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("", owner.versionText.getText().toString().trim());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showMessage(owner, "复制成功！");
                return false;
            }
        }
    }

    /**
     * Downloads the script from the address in jsUrlEdit and reports progress on statusView.
     * getJSFile runs on the io scheduler, and its result or error is delivered on the main thread,
     * where the two actions below update views.
     */
    public static final class JsDownloadClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DirectConnect12306DebugActivity activity;
        public final TextView statusView;

        public JsDownloadClickListener(DirectConnect12306DebugActivity directConnect12306DebugActivity, TextView textView) {
            this.activity = directConnect12306DebugActivity;
            this.statusView = textView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "be717d32e5726fa90f10d8733a130c28", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "be717d32e5726fa90f10d8733a130c28", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The progress text is shown before subscribing and is replaced by the success or
            // failure action.
            this.statusView.setText("js代码正在下载.....");
            ConfigurationSystem.getInstance().getJSFile(this.activity, this.activity.jsUrlEdit.getText().toString(), true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsDownloadSuccessAction(this), new JsDownloadErrorAction(this));
        }

        /**
         * Success path: labels are updated first, then the configuration flags are set, then the
         * JS runtime is started with the emitted string before trainInit and silentLogin run, in
         * that order.
         */
        public static final class JsDownloadSuccessAction implements Action1<String> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final JsDownloadClickListener parent;

            public JsDownloadSuccessAction(JsDownloadClickListener clickListener) {
                this.parent = clickListener;
            }

            public final void call(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d7bfab976c8bc79ad50e283b9e946161", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d7bfab976c8bc79ad50e283b9e946161", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                this.parent.statusView.setText("js代码下载成功");
                this.parent.activity.versionText.setText(this.parent.activity.getString(R.string.trip_train_js_version, new Object[]{ConfigurationSystem.getCurrentJsFileName() == null ? "无js代码" : ConfigurationSystem.getCurrentJsFileName()}));
                // Marks the configuration as changed by the user and the script as user-downloaded
                // before the runtime is rebuilt.
                ConfigurationSystem.getInstance().setIsOperatedConfiguration(true);
                ConfigurationSystem.getInstance().setIsDownloadJsByUser(true);
                // This call and the two after it receive the application context, not the
                // activity.
                JsRuntimeHelper.initRuntime(this.parent.activity.getApplicationContext(), str);
                ConfigurationSystem.getInstance().trainInit(this.parent.activity.getApplicationContext());
                ConfigurationSystem.getInstance().silentLogin(this.parent.activity.getApplicationContext());
                ToastUtils.showToast(this.parent.activity, "js代码下载成功");
            }
        }

        /**
         * Failure path: marks the status as failed and shows the throwable's localized message as
         * a toast.
         */
        public static final class JsDownloadErrorAction implements Action1<Throwable> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final JsDownloadClickListener parent;

            public JsDownloadErrorAction(JsDownloadClickListener clickListener) {
                this.parent = clickListener;
            }

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "847e8ff3da5b6e93e903c35f900ca55d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "847e8ff3da5b6e93e903c35f900ca55d", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                this.parent.statusView.setText("js代码下载失败");
                ToastUtils.showToast(this.parent.activity, th.getLocalizedMessage());
            }
        }
    }

    /**
     * Saves the local script address without loading it. It copies the box into
     * TrainDebugMenu.testScriptUrl and stores it under local_js_url, the key that onCreate reads
     * back.
     */
    public static final class LocalJsUrlSaveClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DirectConnect12306DebugActivity activity;

        public LocalJsUrlSaveClickListener(DirectConnect12306DebugActivity directConnect12306DebugActivity) {
            this.activity = directConnect12306DebugActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7e410e92852c6eb80cc8242e73cbb16c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7e410e92852c6eb80cc8242e73cbb16c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            TrainDebugMenu.testScriptUrl = this.activity.jsLocalUrlEdit.getText().toString();
            // Needs onCreate to have opened the preferences first, or getPreferences returns null.
            SharedPreferences.Editor edit = DirectConnect12306DebugActivity.getPreferences(this.activity).edit();
            edit.putString("local_js_url", TrainDebugMenu.testScriptUrl);
            edit.apply();
            ToastUtils.showToast(this.activity, "本地js地址更新成功");
        }
    }

    /**
     * Flips TrainDebugMenu.isTestModeOn. The flag flips for any clicked view, but the label and
     * the message change only when that view is a Button.
     */
    public static final class LocalJsModeToggleClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DirectConnect12306DebugActivity activity;

        public LocalJsModeToggleClickListener(DirectConnect12306DebugActivity directConnect12306DebugActivity) {
            this.activity = directConnect12306DebugActivity;
        }

        @Override
        public final void onClick(View view) {
            // Starts as true and becomes false when the mode is on, so the flag always inverts: on
            // becomes off and off becomes on.
            boolean newValue = true;
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c393564ccaf02f0fd0a615a6d5ca536f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c393564ccaf02f0fd0a615a6d5ca536f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (TrainDebugMenu.isTestModeOn) {
                newValue = false;
            }
            TrainDebugMenu.isTestModeOn = newValue;
            if (view instanceof Button) {
                String message;
                Button button = (Button) view;
                // The label names the next action, so with the mode now on it offers to turn it
                // off, while the toast reports the new state.
                if (TrainDebugMenu.isTestModeOn) {
                    message = "关闭js本地加载";
                } else {
                    message = "开启js本地加载";
                }
                button.setText(message);
                DirectConnect12306DebugActivity directConnect12306DebugActivity = this.activity;
                if (TrainDebugMenu.isTestModeOn) {
                    message = "js本地加载已开启";
                } else {
                    message = "js本地加载已关闭";
                }
                ToastUtils.showToast(directConnect12306DebugActivity, message);
            }
        }
    }
}
