// Stand-in for the host library com.mt.util.Link12306DecodeFactory (not served by any registry),
// which turns the 12306 link's protected texts into plain ones. It does no decoding itself: it
// hands the text to the train API's /link12306/decode and answers with what the server sends
// back (errorCode 0 and the plain text as message, or the server's code and message). The
// answer comes on the main thread.
package com.mt.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.singleton.OkHttpClientSingleton;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public final class Link12306DecodeFactory {
    static final String DECODE_URL = "https://api.train.example/link12306/decode";
    private static Link12306DecodeFactory instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface DecodeCallback {
        void onResult(Link12306EncodeAndDecodeResult result);
    }

    public static class Link12306EncodeAndDecodeResult {
        public int errorCode;
        public String message;

        public Link12306EncodeAndDecodeResult(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }

    private Link12306DecodeFactory() {
    }

    public static synchronized Link12306DecodeFactory getInstance(Context context) {
        if (instance == null) {
            instance = new Link12306DecodeFactory();
        }
        return instance;
    }

    public void decode(final String content, final DecodeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Link12306EncodeAndDecodeResult result = post(content);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }, "link12306-decode").start();
    }

    private static Link12306EncodeAndDecodeResult post(String content) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        try {
            Response response = OkHttpClientSingleton.getInstance().getClient().newCall(new Request.Builder()
                    .url(OkHttpCallFactory.target(DECODE_URL))
                    .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString()))
                    .build()).execute();
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int status = answer.get("status").getAsInt();
            if (status == 0) {
                return new Link12306EncodeAndDecodeResult(0, answer.getAsJsonObject("data").get("encryption").getAsString());
            }
            return new Link12306EncodeAndDecodeResult(status, answer.has("message") ? answer.get("message").getAsString() : "");
        } catch (Exception e) {
            return new Link12306EncodeAndDecodeResult(-1, String.valueOf(e.getMessage()));
        }
    }
}
