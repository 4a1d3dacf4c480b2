/*
 * Shows a train timetable dialog from data sent by a web page. exec accepts only a
 * FragmentActivity host and requires a "stations" object holding "title", "header" and "rows". It
 * converts the header to a list of strings and the rows to TrainModelRow beans, then turns the
 * rows back into a JSON string. Any missing piece instead calls ToastUtils.b with the
 * hbnb_data_load_error string. openTrainModelTableImpl packs title, header and rows into a Bundle
 * and shows TrainModelTableDialog through the support FragmentManager.
 */
package com.meituan.android.train.webview.jsHandler;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hbnbridge.HbnbBeans;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.android.train.R;
import com.meituan.android.train.hybrid.TrainModelTableDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TimeTableJsHandler extends TrafficJsHandler {

    /**
     * Every method first asks PatchProxy.isSupport; when it returns true,
     * PatchProxy.accessDispatch runs instead and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TimeTableJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b7b12148b405e8cb05136f83429f266", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b7b12148b405e8cb05136f83429f266", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff18895828ab5b6895e3cb7f10eb1ab1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff18895828ab5b6895e3cb7f10eb1ab1", new Class[0], void.class);
            return;
        }
        Activity activity = getActivity();
        // The dialog needs a support FragmentManager, so any other host returns silently, without
        // the error string.
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        JsonObject jsonObject = getJsArgsJsonObject();
        if (jsonObject != null) {
            String rowsStr;
            // With no "stations" key, the error string is shown and no dialog opens.
            if (!jsonObject.has("stations")) {// 无站点数据，保护处理
                ToastUtils.b(activity, activity.getString(R.string.hbnb_data_load_error));
            } else {
                JsonObject stationsJsonObject = jsonObject.getAsJsonObject("stations");
                // 无标题栏，或者无列表数据页，保护处理
                if (!stationsJsonObject.has("header") || !stationsJsonObject.has("title") || !stationsJsonObject.has("rows")) {
                    ToastUtils.b(activity, activity.getString(R.string.hbnb_data_load_error));
                } else {
                    // The title is read as a string; a non-primitive title is not handled here.
                    String title = stationsJsonObject.get("title").getAsString();
                    ArrayList<String> header = null;
                    Gson gson = new Gson();
                    Type headerType = new TypeToken<ArrayList<String>>() {}.getType();
                    // Gson returns null for a JSON null header, and the check below then shows the
                    // error string.
                    header = gson.fromJson(stationsJsonObject.get("header"), headerType);
                    Type rowsType = new TypeToken<List<HbnbBeans.TrainModelRow>>() {}.getType();
                    // Converting into TrainModelRow and back means rowsStr keeps only the fields
                    // that bean declares; Gson drops any unknown JSON fields.
                    List<HbnbBeans.TrainModelRow> modelRows = gson.fromJson(stationsJsonObject.get("rows"), rowsType);
                    // Either list being null stops the flow; an empty list is non-null and still
                    // opens the dialog.
                    if (modelRows == null || header == null) {// 无列数据，或者无行数据，保护处理
                        ToastUtils.b(activity, activity.getString(R.string.hbnb_data_load_error));
                    } else {
                        // The rows go across as a JSON string, because the Bundle carries them
                        // with putString.
                        rowsStr = gson.toJson(modelRows);
                        openTrainModelTableImpl(title, header, rowsStr);
                    }
                }
            }
        }
    }

    /**
     * Public method that exec calls after validation; it shows nothing while the activity is
     * missing or finishing.
     */
    public void openTrainModelTableImpl(String title, ArrayList<String> header, String rows) {
        if (PatchProxy.isSupport(new Object[]{title, header, rows}, this, changeQuickRedirect, false, "752b1e1bf42521253e3a8158e55db7f5", 4611686018427387904L, new Class[]{String.class, ArrayList.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, header, rows}, this, changeQuickRedirect, false, "752b1e1bf42521253e3a8158e55db7f5", new Class[]{String.class, ArrayList.class, String.class}, void.class);
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            DialogFragment hybridDialog = new TrainModelTableDialog();
            Bundle args = new Bundle();
            // The dialog receives the three values under the keys train_title, train_header and
            // train_rows.
            args.putString("train_title", title);
            args.putStringArrayList("train_header", header);
            args.putString("train_rows", rows);
            hybridDialog.setArguments(args);
            // Repeats the FragmentActivity check from exec, so a direct call from elsewhere with
            // another host type shows nothing.
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                try {
                    // Android's show can throw, for example IllegalStateException after the
                    // activity has saved its state; the exception is printed and no dialog
                    // appears.
                    hybridDialog.show(fm, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
