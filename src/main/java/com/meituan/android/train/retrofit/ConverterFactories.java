/*
 * Supplies one lazily created, process-wide Retrofit converter factory that reads responses and
 * writes request bodies with a single Gson instance. The first getConverterFactory call builds the
 * factory through GsonRequestConverterFactory.getInstance, and later calls return that same
 * object. Each method first asks PatchProxy whether to dispatch the call. If it does, that result
 * is returned and the method's own body is skipped. Response conversion passes the Gson adapter
 * and target type to ConvertDataConverter, and request conversion passes the adapter to
 * GsonRequestBodyConverter.
 */
package com.meituan.android.train.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterFactories {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first normal getConverterFactory call, and is assigned only while
     * holding the class lock.
     */
    private static Converter.Factory converterFactory = null;

    public ConverterFactories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6910ae28e9dc36b031493bc7115d75a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6910ae28e9dc36b031493bc7115d75a7", new Class[0], Void.TYPE);
        }
    }

    public static Converter.Factory getConverterFactory() {
        // When PatchProxy takes the call, its result is returned and the lazy setup below never
        // runs, so converterFactory stays unset on that path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3f7196f6c4cac19ee72563a9561efa3c", 4611686018427387904L, new Class[0], Converter.Factory.class)) {
            return (Converter.Factory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3f7196f6c4cac19ee72563a9561efa3c", new Class[0], Converter.Factory.class);
        }
        // Double-checked: the outer test skips locking once the field is set, and the inner test
        // stops a thread that waited on the lock from building a second factory.
        if (converterFactory == null) {
            synchronized (ConverterFactories.class) {
                if (converterFactory == null) {
                    converterFactory = GsonRequestConverterFactory.getInstance();
                }
            }
        }
        return converterFactory;
    }

    public static final class GsonRequestConverterFactory extends Converter.Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Shared by every converter this factory creates, since each converter receives this same
         * Gson.
         */
        private Gson gson;

        public static GsonRequestConverterFactory getInstance() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d3c1609ea7bd7011c9ed3168a1488ae8", 4611686018427387904L, new Class[0], GsonRequestConverterFactory.class)) {
                return (GsonRequestConverterFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d3c1609ea7bd7011c9ed3168a1488ae8", new Class[0], GsonRequestConverterFactory.class);
            }
            // This is a default Gson with no registered adapters. Each getInstance call builds a
            // fresh Gson and factory, so sharing one instance depends on the caching in
            // getConverterFactory.
            final Gson gson = new Gson();
            // A second PatchProxy check, this time keyed on the new Gson, may supply the factory
            // in place of the constructor.
            return PatchProxy.isSupport(new Object[]{gson}, null, changeQuickRedirect, true, "59c140d95678d98eba1fb56b6c115a33", 4611686018427387904L, new Class[]{Gson.class}, GsonRequestConverterFactory.class) ? (GsonRequestConverterFactory) PatchProxy.accessDispatch(new Object[]{gson}, null, changeQuickRedirect, true, "59c140d95678d98eba1fb56b6c115a33", new Class[]{Gson.class}, GsonRequestConverterFactory.class) : new GsonRequestConverterFactory(gson);
        }

        public GsonRequestConverterFactory(Gson gson) {
            if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, false, "ec419d554e2e3084fefc7793468e779c", 6917529027641081856L, new Class[]{Gson.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, false, "ec419d554e2e3084fefc7793468e779c", new Class[]{Gson.class}, Void.TYPE);
                return;
            }
            // A null Gson is rejected here, so the failure shows at construction rather than on
            // the first conversion.
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }
            this.gson = gson;
        }

        @Override
        public final Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
            if (PatchProxy.isSupport(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, "f484b1d6d32233199e5d054955e266d8", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class)) {
                return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, "f484b1d6d32233199e5d054955e266d8", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
            }
            // TypeToken.get keeps the full generic type, so a type such as List<Foo> gets an
            // adapter for Foo elements. The cast to Object lets one converter class serve any
            // type.
            TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
            return new ConvertDataConverter<>(gson, adapter, type);
        }

        @Override
        public final Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] annotations,
                                                              final Annotation[] methodAnnotations, final Retrofit retrofit) {
            if (PatchProxy.isSupport(new Object[]{type, annotations, methodAnnotations, retrofit}, this, changeQuickRedirect, false, "3b743b875085689a26eee87e2918128c", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class)) {
                return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotations, methodAnnotations, retrofit}, this, changeQuickRedirect, false, "3b743b875085689a26eee87e2918128c", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
            }
            // Writing JSON needs only the adapter, so unlike the response side the type is not
            // passed on.
            TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
            return new GsonRequestBodyConverter<>(gson, adapter);
        }
    }
}
