// Stand-in for the traffic library's ImageLoadUtils (com.meituan.android.trafficayers), which no
// registry serves: image loading, handed on to Picasso.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.RequestCreator;

public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    /** Shows the image at url in imageView, with placeholder while it loads and if it fails. */
    public static void loadImage(Context context, String url, Drawable placeholder, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
    /**
     * One image request, loaded by Picasso into its view: a url or a drawable, shown through the
     * placeholder while loading and the fallback if it fails.
     */
    public static final class Request {
        private final ImageView target;
        private final Picasso picasso;
        private final String url;
        private final int resId;
        private final Transformation transformation;
        private int placeholderResId;
        private int fallbackResId;
        /** When set, the image appears at once instead of fading in. */
        public boolean extraFlag;
        public boolean centerCrop;

        Request(ImageView target, Picasso picasso, String url, int resId, int fallbackResId, Transformation transformation) {
            this.target = target;
            this.picasso = picasso;
            this.url = url;
            this.resId = resId;
            this.fallbackResId = fallbackResId;
            this.placeholderResId = fallbackResId;
            this.transformation = transformation;
        }

        public void placeholder(boolean show, boolean keep, int resId) {
            placeholderResId = show ? resId : 0;
        }

        public void setFallback(boolean show, boolean keep, int resId) {
            fallbackResId = show ? resId : 0;
        }

        public void load() {
            RequestCreator creator = url != null ? picasso.load(url) : picasso.load(resId);
            if (placeholderResId != 0) {
                creator.placeholder(placeholderResId);
            }
            if (fallbackResId != 0) {
                creator.error(fallbackResId);
            }
            if (transformation != null) {
                creator.transform(transformation);
            }
            if (centerCrop) {
                creator.fit().centerCrop();
            }
            if (extraFlag) {
                creator.noFade();
            }
            creator.into(target);
        }
    }

    public static Request newRequest(ImageView target, Picasso picasso, String url, int fallbackResId, boolean fit, int radius) {
        return new Request(target, picasso, url, 0, fallbackResId, null);
    }

    public static Request loadUrl(ImageView target, Picasso picasso, String url, int placeholderResId, boolean fit, int radius, Transformation transformation) {
        return new Request(target, picasso, url, 0, placeholderResId, transformation);
    }

    public static Request loadResource(ImageView target, Picasso picasso, int resId, int placeholderResId, boolean fit, int radius, Transformation transformation) {
        return new Request(target, picasso, null, resId, placeholderResId, transformation);
    }
}
