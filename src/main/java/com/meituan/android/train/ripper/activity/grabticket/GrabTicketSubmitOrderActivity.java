/*
 * Hosts the grab-ticket order submission screen. It reads a JSON "param" from the launching URI
 * and requires a logged-in user, then places one order fragment under the tag "tag_order_detail";
 * an A/B test decides whether that fragment is React Native or native. Activity results and
 * permission callbacks go first to the contacts picker, then to the 12306 login helper, then to
 * that fragment. JavaScript calls arrive through handleJsCall, which can open a passenger dialog
 * whose PassengerSelectionHandler resolves the JS promise with the chosen passengers. Broadcast
 * receivers registered in onCreate and parseIntentParam are released in onDestroy.
 */
package com.meituan.android.train.ripper.activity.grabticket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.dialog.CommonInfoListener;
import com.meituan.android.contacts.model.bean.PlaneContactData;
import com.meituan.android.contacts.utils.ContactsPicker;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.abtest.TrainAbTests;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.fragment.TrainPassengerDialogFactory;
import com.meituan.android.train.presenter.PresenterCallback;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.GrabSubmitWeixinBandResult;
import com.meituan.android.train.request.bean.Login12306SuccessInfo;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;
import com.meituan.android.train.request.param.GrabTicketSubmitOrderEntryInfo;
import com.meituan.android.train.ripper.fragment.grabticket.GrabTicketSubmitOrderFragment;
import com.meituan.android.train.ripper.fragment.grabticket.RCTGrabTicketSubmitOrderFragment;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.android.train.utils.TrainPassengerStore;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.rn.javamodule.ContactsPickerModule;
import com.sankuai.rn.javamodule.JsCallHandler;
import com.sankuai.rn.traffic.common.ReactConvertUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GrabTicketSubmitOrderActivity extends TrafficBaseActivity implements ContactsPicker.Host, PresenterCallback,
        ContactsPickerModule.Host, JsCallHandler {


    /**
     * Receives 12306 login results. It is only set when the React Native fragment is used, because
     * addOrderFragment casts that fragment to this type.
     */
    public interface LoginListener {
        void onLoginSuccess(Login12306SuccessInfo successInfo);
    }

    /**
     * Receives WeChat binding results. As with LoginListener, only the React Native fragment is
     * installed as this listener.
     */
    public interface WeixinBindListener {
        void onWeixinBound(GrabSubmitWeixinBandResult grabSubmitWeixinBandResult);
    }

    /**
     * Optional callback on the order fragment. onCommonInfoChanged checks it with instanceof, so a
     * fragment that doesn't implement it gets no notice.
     */
    public interface PassengerSelectListener {
        void onPassengerSelected(TrainPassenger passenger);
    }

    /**
     * Data source for the passenger dialog opened from handlePickPassengersIntend. It keeps the
     * passengers already chosen on the JS side and the per-passenger children counts, and it
     * answers the JS promise when the dialog reports a selection.
     */
    public final class PassengerSelectionHandler implements CommonInfoListener<TrainPassenger> {
        /**
         * Passed to every PatchProxy.isSupport check in this handler. When the check reports a
         * replacement, the method forwards its arguments to accessDispatch and skips its own body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Passengers parsed from the JSON handed in by JS. It stays null when that JSON is empty,
         * and hasExistingStudent treats null as no earlier passengers.
         */
        private List<TrainPassenger> existingPassengers;
        /**
         * Maps a passenger id number to the number of child tickets riding on that passenger.
         * Values arrive as Double because they come from a JS number map.
         */
        private HashMap<String, Double> childrenNumbers;

        /**
         * Resolved in onSelectedInfo. When it is null, selections produce no reply.
         */
        private Promise promise;

        public PassengerSelectionHandler(String passengers, HashMap<String, Double> childrenNumbers, Promise callback) {
            if (PatchProxy.isSupport(new Object[]{GrabTicketSubmitOrderActivity.this, passengers, childrenNumbers, callback},
                    this, changeQuickRedirect, false, "d92bb907730f106c1eb3b9b9f3180c47", 6917529027641081856L,
                    new Class[]{GrabTicketSubmitOrderActivity.class, String.class, HashMap.class, Promise.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{GrabTicketSubmitOrderActivity.this, passengers, childrenNumbers,
                        callback}, this, changeQuickRedirect, false, "d92bb907730f106c1eb3b9b9f3180c47",
                        new Class[]{GrabTicketSubmitOrderActivity.class, String.class, HashMap.class, Promise.class},
                        void.class);
                return;
            }
            this.promise = callback;
            this.childrenNumbers = childrenNumbers;

            // Gson turns the JSON array into a list of TrainPassenger. An empty or null string
            // leaves existingPassengers null rather than an empty list.
            if (!TextUtils.isEmpty(passengers)) {
                existingPassengers = new Gson().fromJson(passengers,
                        new TypeToken<List<TrainPassenger>>() { }.getType());
            }
        }

        /**
         * Count changes send nothing back to JS, so this callback has no body.
         */
        @Override
        public final void onCountChanged(int i) {
        }

        /**
         * Builds the reply to JS from the final selection. Child clones are inserted first, so the
         * student flags and the "selectPassengers" array both see the expanded list. Example: if
         * one student is picked who already appeared in the incoming JSON, hasSelectStudent is
         * true and hasSelectNewStudent is false.
         */
        @Override
        public final void onSelectedInfo(List<TrainPassenger> passengers) {
            if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false,
                    "13249954cf67a4726416ddc3a274674d", 4611686018427387904L, new Class[]{List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false,
                        "13249954cf67a4726416ddc3a274674d", new Class[]{List.class}, void.class);
                return;
            }
            // Without a promise nobody waits for the answer, so the list is also left untouched.
            if (promise != null) {
                insertChildrenPassengers(passengers, childrenNumbers);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("hasSelectStudent", hasStudent(passengers));
                jsonObject.addProperty("hasSelectNewStudent", hasNewStudent(passengers));
                jsonObject.add("selectPassengers", new Gson().toJsonTree(passengers));
                try {
                    // The Gson tree is serialized and reparsed with org.json because
                    // ReactConvertUtils converts from a JSONObject. A parse failure is only
                    // printed.
                    promise.resolve(ReactConvertUtils.toWritableMap(new JSONObject(jsonObject.toString())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Relays a single edited passenger to the order fragment. Only action 1 with a non-null
         * passenger is relayed; every other case is dropped here.
         */
        public final void onCommonInfoChanged(TrainPassenger passenger, int action) {
            if (PatchProxy.isSupport(new Object[]{passenger, action}, this, changeQuickRedirect, false,
                    "278f64c8d88eae1b981c1518c23af0d9", 4611686018427387904L,
                    new Class[]{TrainPassenger.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{passenger, action}, this, changeQuickRedirect, false,
                        "278f64c8d88eae1b981c1518c23af0d9", new Class[]{TrainPassenger.class, int.class}, void.class);
                return;
            }
            if (passenger != null && action == 1) {
                if (orderFragment instanceof PassengerSelectListener) {
                    ((PassengerSelectListener) orderFragment).onPassengerSelected(passenger);
                }
            }
        }

        /**
         * Expands the selection in place by inserting copies from
         * TrainPassenger.cloneChildPassenger right after their parent. Example: the list [A, B]
         * with {A's id number: 2.0} finds A at 0 and inserts clones at 1 and 2, giving [A, c1, c2,
         * B]. Id numbers missing from the list, or counts whose int value is below 1, add nothing.
         */
        private void insertChildrenPassengers(List<TrainPassenger> passengers,
                HashMap<String, Double> childrenNumbers) {
            if (PatchProxy.isSupport(new Object[]{passengers, childrenNumbers}, this, changeQuickRedirect, false,
                    "a457a30d11e1e582a5d0a4eda80ee157", 4611686018427387904L,
                    new Class[]{List.class, HashMap.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{passengers, childrenNumbers}, this, changeQuickRedirect, false,
                        "a457a30d11e1e582a5d0a4eda80ee157", new Class[]{List.class, HashMap.class}, void.class);
                return;
            }

            if (!CollectionUtils2.isEmpty(passengers) && childrenNumbers != null) {
                // Each entry looks up its parent in the list as it stands now. Positions shifted
                // by earlier insertions are therefore still found correctly.
                for (Map.Entry<String, Double> pair : childrenNumbers.entrySet()) {
                    String id = pair.getKey();
                    int index = findIdIndex(passengers, id);
                    if (index >= 0 && pair.getValue().intValue() > 0) {
                        TrainPassenger parent = passengers.get(index);
                        // The offset i + 1 keeps the clones in order directly behind the parent
                        // instead of stacking them in reverse.
                        for (int i = 0; i < pair.getValue(); i++) {
                            TrainPassenger passenger = TrainPassenger.cloneChildPassenger(parent);
                            passengers.add(index + i + 1, passenger);
                        }
                    }
                }
            }
        }

        /**
         * Returns the position of the first passenger whose id number matches. It returns -1 when
         * nothing matches or the list is empty or null.
         */
        private int findIdIndex(List<TrainPassenger> passengers, String id) {
            if (PatchProxy.isSupport(new Object[]{passengers, id}, this, changeQuickRedirect, false,
                    "eadf57b4fc264b84365f1b2bb7bf89c2", 4611686018427387904L,
                    new Class[]{List.class, String.class}, int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[]{passengers, id}, this, changeQuickRedirect, false,
                        "eadf57b4fc264b84365f1b2bb7bf89c2", new Class[]{List.class, String.class}, int.class);
            }

            int index = -1;

            if (!CollectionUtils2.isEmpty(passengers)) {
                for (TrainPassenger passenger : passengers) {
                    if (TextUtils.equals(id, passenger.getPassengerIdNo())) {
                        index = passengers.indexOf(passenger);
                        break;
                    }
                }
            }

            return index;
        }

        /**
         * Returns true as soon as any passenger reports isStudent. It returns false for an empty
         * or null list.
         */
        private boolean hasStudent(List<TrainPassenger> passengers) {
            if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false,
                    "78a04ffd7f468481927b6997ac80313d", 4611686018427387904L, new Class[]{List.class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false,
                        "78a04ffd7f468481927b6997ac80313d", new Class[]{List.class}, boolean.class);
            }
            boolean hasStudent = false;

            if (!CollectionUtils2.isEmpty(passengers)) {
                for (TrainPassenger passenger : passengers) {
                    if (passenger.isStudent()) {
                        hasStudent = true;
                        break;
                    }
                }
            }

            return hasStudent;
        }

        /**
         * Returns true when some student in the list has an id number not found among
         * existingPassengers. Example: with existing [S1] and selected students [S1, S2], the
         * result is true because of S2. With [S1] alone selected, the result is false.
         */
        private boolean hasNewStudent(List<TrainPassenger> passengers) {
            if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false,
                    "5783b43a2945e79934f8a311626cc258", 4611686018427387904L, new Class[]{List.class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false,
                        "5783b43a2945e79934f8a311626cc258", new Class[]{List.class}, boolean.class);
            }

            boolean hasNewStudent = false;
            if (!CollectionUtils2.isEmpty(passengers)) {
                for (TrainPassenger passenger : passengers) {
                    if (passenger.isStudent() && !hasExistingStudent(passenger)) {
                        hasNewStudent = true;
                        break;
                    }
                }
            }

            return hasNewStudent;
        }

        /**
         * Matches by id number only against existingPassengers; the earlier entry's student flag
         * is not checked. An empty or null earlier list always yields false.
         */
        private boolean hasExistingStudent(TrainPassenger passenger) {
            if (PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false,
                    "7e48204f511806cbaad6a05354e7039a", 4611686018427387904L,
                    new Class[]{TrainPassenger.class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false,
                        "7e48204f511806cbaad6a05354e7039a", new Class[]{TrainPassenger.class}, boolean.class);
            }

            boolean hasExistingStudent = false;
            if (!CollectionUtils2.isEmpty(existingPassengers)) {
                for (TrainPassenger existingPassenger : existingPassengers) {
                    if (TextUtils.equals(existingPassenger.getPassengerIdNo(), passenger.getPassengerIdNo())) {
                        hasExistingStudent = true;
                        break;
                    }
                }
            }

            return hasExistingStudent;
        }
    }








    /**
     * Passed to each PatchProxy check in the activity's own methods. When a replacement is
     * reported, the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 联系人选中返回码
     */
    private static final int PICK_CONTACT_CODE1 = 50;
    private static final int PICK_CONTACT_CODE2 = 51;
    private static final int PICK_CONTACT_CODE3 = 52;

    /**
     * Bundle key under which the native fragment receives queryParam. The React Native fragment
     * reads the same value under "param" instead.
     */
    private static final String KEY_SUBMIT_ORDER_PARAM_INIT_DATA = "key_submit_init_data";

    /**
     * Broadcast action the WeChat binding receiver listens for. It is registered in
     * registerWeixinReceiver and unregistered in onDestroy.
     */
    private static final String ACTION_BIND_WEIXIN = "train:TTK_Bind_Weixin_Result";

    /**
     * Parsed form of queryParam. A non-null value is what makes the entry valid, and it is later
     * handed to the passenger dialog factory as submitOrderEntry.
     */
    private GrabTicketSubmitOrderEntryInfo entryInfo;
    private ContactsPicker contactsPicker;
    /**
     * Raw JSON from the URI's "param" query parameter. It is passed unchanged to whichever order
     * fragment is created.
     */
    private String queryParam;

    private LoginListener loginListener;
    private WeixinBindListener weixinListener;
    /**
     * The fragment placed by addOrderFragment. It is null until then, so passenger edits that
     * arrive earlier are not relayed.
     */
    private Fragment orderFragment;

    /**
     * Public model passed to the passenger dialog factory and targeted by onPresenterReady's
     * event. The static getRipperModel accessor also exposes it.
     */
    public RipperModel ripperModel;

    /**
     * 当前activity开始时间
     */
    private long startTimeMillis;

    /**
     * Created only on the valid-entry path in onCreate. It stays null after an invalid launch,
     * which is why every use checks for null.
     */
    private Login12306Manager submitOrderHelper;

    /**
     * Created in the constructor, so it is never null. It is only registered when parseIntentParam
     * accepts the entry.
     */
    private FinishActivityBroadcastReceiver finishReceiver;

    /**
     * Set only by registerWeixinReceiver. A null value means it was never registered, so onDestroy
     * must skip it.
     */
    private BroadcastReceiver bindWeixinReceiver;

    /**
     * Field setup runs only when no patch takes over the constructor. The explicit nulls mark that
     * no fragment or listener exists yet.
     */
    public GrabTicketSubmitOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99de3c9197345b226ac66066dc29db67",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "99de3c9197345b226ac66066dc29db67", new Class[0], void.class);
            return;
        }
        finishReceiver = new FinishActivityBroadcastReceiver();
        loginListener = null;
        weixinListener = null;
        orderFragment = null;
    }

    /**
     * The click is tracked after super.onBackPressed, so it is recorded even when the default
     * handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96bd2338926f69879d4ef4c4888b5b27",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "96bd2338926f69879d4ef4c4888b5b27", new Class[0], void.class);
            return;
        }
        super.onBackPressed();
        TrackingUtils.trackClick(this, "b_z1pxlxki", "c_1esceq2c", null);
    }

    /**
     * Order matters here. The layout supplies R.id.content before any fragment is added. Receivers
     * and the login helper are only set up after parseIntentParam has accepted the entry. An
     * invalid entry is handed to ActivityRouter, and the activity finishes without registering any
     * receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "b567c4b5881f924767cac9d073a28785", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "b567c4b5881f924767cac9d073a28785", new Class[]{Bundle.class}, void.class);
            return;
        }

        super.onCreate(savedInstanceState);
        TrainPageReporter.getInstance().reportPage(this, "GrabTicketSubmitOrderPage");
        setContentView(R.layout.trip_train_activity_ripper_base);

        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_train_grab_ticket_head_back_bg));

        // 接收外部参数
        if (!parseIntentParam()) {
            ActivityRouter.handleInvalidEntry(GrabTicketSubmitOrderActivity.class, "train", this);
            finish();
        } else {
            initUI();
            initSubmitOrderHelper();
            registerWeixinReceiver();
        }
    }

    /**
     * Login12306Manager初始化
     */
    private void initSubmitOrderHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b60f776527828974f5e8c69f3dc440a7",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b60f776527828974f5e8c69f3dc440a7", new Class[0], void.class);
            return;
        }
        // Successful 12306 logins go to the model and the login listener; the activity itself
        // supplies the context and lifecycle.
        Login12306Manager.LoginCallback trainPresenter = new GrabTicketSubmitOrderActivity$2(this);
        submitOrderHelper = new Login12306Manager(this, trainPresenter, new GrabTicketSubmitOrderActivity$3(this));
        // Registering the helper's receivers right away pairs with the unregisterReceivers call in
        // onDestroy.
        submitOrderHelper.registerReceivers();
    }

    /**
     * 注册微信绑定回调广播
     */
    private void registerWeixinReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "802ef587133a7713966b065568851a22",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "802ef587133a7713966b065568851a22", new Class[0], void.class);
            return;
        }

        // Only broadcasts carrying ACTION_BIND_WEIXIN reach this receiver. weixinListener, which
        // getWeixinListener exposes, stays null unless the React Native fragment was chosen.
        IntentFilter intentFilter = new IntentFilter(ACTION_BIND_WEIXIN);
        bindWeixinReceiver = new GrabTicketSubmitOrderActivity$1(this);
        registerReceiver(bindWeixinReceiver, intentFilter);
    }

    /**
     * Routes a result to the first consumer that claims it: the contacts picker for its own
     * request codes, then the 12306 login helper, then the order fragment for a fixed set of
     * codes. super runs unless the picker or the helper consumed the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                "c8f62040e697da81d855defb18c034de", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                    "c8f62040e697da81d855defb18c034de", new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }

        // The picker only exists after showContactsPicker has run. Its onActivityResult returns
        // true when it has consumed the result.
        if (contactsPicker != null && contactsPicker.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // 接收来自登录的回调
        if (submitOrderHelper != null) {
            // A true return means the login helper handled the result, so neither the fragment nor
            // super sees it.
            if (submitOrderHelper.onActivityResult(data, requestCode, resultCode)) {
                return;
            }
        }

        // Request codes 53, 54 and 55 are the ones given to the passenger dialog factory in
        // handlePickPassengersIntend, so the dialog's results come back through here. Any result
        // with result code 20 is also forwarded, whatever its request code.
        if (3001 == requestCode
                || requestCode == 53
                || requestCode == 54
                || requestCode == 55
                || resultCode == 20
                || requestCode == 1212
                || requestCode == 57
                || requestCode == 333) {

            FragmentManager manager = getSupportFragmentManager();
            // The fragment is looked up by the tag addOrderFragment used, so either the native or
            // the React Native variant receives the result.
            Fragment fragment = manager.findFragmentByTag("tag_order_detail");
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission results go to the order fragment first and then to the contacts picker, if
     * showContactsPicker has created one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false,
                "026aa7a5c75d9dbb722d1b262d19b909", 4611686018427387904L,
                new Class[]{int.class, String[].class, int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect,
                    false, "026aa7a5c75d9dbb722d1b262d19b909", new Class[]{int.class, String[].class, int[].class},
                    void.class);
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("tag_order_detail");
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (contactsPicker != null) {
            contactsPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 动态加入订单确认fragment
     */
    private void addOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f827172073b96ccfd802b978963d0ce",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2f827172073b96ccfd802b978963d0ce", new Class[0], void.class);
            return;
        }
        Bundle bundle = new Bundle();
        // The A/B group picks the variant. The React Native fragment gets queryParam under "param"
        // and becomes both loginListener and weixinListener through casts, so it has to implement
        // both interfaces. The native fragment gets queryParam under
        // KEY_SUBMIT_ORDER_PARAM_INIT_DATA, and both listeners stay null.
        if (useRctFragment()) {
            bundle.putString("param", queryParam);
            orderFragment = RCTGrabTicketSubmitOrderFragment.newInstance(bundle);
            loginListener = (LoginListener)orderFragment;
            weixinListener = (WeixinBindListener)orderFragment;
        } else {
            bundle.putString(KEY_SUBMIT_ORDER_PARAM_INIT_DATA, queryParam);
            orderFragment = GrabTicketSubmitOrderFragment.newInstance(bundle);
        }

        // replace keeps a single order fragment in R.id.content under "tag_order_detail", the tag
        // that the result and permission routing looks up. Allowing state loss lets this run from
        // the login callback even after state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, orderFragment, "tag_order_detail")
                .commitAllowingStateLoss();
    }


    /**
     * handlePickPassengersIntend reuses the same test answer to make the passenger dialog
     * refreshable, so both places follow one group.
     */
    private boolean useRctFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c95b6ad354b8e5e68d42308562250434",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c95b6ad354b8e5e68d42308562250434", new Class[0], boolean.class);
        }
        return TrainAbTests.PaperTicketAbTest.isPaperTicketGroup(this);
    }

    /**
     * 初始化ui
     */
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15cd4aec97348e1bc0ea55eee04e8cad",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "15cd4aec97348e1bc0ea55eee04e8cad", new Class[0], void.class);
            return;
        }
        // A logged-in user gets the fragment at once. Otherwise the login flow runs: the fragment
        // is added only when it reports success, and any false result finishes the activity.
        if (UserManager.getInstance(this).isLogin(this)){
            addOrderFragment();
        } else {
            UserManager.getInstance(this).login(this, new UserManager.LoginListener() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                addOrderFragment();
                            } else {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 解析参数
     */
    private boolean parseIntentParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beb223c686661a9fa6179ae1c56be676",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "beb223c686661a9fa6179ae1c56be676", new Class[0], boolean.class);
        }
        // Returns true only when the launching intent has a data URI whose "param" JSON parses
        // into a non-null GrabTicketSubmitOrderEntryInfo.
        boolean valid = false;
        if (null != getIntent()) {
            HashMap<String, Boolean> errorHashMap = new HashMap<>();
            Uri uri = getIntent().getData();
            if (null != uri) {
                queryParam = uri.getQueryParameter("param");
                // The travel date is stored from the raw JSON before validation, so it is set even
                // for an entry that is then rejected.
                TrainPassengerStore.setTravelDate(queryParam);
                errorHashMap.put("isInitDataNull", TextUtils.isEmpty(queryParam));

                Gson gson = new Gson();
                // Gson returns null for an empty or missing param string, which lands in the error
                // branch below. Malformed JSON throws from this call instead.
                entryInfo = gson.fromJson(queryParam, new TypeToken<GrabTicketSubmitOrderEntryInfo>(){}.getType());
                // The failure report sends the flag map with the entry marked null and the two
                // other checks marked false, since they were never reached.
                if (entryInfo == null) {
                    errorHashMap.put("isEntryInfoNull", true);
                    errorHashMap.put("isTrainInfoBeanNull", false);
                    errorHashMap.put("isSeatInfoListEmpty", false);
                    TrackingUtils.reportEvent("0102100794", null, "抢票seatInfoList空指针错误捕捉", errorHashMap);
                } else {
                    try {
                        // This is the same action handleJsCall broadcasts for "backToInfoFilling".
                        // Registration happens only for a valid entry, which is why onDestroy
                        // guards the unregister.
                        registerReceiver(finishReceiver, new IntentFilter("com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    valid = true;
                }
            }
        }

        return valid;
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "515b422790145aba894f815e8a0565f9",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "515b422790145aba894f815e8a0565f9", new Class[0], void.class);
            return;
        }

        super.onDestroy();
        if (finishReceiver != null) {
            // finishReceiver is always non-null, but it was never registered after an invalid
            // entry. In that case unregisterReceiver throws IllegalArgumentException, which is
            // reported instead of crashing.
            try {
                unregisterReceiver(finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
        // The other receivers are unregistered only when their setup ran, as judged by these null
        // checks.
        if(bindWeixinReceiver != null) {
            unregisterReceiver(bindWeixinReceiver);
        }

        if(submitOrderHelper != null) {
            submitOrderHelper.unregisterReceivers(this);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61a8935779c0c9d857ddca38ff005281",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "61a8935779c0c9d857ddca38ff005281", new Class[0], void.class);
            return;
        }
        // Each start overwrites startTimeMillis, so it holds the latest time the screen became
        // visible, not the first.
        super.onStart();

        // 记录下当前时间点
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dbb29b29f9ddda36251d6ac6d545d81",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0dbb29b29f9ddda36251d6ac6d545d81", new Class[0], void.class);
            return;
        }
        super.onStop();
        // Ends the page-speed measurement for the same page name that onCreate reported.
        TrainPageReporter.getInstance().stopPageSpeed("GrabTicketSubmitOrderPage");
    }

    /** Accessors the activity's handler classes use. */
    public static WeixinBindListener getWeixinListener(GrabTicketSubmitOrderActivity activity) {
        return activity.weixinListener;
    }

    /**
     * Returns null while the native fragment is in use, since only the React Native branch of
     * addOrderFragment sets it.
     */
    public static LoginListener getLoginListener(GrabTicketSubmitOrderActivity activity) {
        return activity.loginListener;
    }

    public static RipperModel getRipperModel(GrabTicketSubmitOrderActivity activity) {
        return activity.ripperModel;
    }

    /**
     * Runs addOrderFragment for a caller outside the activity. Each call replaces the fragment
     * held under "tag_order_detail" and reassigns the listeners.
     */
    public static void triggerAddOrderFragment(GrabTicketSubmitOrderActivity activity) {
        activity.addOrderFragment();
    }

    /**
     * Returns this activity itself.
     */
    public final Activity getActivity() {
        return this;
    }

    /**
     * A new picker is created on each call and kept in the field, so onActivityResult and
     * onRequestPermissionsResult can forward to it using its request codes 50, 51 and 52. The
     * callback receives an empty string when no contact came back, and otherwise the picked phone
     * number.
     */
    @Override
    public final void showContactsPicker(final ContactsPickerModule.Callback listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false,
                "dbfec05d0b945b411bf52a14fd965154", 4611686018427387904L,
                new Class[]{ContactsPickerModule.Callback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    "dbfec05d0b945b411bf52a14fd965154", new Class[]{ContactsPickerModule.Callback.class}, void.class);
            return;
        }

        contactsPicker = new ContactsPicker(new ContactsPicker.OnPickListener() {
            // The anonymous listener has its own patch field for its PatchProxy check.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPicked(PlaneContactData data) {

                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "03473d25ef3bc04e86531a356c567b95", 4611686018427387904L,
                        new Class[]{PlaneContactData.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "03473d25ef3bc04e86531a356c567b95", new Class[]{PlaneContactData.class}, void.class);
                    return;
                }

                if (data == null) {
                    listener.onResult("");
                } else {
                    listener.onResult(data.phoneNum);
                }
            }
        }, this, PICK_CONTACT_CODE1, PICK_CONTACT_CODE2, PICK_CONTACT_CODE3, getString(R.string.trip_hplus_contacts_tips_message,
                getString(R.string.trip_hplus_contacts_meituan_name)));
        contactsPicker.pick();

    }

    @Override
    public final void onPresenterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eba7ff8a31a136ed844d8b87aaa7886",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3eba7ff8a31a136ed844d8b87aaa7886", new Class[0], void.class);
            return;
        }
        // Posts the passenger-request-back event on ripperModel with an empty Object as payload.
        RipperEventUtils.postEvent(ripperModel, "SubmitOrderKey.KEY_SUBMIT_ORDER_PASSENGER_REQUEST_BACK", new Object());
    }

    /**
     * Handles two JS events. "TrafficChoosePassengerModule" opens the passenger dialog, and
     * "backToInfoFilling" sends two finish broadcasts. Any other event is ignored, and its promise
     * is left untouched.
     */
    @Override
    public final void handleJsCall(String event, ReadableMap params, Promise promise) {
        if (PatchProxy.isSupport(new Object[]{event, params, promise}, this, changeQuickRedirect, false,
                "d84edb8582c7648511c3b53a09e5dcaa", 4611686018427387904L,
                new Class[]{String.class, ReadableMap.class, Promise.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event, params, promise}, this, changeQuickRedirect, false,
                    "d84edb8582c7648511c3b53a09e5dcaa", new Class[]{String.class, ReadableMap.class, Promise.class},
                    void.class);
            return;
        }
        if (event.equals("TrafficChoosePassengerModule")) {
            try {
                Map<String, Object> paramsMap = ReactConvertUtils.toHashMap(params);
                handlePickPassengersIntend(promise, paramsMap);
            } catch (JSONException e) {
                e.printStackTrace();
                // If the parameters fail to convert, the promise is rejected with a message so JS
                // is not left waiting.
                promise.reject("乘车人解析错误,请重试", e);
            }
        } else if (TextUtils.equals(event, "backToInfoFilling")) {
            // Sends the action finishReceiver was registered for, plus a second action for the
            // recommendation screen. Both are skipped once the activity is already finishing.
            if (!isFinishing()) {
                Intent intent = new Intent("com.meituan.android.train.ripper.activity.grabticket.GrabTicketSubmitOrderActivity.finished");
                sendBroadcast(intent);
                Intent rcmdIntent = new Intent("GrabTicketRcmdActivity.ACTION_GRAB_RCMD_FINISH");
                sendBroadcast(rcmdIntent);
            }
        }
    }

    /**
     * Reads the JS parameters and opens, or reuses, the passenger dialog tagged "trainPassenger".
     * Numbers arrive as Double from the JS map, so a maxSelectPassengerNumbers of 9.0 becomes 9;
     * without that key the limit is 5. The selected passengers are re-serialized to JSON so that
     * both the contact list and PassengerSelectionHandler can parse them as TrainPassenger.
     */
    private void handlePickPassengersIntend(Promise promise, Map<String, Object> paramsMap) {
        if (PatchProxy.isSupport(new Object[]{promise, paramsMap}, this, changeQuickRedirect, false,
                "1f70d6ecd83509ea3dddc0c2c9e885df", 4611686018427387904L,
                new Class[]{Promise.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{promise, paramsMap}, this, changeQuickRedirect, false,
                    "1f70d6ecd83509ea3dddc0c2c9e885df", new Class[]{Promise.class, Map.class}, void.class);
            return;
        }
        String accountSource = (String) paramsMap.get("account12306");

        String passengers = null;
        if (paramsMap.get("selectPassengers") != null) {
            Gson gson = new Gson();
            String json = gson.toJson(paramsMap.get("selectPassengers"));
            passengers = json;
        }

        String mode = (String) paramsMap.get("trainCode");

        int maxCount = 5;
        if (paramsMap.get("maxSelectPassengerNumbers") != null) {
            maxCount = ((Double) paramsMap.get("maxSelectPassengerNumbers")).intValue();
        }

        // canSupportAgent is unboxed directly, so the map must carry it.
        boolean isProxy = (boolean) paramsMap.get("canSupportAgent");

        // The raw Double map goes to PassengerSelectionHandler for inserting child clones. The
        // factory gets an integer copy from convertChildrenNumbers.
        HashMap<String, Double> childrenNumbers = (HashMap<String, Double>) paramsMap.get("childrenNumberDict");

        CommonInfoListDialog dialog = (CommonInfoListDialog) getSupportFragmentManager().findFragmentByTag("trainPassenger");
        // A dialog already present under the tag is reused as is. A second call therefore keeps
        // the first call's handler, promise and settings.
        if (dialog == null) {
            TrainPassengerDialogFactory factory = new TrainPassengerDialogFactory(this, this);

            factory.isStudent = false;
            // These request codes are among those that onActivityResult forwards to the order
            // fragment.
            factory.requestCodes = new int[]{53, 54, 55};
            factory.isProxy = needProxy(accountSource, isProxy);
            factory.passengerContacts = parsePassengerContacts(passengers);
            factory.passengerSource = accountSource;
            factory.dialogTag = "trainPassenger";
            factory.dialogDataSource = new PassengerSelectionHandler(passengers, childrenNumbers, promise);
            factory.childrenNumbers = convertChildrenNumbers(childrenNumbers);
            factory.childrenLimit = null;
            factory.isRefreshable = useRctFragment();
            factory.mode = mode;
            factory.showTimeAxis = false;
            factory.maxCount = maxCount;
            factory.showCheckbox = true;
            factory.singlePageSelect = false;
            factory.presenterType = "grab";
            factory.orderParams = null;
            factory.ripperModel = ripperModel;
            factory.trainInfo = null;
            factory.submitOrderEntry = entryInfo;
            factory.isChangeTicket = false;
            factory.seatInfo = null;

            dialog = factory.createDialog();
        }

        // Adding only when the dialog isn't added yet keeps it from being shown twice. State loss
        // is allowed here, as in addOrderFragment.
        if (!dialog.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(dialog, "trainPassenger");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 没有12306账号且支持代购时按代购处理
     */
    private boolean needProxy(String account12306, boolean canSupportAgent) {
        if (PatchProxy.isSupport(new Object[]{account12306, new Byte((byte) (canSupportAgent ? 1 : 0))}, this,
                changeQuickRedirect, false, "53beb5662e81d4d219071d9b6ea5f837", 4611686018427387904L,
                new Class[]{String.class, boolean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{account12306,
                    new Byte((byte) (canSupportAgent ? 1 : 0))}, this, changeQuickRedirect, false,
                    "53beb5662e81d4d219071d9b6ea5f837", new Class[]{String.class, boolean.class}, boolean.class);
        }
        // Example: a null or empty account12306 with canSupportAgent true gives true; any
        // non-empty account gives false.
        return TextUtils.isEmpty(account12306) && canSupportAgent;
    }

    /**
     * Turns the selected-passenger JSON into PassengerContactInfo entries for the dialog factory,
     * one per pair of id number and id type code. It returns null for an empty string and an empty
     * list when the JSON holds no list. Example: [X, Y, X'], where X' repeats X's id number and
     * type, becomes [Y, X'].
     */
    private List<PassengerContactInfo> parsePassengerContacts(String passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false,
                "064df22b684c6caab54b6d60940e5220", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List<PassengerContactInfo>) PatchProxy.accessDispatch(new Object[]{passengers}, this,
                    changeQuickRedirect, false, "064df22b684c6caab54b6d60940e5220", new Class[]{String.class},
                    List.class);
        }

        List<PassengerContactInfo> passengerContactList = null;
        if (!TextUtils.isEmpty(passengers)) {
            List<TrainPassenger> trainPassengers = new Gson().fromJson(passengers,
                    new TypeToken<List<TrainPassenger>>(){}.getType());

            // CopyOnWriteArrayList lets the loop below remove a duplicate while iterating, because
            // each iteration walks a snapshot of the list.
            List<PassengerContactInfo> existingPassengers = new CopyOnWriteArrayList<>();
            if (trainPassengers != null) {
                for (TrainPassenger passenger : trainPassengers) {
                    if (passenger != null) {
                        PassengerContactInfo contactInfo = new PassengerContactInfo(
                                passenger.getPassengerName(),
                                passenger.getPassengerIdTypeCode(),
                                passenger.getPassengerIdTypeName(),
                                passenger.getPassengerIdNo(),
                                passenger.getPassengerType(),
                                passenger.getPassengerTypeName(),
                                passenger.getPassengerSource());

                        for (PassengerContactInfo info : existingPassengers) {
                            if (TextUtils.equals(info.getPassengerIdNo(), contactInfo.getPassengerIdNo()) &&
                                    TextUtils.equals(info.getPassengerIdTypeCode(), contactInfo.getPassengerIdTypeCode())) {
                                // The later duplicate wins: the earlier entry is dropped here, and
                                // the new one is appended at the end below.
                                existingPassengers.remove(info);
                            }
                        }

                        existingPassengers.add(contactInfo);
                    }
                }
            }

            passengerContactList = existingPassengers;
        }

        return passengerContactList;
    }

    /**
     * Truncates each Double count to an int; for example, 2.0 becomes 2. A null map returns null,
     * so the factory's childrenNumbers stays null.
     */
    private Map<String, Integer> convertChildrenNumbers(HashMap<String, Double> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false,
                "cced912d80a3af59bfff7a0f8ecbf78b", 4611686018427387904L, new Class[]{HashMap.class}, Map.class)) {
            return (Map<String, Integer>) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect,
                    false, "cced912d80a3af59bfff7a0f8ecbf78b", new Class[]{HashMap.class}, Map.class);
        }

        if (map == null) {
            return null;
        }

        Map<String, Integer> result = new HashMap<>();
        for (Map.Entry<String, Double> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue().intValue());
        }
        return result;
    }
}
