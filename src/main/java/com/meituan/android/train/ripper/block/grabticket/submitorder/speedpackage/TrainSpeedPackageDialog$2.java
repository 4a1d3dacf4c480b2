package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.view.View;
import android.widget.CheckBox;

import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row click handler that toggles the check box and tracks the result.
 */
public final class TrainSpeedPackageDialog$2 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final CheckBox val$checkBox;
    public final TrainSpeedPackageDialog this$0;

    public TrainSpeedPackageDialog$2(TrainSpeedPackageDialog trainSpeedPackageDialog, CheckBox checkBox) {
        this.this$0 = trainSpeedPackageDialog;
        this.val$checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "099aa07c94a5489d71952be28668372a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "099aa07c94a5489d71952be28668372a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The box is toggled first so the tracked value is the new state. setChecked notifies the
        // box's change listener, if one is set, before tracking runs.
        this.val$checkBox.setChecked(!this.val$checkBox.isChecked());
        Map hashMap = new HashMap();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("selected", this.val$checkBox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("custom", jSONObject);
        TrackingUtils.trackEvent(this.this$0.getActivity(), "b_ue5jklz8", "c_1esceq2c", hashMap);
    }
}
