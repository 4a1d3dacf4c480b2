/*
 * Converts responses whose body is not needed. convert never reads the JSON element; it returns a
 * new instance each time. It does not check status or message, so a failure body still converts
 * without error unless PatchProxy dispatches the call.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class TrainEmptyData implements ConvertData<TrainEmptyData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainEmptyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ddd0a0e66a85d5b84f70941390d668b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ddd0a0e66a85d5b84f70941390d668b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public TrainEmptyData convert(JsonElement jsonElement) throws ConversionException {
        // Unlike the other converters here, no envelope check happens, so a ConversionException
        // can only come from a dispatched implementation.
        return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3e5c64c67faeb5e0afb49dd9758fda47", 4611686018427387904L, new Class[]{JsonElement.class}, TrainEmptyData.class) ? (TrainEmptyData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "3e5c64c67faeb5e0afb49dd9758fda47", new Class[]{JsonElement.class}, TrainEmptyData.class) : new TrainEmptyData();
    }
}
