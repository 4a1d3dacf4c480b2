/*
 * Turns a value into a JSON request body. The Gson TypeAdapter streams the value through a
 * JsonWriter into an in-memory okio buffer, and the buffer's bytes are then wrapped with a JSON
 * content type. The constructor stores the Gson and adapter, and every convert call uses both. The
 * writer's charset is fixed once per class in the static initializer.
 */
package com.meituan.android.train.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances and assigned only in the static block.
     */
    private static final Charset charset;
    private Gson gson;
    private TypeAdapter<T> adapter;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "906817ff8a4213412ab083cf5d11eead", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "906817ff8a4213412ab083cf5d11eead", new Class[0], Void.TYPE);
            // the patched path leaves the charset unset
            charset = null;
        } else {
            // Matches the charset=UTF-8 that convert declares in the content type, so the encoded
            // bytes agree with the header.
            charset = Charset.forName("UTF-8");
        }
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        if (PatchProxy.isSupport(new Object[]{gson, adapter}, this, changeQuickRedirect, false, "075383ba91bb7c2ed1512b2fb4722415", 6917529027641081856L, new Class[]{Gson.class, TypeAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, adapter}, this, changeQuickRedirect, false, "075383ba91bb7c2ed1512b2fb4722415", new Class[]{Gson.class, TypeAdapter.class}, Void.TYPE);
            return;
        }
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "fa64dd6ec0d7b6254ccb313f171919ea", 4611686018427387904L, new Class[]{Object.class}, RequestBody.class)) {
            return (RequestBody) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "fa64dd6ec0d7b6254ccb313f171919ea", new Class[]{Object.class}, RequestBody.class);
        }
        okio.Buffer buffer = new okio.Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
        // gson.newJsonWriter applies this Gson's writer options, such as HTML escaping and null
        // serialization, rather than the bare JsonWriter defaults.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes characters held in the OutputStreamWriter into the buffer. Reading the
        // buffer before this could give truncated bytes.
        jsonWriter.close();

        // readByteString drains the buffer, so the array holds exactly the written JSON. For
        // example, {"a":1} yields seven bytes.
        return RequestBodyBuilder.build(buffer.readByteString().toByteArray(), "application/json; charset=UTF-8");
    }
}
