/*
 * Hosts the grab-ticket information form. It turns an incoming scheme URI into a fragment argument
 * bundle, then shows either a React Native fragment or a native fragment, chosen by an A/B group.
 * It also handles events sent from the React Native side. buildTicketsInfoIntent writes the URI
 * from a TrainSearchParam, and onCreate reads it back through parseData; a hybrid URI is sent to a
 * web page instead. The selectSeats event opens a picker dialog. Its AlternativeSeatDialogData
 * keeps the seat list and the selection between getItems and onSelectionChanged calls, and reports
 * each change through the React Native callback. Most methods first offer their call to PatchProxy
 * and run their own body only when patchRedirect does not take it.
 */
package com.meituan.android.train.ripper.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.base.activity.TrafficNoActionBarDynamicPopupActivity;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PriceFormatUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.abtest.TrainAbTests.PaperTicketAbTest;
import com.meituan.android.train.common.HybridUriHelper;
import com.meituan.android.train.hybrid.FinishActivityBroadcastReceiver;
import com.meituan.android.train.request.bean.grabticket.GrabTicketSeatInfo;
import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.android.train.request.param.TrainSearchParam;
import com.meituan.android.train.ripper.dialog.GrabTicketInfoWriteDialogFragment;
import com.meituan.android.train.ripper.filter.GrabTicketFilter;
import com.meituan.android.train.ripper.fragment.GrabTicketInfoWriteFragment;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.SchemeUtils.SchemeIntentBuilder;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.FragmentStateAspect;
import com.sankuai.rn.javamodule.JsEventHandler;
import com.sankuai.rn.traffic.common.RnConvertUtils;
import com.sankuai.rn.train.RCTGrabWriteFrontFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrabTicketInfoWriteActivity extends TrafficNoActionBarDynamicPopupActivity implements JsEventHandler {
    /**
     * Static join point for onBackPressed, filled in by ajc$preClinit from the static initializer
     * and read each time the back key is handled.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Arguments for the content fragment, rebuilt from the intent by parseData. The native
     * fragment gets one string key per query field, while the React Native fragment gets a single
     * "param" key holding a JSON object.
     */
    private Bundle params;

    /**
     * Created in the constructor, registered in onCreate and unregistered in onDestroy; it is
     * never replaced, so the same instance is used for both calls.
     */
    private FinishActivityBroadcastReceiver finishReceiver;

    static {
        // When PatchProxy takes the class initializer, ajc$preClinit is not run and ajc$tjp_0
        // stays null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dbb213d1817cb5581563eac6791a3eb0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dbb213d1817cb5581563eac6791a3eb0", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public GrabTicketInfoWriteActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5ac1b6186ff50a120bc99831072aab5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5ac1b6186ff50a120bc99831072aab5", new Class[0], Void.TYPE);
        } else {
            this.finishReceiver = new FinishActivityBroadcastReceiver();
        }
    }

    /**
     * Builds the launch intent from search results. A null param gives a null intent. A null
     * departCity or arriveCity gives empty name and code values, and a null departDate gives an
     * empty startDate. If the built URI is a hybrid URI, the intent opens it in the web page
     * instead, through buildWebIntent.
     */
    public static Intent buildTicketsInfoIntent(TrainSearchParam trainSearchParam) {
        if (PatchProxy.isSupport(new Object[]{trainSearchParam}, null, patchRedirect, true, "1bc132e61588ca9bbbbef49e4d11ea21", 4611686018427387904L, new Class[]{TrainSearchParam.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{trainSearchParam}, null, patchRedirect, true, "1bc132e61588ca9bbbbef49e4d11ea21", new Class[]{TrainSearchParam.class}, Intent.class);
        }
        if (trainSearchParam == null) {
            return null;
        }
        SchemeIntentBuilder builder = new SchemeIntentBuilder("train/grab_ticket/tickets_info");
        // All values, even empty ones, are appended, and the same query names are read back by
        // parseData and putParamsFromUri, so renaming a key here means renaming it there too.
        // externalJump is always "1".
        builder.appendParam("fromStationName", trainSearchParam.departCity == null ? "" : trainSearchParam.departCity.stationName).appendParam("fromStationCode", trainSearchParam.departCity == null ? "" : trainSearchParam.departCity.stationCode).appendParam("toStationName", trainSearchParam.arriveCity == null ? "" : trainSearchParam.arriveCity.stationName).appendParam("toStationCode", trainSearchParam.arriveCity == null ? "" : trainSearchParam.arriveCity.stationCode).appendParam("startDate", trainSearchParam.departDate == null ? "" : DateUtils.formatDate(trainSearchParam.departDate)).appendParam("trainCodes", trainSearchParam.trainCodes).appendParam("seats", trainSearchParam.seatTypes).appendParam("pageFrom", trainSearchParam.source).appendParam("externalJump", "1").appendParam("latitude", trainSearchParam.latitude).appendParam("longitude", trainSearchParam.longitude);
        Uri parse = Uri.parse(builder.toString());
        return HybridUriHelper.isHybridUri(parse) ? buildWebIntent(parse) : builder.buildIntent();
    }

    @NonNull
    private static Intent buildWebIntent(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, patchRedirect, true, "0c4e2bc1e131c8683bd10060de6c5dd0", 4611686018427387904L, new Class[]{Uri.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{uri}, null, patchRedirect, true, "0c4e2bc1e131c8683bd10060de6c5dd0", new Class[]{Uri.class}, Intent.class);
        } else {
            return new SchemeIntentBuilder("train/hybrid/web").appendParam("url", HybridUriHelper.getURLFromHybridUri(uri)).buildIntent();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "a531373539230a958d08ab88aea6ac53", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "a531373539230a958d08ab88aea6ac53", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Statistics and the page speed timer start before parsing, so they run even when the page
        // finishes right away; onStop stops the same "GrabTicketWritePage" timer.
        MgeUtil.initStatistics(this);
        TrainPageReporter.getInstance().reportPageSpeed(this, "GrabTicketWritePage");
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        StatusBarUtils.setup(this, false);
        // parseData must run before the fragment is created, because it fills this.params, which
        // newInstance receives.
        boolean parseData = parseData();
        if (!parseData) {
            // Reached only when the intent data was a hybrid URI and the web page has already been
            // started, so this page records the redirect and closes itself.
            ActivityRouter.recordRedirect(GrabTicketInfoWriteActivity.class, "train", this);
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag "GrabTicketInfoWriteFragment" is used for both fragment types, and
        // onActivityResult finds the fragment by it. isRnFrontEnabled is asked again here, so it
        // must give the same answer as during parseData, or the bundle shape won't match the
        // fragment.
        transaction.add(R.id.content, isRnFrontEnabled() ? RCTGrabWriteFrontFragment.newInstance(this.params) : GrabTicketInfoWriteFragment.newInstance(this.params), "GrabTicketInfoWriteFragment");
        // commitAllowingStateLoss lets the add go through even if state was already saved, at the
        // cost of losing it on restore.
        transaction.commitAllowingStateLoss();
        try {
            // Registration comes last, after the early return. A page that finished during parsing
            // never registers, and onDestroy then meets the IllegalArgumentException it reports.
            registerReceiver(this.finishReceiver, new IntentFilter("com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity.finished"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when PaperTicketAbTest puts this user in its paper-ticket group. That choice selects
     * both the React Native fragment and the JSON "param" bundle format.
     */
    private boolean isRnFrontEnabled() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "475bf2517673eb24d9eccdc10d459ae3", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "475bf2517673eb24d9eccdc10d459ae3", new Class[0], Boolean.TYPE)).booleanValue() : PaperTicketAbTest.isPaperTicketGroup(this);
    }

    public final int getThemeResId() {
        return R.style.TrainGrabTicketNoActionBar;
    }

    public final boolean isFullscreenEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, patchRedirect, false, "53aefbbfe9b7765d824bcdc85d907570", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, patchRedirect, false, "53aefbbfe9b7765d824bcdc85d907570", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("GrabTicketInfoWriteFragment");
        if (fragment != null) {
            fragment.onActivityResult(i, i2, intent);
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Returns false only when the intent data is a hybrid URI; in that case the web page has
     * already been started. A null intent or null data still returns true, leaving params as an
     * empty bundle, so the fragment opens with no prefilled fields.
     */
    private boolean parseData() {
        boolean parsed = false;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d5ec765ea9cd437cb950b038dbd5d5e7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d5ec765ea9cd437cb950b038dbd5d5e7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.params = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (HybridUriHelper.isHybridUri(data)) {
                startActivity(buildWebIntent(data));
            } else {
                if (data != null) {
                    // The React Native form gets cleaned values in one JSON string. The native
                    // form gets each raw query value, where a missing name is stored as null.
                    if (isRnFrontEnabled()) {
                        putParamsFromUri(data);
                    } else {
                        this.params.putString("fromStationName", data.getQueryParameter("fromStationName"));
                        this.params.putString("fromStationCode", data.getQueryParameter("fromStationCode"));
                        this.params.putString("toStationName", data.getQueryParameter("toStationName"));
                        this.params.putString("toStationCode", data.getQueryParameter("toStationCode"));
                        this.params.putString("startDate", data.getQueryParameter("startDate"));
                        this.params.putString("trainCodes", data.getQueryParameter("trainCodes"));
                        this.params.putString("seats", data.getQueryParameter("seats"));
                        this.params.putString("pageFrom", data.getQueryParameter("pageFrom"));
                    }
                }
                parsed = true;
            }
        } else {
            parsed = true;
        }
        return parsed;
    }

    /**
     * Builds one JSON object from the query and stores it under "param". A value that is empty or
     * is the literal text "null" is passed as null, and org.json's put drops the key for a null
     * value. For example, "?fromStationName=null&pageFrom=home" gives {"pageFrom":"home"}.
     */
    private void putParamsFromUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, patchRedirect, false, "e3fb1fe60988b537d9bd10a58fd1ded2", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, patchRedirect, false, "e3fb1fe60988b537d9bd10a58fd1ded2", new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Stays null unless pageFrom holds real text, so the put below then drops the key like
            // the other fields.
            String str = null;
            jSONObject.put("fromStationName", (TextUtils.equals(uri.getQueryParameter("fromStationName"), "null") || TextUtils.isEmpty(uri.getQueryParameter("fromStationName"))) ? null : uri.getQueryParameter("fromStationName"));
            jSONObject.put("fromStationCode", (TextUtils.equals(uri.getQueryParameter("fromStationCode"), "null") || TextUtils.isEmpty(uri.getQueryParameter("fromStationCode"))) ? null : uri.getQueryParameter("fromStationCode"));
            jSONObject.put("toStationName", (TextUtils.equals(uri.getQueryParameter("toStationName"), "null") || TextUtils.isEmpty(uri.getQueryParameter("toStationName"))) ? null : uri.getQueryParameter("toStationName"));
            jSONObject.put("toStationCode", (TextUtils.equals(uri.getQueryParameter("toStationCode"), "null") || TextUtils.isEmpty(uri.getQueryParameter("toStationCode"))) ? null : uri.getQueryParameter("toStationCode"));
            jSONObject.put("startDate", (TextUtils.equals(uri.getQueryParameter("startDate"), "null") || TextUtils.isEmpty(uri.getQueryParameter("startDate"))) ? null : uri.getQueryParameter("startDate"));
            // trainCodes and seats must arrive as a JSON array of strings, such as ["G1","G3"],
            // and are re-serialised as one. Other input becomes null, so the field is left out.
            jSONObject.put("trainCodes", (TextUtils.equals(uri.getQueryParameter("trainCodes"), "null") || TextUtils.isEmpty(uri.getQueryParameter("trainCodes"))) ? null : toJsonArrayString(uri.getQueryParameter("trainCodes")));
            jSONObject.put("seats", (TextUtils.equals(uri.getQueryParameter("seats"), "null") || TextUtils.isEmpty(uri.getQueryParameter("seats"))) ? null : toJsonArrayString(uri.getQueryParameter("seats")));
            if (!(TextUtils.equals(uri.getQueryParameter("pageFrom"), "null") || TextUtils.isEmpty(uri.getQueryParameter("pageFrom")))) {
                str = uri.getQueryParameter("pageFrom");
            }
            jSONObject.put("pageFrom", str);
            // Not reached if any put throws JSONException; the params bundle is then left without
            // a "param" entry.
            this.params.putString("param", jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the text by parsing it into a String[] with Gson and writing it back out, so spacing
     * is normalised. For example, [ "G1" , "G3" ] becomes ["G1","G3"]. Text Gson rejects with
     * JsonSyntaxException gives null.
     */
    private String toJsonArrayString(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "cd3a6333abc6f6777980151e59fe3571", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "cd3a6333abc6f6777980151e59fe3571", new Class[]{String.class}, String.class);
        }
        try {
            return new Gson().toJson(new Gson().fromJson(str, String[].class));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ef84bcb62a94d98ffb0a0fe310576807", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ef84bcb62a94d98ffb0a0fe310576807", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The receiver field is set in the constructor, so it is normally non-null. Unregistering
        // a receiver that was never registered, after an early finish in onCreate, throws
        // IllegalArgumentException, which is reported rather than rethrown.
        if (this.finishReceiver != null) {
            try {
                unregisterReceiver(this.finishReceiver);
            } catch (IllegalArgumentException e) {
                ExceptionReporter.report(e);
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c17ed08f84bbff49fec193f2c7bb49af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c17ed08f84bbff49fec193f2c7bb49af", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        TrainPageReporter.getInstance().stopPageSpeed("GrabTicketWritePage");
    }

    /**
     * Dispatches React Native events by name; unknown names are ignored. Only selectSeats uses the
     * callback, which is handed on to the seat picker and invoked on each selection change.
     */
    public final void handleJsEvent(String event, ReadableMap arguments, Callback callback) {
        if (PatchProxy.isSupport(new Object[]{event, arguments, callback}, this, patchRedirect, false, "0f47444ff4359e7c177a535824e345b4", 4611686018427387904L, new Class[]{String.class, ReadableMap.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, arguments, callback}, this, patchRedirect, false, "0f47444ff4359e7c177a535824e345b4", new Class[]{String.class, ReadableMap.class, Callback.class}, Void.TYPE);
        } else if (TextUtils.equals(event, "selectSeats")) {
            // The ReadableMap is turned into a plain Map so each entry can be re-serialised with
            // Gson into the JSON text that showAlternativeSeatDialog parses back into typed lists.
            Map map = RnConvertUtils.toMap(arguments);
            showAlternativeSeatDialog(new Gson().toJson(map.get("selectTrainCodes")), new Gson().toJson(map.get("trainInfos")), new Gson().toJson(map.get("selectedSeats")), callback);
        } else if (TextUtils.equals(event, "dynamicAttachFullscreenWebView")) {
            attachFullscreenWebView(arguments.getString("loadUrl"));
        } else if (TextUtils.equals(event, "dynamicAttachMoveSidebarImageView")) {
            // Only clicks on the sidebar image are tracked here; loading and opening the two URLs
            // is left to the inherited attach method.
            attachMoveSidebarImageView(arguments.getString("loadUrl"), arguments.getString("directUrl"), new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b66357eb6944c6090d9f0e71a2b6ff24", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b66357eb6944c6090d9f0e71a2b6ff24", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    TrackingUtils.trackEvent(GrabTicketInfoWriteActivity.this, "b_zh398ogd", "40001296", null);
                }
            });
        }
    }

    /**
     * Parses the three JSON strings into typed lists, builds a PickerListener from them, and adds
     * the picker dialog without a container under the tag "AlternativeSeatDialogFragment".
     * Building the listener is itself offered to PatchProxy, so a patch can replace the seat
     * filtering while the dialog setup stays as is.
     */
    private void showAlternativeSeatDialog(String selectTrainCodesJson, String trainInfosJson, String selectedSeatsJson, Callback callback) {
        if (PatchProxy.isSupport(new Object[]{selectTrainCodesJson, trainInfosJson, selectedSeatsJson, callback}, this, patchRedirect, false, "32646eaab7e6baf39b60846bf5db4bf5", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectTrainCodesJson, trainInfosJson, selectedSeatsJson, callback}, this, patchRedirect, false, "32646eaab7e6baf39b60846bf5db4bf5", new Class[]{String.class, String.class, String.class, Callback.class}, Void.TYPE);
            return;
        }
        List list = (List) new Gson().fromJson(trainInfosJson, new TypeToken<List<GrabTicketTrainInfo>>() {
        }.getType());
        List list2 = (List) new Gson().fromJson(selectTrainCodesJson, new TypeToken<List<String>>() {
        }.getType());
        List list3 = (List) new Gson().fromJson(selectedSeatsJson, new TypeToken<List<GrabTicketSeatInfo>>() {
        }.getType());
        GrabTicketInfoWriteDialogFragment.PickerListener listener;
        if (PatchProxy.isSupport(new Object[]{list, list2, list3, callback}, this, patchRedirect, false, "e457092b57601e3fdfa11dcc42146518", 4611686018427387904L, new Class[]{List.class, List.class, List.class, Callback.class}, GrabTicketInfoWriteDialogFragment.PickerListener.class)) {
            listener = (GrabTicketInfoWriteDialogFragment.PickerListener) PatchProxy.accessDispatch(new Object[]{list, list2, list3, callback}, this, patchRedirect, false, "e457092b57601e3fdfa11dcc42146518", new Class[]{List.class, List.class, List.class, Callback.class}, GrabTicketInfoWriteDialogFragment.PickerListener.class);
        } else {
            // Runs through GrabTicketFilter in order: trains taken from the info list and the
            // chosen train codes, a seat list taken from those trains, then the subset of those
            // seats matched against the type names of the seats React Native already selected.
            List<GrabTicketTrainInfo> trains = GrabTicketFilter.filterTrainsByCode(list, list2);
            List<GrabTicketSeatInfo> seats = GrabTicketFilter.findCheapestSeats(trains);
            List<GrabTicketSeatInfo> selectedSeats = GrabTicketFilter.filterSeatsByType(seats, getSeatTypeNames(list3));
            listener = new AlternativeSeatDialogData(trains, seats, selectedSeats, callback);
        }
        GrabTicketInfoWriteDialogFragment dialogFragment = GrabTicketInfoWriteDialogFragment.newInstance(listener, getString(R.string.trip_train_alternative_seat_notice), "alternative_seat");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialogFragment, "AlternativeSeatDialogFragment");
        // State loss is allowed here too, because the event can arrive from React Native at any
        // point in the activity lifecycle.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the type names in list order, keeping duplicates and null names. A null or empty
     * list gives an empty, non-null list, so the filter above always gets a list.
     */
    private List<String> getSeatTypeNames(List<GrabTicketSeatInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "d0f001a16b8912017bb8911b04b8e082", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "d0f001a16b8912017bb8911b04b8e082", new Class[]{List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            for (GrabTicketSeatInfo seatInfo : list) {
                arrayList.add(seatInfo.getSeatTypeName());
            }
        }
        return arrayList;
    }

    /**
     * Keeps the picker's state between calls. getItems turns the seats into picker rows and trims
     * seatInfos to the rows shown, and onSelectionChanged maps row indexes back to seats. getItems
     * must therefore run before any selection arrives, or indexes would refer to the untrimmed
     * list.
     */
    final class AlternativeSeatDialogData implements GrabTicketInfoWriteDialogFragment.PickerListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<GrabTicketTrainInfo> trainInfos;
        private List<GrabTicketSeatInfo> seatInfos;
        private List<GrabTicketSeatInfo> selectedSeats;
        private Callback callback;

        public AlternativeSeatDialogData(List<GrabTicketTrainInfo> trainInfos, List<GrabTicketSeatInfo> seatInfos, List<GrabTicketSeatInfo> selectedSeats, Callback callback) {
            if (PatchProxy.isSupport(new Object[]{GrabTicketInfoWriteActivity.this, trainInfos, seatInfos, selectedSeats, callback}, this, changeQuickRedirect, false, "bcc5e4d008bce2d3aede77e918e00aca", 6917529027641081856L, new Class[]{GrabTicketInfoWriteActivity.class, List.class, List.class, List.class, Callback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GrabTicketInfoWriteActivity.this, trainInfos, seatInfos, selectedSeats, callback}, this, changeQuickRedirect, false, "bcc5e4d008bce2d3aede77e918e00aca", new Class[]{GrabTicketInfoWriteActivity.class, List.class, List.class, List.class, Callback.class}, Void.TYPE);
            } else {
                this.trainInfos = trainInfos;
                this.seatInfos = seatInfos;
                this.selectedSeats = selectedSeats;
                this.callback = callback;
            }
        }

        @Override
        public final List<GrabTicketInfoWriteDialogFragment.PickerItem> getItems() {
            List<GrabTicketInfoWriteDialogFragment.PickerItem> items;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "562f86a92b61f76938f8564a6927bee5", 4611686018427387904L, new Class[0], List.class)) {
                items = (List<GrabTicketInfoWriteDialogFragment.PickerItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "562f86a92b61f76938f8564a6927bee5", new Class[0], List.class);
            } else if (CollectionUtils2.isEmpty(this.seatInfos)) {
                items = null;
            } else {
                items = new ArrayList<>();
                int selectedCount = CollectionUtils2.isEmpty(this.selectedSeats) ? 0 : this.selectedSeats.size();
                int size = this.seatInfos.size();
                List<GrabTicketSeatInfo> shownSeats = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    GrabTicketSeatInfo info = this.seatInfos.get(i);
                    if (!TextUtils.isEmpty(info.getSeatTypeName())) {
                        // 1 when this seat type is already among the selected seats
                        int selected = 0;
                        // Matching is by type name alone, so two seats sharing a name are both
                        // marked when that name was selected.
                        if (selectedCount != 0) {
                            for (GrabTicketSeatInfo selectedSeat : this.selectedSeats) {
                                if (TextUtils.equals(info.getSeatTypeName(), selectedSeat.getSeatTypeName())) {
                                    selected = 1;
                                    break;
                                }
                            }
                        }
                        items.add(new GrabTicketInfoWriteDialogFragment.PickerItem(info.getSeatTypeName(),
                                String.format(GrabTicketInfoWriteActivity.this.getString(R.string.trip_train_seat_price),
                                        PriceFormatUtils.formatPrice("" + info.getSeatPrice())),
                                ContextCompat.getColor(GrabTicketInfoWriteActivity.this.getApplication(), R.color.trip_train_black1),
                                ContextCompat.getColor(GrabTicketInfoWriteActivity.this.getApplication(), R.color.trip_train_orange_text_color),
                                selected));
                        shownSeats.add(info);
                    }
                }
                // Keeps seat positions aligned with the picker item indexes.
                this.seatInfos = shownSeats;
            }
            return items;
        }

        @Override
        public final void onSelectionChanged(List<Integer> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d2101c4fd08880b58b83712559c0a5ce", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d2101c4fd08880b58b83712559c0a5ce", new Class[]{List.class}, Void.TYPE);
                return;
            }
            if (!CollectionUtils2.isEmpty(list) && !CollectionUtils2.isEmpty(this.seatInfos)) {
                int size = this.seatInfos.size();
                List<GrabTicketSeatInfo> selected = new ArrayList<>();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    int index = list.get(i).intValue();
                    if (index < size) {
                        selected.add(this.seatInfos.get(index));
                    }
                }
                this.selectedSeats = selected;
            } else {
                this.selectedSeats = new ArrayList<>();
            }
            try {
                // The seats go through Gson to JSON and then into a JSONArray so RnConvertUtils
                // can turn them into a React Native array. If the JSON can't be parsed, the
                // callback is not invoked.
                JSONArray array = new JSONArray(new Gson().toJson(this.selectedSeats));
                this.callback.invoke(RnConvertUtils.fromJsonArray(array));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the static join point describing onBackPressed, which onBackPressed passes to its
     * advice on every call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("GrabTicketInfoWriteActivity.java", GrabTicketInfoWriteActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.ripper.activity.GrabTicketInfoWriteActivity", "", "", "", "void"), 110);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5fe800afd31f04d914412fbf0bb6a172", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5fe800afd31f04d914412fbf0bb6a172", new Class[0], Void.TYPE);
            return;
        }
        // The join point is built by hand and the advice is called directly with the
        // FragmentStateAspect instance, so the back-press body runs only through
        // onBackPressedAdvice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressedAdvice(this, joinPoint, FragmentStateAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Before running the back-press body, it uses reflection to reset the mStateSaved flag on the
     * platform FragmentManager of the activity to false. Any failure, such as the class or field
     * not being found, is swallowed, so the body still runs.
     */
    private static final void onBackPressedAdvice(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity, JoinPoint joinPoint, FragmentStateAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // The body is always called, whether or not the reflection step succeeded.
        grabTicketInfoWriteActivity.onBackPressedBody(proceedingJoinPoint);
    }

    private void onBackPressedBody(JoinPoint joinPoint) {
        // The base back handling runs before the click is tracked, so tracking still happens after
        // the activity starts finishing.
        super.onBackPressed();
        TrackingUtils.trackEvent(this, "b_6tzc350u", "40001296", null);
    }

    /**
     * A named TypeToken for List<GrabTicketTrainInfo> that also holds a reference to the activity
     * passed in; it captures the same type as the first token in showAlternativeSeatDialog.
     */
    public static final class TrainInfoListTypeToken extends TypeToken<List<GrabTicketTrainInfo>> {
        public final GrabTicketInfoWriteActivity owner;

        public TrainInfoListTypeToken(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity) {
            this.owner = grabTicketInfoWriteActivity;
        }
    }

    /**
     * A named TypeToken for List<String> that holds the activity passed in; its type matches the
     * train code token in showAlternativeSeatDialog.
     */
    public static final class StringListTypeToken extends TypeToken<List<String>> {
        public final GrabTicketInfoWriteActivity owner;

        public StringListTypeToken(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity) {
            this.owner = grabTicketInfoWriteActivity;
        }
    }

    /**
     * A named TypeToken for List<GrabTicketSeatInfo> that holds the activity passed in; its type
     * matches the selected seat token in showAlternativeSeatDialog.
     */
    public static final class SeatInfoListTypeToken extends TypeToken<List<GrabTicketSeatInfo>> {
        public final GrabTicketInfoWriteActivity owner;

        public SeatInfoListTypeToken(GrabTicketInfoWriteActivity grabTicketInfoWriteActivity) {
            this.owner = grabTicketInfoWriteActivity;
        }
    }
}
