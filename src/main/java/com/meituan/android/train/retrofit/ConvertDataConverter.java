/*
 * Turns a Retrofit response body into the target type T. The whole body is read as UTF-8 and
 * parsed as JSON, and the result is built by one of two paths. If the target type, or one of its
 * type arguments, is assignable to ConvertData, that class is created by reflection and its
 * convert(JsonElement) builds the value. Otherwise convertJson unwraps the "data" member and Gson
 * deserializes it with the stored type. A body containing HTML is first swapped for a synthetic
 * JSON error, and failures are reported through ActivityRouter and rethrown as RetrofitException.
 */
package com.meituan.android.train.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.ActivityRouter;
import com.meituan.android.trafficayers.utils.NullChecker;
import com.meituan.android.train.nethawk.bean.NHResponse;
import com.meituan.android.train.request.bean.passenger.Custom;
import com.meituan.android.train.request.bean.passenger.Train12306HandleResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.model.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ConvertDataConverter<T> implements Converter<ResponseBody, T> {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One parser is created in the constructor and reused for every response this converter
     * handles.
     */
    private JsonParser parser;
    private Gson gson;
    private TypeAdapter<T> typeAdapter;
    /**
     * Full generic target type, used both to look for a ConvertData class and as the Gson target
     * in deserialize.
     */
    private Type type;
    public ConvertDataConverter(Gson gson, TypeAdapter<T> typeAdapter, Type type) {
        // When a patch is registered for this method, PatchProxy runs it in place of the body
        // below and the method returns early; every method in this file opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{gson, typeAdapter, type}, this, changeQuickRedirect, false, "e3822efa939dd716b8a10f726babdc9c", 6917529027641081856L, new Class[]{Gson.class, TypeAdapter.class, Type.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, typeAdapter, type}, this, changeQuickRedirect, false, "e3822efa939dd716b8a10f726babdc9c", new Class[]{Gson.class, TypeAdapter.class, Type.class}, Void.TYPE);
            return;
        }
        this.parser = new JsonParser();
        this.gson = gson;
        this.typeAdapter = typeAdapter;
        this.type = type;
    }

    @Override
    public final T convert(ResponseBody value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "522554d021fd03a377ebae1756c9f24c", 4611686018427387904L, new Class[]{ResponseBody.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "522554d021fd03a377ebae1756c9f24c", new Class[]{ResponseBody.class}, Object.class);
        }
        // Null here selects the convertJson path further down; non-null selects the reflective
        // ConvertData path.
        Class<?> dataClass = findConvertDataClass(type);
        InputStream  inputStream = value.source();
        byte[] bytes = null;
        try {
            // The body is buffered in full so it can be checked for HTML and then parsed as one
            // string.
            bytes = IOUtils.toByteArray(inputStream);
        } catch (IOException e) {
            logError(e);
            RetrofitException retrofitException = new RetrofitException("您的网络好像不太给力，请稍后再试");
            ActivityRouter.report(ConvertDataConverter.class,"train", "ConvertData invoke exception IOUtils", (findConvertDataClass(type) == null ? "" : findConvertDataClass(type).getSimpleName()), inputStream.toString());
            // If the IO failure already wraps a RetrofitException, that inner exception becomes
            // the cause so its details survive; otherwise the IOException itself is chained.
            if (e.getCause() instanceof RetrofitException) {
                retrofitException.initCause(e.getCause());
            } else {
                retrofitException.initCause(e);
            }
            throw retrofitException;
        }
        // Decoded as UTF-8 whatever charset the response declares.
        String responseBody = new String(bytes, Charset.forName("UTF-8"));
        // Any body containing an opening html tag is treated as an error page and replaced by JSON
        // from trans12306Error, so the parse below gets JSON instead of markup.
        if (responseBody.contains("<html")) {
            responseBody = trans12306Error(responseBody);
        }
        // A body that is not valid JSON makes parse throw a runtime exception, which leaves
        // convert without being wrapped in RetrofitException.
        JsonElement jsonObject = parser.parse(responseBody);
        if (null != dataClass) {
            try {
                // getDeclaredMethod only finds a convert(JsonElement) declared on this exact
                // class, and newInstance needs an accessible no-argument constructor. Any
                // exception here, including one thrown by NullChecker.check, ends up in the catch
                // below.
                Method method = dataClass.getDeclaredMethod("convert", JsonElement.class);
                Object convertData = dataClass.newInstance();
                T data = (T) method.invoke(convertData, jsonObject);
                NullChecker.check(data);
                return  data;
            } catch (Exception e) {
                logError(e);
                RetrofitException retrofitException = new RetrofitException("您的网络好像不太给力，请稍后再试");
                ActivityRouter.report(ConvertDataConverter.class, "train", "ConvertData invoke exception", (findConvertDataClass(type) == null ? "" : findConvertDataClass(type).getSimpleName()), jsonObject.toString());
                // Method.invoke wraps anything thrown inside convert in InvocationTargetException,
                // so a RetrofitException raised there shows up as the cause and is kept as the
                // chained cause.
                if (e.getCause() instanceof RetrofitException) {
                    retrofitException.initCause(e.getCause());
                } else {
                    retrofitException.initCause(e);
                }
                throw retrofitException;
            } finally {
                // Runs after both success and failure on the ConvertData path; close errors are
                // swallowed so they cannot replace the returned value or the exception being
                // thrown.
                if (null != inputStream) {
                    try {
                        value.close();
                        inputStream.close();
                    } catch (IOException e) {}
                }
            }
        }else{
            // convertJson throws its own RetrofitException for a non-object root or a missing
            // "data"; only the null check is wrapped here, and it reuses the check's message.
            T result =  convertJson(jsonObject);
            try{
                NullChecker.check(result);
            }catch (Exception e){
                logError(e);
                RetrofitException retrofitException = new RetrofitException(e.getMessage());
                retrofitException.initCause(e);
                throw retrofitException;
            }
            return result;
        }
    }

    private void logError(Exception e){
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "9f790149f3999e12091bbf0efb450b78", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "9f790149f3999e12091bbf0efb450b78", new Class[]{Exception.class}, Void.TYPE);
            return;
        }
        // Only NullChecker failures get a log entry; any other exception passes through without
        // logging here.
        if ((Object) e instanceof NullChecker.NullException) {
            ExceptionReporter.log("------check null----" + e.getMessage());
        }
    }

    /**
     * Type arguments are checked first, in declared order, then the raw type. For example, List<X>
     * where X extends ConvertData yields X, a plain X yields X, and List<String> yields null.
     */
    private Class<?> findConvertDataClass(Type type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "9439f5e05b542c28717b6b55837b535e", 4611686018427387904L, new Class[]{Type.class}, Class.class)) {
            return (Class) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "9439f5e05b542c28717b6b55837b535e", new Class[]{Type.class}, Class.class);
        }
        Class<?> clazz = $Gson$Types.getRawType(type);
        if (type instanceof ParameterizedType) {
            Type[] typeArr = ((ParameterizedType) type).getActualTypeArguments();
            if (typeArr.length > 0) {
                for (Type item : typeArr) {
                    Class<?> item_class = $Gson$Types.getRawType(item);
                    if (ConvertData.class.isAssignableFrom(item_class)) {
                        return item_class;
                    }
                }
            }

        }

        if (ConvertData.class.isAssignableFrom(clazz)) {
            return clazz;
        }else {
            return null;
        }

    }

    private static final Pattern TYPE_SUBTYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    private static final Pattern PARAMETER_PATTERN =
            Pattern.compile(";\\s*(?:"
                    + "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\")"
                    + ")?");


    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Picks a code from the first marker text found, checked in a fixed order: -100, then -101,
     * then -102, and -103 for any other page; the first two share one message. The result is a
     * serialized Train12306HandleResult, the same shape that createErrorBody in
     * RetrofitClientFactory produces.
     */
    private static String trans12306Error(String stringBody) {
        if (PatchProxy.isSupport(new Object[]{stringBody}, null, changeQuickRedirect, true, "be0a75a9f24db7646e3dc2e6eeebb1fd", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{stringBody}, null, changeQuickRedirect, true, "be0a75a9f24db7646e3dc2e6eeebb1fd", new Class[]{String.class}, String.class);
        }
        int code;
        String msg;
        if (stringBody.contains("过快")) {
            msg = "您的IP地址暂时无法访问12306，您可以在WiFi和3G/4G之间切换,或开关飞行模式更换IP。更改后可继续访问。";
            code = -100;
        } else if (stringBody.contains("拒绝访问")) {
            msg = "您的IP地址暂时无法访问12306，您可以在WiFi和3G/4G之间切换,或开关飞行模式更换IP。更改后可继续访问。";
            code = -101;
        }else if (stringBody.contains("网络可能存在问题，请重试一下")){
            msg = "网络可能存在问题，请重试一下";
            code = -102;
        } else {
            msg = "12306系统忙";
            code = -103;
        }
        Train12306HandleResult result = new Train12306HandleResult();
        result.setCustom(new Custom(code, msg));
        return new Gson().toJson(result);
    }
 
    /**
     * The root must be a JSON object with a "data" member, or the failure is reported and a
     * RetrofitException is thrown. After that, NHResponse targets get the whole root; otherwise
     * the shape of "data" decides what Gson deserializes.
     */
    public final T convertJson(JsonElement jsonElement) throws RetrofitException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7d3377b797ac1dd279b4c4fa256bea46", 4611686018427387904L, new Class[]{JsonElement.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "7d3377b797ac1dd279b4c4fa256bea46", new Class[]{JsonElement.class}, Object.class);
        }
        if (!jsonElement.isJsonObject()) {
            RetrofitException retrofitException = new RetrofitException("您的网络好像不太给力，请稍后再试");
            retrofitException.initCause(new JsonParseException("您的网络好像不太给力，请稍后再试"));
            ActivityRouter.report(ConvertDataConverter.class, "train", "Parse exception converting JSON to object, Root is not JsonObject", (findConvertDataClass(type) == null ? "" : findConvertDataClass(type).getSimpleName()), jsonElement.toString());
            throw retrofitException;
        }
        JsonObject root = jsonElement.getAsJsonObject();
        String apicode = root.has("apicode") ? root.get("apicode").getAsString() : "";

        if (!root.has("data")) {
            ActivityRouter.report(ConvertDataConverter.class, "train", "json_data_parse_failed", (findConvertDataClass(type) == null ? "" : findConvertDataClass(type).getSimpleName()),  root.toString());
            throw new RetrofitException("您的网络好像不太给力，请稍后再试", 0, jsonElement.toString());
        }

        // NHResponse targets keep the envelope, so the whole root goes to Gson instead of only
        // "data".
        if (NHResponse.class.isAssignableFrom($Gson$Types.getRawType(type))) {
            return deserialize(root);
        }


        JsonElement jsonData = root.get("data");
        if (jsonData.isJsonObject()) {

            // copy annotated top-level fields into the "data" object before deserializing it
            if (null != $Gson$Types.getRawType(type)) {
                Class<?> bizClass = $Gson$Types.getRawType(type);
                // getDeclaredFields covers the class's own fields of any visibility, and getFields
                // adds public inherited ones; the set drops fields that both lists return.
                List<Field> declaredFields = Arrays.asList(bizClass.getDeclaredFields());
                List<Field> alliInnerFields = Arrays.asList(bizClass.getFields());
                Set<Field> allFields = new HashSet<>();
                allFields.addAll(declaredFields);
                allFields.addAll(alliInnerFields);
                for (Field field : allFields) {
                    ConvertField annotation = field.getAnnotation(ConvertField.class);
                    if (null != annotation) {
                        String from = annotation.from();
                        String to = annotation.to();
                        // A field annotated with from "a" and to "b" copies root.a into data.b;
                        // with an empty to, it copies into data.a. Missing root keys are skipped,
                        // and add overwrites any key of that name already in data.
                        if (!TextUtils.isEmpty(from) && root.has(from)) {
                            if (!TextUtils.isEmpty(to)) {
                                jsonData.getAsJsonObject().add(to, root.get(from));
                            } else {
                                jsonData.getAsJsonObject().add(from, root.get(from));
                            }
                        }
                    }
                }
            }

            return deserialize(jsonData);
        }
        else if (jsonData.isJsonArray()) {
            // An array "data" is deserialized as it is; no annotated fields are copied.
            return deserialize(jsonData);
        }
        else {
            // A primitive or JSON null "data" value falls back to deserializing the whole root.
            return deserialize(root);
        }
    }

    public final T deserialize(JsonElement element) {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "eed5387f587eda5ddfbca2a89d9bbca6", 4611686018427387904L, new Class[]{JsonElement.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "eed5387f587eda5ddfbca2a89d9bbca6", new Class[]{JsonElement.class}, Object.class);
        }
        // Passing the full generic type keeps type arguments, so parameterized targets such as
        // lists deserialize into their element types.
        return gson.fromJson(element, type);
    }
}
