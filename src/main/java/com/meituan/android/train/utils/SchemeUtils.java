/*
 * Builds view intents for app scheme links. A SchemeIntentBuilder starts either from a relative
 * path under a fixed scheme and host, or from a whole Uri. It collects query parameters through
 * chained appendParam calls. It then yields either an Intent with ACTION_VIEW and CATEGORY_DEFAULT
 * whose data is the built URI, or just the URI as text. The outer class holds no state of its own.
 */
package com.meituan.android.train.utils;

import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SchemeUtils {
    public static ChangeQuickRedirect quickRedirect;

    public SchemeUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d45f4fc522b81fddab04be0811ac07d1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d45f4fc522b81fddab04be0811ac07d1", new Class[0], Void.TYPE);
        }
    }

    /**
     * 通过SchemeIntentBuilder来创建启动scheme的intent.
     */
    public static class SchemeIntentBuilder {
        public static ChangeQuickRedirect quickRedirect;
        private Uri.Builder uriBuilder;
        /**
         * Each constructor creates this intent with its action and category already set;
         * buildIntent only adds the data URI.
         */
        private Intent intent;

        public SchemeIntentBuilder(String path) {
            if (PatchProxy.isSupport(new Object[]{path}, this, quickRedirect, false, "bea11fe43bf5404b854e02a99fca098e", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{path}, this, quickRedirect, false, "bea11fe43bf5404b854e02a99fca098e", new Class[]{String.class}, Void.TYPE);
                return;
            }
            uriBuilder = new Uri.Builder();
            uriBuilder.scheme("ishopapp");
            uriBuilder.authority("www.shopapp.example");
            uriBuilder.appendEncodedPath(path);

            intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Intent.ACTION_VIEW);
        }

        /**
         * 生成指定domain的SchemeIntentBuilder
         *
         * @param uri uri
         */
        public SchemeIntentBuilder(Uri uri) {
            if (PatchProxy.isSupport(new Object[]{uri}, this, quickRedirect, false, "4cb7aafb87fa5ec2d5d951a37fe74376", 6917529027641081856L, new Class[]{Uri.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{uri}, this, quickRedirect, false, "4cb7aafb87fa5ec2d5d951a37fe74376", new Class[]{Uri.class}, Void.TYPE);
                return;
            }
            intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Intent.ACTION_VIEW);

            // buildUpon keeps the scheme, host, path and any existing query of the given uri, so
            // parameters added later follow the query it already has.
            uriBuilder = uri.buildUpon();
        }

        public final SchemeIntentBuilder appendParam(String key, Object val) {
            if (PatchProxy.isSupport(new Object[]{key, val}, this, quickRedirect, false, "34bb0b520f523d003adfec08c0213803", 4611686018427387904L, new Class[]{String.class, Object.class}, SchemeIntentBuilder.class)) {
                return (SchemeIntentBuilder) PatchProxy.accessDispatch(new Object[]{key, val}, this, quickRedirect, false, "34bb0b520f523d003adfec08c0213803", new Class[]{String.class, Object.class}, SchemeIntentBuilder.class);
            }
            // The value becomes text through String.valueOf, so 3 gives "3" and null gives "null";
            // the builder encodes key and value, and repeating a key adds a second pair rather
            // than replacing the first.
            uriBuilder.appendQueryParameter(key, String.valueOf(val));
            return this;
        }

        /**
         * 构造指定数据的Scheme Intent
         *
         * @return Intent
         */
        public final Intent buildIntent() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "141f5097d40abcfd5b0e8f76cefe0b5b", 4611686018427387904L, new Class[0], Intent.class)) {
                return (Intent) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "141f5097d40abcfd5b0e8f76cefe0b5b", new Class[0], Intent.class);
            }
            // setData returns the same Intent, so every call hands back one shared object whose
            // data is replaced by the current URI.
            return intent.setData(uriBuilder.build());
        }

        /**
         * 构造指定数据的Scheme Uri字符串
         *
         * @return Uri字符串
         */
        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b6b5bd52e1176a9e85dfd7bc1a690dbb", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b6b5bd52e1176a9e85dfd7bc1a690dbb", new Class[0], String.class);
            }
            return uriBuilder.toString();
        }

    }

}
