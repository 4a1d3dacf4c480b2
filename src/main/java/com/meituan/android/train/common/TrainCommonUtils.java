/*
 * Static helpers for the train screens: building deep-link view intents, opening the shared
 * address picker and a preconfigured address editor, creating the embedded web fragment,
 * forwarding HTTP monitor events, converting addresses, and reporting device details such as a
 * dashed UUID, network type, Wi-Fi SSID and MAC, local IP and screen scale. Every method except
 * getLoginStateString first asks PatchProxy whether a replacement is dispatched through
 * changeQuickRedirect and, if so, returns that result and skips its own body. The only shared
 * state is that hook and editPageStyle, fixed once by the static initializer and read by
 * openAddressEditor. openAddressEditor builds and registers a config under a page key and only
 * then launches the edit activity with that key.
 */
package com.meituan.android.train.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.HttpApiMonitorService;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.contacts.activity.CommonInfoEditActivity;
import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.AbstractViewConfigModule;
import com.meituan.android.contacts.config.CommonInfoConfigRegistry;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.config.ListPageConfig;
import com.meituan.android.contacts.config.PageStyleConfig;
import com.meituan.android.trafficayers.webview.TrafficKNBFragment;
import com.meituan.android.train.R;
import com.meituan.android.train.directconnect12306.TrainStorageModule;
import com.meituan.android.train.utils.Login12306Manager;
import com.meituan.hotel.android.compat.address.AddressPickerManager;
import com.meituan.hotel.android.compat.address.AddressSelectCallback;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.hplus.mtAddress.strategy.AddressChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.common.utils.ScreenUtils;
import com.sankuai.pay.model.request.address.Address;

/**
 * Train工具包
 */
public final class TrainCommonUtils {
    /**
     * Hook read by the PatchProxy checks at the top of the methods; while nothing is dispatched
     * through it, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 地址编辑页 UI样式
     */
    public static final PageStyleConfig.Style editPageStyle;

    static {
        // editPageStyle is final, so both branches must assign it exactly once; when a patch takes
        // over the initializer it is left null, otherwise it is the address-edit style later
        // passed to PageStyleConfig.fromStyle.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5a7b7d07c46310c5118b0000ee6e9fa4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5a7b7d07c46310c5118b0000ee6e9fa4", new Class[0], Void.TYPE);
            editPageStyle = null;
        } else {
            editPageStyle = PageStyleConfig.Style.ADDRESS_EDIT;
        }
    }

    /**
     * All members are static, so an instance carries no state; the constructor only runs the patch
     * check.
     */
    public TrainCommonUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "788ed4cb2db6fa57429b24107c12ba3f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "788ed4cb2db6fa57429b24107c12ba3f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds an implicit VIEW intent whose data is a fixed scheme and authority plus the caller's
     * path; appendEncodedPath treats the segment as already encoded, so characters such as '%' are
     * kept rather than escaped. No component or package is set, so the activity that opens depends
     * on which intent filters match the Uri.
     */
    public static Intent buildSchemeIntent(String pathSegment) {
        if (PatchProxy.isSupport(new Object[]{pathSegment}, null, changeQuickRedirect, true, "6085ea9c10e64104ef073986f9473706", 4611686018427387904L, new Class[]{String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{pathSegment}, null, changeQuickRedirect, true, "6085ea9c10e64104ef073986f9473706", new Class[]{String.class}, Intent.class);
        }
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("ishopapp");
        uriBuilder.authority("www.shopapp.example");
        // A null or empty segment leaves the URI with no path. The path keeps its slashes, so
        // "train/hybrid/web" is the link the manifest registers, as SchemeUtils builds it.
        if (!TextUtils.isEmpty(pathSegment)) {
            uriBuilder.appendEncodedPath(pathSegment);
        }

        // CATEGORY_DEFAULT lets the intent match activities whose filters declare that category,
        // which implicit activity starts rely on.
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uriBuilder.build());
        return intent;
    }

    /**
     * Opens the shared address picker on the fragment's FragmentManager, starting from item and
     * reporting the choice to callback. The fragment must not be null, since getFragmentManager is
     * called on it; the context is passed in separately rather than taken from the fragment.
     */
    public static void showAddressPicker(Context context, Fragment fragment, AddressBean item, AddressSelectCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, fragment, item, callback}, null, changeQuickRedirect, true, "f4a8f1e662b63e9ca61d3ce8a08dbe1b", 4611686018427387904L, new Class[]{Context.class, Fragment.class, AddressBean.class, AddressSelectCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragment, item, callback}, null, changeQuickRedirect, true, "f4a8f1e662b63e9ca61d3ce8a08dbe1b", new Class[]{Context.class, Fragment.class, AddressBean.class, AddressSelectCallback.class}, Void.TYPE);
        } else {
            AddressPickerManager.getInstance().showPicker(context, fragment.getFragmentManager(), item, callback);
        }
    }

    /**
     * Creates the web fragment by class name with args as its arguments bundle, then attaches a
     * listener that holds on to view. When the page asks to show the operation block, the
     * FrameLayout with id operation_block inside view becomes visible; a null view makes the
     * request a no-op.
     */
    public static Fragment createKnbFragment(Activity activity, Bundle args, final View view) {
        if (PatchProxy.isSupport(new Object[]{activity, args, view}, null, changeQuickRedirect, true, "2f764e8f750258b216a73ec0596c2316", 4611686018427387904L, new Class[]{Activity.class, Bundle.class, View.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{activity, args, view}, null, changeQuickRedirect, true, "2f764e8f750258b216a73ec0596c2316", new Class[]{Activity.class, Bundle.class, View.class}, Fragment.class);
        }
        // Fragment.instantiate creates the fragment reflectively, so the class needs a public
        // no-argument constructor; the cast holds because the class name given is
        // TrafficKNBFragment's own.
        TrafficKNBFragment knbFragment = (TrafficKNBFragment) Fragment.instantiate(activity, TrafficKNBFragment.class.getName(), args);
        // The listener is set after creation, so it lives only on this instance and is not part of
        // the arguments bundle.
        knbFragment.onShowOperationBlockListener = new TrafficKNBFragment.OnShowOperationBlockListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onShowOperationBlock() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc37c3fb6d2c1f227994ec6be9f42c0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc37c3fb6d2c1f227994ec6be9f42c0d", new Class[0], Void.TYPE);
                } else if (view != null) {
                    ((FrameLayout) view.findViewById(R.id.operation_block)).setVisibility(View.VISIBLE);
                }
            }
        };
        return knbFragment;
    }

    /**
     * Builds an address editor config, registers it and opens the edit screen for the given
     * fragment. A null fragment, or one with no context because it is not attached, opens nothing.
     * Each call builds a fresh presenter and config and registers them again under the same key.
     */
    public static void openAddressEditor(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "8609d8d13ce44dc12915f9671a69c5f2", 4611686018427387904L, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "8609d8d13ce44dc12915f9671a69c5f2", new Class[]{Fragment.class}, Void.TYPE);
        } else if (fragment != null) {
            final Context context = fragment.getContext();
            // getContext is null for a fragment that is not attached to a host, so the editor is
            // skipped rather than built without resources.
            if (context == null) {
                return;
            }
            // The presenter gets the same page key that is registered and launched below; keep the
            // three strings in step.
            com.meituan.android.train.presenter.AddressPresenter cicp = new com.meituan.android.train.presenter.AddressPresenter(context, "simpleCreateNew");
            // The view module override defines the editor's fields: name, phone, region and detail
            // address, in that order, each with its title and hint read from the captured context.
            EditPageConfig editPageConfig = new EditPageConfig().setViewConfigModule(new AbstractViewConfigModule() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void configViewModules() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fdb5c4d682f6339ea514683dad50d03", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fdb5c4d682f6339ea514683dad50d03", new Class[0], Void.TYPE);
                        return;
                    }
                    // resetViewModules runs first on every configViewModules call, so each call
                    // starts from the defaults before the four fields are set.
                    resetViewModules();
                    AbstractViewConfigModule createNewPaneModule = getViewModule("name");
                    createNewPaneModule.title = context.getString(R.string.trip_hplus_contacts_edit_passenger_name);
                    createNewPaneModule.hintText = context.getString(R.string.trip_hplus_contacts_hint_input_consignee_name);
                    // Only the name field offers the phone book.
                    createNewPaneModule.showPhoneBook = true;
                    createNewPaneModule.commit();

                    createNewPaneModule = getViewModule("phone");
                    createNewPaneModule.title = context.getString(R.string.trip_hplus_contacts_phone_num);
                    createNewPaneModule.hintText = context.getString(R.string.trip_hplus_contacts_hint_input_phone_number);
                    // The phone and region fields set inputTool, and the region field also sets
                    // inputType; the numeric values are passed on as they stand.
                    createNewPaneModule.inputTool = 2;
                    createNewPaneModule.commit();

                    createNewPaneModule = getViewModule("address");
                    createNewPaneModule.title = context.getString(R.string.trip_hplus_contacts_consignee_region);
                    createNewPaneModule.hintText = context.getString(R.string.trip_hplus_contacts_hint_choose_province_city);
                    createNewPaneModule.inputTool = 5;
                    createNewPaneModule.inputType = 2;
                    createNewPaneModule.commit();

                    createNewPaneModule = getViewModule("detailAddress");
                    // Only the detail address field is multi-line.
                    createNewPaneModule.isMultiLine = true;
                    createNewPaneModule.title = context.getString(R.string.trip_hplus_contacts_detail_address);
                    createNewPaneModule.hintText = context.getString(R.string.trip_hplus_contacts_hint_input_detail_address);
                    createNewPaneModule.commit();
                }
            });
            // The presenter handles the edit page's actions and AddressChecker does the field
            // checks.
            editPageConfig.commonInfoEditPresenter = cicp;
            editPageConfig.commonInfoChecker = new AddressChecker();
            // The first title is the edit-address string and the second the create-new-address
            // string; the returned config is the one that gets the delete-button text.
            EditPageConfig editConfig = editPageConfig.setTitles(context.getString(R.string.trip_hplus_contacts_title_edit_address), context.getString(R.string.trip_hplus_contacts_title_create_new_address));
            editConfig.deleteButtonText = context.getString(R.string.trip_hplus_contacts_delete_address);
            // Only the edit page is filled in; the other slots get null, an empty string or a
            // default ListPageConfig.
            AbstractCommonInfoConfig configInfo = new AbstractCommonInfoConfig(null, "", null, editConfig, new ListPageConfig(), null);
            CommonInfoConfigRegistry.register("simpleCreateNew", configInfo);
            // The page style is applied to configInfo after it is registered, taken from
            // editPageStyle as set by the static initializer.
            configInfo.setPageStyle(PageStyleConfig.fromStyle(editPageStyle));
            // The edit screen receives only the page key and request code 57, so callers matching
            // results should compare against 57.
            launchEditActivity("simpleCreateNew", fragment, 57);
        }
    }

    /**
     * Passes the key, fragment and request code to CommonInfoEditActivity.startForResult
     * unchanged; the key should name a config already registered in CommonInfoConfigRegistry.
     */
    public static void launchEditActivity(String uniquePageKey, Fragment fragment, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{uniquePageKey, fragment, Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, "9a9b58e9bbce50d821e400f9259170db", 4611686018427387904L, new Class[]{String.class, Fragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uniquePageKey, fragment, Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, "9a9b58e9bbce50d821e400f9259170db", new Class[]{String.class, Fragment.class, Integer.TYPE}, Void.TYPE);
        } else {
            CommonInfoEditActivity.startForResult(uniquePageKey, fragment, requestCode);
        }
    }

    /**
     * True for debug builds or when the channel is the internal test channel; equals is called on
     * the literal, so a null channel simply gives false.
     */
    public static boolean isInternalBuild() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b97b95d9a275914da97e5bad095745d6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b97b95d9a275914da97e5bad095745d6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return com.sankuai.meituan.AppFlags.isDebug || "meituaninternaltest".equals(BaseConfig.channel);
    }

    /**
     * Starts the named event on the HttpApiMonitorService instance for this context; the event
     * string is the only link to later add and send calls.
     */
    public static void startMonitorEvent(String event, Context context) {
        if (PatchProxy.isSupport(new Object[]{event, context}, null, changeQuickRedirect, true, "b9c16b6d195f42c9efa3dda8ac8e1bb3", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, context}, null, changeQuickRedirect, true, "b9c16b6d195f42c9efa3dda8ac8e1bb3", new Class[]{String.class, Context.class}, Void.TYPE);
        } else {
            HttpApiMonitorService.getInstance(context).startEvent(event);
        }
    }

    /**
     * Adds eventCode to the named event on the monitor service for this context.
     */
    public static void addMonitorEvent(String event, int eventCode, Context context) {
        if (PatchProxy.isSupport(new Object[]{event, new Integer(eventCode), context}, null, changeQuickRedirect, true, "129dd8b13571bcdcc7f7a7256ecf4c1f", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, new Integer(eventCode), context}, null, changeQuickRedirect, true, "129dd8b13571bcdcc7f7a7256ecf4c1f", new Class[]{String.class, Integer.TYPE, Context.class}, Void.TYPE);
        } else {
            HttpApiMonitorService.getInstance(context).addEvent(event, eventCode);
        }
    }

    /**
     * Sends the named event from the monitor service for this context, after any start and add
     * calls under the same string.
     */
    public static void sendMonitorEvent(String event, Context context) {
        if (PatchProxy.isSupport(new Object[]{event, context}, null, changeQuickRedirect, true, "fc9d066fa6f1ca372a99a2d6860013c0", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, context}, null, changeQuickRedirect, true, "fc9d066fa6f1ca372a99a2d6860013c0", new Class[]{String.class, Context.class}, Void.TYPE);
        } else {
            HttpApiMonitorService.getInstance(context).sendEvent(event);
        }
    }

    /**
     * Converts either address type to an AddressBean. An Address is copied field by field into a
     * new bean (twelve fields), an AddressBean is returned as the same object so later edits reach
     * the caller's instance, and null or any other type gives null.
     */
    public static AddressBean toAddressBean(Object baseAddress) {
        if (PatchProxy.isSupport(new Object[]{baseAddress}, null, changeQuickRedirect, true, "9e97f613e73131423f34de380ea2659e", 4611686018427387904L, new Class[]{Object.class}, AddressBean.class)) {
            return (AddressBean) PatchProxy.accessDispatch(new Object[]{baseAddress}, null, changeQuickRedirect, true, "9e97f613e73131423f34de380ea2659e", new Class[]{Object.class}, AddressBean.class);
        }
        if (baseAddress instanceof Address) {
            AddressBean addressBean = new AddressBean();
            addressBean.setAddress(((Address) baseAddress).getAddress());
            addressBean.setCity(((Address) baseAddress).getCity());
            addressBean.setProvince(((Address) baseAddress).getProvince());
            addressBean.setIsDefault(((Address) baseAddress).getDefault());
            addressBean.setCityName(((Address) baseAddress).getCityName());
            addressBean.setName(((Address) baseAddress).getName());
            addressBean.setDistrictName(((Address) baseAddress).getDistrictName());
            addressBean.setDistrict(((Address) baseAddress).getDistrict());
            addressBean.setProvinceName(((Address) baseAddress).getProvinceName());
            addressBean.setId(((Address) baseAddress).getId());
            addressBean.setPhoneNumber(((Address) baseAddress).getPhoneNumber());
            addressBean.setZipcode(((Address) baseAddress).getZipcode());
            return addressBean;
        } else if (baseAddress instanceof AddressBean) {
            return (AddressBean) baseAddress;
        } else {
            return null;
        }
    }

    /**
     * Rewrites the device UUID in 8-4-4-4-12 dashed form using its first 32 characters; for
     * example "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef".
     * Characters after the 32nd are dropped.
     */
    public static String formatUuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e8499b8137f4af9260d6ee4e477548a5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e8499b8137f4af9260d6ee4e477548a5", new Class[0], String.class);
        }
        StringBuilder rawUuidBuilder = new StringBuilder();
        String deviceId = com.meituan.hotel.android.compat.config.HotelCompatConfig.getInstance().getUuid();
        // A failure keeps whatever was appended before it: a 10-character id fails at substring(8,
        // 12) and yields "01234567-", and a null id yields an empty string.
        try {
            rawUuidBuilder.append(deviceId.substring(0, 8)).append("-");
            rawUuidBuilder.append(deviceId.substring(8, 12)).append("-");
            rawUuidBuilder.append(deviceId.substring(12, 16)).append("-");
            rawUuidBuilder.append(deviceId.substring(16, 20)).append("-");
            rawUuidBuilder.append(deviceId.substring(20, 32));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rawUuidBuilder.toString();
    }

    /**
     * 根据Context获取到当前的网络类型
     */
    public static String getNetworkType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5f4fba93a83d77e44982d3be51573b77", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5f4fba93a83d77e44982d3be51573b77", new Class[]{Context.class}, String.class);
        }
        // Codes outside the seven cases give an empty string, not NETWORK_UNKNOWN, so callers can
        // see two different unknown forms.
        int networkClass = NetworkUtils.getNetworkType(context);
        switch (networkClass) {
            case -1:
                return "NETWORK_NONE";
            case 0:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 1:
                return "WAP";
            case -2:
                return "NETWORK_UNKNOWN";
            default:
                return "";
        }
    }

    public static String getWifiSsid(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d988936c9665d66080d5046d1712bec4", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d988936c9665d66080d5046d1712bec4", new Class[]{Context.class}, String.class);
        }
        // A null WifiInfo gives an empty string; otherwise the SSID is passed on as Android
        // reports it, which wraps a UTF-8 network name in double quotes.
        WifiInfo wifiInfo = WifiInfoProvider.getInstance(context).getConnectionInfo();
        return wifiInfo != null ? wifiInfo.getSSID() : "";
    }

    public static String getWifiMacAddress(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8445c890a8c6018bc40ff9465000621f", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8445c890a8c6018bc40ff9465000621f", new Class[]{Context.class}, String.class);
        }
        // A second check against NetworkUtils' own hook lets a patch there supply the address
        // before the lookup runs.
        if (PatchProxy.isSupport(new Object[0], null, NetworkUtils.changeQuickRedirect, true, "263e46e2e894e341cdbefedbe189d700", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, NetworkUtils.changeQuickRedirect, true, "263e46e2e894e341cdbefedbe189d700", new Class[0], String.class);
        }
        // Reads the MAC address of the interface named wlan0.
        return NetworkUtils.getMacAddress("wlan0");
    }

    public static String getLocalIpAddress() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9159e1c8efa867655030b6973a33034", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9159e1c8efa867655030b6973a33034", new Class[0], String.class);
        }
        // As with the MAC lookup, a patch on NetworkUtils' hook can supply the value first.
        if (PatchProxy.isSupport(new Object[0], null, NetworkUtils.changeQuickRedirect, true, "cbd0a6903f22eae40cf5b430efc4f5cc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, NetworkUtils.changeQuickRedirect, true, "cbd0a6903f22eae40cf5b430efc4f5cc", new Class[0], String.class);
        }
        // The flag true is passed to NetworkUtils.getIpAddress as it stands.
        return NetworkUtils.getIpAddress(true);
    }

    public static int getScreenScalePercent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c6d88330aadffca0d067176835ba7209", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c6d88330aadffca0d067176835ba7209", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // Scale times 100, truncated toward zero: 2.75 gives 275 and 1.333 gives 133.
        return (int) (ScreenUtils.getScale(context) * 100);
    }

    /**
     * The user's login state as one text: the signed-in user (empty when signed out) and the 12306
     * accounts kept on this device (the direct-connect one and the one kept while signed out). It
     * changes when any of them does.
     */
    public static String getLoginStateString(Context context) {
        // No patch check here. The three parts are joined with "|", and a null account shows as
        // the text "null"; for example a signed-out user with one account "abc" and nothing kept
        // while signed out gives "|abc|null".
        UserManager userManager = UserManager.getInstance(context);
        return (userManager.isLogin(context) ? userManager.getUserId(context) : "") + "|" + TrainStorageModule.getAccount12306(context)
                + "|" + Login12306Manager.getNotLoginAccount(context);
    }
}
