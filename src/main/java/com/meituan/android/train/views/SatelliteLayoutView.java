/*
 * Draws a fixed half-circle of three booking features: a thin lower arc with an icon, a title and
 * a subtitle placed at set angles along it. The two-argument constructor sizes everything from the
 * screen width, builds one Orbit shared by all items and loads the items. onMeasure then reports a
 * fixed size from the same static dimensions, and onDraw paints the arc and then each item. Every
 * method and constructor first asks PatchProxy.isSupport whether to redirect through
 * patchRedirect; when it answers true, PatchProxy.accessDispatch is called and the local body is
 * skipped.
 */
package com.meituan.android.train.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SatelliteLayoutView extends View {

    /**
     * Static hook checked by each PatchProxy call in this class; the nested classes each keep
     * their own.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set from the screen width in the two-argument constructor; being static, it is shared by all
     * instances and is overwritten by each newly built view before onMeasure reads it.
     */
    private static int satelliteDiameter;
    private static int unitPx;
    /**
     * A 4dp margin added on each side of the diameter when sizing the arc bounds, the orbit and
     * the measured view.
     */
    private static int padding;

    private Paint paint;
    private Context context;
    /**
     * Square of side diameter plus twice the padding, at the origin; drawArc uses it as the
     * circle's bounding box.
     */
    private RectF arcBounds;
    private List<BookingItem> items;

    /**
     * Its center and radius are half the side of arcBounds, so the item positions fall on the
     * stroked circle.
     */
    private Orbit orbit;

    /**
     * One feature on the orbit: its text pair, its decoded icon bitmap, its angle in degrees, and
     * one Paint that it reuses for both the bitmap and the text.
     */
    private final class BookingItem {
        public static ChangeQuickRedirect patchRedirect;
        String title;
        String subtitle;
        private int iconRes;
        Bitmap icon;
        Paint paint;

        double angle;
        Orbit orbit;

        /**
         * Must run after the outer view's context is stored, because the icon is loaded through
         * obtainContext. The resource must be a BitmapDrawable, or the cast throws
         * ClassCastException.
         */
        public BookingItem(String title, String subtitle, int drawableRes, double orbitAngle, Orbit orbit) {
            if (!PatchProxy.isSupport(new Object[]{SatelliteLayoutView.this, title, subtitle, new Integer(drawableRes), new Double(orbitAngle), orbit}, this, patchRedirect, false, "9208fc93a9c8ca89a1c668f728f77c14", 6917529027641081856L, new Class[]{SatelliteLayoutView.class, String.class, String.class, Integer.TYPE, Double.TYPE, Orbit.class}, Void.TYPE)) {
                this.title = title;
                this.subtitle = subtitle;
                this.iconRes = drawableRes;
                this.angle = orbitAngle;
                this.orbit = orbit;
                if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d590d508e64555d8f2d614c2ef80ec59", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    this.paint = new Paint(1);
                    this.icon = ((BitmapDrawable) ContextCompat.getDrawable(obtainContext(SatelliteLayoutView.this), this.iconRes)).getBitmap();
                    return;
                }
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d590d508e64555d8f2d614c2ef80ec59", new Class[0], Void.TYPE);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{SatelliteLayoutView.this, title, subtitle, new Integer(drawableRes), new Double(orbitAngle), orbit}, this, patchRedirect, false, "9208fc93a9c8ca89a1c668f728f77c14", new Class[]{SatelliteLayoutView.class, String.class, String.class, Integer.TYPE, Double.TYPE, Orbit.class}, Void.TYPE);
        }
    }

    /**
     * Maps an angle in degrees to a point on a circle; centerX serves as both coordinates of the
     * center, so the center lies on the view's diagonal.
     */
    private class Orbit {
        public static ChangeQuickRedirect patchRedirect;
        public int centerX;
        public int radius;

        public Orbit(int centerX, int radius) {
            if (!PatchProxy.isSupport(new Object[]{SatelliteLayoutView.this, new Integer(centerX), new Integer(radius)}, this, patchRedirect, false, "e2ed80107936c441c2527e4851847b2d", 6917529027641081856L, new Class[]{SatelliteLayoutView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                this.centerX = centerX;
                this.radius = radius;
                return;
            }
            PatchProxy.accessDispatch(new Object[]{SatelliteLayoutView.this, new Integer(centerX), new Integer(radius)}, this, patchRedirect, false, "e2ed80107936c441c2527e4851847b2d", new Class[]{SatelliteLayoutView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }

        public final int getX(double orbitAngle) {
            if (PatchProxy.isSupport(new Object[]{new Double(orbitAngle)}, this, patchRedirect, false, "f2e218b40a427d1eca0754e474d5316a", 4611686018427387904L, new Class[]{Double.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Double(orbitAngle)}, this, patchRedirect, false, "f2e218b40a427d1eca0754e474d5316a", new Class[]{Double.TYPE}, Integer.TYPE)).intValue();
            }
            // Degrees become radians with 3.14 used for pi, and the int cast truncates the offset
            // toward zero. With centerX and radius at 552, angle 130 gives cos(2.268) ≈ -0.642, so
            // x ≈ 552 - 354 = 198, left of center.
            return this.centerX + ((int) (((double) this.radius) * Math.cos((((double) 3.14f) * orbitAngle) / 180.0d)));
        }

        public final int getY(double orbitAngle) {
            if (PatchProxy.isSupport(new Object[]{new Double(orbitAngle)}, this, patchRedirect, false, "55f3d42482d48c100e2942a33b9f8c2e", 4611686018427387904L, new Class[]{Double.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Double(orbitAngle)}, this, patchRedirect, false, "55f3d42482d48c100e2942a33b9f8c2e", new Class[]{Double.TYPE}, Integer.TYPE)).intValue();
            }
            // Screen y grows downward, so angles from 0 to 180 land on the lower half, the half
            // onDraw strokes. Angle 90 gives sin(1.57) ≈ 0.9999997, so with radius 552 the
            // truncated offset is 551 and y = 1103.
            return this.centerX + ((int) (((double) this.radius) * Math.sin((((double) 3.14f) * orbitAngle) / 180.0d)));
        }
    }

    public SatelliteLayoutView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "86e13e0ee75ebe4e3e451126cd5e69e7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "86e13e0ee75ebe4e3e451126cd5e69e7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Path used for XML inflation. The context is stored first, because the setup below reads it
     * for screen size, dp conversion, strings and, through BookingItem, drawables.
     */
    public SatelliteLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ef15a3b5b94b2524f856f215cf4590f2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            this.context = context;
            if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4addc70d2b49df2a95138185fc8c0ba7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                satelliteDiameter = ScreenUtils.getScreenWidth(this.context);
                unitPx = ScreenUtils.getScreenHeight(this.context);
                padding = ScreenUtils.dp2px(this.context, 4.0f);
                // Example at density 3 on a 1080px-wide screen: padding is 12, so the bounds are
                // 1104 by 1104 and the orbit center and radius are both 552. The +0 terms change
                // nothing.
                this.arcBounds = new RectF(0.0f, 0.0f, (float) ((satelliteDiameter + (padding * 2)) + 0), (float) (satelliteDiameter + (padding * 2) + 0));
                this.orbit = new Orbit(((satelliteDiameter + (padding * 2)) + 0) / 2, ((satelliteDiameter + (padding * 2)) + 0) / 2);
                this.paint = new Paint();
                if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "277cc58aa5f4a3e0b978051eca60b47a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    this.items = new ArrayList<>();
                    // Angles 130, 90 and 50 put the items left, middle and right along the lower
                    // arc, and the list order is the drawing order.
                    BookingItem item1 = new BookingItem(this.context.getString(R.string.trip_train_grab_ticket_speed), this.context.getString(R.string.trip_train_grab_ticket_solid), R.drawable.trip_train_booking_speed, 130.0d, this.orbit);
                    BookingItem item2 = new BookingItem(this.context.getString(R.string.trip_train_grab_ticket_easy), this.context.getString(R.string.trip_train_grab_ticket_easy_pay), R.drawable.trip_train_booking_easy, 90.0d, this.orbit);
                    BookingItem item3 = new BookingItem(this.context.getString(R.string.trip_train_grab_ticket_book), this.context.getString(R.string.trip_train_grab_ticket_immediately), R.drawable.trip_train_book, 50.0d, this.orbit);
                    this.items.add(item1);
                    this.items.add(item2);
                    this.items.add(item3);
                    return;
                }
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "277cc58aa5f4a3e0b978051eca60b47a", new Class[0], Void.TYPE);
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4addc70d2b49df2a95138185fc8c0ba7", new Class[0], Void.TYPE);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ef15a3b5b94b2524f856f215cf4590f2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
    }

    public SatelliteLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "2db4844c095b8a015be999f4a96098d2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "2db4844c095b8a015be999f4a96098d2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "90cf41a518b81f6b983ca0b520841020", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            canvas.drawColor(ContextCompat.getColor(this.context, R.color.trip_train_transparent));
            Paint paint2 = this.paint;
            if (!PatchProxy.isSupport(new Object[]{paint2, canvas}, this, patchRedirect, false, "5e2de5f8da751ac849edff4e18ba5db2", 4611686018427387904L, new Class[]{Paint.class, Canvas.class}, Void.TYPE)) {
                paint2.setColor(ContextCompat.getColor(this.context, R.color.trip_train_ten_percent_transparent));
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth((float) 1);
                // Stroke 1px wide. Starting at 0 degrees (three o'clock) and sweeping 180
                // clockwise draws the lower half of the circle, and useCenter false leaves it
                // unjoined to the center.
                canvas.drawArc(this.arcBounds, 0.0f, 180.0f, false, this.paint);
            } else {
                PatchProxy.accessDispatch(new Object[]{paint2, canvas}, this, patchRedirect, false, "5e2de5f8da751ac849edff4e18ba5db2", new Class[]{Paint.class, Canvas.class}, Void.TYPE);
            }
            if (!PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "97bee44edcc54e682c1163196fb6f6ae", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                if (!CollectionUtils2.isEmpty(this.items)) {
                    for (BookingItem item : this.items) {
                        // Null entries are skipped, and no item is drawn when the list is empty.
                        if (item != null) {
                            if (!PatchProxy.isSupport(new Object[]{canvas}, item, BookingItem.patchRedirect, false, "6942deaae76ece5b017e88f26f04dbf5", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                                // The orbit point is moved up and left by 19dp to give the icon's
                                // top-left corner, which is 57px at density 3.
                                int iconOffset = ScreenUtils.dp2px(this.context, 19.0f);
                                int iconX = item.orbit.getX(item.angle) - iconOffset;
                                int iconY = item.orbit.getY(item.angle) - iconOffset;
                                if (!PatchProxy.isSupport(new Object[0], item, BookingItem.patchRedirect, false, "45ae8e703a749473f4c1a579f61c4f8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    // These bitmap settings are reapplied on each draw, because
                                    // the text steps below reset this same Paint.
                                    item.paint.setFilterBitmap(true);
                                    item.paint.setAlpha(255);
                                    item.paint.setDither(true);
                                } else {
                                    PatchProxy.accessDispatch(new Object[0], item, BookingItem.patchRedirect, false, "45ae8e703a749473f4c1a579f61c4f8f", new Class[0], Void.TYPE);
                                }
                                canvas.drawBitmap(item.icon, (float) iconX, (float) iconY, item.paint);
                                // Holds the title baseline. If the title is empty it stays 0, and
                                // the subtitle is then placed from the top of the view.
                                float y = 0.0f;
                                if (PatchProxy.isSupport(new Object[0], item, BookingItem.patchRedirect, false, "31bbb30d9b472bc8bb185a7724712ad5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], item, BookingItem.patchRedirect, false, "31bbb30d9b472bc8bb185a7724712ad5", new Class[0], Void.TYPE);
                                } else {
                                    // The reset clears the bitmap settings before the paint is set
                                    // up for the 15dp white title.
                                    item.paint.reset();
                                    item.paint.setAntiAlias(true);
                                    item.paint.setTextSize((float) ScreenUtils.dp2px(this.context, 15.0f));
                                    item.paint.setColor(ContextCompat.getColor(this.context, R.color.trip_train_white));
                                }
                                if (!TextUtils.isEmpty(item.title)) {
                                    // The title baseline is 39dp plus 1px below the orbit point.
                                    // For the middle item at density 3 that is 1103 + 117 + 1 =
                                    // 1221.
                                    y = (float) (item.orbit.getY(item.angle) + ScreenUtils.dp2px(this.context, 39.0f) + 1);
                                    // Text width is estimated as text size times character count,
                                    // and half of it is taken off to center the text. A
                                    // 4-character title at 45px starts 90px left of the orbit x.
                                    canvas.drawText(item.title, (float) (item.orbit.getX(item.angle) - ((ScreenUtils.dp2px(this.context, 15.0f) * item.title.length()) / 2)), y, item.paint);
                                }
                                if (!TextUtils.isEmpty(item.subtitle)) {
                                    if (!PatchProxy.isSupport(new Object[0], item, BookingItem.patchRedirect, false, "dce80bfdf9dc946430fd3dfa452040ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        // A fresh reset, because the subtitle uses a smaller size
                                        // and a different color from the title.
                                        item.paint.reset();
                                        item.paint.setAntiAlias(true);
                                        item.paint.setTextSize((float) ScreenUtils.dp2px(this.context, 12.0f));
                                        item.paint.setColor(ContextCompat.getColor(this.context, R.color.trip_train_sixty_percent_no_transparent));
                                    } else {
                                        PatchProxy.accessDispatch(new Object[0], item, BookingItem.patchRedirect, false, "dce80bfdf9dc946430fd3dfa452040ce", new Class[0], Void.TYPE);
                                    }
                                    // The subtitle baseline is 15dp below the title baseline, plus
                                    // half the gap between 17dp and 12dp, plus 1px. At density 3:
                                    // 1221 + 45 + (51 - 36) / 2 = 7 + 1 gives 1274, inside the
                                    // measured height.
                                    canvas.drawText(item.subtitle, (float) (item.orbit.getX(item.angle) - ((ScreenUtils.dp2px(this.context, 12.0f) * item.subtitle.length()) / 2)), y + ((float) ScreenUtils.dp2px(this.context, 15.0f)) + ((float) ((ScreenUtils.dp2px(this.context, 17.0f) - ScreenUtils.dp2px(this.context, 12.0f)) / 2)) + 1.0f, item.paint);
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{canvas}, item, BookingItem.patchRedirect, false, "6942deaae76ece5b017e88f26f04dbf5", new Class[]{Canvas.class}, Void.TYPE);
                            }
                        }
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "97bee44edcc54e682c1163196fb6f6ae", new Class[]{Canvas.class}, Void.TYPE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "90cf41a518b81f6b983ca0b520841020", new Class[]{Canvas.class}, Void.TYPE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "f903611297f20afda90b21686afbd2a9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            // The parent's specs are ignored, and the size is the arc square plus 59dp for text
            // under the lowest items. At density 3 on a 1080px screen that is 1104 by 1104 + 177 =
            // 1281.
            setMeasuredDimension(satelliteDiameter + (padding * 2), (satelliteDiameter + (padding * 2)) + ScreenUtils.dp2px(this.context, 59.0f));
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "f903611297f20afda90b21686afbd2a9", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Gives BookingItem the outer view's stored context while it loads its icon. The field is set
     * only by the two-argument constructor.
     */
    public static Context obtainContext(SatelliteLayoutView satelliteLayoutView) {
        return satelliteLayoutView.context;
    }
}
