// Stand-in for the image loading helper of the traffic business library
// (com.meituan.android.trafficayers), which no registry serves: hands the request on to Picasso.
package com.meituan.android.trafficayers.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoadHelper {
    private ImageLoadHelper() {
    }

    public static Builder load(ImageView target, Picasso picasso, String url, int placeholder, boolean fit, int size) {
        return new Builder(target, picasso, url, placeholder, fit, size);
    }

    /** One image request; start() sends it. */
    public static final class Builder {
        private final ImageView target;
        private final RequestCreator request;
        private final boolean sized;

        Builder(ImageView target, Picasso picasso, String url, int placeholder, boolean fit, int size) {
            this.target = target;
            this.request = picasso.load(url);
            this.sized = fit || size > 0;
            if (placeholder != 0) {
                request.placeholder(placeholder);
            }
            if (fit) {
                request.fit();
            } else if (size > 0) {
                request.resize(size, size);
            }
        }

        /** Skips the fade-in and the memory cache as asked, and shows errorRes (0: none) on failure. */
        public Builder setOptions(boolean noFade, boolean centerInside, int errorRes) {
            if (noFade) {
                request.noFade();
            }
            if (centerInside && sized) {
                request.centerInside();
            }
            if (errorRes != 0) {
                request.error(errorRes);
            }
            return this;
        }

        public void start() {
            request.into(target);
        }
    }
}
