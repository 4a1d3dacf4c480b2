/*
 * Lazily creates one stock Gson converter factory from the retrofit2 gson converter library and
 * returns that same object on every later getConverterFactory call. It mirrors ConverterFactories
 * but uses the library's default factory instead of the local request and response converters.
 */
package com.meituan.android.train.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Converter.Factory converterFactory = null;

    public GsonConverterHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e049ee8e892bf0319313811c8f72855", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e049ee8e892bf0319313811c8f72855", new Class[0], Void.TYPE);
        }
    }

    public static Converter.Factory getConverterFactory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a39b8870ee99acad661bc53657f51229", 4611686018427387904L, new Class[0], Converter.Factory.class)) {
            return (Converter.Factory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a39b8870ee99acad661bc53657f51229", new Class[0], Converter.Factory.class);
        }
        // Double-checked locking on the class object keeps concurrent first calls from each
        // creating a factory.
        if (converterFactory == null) {
            synchronized (GsonConverterHolder.class) {
                if (converterFactory == null) {
                    converterFactory = GsonConverterFactory.create();
                }
            }
        }
        return converterFactory;
    }
}
