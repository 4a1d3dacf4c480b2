/*
 * Holds voucher state for a submit-order voucher block and rebuilds the chosen voucher from an
 * Intent. The constructor stores the code and request param and starts with an empty VoucherEntity
 * and both flags false. parseVoucherEntity reads a voucher list and a code from the intent's
 * extras and picks the voucher whose code matches.
 */
package com.meituan.android.train.ripper.block.common.voucherNew;

import android.content.Intent;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.request.bean.SubmitOrderInfo;
import com.meituan.android.train.request.bean.TrainVoucherResult;
import com.meituan.android.train.request.param.VoucherNewParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class VoucherNewViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double amount;
    public boolean checked;
    public String code;
    public String couponCode;
    public VoucherEntity entity;
    public boolean initialized;
    public boolean loaded;
    public VoucherNewParam param;
    public List<SubmitOrderInfo.PromotionType> promotionTypes;

    public VoucherNewViewModel(String code, VoucherNewParam voucherNewParam) {
        // Fields are assigned only on the non-redirect path.
        if (PatchProxy.isSupport(new Object[]{code, voucherNewParam}, this, changeQuickRedirect, false, "73d3c85f1e12de15a08226ee7602a92f", 6917529027641081856L, new Class[]{String.class, VoucherNewParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, voucherNewParam}, this, changeQuickRedirect, false, "73d3c85f1e12de15a08226ee7602a92f", new Class[]{String.class, VoucherNewParam.class}, Void.TYPE);
            return;
        }
        this.entity = new VoucherEntity();
        this.initialized = false;
        this.loaded = false;
        this.code = code;
        this.param = voucherNewParam;
    }

    /**
     * Returns null for a null intent. Otherwise it always returns a new entity, even when the list
     * extra is missing or empty, and in that case selectedVoucher stays null.
     */
    public static VoucherEntity parseVoucherEntity(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "580861967bbdffbd2700d47c16d80537", 4611686018427387904L, new Class[]{Intent.class}, VoucherEntity.class)) {
            return (VoucherEntity) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "580861967bbdffbd2700d47c16d80537", new Class[]{Intent.class}, VoucherEntity.class);
        } else if (intent == null) {
            return null;
        } else {
            VoucherEntity voucherEntity = new VoucherEntity();
            voucherEntity.voucherList = (List) intent.getSerializableExtra("key_voucher_list");
            String stringExtra = intent.getStringExtra("key_code");
            voucherEntity.selectedVoucher = null;
            if (!CollectionUtils2.isEmpty(voucherEntity.voucherList)) {
                Iterator<TrainVoucherResult> it = voucherEntity.voucherList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TrainVoucherResult next = it.next();
                    // The first match wins. With codes "x", "y", "y" and key_code "y", the second
                    // entry is chosen and the loop stops. TextUtils.equals treats two nulls as
                    // equal, so a missing key_code matches a voucher whose code is null.
                    if (TextUtils.equals(stringExtra, next.getCode())) {
                        voucherEntity.selectedVoucher = next;
                        break;
                    }
                }
            }
            return voucherEntity;
        }
    }

    @Keep
    public static class VoucherEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TrainVoucherResult selectedVoucher;
        public List<TrainVoucherResult> voucherList;
    }
}
