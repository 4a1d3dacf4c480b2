// Stand-in for the Retrofit-like client (no registry serves it). create(service) gives a proxy whose
// every method builds the HTTP request from its annotations (@GET/@POST with a path or @Url,
// @Path, @Query, @QueryMap, @Header, @HeaderMap, @Field/@FieldMap with @FormUrlEncoded, @Body),
// passes it through the interceptors to the call factory, converts the body of a 2xx answer with
// the first converter factory that takes the type (ResponseBody is handed over as it is; another
// status fails the call with an IOException that names it), and returns the rx Observable of the
// call adapter factory.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Retrofit {
    private final HttpUrl baseUrl;
    private final RawCall.Factory callFactory;
    private final List<Converter.Factory> converterFactories;
    private final RxJavaCallAdapterFactory callAdapterFactory;
    private final List<Interceptor> interceptors;

    private Retrofit(Builder builder) {
        this.baseUrl = HttpUrl.parse(builder.baseUrl);
        this.callFactory = builder.callFactory;
        this.converterFactories = builder.converterFactories;
        this.callAdapterFactory = builder.callAdapterFactory;
        this.interceptors = builder.interceptors;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Object[] arguments = args == null ? new Object[0] : args;
            return callAdapterFactory.adapt(() -> convert(type, method.getAnnotations(), send(buildRequest(method, arguments), 0)));
        });
    }

    private Request buildRequest(Method method, Object[] args) throws IOException {
        GET get = method.getAnnotation(GET.class);
        String httpMethod = get != null ? "GET" : "POST";
        String path = get != null ? get.value() : method.getAnnotation(POST.class).value();
        Headers.Builder headers = new Headers.Builder();
        List<String[]> query = new ArrayList<>();
        FormEncodingBuilder form = method.isAnnotationPresent(FormUrlEncoded.class) ? new FormEncodingBuilder() : null;
        RequestBody body = null;
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            for (Annotation a : annotations[i]) {
                if (a instanceof Url) {
                    path = String.valueOf(arg);
                } else if (a instanceof Path) {
                    if (arg == null) {
                        throw new IllegalArgumentException("Path parameter \"" + ((Path) a).value() + "\" value must not be null.");
                    }
                    path = path.replace("{" + ((Path) a).value() + "}", URLEncoder.encode(String.valueOf(arg), "UTF-8").replace("+", "%20"));
                } else if (a instanceof Query && arg != null) {
                    query.add(new String[]{((Query) a).value(), String.valueOf(arg)});
                } else if (a instanceof QueryMap) {
                    for (Map.Entry<?, ?> e : nonNull((Map<?, ?>) arg, "Query map").entrySet()) {
                        query.add(new String[]{String.valueOf(e.getKey()), String.valueOf(e.getValue())});
                    }
                } else if (a instanceof Header && arg != null) {
                    headers.set(((Header) a).value(), String.valueOf(arg));
                } else if (a instanceof HeaderMap) {
                    for (Map.Entry<?, ?> e : nonNull((Map<?, ?>) arg, "Header map").entrySet()) {
                        headers.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof Field && arg != null) {
                    form.add(((Field) a).value(), String.valueOf(arg));
                } else if (a instanceof FieldMap) {
                    for (Map.Entry<?, ?> e : nonNull((Map<?, ?>) arg, "Field map").entrySet()) {
                        form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof Body) {
                    if (arg == null) {
                        throw new IllegalArgumentException("Body parameter value must not be null.");
                    }
                    body = requestBodyConverter(types[i], annotations[i], method.getAnnotations()).convert(arg);
                }
            }
        }
        HttpUrl.Builder url = baseUrl.resolve(path).newBuilder();
        for (String[] q : query) {
            url.addQueryParameter(q[0], q[1]);
        }
        if (form != null) {
            okio.Buffer buffer = new okio.Buffer();
            com.squareup.okhttp.RequestBody formBody = form.build();
            formBody.writeTo(buffer);
            body = new RequestBody(buffer.readByteArray(), formBody.contentType().toString());
        }
        return new Request(url.build().toString(), httpMethod, headers.build(), body);
    }

    private static Map<?, ?> nonNull(Map<?, ?> map, String what) {
        if (map == null) {
            throw new IllegalArgumentException(what + " was null.");
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) {
                throw new IllegalArgumentException(what + " contained a null key or value.");
            }
        }
        return map;
    }

    private RawResponse send(final Request request, final int index) throws IOException {
        if (index == interceptors.size()) {
            return callFactory.get(request).execute();
        }
        return interceptors.get(index).intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public RawResponse proceed(Request next) throws IOException {
                return send(next, index + 1);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Object convert(Type type, Annotation[] annotations, RawResponse response) throws IOException {
        if (response.code() < 200 || response.code() > 299) {
            response.body().close();
            throw new IOException("HTTP " + response.code() + " " + response.reason());
        }
        if (type == ResponseBody.class) {
            return response.body();
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                try (ResponseBody body = response.body()) {
                    return converter.convert(body);
                }
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }

    @SuppressWarnings("unchecked")
    private Converter<Object, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<Object, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("No body converter for " + type);
    }

    public static final class Builder {
        private String baseUrl;
        private RawCall.Factory callFactory;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private RxJavaCallAdapterFactory callAdapterFactory;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder callFactory(RawCall.Factory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(RxJavaCallAdapterFactory factory) {
            this.callAdapterFactory = factory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
