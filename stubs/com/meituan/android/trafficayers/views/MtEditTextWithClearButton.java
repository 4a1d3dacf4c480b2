// Stand-in for the traffic library's MtEditTextWithClearButton (no registry serves it): a text
// field whose clear button is left out here.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MtEditTextWithClearButton extends EditText {
    public MtEditTextWithClearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
