/*
 * Loads a province list from the bundled asset schoolProvince.json and shows it as a sectioned
 * list in the base student-info list screen. loadProvinceList reads the whole file into one
 * string, takes the "data" field of the top-level JSON object, and parses it with Gson into
 * InfoBean items. loadData shows the state view if that gives nothing; otherwise it hides the
 * header and sets the adapter.
 */
package com.meituan.android.train.fragment;

import android.content.res.AssetManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.adapter.TrainStudentInfoListAdapter;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainProvinceListFragment extends TrainStudentInfoBaseListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainProvinceListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c347e39d14e4044714983d8d1f32904", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c347e39d14e4044714983d8d1f32904", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null on an I/O or JSON error. It needs getActivity() to be non-null, because the
     * asset manager is taken from the activity.
     */
    private List<TrainStudentInfoListResult.InfoBean> loadProvinceList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da1700cceb9cb1ac3f3ab53d8a35fa91", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da1700cceb9cb1ac3f3ab53d8a35fa91", new Class[0], List.class);
        }
        StringBuilder sb = new StringBuilder();
        AssetManager assets = getActivity().getAssets();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(assets.open("schoolProvince.json")));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are appended without separators, which still leaves valid JSON text
                // because newlines between JSON tokens are only whitespace.
                sb.append(readLine);
            }
            // The "data" value is read with getString, so it is the array text that Gson then
            // parses into the typed list via the TypeToken.
            return (List) new Gson().fromJson(new JSONObject(sb.toString().trim()).getString("data"), new TypeToken<List<TrainStudentInfoListResult.InfoBean>>() {
            }.getType());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The reader is closed in finally on both the return and the error paths; a failure
            // while closing is only printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void loadData() {
        List<TrainStudentInfoListResult.InfoBean> provinceList;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec6ce16713c71f3b8ce626478b45dcd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec6ce16713c71f3b8ce626478b45dcd3", new Class[0], Void.TYPE);
            return;
        }
        List<TrainStudentInfoListResult.InfoBean> loadedList = loadProvinceList();
        // A load error (null) and an empty list are treated the same: both lead to the state view.
        if (CollectionUtils2.isEmpty(loadedList)) {
            provinceList = null;
        } else {
            provinceList = loadedList;
        }
        if (provinceList == null) {
            showStateView(true);
            return;
        }
        // This patch check is keyed to the base class's redirect field; when it dispatches, hiding
        // the header is skipped but the adapter is still set.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, this, TrainBaseListFragment.patchRedirect, false, "247ce23b99da33b28d2e1c535eb61af2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, this, TrainBaseListFragment.patchRedirect, false, "247ce23b99da33b28d2e1c535eb61af2", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.headerView.setVisibility(View.GONE);
        }
        // The flat province list is grouped by buildSectionedList before the adapter gets it.
        setAdapter(new TrainStudentInfoListAdapter(getActivity(), buildSectionedList(provinceList)));
    }
}
