/*
 * Scales a bitmap to a set size and clips it to a rounded rectangle, as a Picasso transformation.
 * The three-argument constructor first runs the one-argument one, which stores the radius, and
 * then stores the target size. key() puts all three values into the string Picasso uses to tell
 * cached results apart, and transform() does the drawing.
 */
package com.meituan.android.train.ship.block.routeList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Transformation;

public final class RoundedCornerTransformation implements Transformation {
    /**
     * Each method first asks PatchProxy whether a replacement is registered through this field. If
     * one is, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int height;
    private int radius;
    private int width;

    public RoundedCornerTransformation(int radius) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(radius)}, this, changeQuickRedirect, false, "b77977a192821c0d4c81b8cf8b3d9eb6", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(radius)}, this, changeQuickRedirect, false, "b77977a192821c0d4c81b8cf8b3d9eb6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.radius = radius;
    }

    /**
     * Width and height are the pixel sizes of the output, and r is the corner radius in pixels,
     * used for both the x and y arcs.
     */
    public RoundedCornerTransformation(int width2, int height2, int r) {
        this(r);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(width2), Integer.valueOf(height2), Integer.valueOf(r)}, this, changeQuickRedirect, false, "8b3d3dde1602de13e54db3fb53c0eeb4", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(width2), Integer.valueOf(height2), Integer.valueOf(r)}, this, changeQuickRedirect, false, "8b3d3dde1602de13e54db3fb53c0eeb4", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.width = width2;
        this.height = height2;
    }

    public final String key() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9a04137c464235546647d3badb85c30", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9a04137c464235546647d3badb85c30", new Class[0], String.class) : "round : radius = " + this.radius + ", width = " + this.width + ", height = " + this.height;
    }

    public final Bitmap transform(Bitmap source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "f124ef6f6ffd65cb8addf06a5ff7c85c", 4611686018427387904L, new Class[]{Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "f124ef6f6ffd65cb8addf06a5ff7c85c", new Class[]{Bitmap.class}, Bitmap.class);
        }
        // both sizes fall back to the source size when no height is set
        int w = this.height == 0 ? source.getWidth() : this.width;
        // Only height is tested, so when height is non-zero the stored width is used as given. For
        // example, (300, 200, 8) turns a 600x400 source into a 300x200 output.
        int h = this.height == 0 ? source.getHeight() : this.height;
        Bitmap scale = Bitmap.createScaledBitmap(source, w, h, false);
        Bitmap output = Bitmap.createBitmap(w, h, scale.getConfig());
        Paint paint = new Paint();
        Canvas canvas = new Canvas(output);
        paint.setAntiAlias(true);
        // The opaque rounded rectangle is drawn first as a mask, and SRC_IN, set next, keeps
        // bitmap pixels only where that mask has coverage. The mask must be on the canvas before
        // the xfermode is applied.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) w, (float) h), (float) this.radius, (float) this.radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scale, 0.0f, 0.0f, paint);
        // Picasso expects the source to be recycled when a different bitmap is returned. The
        // intermediate scaled copy is recycled too, leaving only output in use.
        source.recycle();
        scale.recycle();
        return output;
    }
}
