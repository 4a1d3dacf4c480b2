/*
 * Stores strings for a JavaScript bridge either in a process-wide in-memory map or in a private
 * SharedPreferences file, chosen by each request's storageType (1 memory, 2 preferences).
 * operateStorageInfo checks a bridge call, and getStorageResponseJsonString routes its
 * operationType (1 get, 2 set, 3 clear) to nativeGetItem, nativeSetItem or nativeClear. It then
 * wraps the returned string in a StorageResponse and serializes it with Gson, and the JSON goes
 * back through the callback. The map is seeded in the static initializer and shared by every
 * caller, including the account helpers for the "account12306" key. Every method that reads or
 * writes the map is static synchronized, so those methods take the class lock in turn.
 */
package com.meituan.android.train.directconnect12306;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.android.train.utils.TrainAgentUtils;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外提供的存储接口
 */
@Keep
public final class TrainStorageModule {

    /**
     * Patch hook checked at the top of each method and the static initializer; when
     * PatchProxy.isSupport reports a match, the dispatched result is returned and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * js存储文件保存在此文件中
     */
    public static final String PREF_NAME = "train_12306_js_bridge_pref";
    /**
     * native存储信息
     */
    private static Map<String, String> dataCache;

    /**
     * Keys in the memory map. The first two are seeded at class load; TRAIN_12306 is only read and
     * cleared here, so its value exists only after a bridge set with that key.
     */
    private static final String TRAIN_SOURCE = "trainSource";

    private static final String TRAIN_PLUGIN_VERSION = "trainPluginVersion";

    private static final String TRAIN_12306 = "account12306";


    public TrainStorageModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d61e9512eb1e026aceef5b58e928af00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d61e9512eb1e026aceef5b58e928af00", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5a590ed24b322618a4808d42528d9db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5a590ed24b322618a4808d42528d9db", new Class[0], Void.TYPE);
        } else {
            // Seeding lets a bridge get with storageType 1 read the agent name and the fixed
            // plugin version without any prior set. A clear with an empty key also removes these
            // seeds, and nothing here puts them back.
            dataCache = new HashMap<>();
            dataCache.put(TRAIN_SOURCE, TrainAgentUtils.getAgentName());
            dataCache.put(TRAIN_PLUGIN_VERSION, "9.3.0.65");
        }
    }

    /**
     * storageType 1 returns the map entry, which is null when the key was never set. storageType 2
     * returns the stored preference, or an empty string when it is absent. Any other type also
     * returns an empty string. param must be non-null.
     */
    public static synchronized String nativeGetItem(Context context, StorageBean param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, null, changeQuickRedirect, true, "b46fdff30a0c4ceafe49626fb0d18c46", 4611686018427387904L, new Class[]{Context.class, StorageBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, param}, null, changeQuickRedirect, true, "b46fdff30a0c4ceafe49626fb0d18c46", new Class[]{Context.class, StorageBean.class}, String.class);
        }
        if (param.storageType == 1) {
            return dataCache.get(param.key);
        } else if (param.storageType == 2) {
            return getSharedPreferences(context, param);
        }
        return "";
    }

    /**
     * The return value is always an empty string, so a set reply carries no value. An unknown
     * storageType writes nothing.
     */
    public static synchronized String nativeSetItem(Context context, StorageBean param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, null, changeQuickRedirect, true, "4cd2511ba284d850244bfe76bbb6051d", 4611686018427387904L, new Class[]{Context.class, StorageBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, param}, null, changeQuickRedirect, true, "4cd2511ba284d850244bfe76bbb6051d", new Class[]{Context.class, StorageBean.class}, String.class);
        }
        if (param.storageType == 1) {
            dataCache.put(param.key, param.value);
        } else if (param.storageType == 2) {
            setSharedPreferences(context, param);
        }
        return "";
    }

    public static synchronized String nativeClear(Context context, StorageBean param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, null, changeQuickRedirect, true, "b8b729d6d49fa3556c152b4a7e1f2ce9", 4611686018427387904L, new Class[]{Context.class, StorageBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, param}, null, changeQuickRedirect, true, "b8b729d6d49fa3556c152b4a7e1f2ce9", new Class[]{Context.class, StorageBean.class}, String.class);
        }
        // An empty or null key clears the whole memory map, seeds included; otherwise only that
        // entry is removed. operateStorageInfo rejects empty keys, so only direct callers reach
        // the clear-all branch.
        if (param.storageType == 1) {
            if (TextUtils.isEmpty(param.key)) {
                dataCache.clear();
            } else {
                dataCache.remove(param.key);
            }
        } else if (param.storageType == 2) {
            clearSharedPreferences(context, param);
        }
        return "";
    }

    private static StorageResponse getStorageResponse(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "efd6fdd6b45920a469f049b7d9c0a66b", 4611686018427387904L, new Class[]{String.class}, StorageResponse.class)) {
            return (StorageResponse) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "efd6fdd6b45920a469f049b7d9c0a66b", new Class[]{String.class}, StorageResponse.class);
        }

        return new StorageResponse(value);
    }

    private static void setSharedPreferences(Context context, StorageBean param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, null, changeQuickRedirect, true, "fd7d14f1f3f6add34ef631ba90bef453", 4611686018427387904L, new Class[]{Context.class, StorageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, param}, null, changeQuickRedirect, true, "fd7d14f1f3f6add34ef631ba90bef453", new Class[]{Context.class, StorageBean.class}, Void.TYPE);
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Every preference key is PREF_NAME followed by the caller's key; for example, "token"
            // is stored as "train_12306_js_bridge_preftoken". The get and clear helpers build the
            // same prefix, so all three must change together. apply() writes to disk
            // asynchronously.
            String key = PREF_NAME + param.key;
            editor.putString(key, param.value).apply();
        }
    }

    private static String getSharedPreferences(Context context, StorageBean param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, null, changeQuickRedirect, true, "122eed1a63aa32eeb49107f8a39e614a", 4611686018427387904L, new Class[]{Context.class, StorageBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, param}, null, changeQuickRedirect, true, "122eed1a63aa32eeb49107f8a39e614a", new Class[]{Context.class, StorageBean.class}, String.class);
        }
        String key = PREF_NAME + param.key;
        String data = context.getSharedPreferences(TrainStorageModule.PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
        return data;
    }

    private static void clearSharedPreferences(Context context, StorageBean param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, null, changeQuickRedirect, true, "5d671cba3a4e43ce5eb4ebeb4ad1cd38", 4611686018427387904L, new Class[]{Context.class, StorageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, param}, null, changeQuickRedirect, true, "5d671cba3a4e43ce5eb4ebeb4ad1cd38", new Class[]{Context.class, StorageBean.class}, Void.TYPE);
            return;
        }
        // An empty key wipes the whole preference file, including entries that were not written
        // with this prefix. Otherwise only the prefixed key is removed.
        if (TextUtils.isEmpty(param.key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear().apply();
        } else {
            String key = PREF_NAME + param.key;
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key).apply();
        }
    }

    /**
     * 本地存储信息
     */
    public static void operateStorageInfo(com.dianping.picassocontroller.vc.PicassoViewController controller, StorageArgument argument, com.dianping.picassocontroller.bridge.JsCallback callBack) {

        if (PatchProxy.isSupport(new Object[]{controller, argument, callBack}, null, changeQuickRedirect, true, "298615992fe39e7f796b044b7c1b08a0", 4611686018427387904L, new Class[]{com.dianping.picassocontroller.vc.PicassoViewController.class, StorageArgument.class, com.dianping.picassocontroller.bridge.JsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{controller, argument, callBack}, null, changeQuickRedirect, true, "298615992fe39e7f796b044b7c1b08a0", new Class[]{com.dianping.picassocontroller.vc.PicassoViewController.class, StorageArgument.class, com.dianping.picassocontroller.bridge.JsCallback.class}, Void.TYPE);
            return;
        }
        // Any missing piece of the path down to the key is answered with an empty JSON object
        // instead of an error. Because an empty key is refused here, a bridge clear can never wipe
        // a whole store.
        if (controller != null && controller.getContext() != null && argument != null && argument.data != null && !TextUtils.isEmpty(argument.data
                .key)) {
            String res = getStorageResponseJsonString(controller.getContext(), argument);
            try {
                // An operationType outside 1 to 3 leaves response null, and Gson writes it as
                // "null". JSONObject rejects that string, the exception below is caught, and the
                // callback is answered with an empty JSON object.
                callBack.respond(new JSONObject(res));
                // The raw JSON is logged only after the callback has received it.
                ExceptionReporter.log("JSLOG---->>native_response===========operateStorageInfoResponse===================" + res);
                JsLogUtils.log("operateStorageInfoResponse", res);
            } catch (JSONException e) {
                e.printStackTrace();
                callBack.respond(new JSONObject());
            }
        } else {
            callBack.respond(new JSONObject());
        }

    }

    /**
     * argument and argument.data must be non-null; operateStorageInfo checks both before calling.
     * The chosen method's string becomes data.value of the response: a get yields the stored
     * value, and a set or clear yields an empty string. The nested synchronized calls re-enter the
     * class lock already held here.
     */
    public static synchronized String getStorageResponseJsonString(Context context, StorageArgument argument) {
        if (PatchProxy.isSupport(new Object[]{context, argument}, null, changeQuickRedirect, true, "f64bedc5b4fcb933813e60526e3b5285", 4611686018427387904L,
                new Class[]{Context.class, StorageArgument.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, argument}, null, changeQuickRedirect, true, "f64bedc5b4fcb933813e60526e3b5285",
                    new Class[]{Context.class, StorageArgument.class}, String.class);
        }

        StorageResponse response = null;

        switch (argument.data.operationType) {
            case 1:
                response = getStorageResponse(nativeGetItem(context, argument.data));
                break;
            case 2:
                response = getStorageResponse(nativeSetItem(context, argument.data));
                break;
            case 3:
                response = getStorageResponse(nativeClear(context, argument.data));
                break;
            default:
                break;
        }
        return JsRuntimeHelper.getGson().toJson(response);
    }


    /**
     * Reads "account12306" from the memory store only (storageType 1). It returns null until a
     * bridge set stores it in this process, and again after it is cleared. nativeGetItem does not
     * read encryptType or operationType.
     */
    public static String getAccount12306(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "62aad205143f6268fee1fc6593d3b1b0", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "62aad205143f6268fee1fc6593d3b1b0", new Class[]{Context.class}, String.class);
        }

        StorageBean bean = new StorageBean();
        bean.operationType = 1;
        bean.storageType = 1;
        bean.encryptType = 1;
        bean.key = TRAIN_12306;

        return TrainStorageModule.nativeGetItem(context, bean);
    }

    /**
     * Removes only the in-memory "account12306" entry. nativeClear acts on storageType and key
     * alone, so a value kept in preferences under that key is left untouched.
     */
    public static void clearAccount12306(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3fae6fbad0946981bd8dd8737f0635fa", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3fae6fbad0946981bd8dd8737f0635fa", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        StorageBean bean = new StorageBean();
        bean.operationType = 1;
        bean.storageType = 1;
        bean.encryptType = 1;
        bean.key = TRAIN_12306;

        TrainStorageModule.nativeClear(context, bean);

    }


    /**
     * Bridge call argument. Only data is read here, and operateStorageInfo requires data and a
     * non-empty key before anything runs.
     */
    @Keep
    public static class StorageArgument {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int status = 0;
        public String message = "success";
        public StorageBean data;
    }

    /**
     * Serialized by Gson as the bridge reply. The constructor stores value in a
     * StorageResponseBean assigned to the inherited data field.
     */
    @Keep
    public static class StorageResponse extends TrainBaseModel<StorageResponseBean> implements java.io.Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StorageResponse(String value) {
            this.data = new StorageResponseBean(value);
        }
    }

    /**
     * One storage request. key and value are the caller's raw strings; the PREF_NAME prefix is
     * added only for storageType 2, and encryptType is not read by any method in this class.
     */
    @Keep
    public static class StorageBean implements java.io.Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int operationType; // 操作类型：1、get；2、set；3、clear
        public int encryptType;
        public String value;
        public int storageType;// 存储方式：1、内存存储；2、持久化到sp中
        public String key;
    }

    @Keep
    public static class StorageResponseBean implements java.io.Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;

        public StorageResponseBean(String value) {
            this.value = value;
        }
    }

}
