// Stand-in for the debug capture library's detail page (com.meituan.capturepackage, not served by
// any registry): shows a captured text, indented when it is JSON, and lets it be selected.
package com.meituan.capturepackage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptureDetailFragment extends Fragment {
    public static CaptureDetailFragment newInstance(String content) {
        CaptureDetailFragment fragment = new CaptureDetailFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    static String indent(String content) {
        if (content == null) {
            return "";
        }
        try {
            String text = content.trim();
            return text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2);
        } catch (JSONException notJson) {
            return content;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        text.setTextIsSelectable(true);
        text.setText(indent(getArguments().getString("content")));
        scroll.addView(text);
        return scroll;
    }
}
