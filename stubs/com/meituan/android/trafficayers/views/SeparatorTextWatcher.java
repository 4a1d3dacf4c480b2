// Stand-in for the traffic library's SeparatorTextWatcher (no registry serves it): keeps a number
// typed into a field split into groups, such as "138 1234 5678" for lengths 3 and 4.
package com.meituan.android.trafficayers.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SeparatorTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int[] groupLengths;
    private final String separator;
    private boolean formatting;

    public SeparatorTextWatcher(EditText editText, int[] groupLengths, String separator) {
        this.editText = editText;
        this.groupLengths = groupLengths;
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String plain = editable.toString().replace(separator, "");
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int i = 0; pos < plain.length(); i++) {
            int len = i < groupLengths.length ? groupLengths[i] : plain.length();
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(plain, pos, Math.min(plain.length(), pos + len));
            pos += len;
        }
        if (!out.toString().equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), out);
            editText.setSelection(editable.length());
            formatting = false;
        }
    }
}
