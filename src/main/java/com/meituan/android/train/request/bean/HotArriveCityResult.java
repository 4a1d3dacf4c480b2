/*
 * Response envelope holding a single HotArriveCityBean plus an int status and a message. convert
 * parses the given JsonElement into a new HotArriveCityResult through Gson, ignoring the receiver,
 * and the setters return this so fields can be chained when built by hand.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class HotArriveCityResult implements ConvertData<HotArriveCityResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HotArriveCityBean data;
    private String message;
    /**
     * As an int, status reads as 0 when the key is absent.
     */
    private int status;

    public HotArriveCityResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9eff5bc4ad81c402660e94348aba0b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9eff5bc4ad81c402660e94348aba0b2", new Class[0], Void.TYPE);
        }
    }

    public HotArriveCityBean getData() {
        return this.data;
    }

    /**
     * Returns this so calls can chain, for example new
     * HotArriveCityResult().setStatus(0).setMessage(m).
     */
    public HotArriveCityResult setData(HotArriveCityBean hotArriveCityBean) {
        this.data = hotArriveCityBean;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public HotArriveCityResult setMessage(String str) {
        this.message = str;
        return this;
    }

    public int getStatus() {
        return this.status;
    }

    public HotArriveCityResult setStatus(int i) {
        this.status = i;
        return this;
    }

    /**
     * Unlike Holiday.convert, this catches every Exception, not only syntax errors, and reports
     * nothing before wrapping it in a ConversionException with the original message and cause.
     */
    @Override
    public HotArriveCityResult convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "d2b559fa3e84e6ece9c473467e1afb18", 4611686018427387904L, new Class[]{JsonElement.class}, HotArriveCityResult.class)) {
            return (HotArriveCityResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "d2b559fa3e84e6ece9c473467e1afb18", new Class[]{JsonElement.class}, HotArriveCityResult.class);
        }
        Gson gson = new Gson();
        try {
            // Parses the whole element, envelope included, and data must be a JSON object here,
            // since an array under data cannot map onto a single HotArriveCityBean.
            return (HotArriveCityResult) gson.fromJson(jsonElement, new TypeToken<HotArriveCityResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } catch (Exception e) {
            throw new ConversionException(e.getMessage(), e);
        }
    }
}
