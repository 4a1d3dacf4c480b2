/*
 * Hosts the voucher selection screen. A TrainVoucherListFragment in R.id.list and a
 * TrainVoucherSelectResultFragment in R.id.result are both added in onCreate, and later calls look
 * them up again by those ids. buildIntent packs the caller's code, price, account, source type and
 * JSON-encoded VoucherNewParam into a "train/voucher_verify" scheme intent, and the list fragment
 * reads them back from the launching intent. onSelectChanged relays each adapter selection to both
 * fragments. finishWithResult returns RESULT_OK with the chosen code and the voucher and type
 * lists. A back press returns RESULT_CANCELED with the code the screen was opened with, after
 * passing through an AspectJ join point for BackPressedAspect.
 */
package com.meituan.android.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.base.activity.BaseToolbarActivity;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.adapter.VoucherAdapter;
import com.meituan.android.train.fragment.voucher.TrainVoucherListFragment;
import com.meituan.android.train.fragment.voucher.TrainVoucherSelectResultFragment;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.android.train.utils.SchemeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.BackPressedAspect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TrainVoucherVerifyActivity extends BaseToolbarActivity implements VoucherAdapter.VoucherSelectListener, TrainVoucherSelectResultFragment.ResultListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static description of the onBackPressed execution, built once in the static block and reused
     * for every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "446ca926c6472a2506a92b48c983091c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "446ca926c6472a2506a92b48c983091c", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    /**
     * Describes onBackPressed as a public, no-argument, void method of this class for AspectJ. The
     * static part is built only when no patch replaces the static initializer.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TrainVoucherVerifyActivity.java", TrainVoucherVerifyActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.train.activity.TrainVoucherVerifyActivity", "", "", "", "void"), 85);
    }

    /**
     * Instead of running its own logic, this builds a join point and goes through
     * onBackPressedAdvice, which in turn runs onBackPressedBody.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f0fc5e9646186d4663fe96536b26529", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f0fc5e9646186d4663fe96536b26529", new Class[0], Void.TYPE);
        } else {
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
            onBackPressedAdvice(this, joinPoint, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    public TrainVoucherVerifyActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "772b1703680271fa0f6c4669320ffc96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "772b1703680271fa0f6c4669320ffc96", new Class[0], Void.TYPE);
        }
    }

    // Clears the fragment manager's saved-state flag before the back press is handled
    private static final void onBackPressedAdvice(TrainVoucherVerifyActivity trainVoucherVerifyActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Works by reflection on the framework FragmentManagerImpl returned by
            // getFragmentManager(), not the support manager used elsewhere in this class. Any
            // failure, such as the class or field being missing, is swallowed so the back press
            // still goes ahead.
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // The body runs whether or not the reflection step succeeded.
        onBackPressedBody(trainVoucherVerifyActivity, proceedingJoinPoint);
    }

    /**
     * Every value travels as a string query parameter. For example, totalPrice 12.5 becomes
     * "12.5", and voucherNewParam is serialized to JSON under "KEY_VOUCHER_PARAM".
     */
    public static Intent buildIntent(String code, double totalPrice, String sourceType, String account12306, VoucherNewParam voucherNewParam) {
        if (PatchProxy.isSupport(new Object[]{code, new Double(totalPrice), sourceType, account12306, voucherNewParam}, null, changeQuickRedirect, true, "4609cc47ee39ddec9d3dabfac435e749", 4611686018427387904L, new Class[]{String.class, Double.TYPE, String.class, String.class, VoucherNewParam.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{code, new Double(totalPrice), sourceType, account12306, voucherNewParam}, null, changeQuickRedirect, true, "4609cc47ee39ddec9d3dabfac435e749", new Class[]{String.class, Double.TYPE, String.class, String.class, VoucherNewParam.class}, Intent.class);
        }
        return new SchemeUtils.SchemeIntentBuilder("train/voucher_verify").appendParam("key_code", code).appendParam("total_price", String.valueOf(totalPrice)).appendParam("account_12306", account12306).appendParam("key_voucher_source_type", sourceType).appendParam("KEY_VOUCHER_PARAM", new Gson().toJson(voucherNewParam)).buildIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3f830824b32065c627ae92a7cb876bc3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3f830824b32065c627ae92a7cb876bc3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_train_activity_voucher_verify);
        setTitle(getString(R.string.trip_train_title_voucher_activity));
        setBackIcon(R.drawable.trip_train_ic_back_arrow);
        // The toolbar and the status bar get the same dark blue, so the top of the screen reads as
        // one block.
        getToolbar().setBackgroundColor(getResources().getColor(R.color.trip_train_dark_blue_background_color));
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_train_dark_blue_background_color));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TrainVoucherListFragment trainVoucherListFragment = new TrainVoucherListFragment();
        // The list fragment builds its own arguments from this activity's intent, which is how the
        // buildIntent parameters reach it.
        trainVoucherListFragment.setArguments(trainVoucherListFragment.parseArguments(getIntent()));
        // Both fragments are placed in one transaction. onSelectChanged, finishWithResult and
        // onBackPressedBody find them again by R.id.list and R.id.result.
        transaction.replace(R.id.list, trainVoucherListFragment).replace(R.id.result, new TrainVoucherSelectResultFragment()).commit();
    }

    @Override
    public final void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea4f032d2e86ded296176d1fd66e2b54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea4f032d2e86ded296176d1fd66e2b54", new Class[0], Void.TYPE);
            return;
        }
        // Called through ResultListener. If the list fragment is not attached, no result is set
        // and the screen stays open.
        TrainVoucherListFragment trainVoucherListFragment = (TrainVoucherListFragment) getSupportFragmentManager().findFragmentById(R.id.list);
        if (trainVoucherListFragment != null) {
            List<TrainVoucherResult> selectedData = trainVoucherListFragment.getSelectedData();
            Intent intent = new Intent();
            if (!CollectionUtils2.isEmpty(selectedData)) {
                // Only the first selected voucher's code is returned: with [V1,V2] selected,
                // key_code is V1's code. With nothing selected, key_code is left out of the
                // result.
                intent.putExtra("key_code", selectedData.get(0).getCode());
            }
            if (!CollectionUtils2.isEmpty(trainVoucherListFragment.getVouchers())) {
                // Lists are copied into ArrayLists so they can go into the intent as extras. Empty
                // lists are left out, not sent as empty extras.
                intent.putExtra("key_voucher_list", new ArrayList(trainVoucherListFragment.getVouchers()));
            }
            if (!CollectionUtils2.isEmpty(trainVoucherListFragment.typeList)) {
                intent.putExtra("key_type_list", new ArrayList(trainVoucherListFragment.typeList));
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns the key_code from the launch URI unchanged, so cancelling keeps the caller's
     * previous code. This expects the activity to have been started with a data URI, as
     * buildIntent does. The result is set only when the list fragment is attached, but
     * super.onBackPressed runs in every case.
     */
    private static final void onBackPressedBody(TrainVoucherVerifyActivity trainVoucherVerifyActivity, JoinPoint joinPoint) {
        TrainVoucherListFragment trainVoucherListFragment = (TrainVoucherListFragment) trainVoucherVerifyActivity.getSupportFragmentManager().findFragmentById(R.id.list);
        if (trainVoucherListFragment != null) {
            Intent intent = new Intent();
            intent.putExtra("key_code", trainVoucherVerifyActivity.getIntent().getData().getQueryParameter("key_code"));
            if (!CollectionUtils2.isEmpty(trainVoucherListFragment.getVouchers())) {
                intent.putExtra("key_voucher_list", new ArrayList(trainVoucherListFragment.getVouchers()));
            }
            if (!CollectionUtils2.isEmpty(trainVoucherListFragment.typeList)) {
                intent.putExtra("key_type_list", new ArrayList(trainVoucherListFragment.typeList));
            }
            trainVoucherVerifyActivity.setResult(Activity.RESULT_CANCELED, intent);
        }
        trainVoucherVerifyActivity.callSuperOnBackPressed();
    }

    @Override
    public final void onSelectChanged(TrainVoucherResult trainVoucherResult, boolean z) {
        if (PatchProxy.isSupport(new Object[]{trainVoucherResult, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cf4daa246299a0388f541a605c22907d", 4611686018427387904L, new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainVoucherResult, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cf4daa246299a0388f541a605c22907d", new Class[]{TrainVoucherResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Assumes the result fragment added in onCreate is attached. The shown value is reset to 0
        // first and then set again only when a voucher is given.
        TrainVoucherSelectResultFragment resultFragment = (TrainVoucherSelectResultFragment) getSupportFragmentManager().findFragmentById(R.id.result);
        resultFragment.updateResult(0);
        if (trainVoucherResult != null) {
            // The list fragment's selection is updated only for a non-null voucher. A null voucher
            // just clears the shown value.
            resultFragment.showSelectedValue(trainVoucherResult.getValue(), z);
            ((TrainVoucherListFragment) getSupportFragmentManager().findFragmentById(R.id.list)).updateSelectedVoucher(trainVoucherResult, z);
        }
    }

    /**
     * Gives the static onBackPressedBody a way to reach the superclass back handling, which a
     * static method cannot call as super directly.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
