/*
 * List screen reached through the "train/student_info_list" scheme route that shows one of three
 * pickers (student discount interval, school or province), selected by a TYPE query parameter
 * holding a fragment class name. The two static builders create that route's intent, and the
 * second also carries an info_code. onCreate reads TYPE and info_code back from the intent's data
 * URI, sets the title for the chosen picker and, on first creation only, places the fragment in
 * R.id.content.
 */
package com.meituan.android.train.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.trafficayers.base.activity.BaseTrafficListActivity;
import com.meituan.android.train.R;
import com.meituan.android.train.fragment.TrainProvinceListFragment;
import com.meituan.android.train.fragment.TrainSchoolListFragment;
import com.meituan.android.train.fragment.TrainStudentDiscountIntervalFragment;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainStudentInfoListActivity extends BaseTrafficListActivity {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Fragment class name from the TYPE query parameter; it stays null when the intent has no
     * data, which selects the province list.
     */
    private String type;

    public TrainStudentInfoListActivity() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f4bf0a57620f88b6a728cc4a2dcaa2b6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f4bf0a57620f88b6a728cc4a2dcaa2b6", new Class[0], Void.TYPE);
        }
    }

    /**
     * For example, passing TrainSchoolListFragment.class.getName() as s makes onCreate show the
     * school list; any other string falls back to the province list.
     */
    public static Intent createIntent(String s) {
        Intent intent;
        if(PatchProxy.isSupport(new Object[] {
            s
        }, null, quickRedirect, true, "48ac31c79e62ddd242c64b055db8ba8d", 4611686018427387904L, new Class[] {
            String.class
        }, Intent.class)) {
            intent = (Intent)PatchProxy.accessDispatch(new Object[] {
                s
            }, null, quickRedirect, true, "48ac31c79e62ddd242c64b055db8ba8d", new Class[] {
                String.class
            }, Intent.class);
        } else {
            SchemeUtils.SchemeIntentBuilder schemeintentbuilder = new SchemeUtils.SchemeIntentBuilder("train/student_info_list");
            schemeintentbuilder.appendParam("TYPE", s);
            intent = schemeintentbuilder.buildIntent();
        }
        return intent;
    }

    /**
     * Same route plus info_code, which onCreate forwards to the school list only when it is
     * non-empty.
     */
    public static Intent createIntentWithInfoCode(String s, String s1) {
        Intent intent;
        if(PatchProxy.isSupport(new Object[] {
            s, s1
        }, null, quickRedirect, true, "e69bf0ea62375ad674a602d775090a9c", 4611686018427387904L, new Class[] {
            String.class, String.class
        }, Intent.class)) {
            intent = (Intent)PatchProxy.accessDispatch(new Object[] {
                s, s1
            }, null, quickRedirect, true, "e69bf0ea62375ad674a602d775090a9c", new Class[] {
                String.class, String.class
            }, Intent.class);
        } else {
            SchemeUtils.SchemeIntentBuilder schemeintentbuilder = new SchemeUtils.SchemeIntentBuilder("train/student_info_list");
            schemeintentbuilder.appendParam("TYPE", s);
            schemeintentbuilder.appendParam("info_code", s1);
            intent = schemeintentbuilder.buildIntent();
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments;
        Fragment fragment;
        if(PatchProxy.isSupport(new Object[] {
            bundle
        }, this, quickRedirect, false, "6c6c368cb370ebcacd820a867035b51a", 4611686018427387904L, new Class[] {
            Bundle.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                bundle
            }, this, quickRedirect, false, "6c6c368cb370ebcacd820a867035b51a", new Class[] {
                Bundle.class
            }, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // Builds the school list arguments: null without a data URI, otherwise a bundle that holds
        // info_code only when present. Reading type here is a side effect that the selection below
        // depends on.
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8a623df4377427938808360df5d23119", 4611686018427387904L, new Class[0], Bundle.class))
            arguments = (Bundle)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8a623df4377427938808360df5d23119", new Class[0], Bundle.class);
        else {
            Uri data = getIntent().getData();
            if(null == data)
                arguments = null;
            else {
                arguments = new Bundle();
                type = data.getQueryParameter("TYPE");
                String s = data.getQueryParameter("info_code");
                if(!TextUtils.isEmpty(s))
                    arguments.putString("info_code", s);
            }
        }
        // Exact string comparison against full class names; a TYPE of null or an unknown name
        // reaches the final else.
        if(TextUtils.equals(type, TrainStudentDiscountIntervalFragment.class.getName())) {
            fragment = new TrainStudentDiscountIntervalFragment();
            setTitle(R.string.trip_train_choose_student_discount_city);
        } else if(TextUtils.equals(type, TrainSchoolListFragment.class.getName())) {
            fragment = new TrainSchoolListFragment();
            setTitle(R.string.trip_train_choose_school);
            // The school list needs the arguments bundle; without a data URI the activity is
            // finished.
            if(arguments != null) {
                fragment.setArguments(arguments);
            } else {
                finish();
            }
        } else {
            // Default picker, also used when the intent has no data; it gets no arguments.
            fragment = new TrainProvinceListFragment();
            setTitle(R.string.trip_train_choose_province);
        }
        // After recreation from saved state (bundle non-null) the fragment manager restores the
        // earlier fragment, so the newly built one is not added.
        if(bundle == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
