// Stand-in for the Retrofit-like client's Gson converter factory (no registry serves it): response
// bodies are read by Gson into the declared type, @Body arguments written by Gson as JSON.
package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Every type is accepted: Gson reads a response stream as UTF-8, and a runtime failure while
 * reading becomes a ConversionException. Request bodies are Gson's JSON in UTF-8.
 */
public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return value -> {
            try (Reader reader = new InputStreamReader(value.source(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, TypeToken.get(type));
            } catch (RuntimeException e) {
                throw new ConversionException(e.getMessage(), e);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> new RequestBody(gson.toJson(value, type).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }
}
