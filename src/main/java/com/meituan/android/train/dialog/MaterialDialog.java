/*
 * Builds and shows a dialog with a title, content text, up to two buttons and an optional image
 * whose top corners are rounded. MaterialDialogBuilder collects settings into a DialogParams, and
 * create() passes them to a new MaterialDialog and shows it; showing runs onCreate, which inflates
 * the layout, reads the corner radius and then configures every view from those params. Sentinel
 * values in DialogParams (Integer.MAX_VALUE, Integer.MIN_VALUE, empty text) mean "keep what the
 * layout already has". The image is decoded and rounded on an IO thread and applied on the main
 * thread only if the dialog is still showing. Most methods first ask PatchProxy.isSupport and,
 * when it answers true, return PatchProxy.accessDispatch's result instead of running their own
 * body.
 */
package com.meituan.android.train.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.train.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MaterialDialog extends Dialog {
    /**
     * Handed to the PatchProxy checks made by this class's own methods; the nested classes each
     * keep a separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button cancelButton;
    private View bottomDiv;
    private Button confirmButton;
    /**
     * Settings collected by the builder; onCreate and its helpers read them to configure the
     * views.
     */
    private DialogParams params;
    private TextView titleView;
    private TextView contentView;
    /**
     * Root of the dialog body; adjustWidthHeight overrides its layout size when the params carry a
     * width or height.
     */
    private View contentLayout;
    /**
     * Image view for the optional picture; hidden when no image resource is set, otherwise filled
     * in asynchronously by BackImageShowAction.
     */
    private ImageView backView;
    /**
     * Corner radius in pixels, zero until initStyle runs; shared by the image rounding and the
     * button backgrounds, so it must be read before initView.
     */
    private int radius;

    public static class MaterialDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        /**
         * Mutable settings shared with the dialog that create() builds; the setters write into it
         * and return the builder for chaining.
         */
        public DialogParams params;

        public final MaterialDialogBuilder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        public final MaterialDialogBuilder setContent(String content) {
            this.params.content = content;
            return this;
        }

        /**
         * Passing Integer.MAX_VALUE as the color keeps the layout's text color; an empty or null
         * text later hides this button whenever the cancel text is set.
         */
        public final MaterialDialogBuilder setConfirmButton(String confirmText, int confirmColor, ButtonClickListener confirmListener) {
            if (PatchProxy.isSupport(new Object[]{confirmText, new Integer(confirmColor), confirmListener}, this, changeQuickRedirect, false, "57fa77cee036d77f7d571ce07942d303", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ButtonClickListener.class}, MaterialDialogBuilder.class)) {
                return (MaterialDialogBuilder) PatchProxy.accessDispatch(new Object[]{confirmText, new Integer(confirmColor), confirmListener}, this, changeQuickRedirect, false, "57fa77cee036d77f7d571ce07942d303", new Class[]{String.class, Integer.TYPE, ButtonClickListener.class}, MaterialDialogBuilder.class);
            }
            this.params.confirmListener = confirmListener;
            this.params.confirmText = confirmText;
            this.params.confirmColor = confirmColor;
            return this;
        }

        /**
         * Mirrors setConfirmButton for the cancel button; an empty text here hides the cancel
         * button and the divider.
         */
        public final MaterialDialogBuilder setCancelButton(String cancelText, int cancelColor, ButtonClickListener cancelListener) {
            if (PatchProxy.isSupport(new Object[]{cancelText, new Integer(cancelColor), cancelListener}, this, changeQuickRedirect, false, "3ae5dedf9e2ba588eb9aec3ce8349891", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ButtonClickListener.class}, MaterialDialogBuilder.class)) {
                return (MaterialDialogBuilder) PatchProxy.accessDispatch(new Object[]{cancelText, new Integer(cancelColor), cancelListener}, this, changeQuickRedirect, false, "3ae5dedf9e2ba588eb9aec3ce8349891", new Class[]{String.class, Integer.TYPE, ButtonClickListener.class}, MaterialDialogBuilder.class);
            }
            this.params.cancelListener = cancelListener;
            this.params.cancelText = cancelText;
            this.params.cancelColor = cancelColor;
            return this;
        }

        /**
         * Each builder owns a fresh DialogParams, so settings from one builder never leak into
         * another.
         */
        public MaterialDialogBuilder(Context context) {
            if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3a06313be5ef5e3605036390a0e233e2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                this.context = context;
                this.params = new DialogParams();
            } else {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3a06313be5ef5e3605036390a0e233e2", new Class[]{Context.class}, Void.TYPE);
            }
        }

        /**
         * Constructs the dialog and shows it before returning, so onCreate has already run on the
         * result; calling create twice yields two dialogs that share one DialogParams object.
         */
        public final MaterialDialog create() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65f4f9173c9dcb8a4bd57b0c16e12389", 4611686018427387904L, new Class[0], MaterialDialog.class)) {
                return (MaterialDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65f4f9173c9dcb8a4bd57b0c16e12389", new Class[0], MaterialDialog.class);
            }
            MaterialDialog dialog;
            // A second PatchProxy check covers only the construction step, so a redirect can
            // supply the dialog instance while show() still runs here.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6998ebe7cd044b713f59109b7294ece5", 4611686018427387904L, new Class[0], MaterialDialog.class)) {
                dialog = (MaterialDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6998ebe7cd044b713f59109b7294ece5", new Class[0], MaterialDialog.class);
            } else {
                dialog = new MaterialDialog(this.context, this.params);
            }
            dialog.show();
            return dialog;
        }
    }

    /**
     * Called with the dialog and the clicked button; nothing in this class dismisses the dialog
     * after a click, so the listener gets the dialog to do that itself.
     */
    public interface ButtonClickListener {
        void onClick(Dialog dialog, View view);
    }

    /**
     * Plain holder for the builder's settings; fields left at their constructor values count as
     * unset.
     */
    private static class DialogParams {
        public ButtonClickListener cancelListener;
        public int cancelTextSize;
        public String cancelText;
        public int cancelColor;
        public String confirmText;
        public ButtonClickListener confirmListener;
        public int confirmTextSize;
        public int confirmColor;
        public int height;
        public int imageResId;
        public int width;
        public String title;
        public String content;
        /**
         * Defaults to false, so unless set the dialog ignores the back key and touches outside it.
         */
        public boolean cancelable;

        /**
         * Sentinels: MAX_VALUE marks size, color and text size as unset and MIN_VALUE marks no
         * image; a real color equal to Integer.MAX_VALUE therefore can't be applied through these
         * params.
         */
        private DialogParams() {
            this.confirmColor = Integer.MAX_VALUE;
            this.confirmTextSize = Integer.MAX_VALUE;
            this.cancelColor = Integer.MAX_VALUE;
            this.cancelTextSize = Integer.MAX_VALUE;
            this.imageResId = Integer.MIN_VALUE;
            this.width = Integer.MAX_VALUE;
            this.height = Integer.MAX_VALUE;
        }
    }

    /**
     * Static accessor used by BackImageShowAction to reach the private image view.
     */
    public static ImageView getBackView(MaterialDialog dialog) {
        return dialog.backView;
    }

    /**
     * Returns a new bitmap of the same size as srcBitmap, with its top two corners rounded by
     * radius and its bottom corners left square.
     */
    public static Bitmap roundCorners(MaterialDialog dialog, Bitmap srcBitmap, int radius) {
        if (PatchProxy.isSupport(new Object[]{srcBitmap, new Integer(radius)}, dialog, changeQuickRedirect, false, "2bdb2f2683e4eaecbb1aec40f4a11260", 4611686018427387904L, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{srcBitmap, new Integer(radius)}, dialog, changeQuickRedirect, false, "2bdb2f2683e4eaecbb1aec40f4a11260", new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        }
        // ARGB_8888 gives the output an alpha channel, so the pixels cut from the corners end up
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing into a separate layer lets SRC_IN combine the source only with the mask drawn
        // here; restoreToCount later merges the layer into the bitmap.
        int _count = canvas.saveLayer(null, null, 31);
        Paint paint = new Paint(1);
        RectF rect = new RectF(0.0f, 0.0f, (float) srcBitmap.getWidth(), (float) srcBitmap.getHeight());
        // The mask: a fully rounded rectangle drawn with an opaque paint.
        canvas.drawRoundRect(rect, (float) radius, (float) radius, paint);
        // square off the two bottom corners again
        canvas.drawRect(new RectF(0.0f, (float) (srcBitmap.getHeight() - radius), (float) radius, (float) srcBitmap.getHeight()), paint);
        // With a 200×100 source and radius 12, the two rectangles cover (0,88)-(12,100) and
        // (188,88)-(200,100), so only the top corners keep their curve.
        canvas.drawRect(new RectF((float) (srcBitmap.getWidth() - radius), (float) (srcBitmap.getHeight() - radius), (float) srcBitmap.getWidth(), (float) srcBitmap.getHeight()), paint);
        // SRC_IN keeps source pixels only where the mask is already opaque, clipping the image to
        // the mask's shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect bounds = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        canvas.drawBitmap(srcBitmap, bounds, bounds, paint);
        // Clears the transfer mode so the paint no longer composites with SRC_IN.
        paint.setXfermode(null);
        canvas.restoreToCount(_count);
        return bitmap;
    }

    /**
     * Only stores params; views are looked up later in onCreate, once the layout has been
     * inflated.
     */
    public MaterialDialog(@NonNull Context context, DialogParams params) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context, params}, this, changeQuickRedirect, false, "534a8b269d8a71b078d6e9fccfedb310", 6917529027641081856L, new Class[]{Context.class, DialogParams.class}, Void.TYPE)) {
            this.params = params;
        } else {
            PatchProxy.accessDispatch(new Object[]{context, params}, this, changeQuickRedirect, false, "534a8b269d8a71b078d6e9fccfedb310", new Class[]{Context.class, DialogParams.class}, Void.TYPE);
        }
    }

    /**
     * Runs on first show; setContentView must come before initView because every findViewById
     * there needs the inflated layout, and initStyle must come before initView because radius
     * feeds the image and button corners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "58e88411cbb90419c40081b0e2552d28", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.trip_train_dialog_recommand_choose_seat);
            setCancelable(this.params.cancelable);
            // The same flag drives both the back key and outside touches, so they are always
            // enabled or disabled together.
            setCanceledOnTouchOutside(this.params.cancelable);
            initStyle();
            initView();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "58e88411cbb90419c40081b0e2552d28", new Class[]{Bundle.class}, Void.TYPE);
    }

    private void initStyle() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "557b2e1a731d6b0a03d75aa2ef93d689", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // getDimensionPixelSize converts the dimension to whole pixels for the drawing code.
            this.radius = getContext().getResources().getDimensionPixelSize(R.dimen.trip_train_material_dialog_radius);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "557b2e1a731d6b0a03d75aa2ef93d689", new Class[0], Void.TYPE);
        }
    }

    /**
     * Looks up every view, applies text and listeners, then runs the steps that depend on those
     * views and on params.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fe86cae981a921ec557748ae7fb7951", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fe86cae981a921ec557748ae7fb7951", new Class[0], Void.TYPE);
            return;
        }
        // getWindow() can be null, so the window background is cleared only when a window exists.
        if (getWindow() != null) {
            // Removing the window's default background leaves only the layout's own drawing
            // visible around the content.
            getWindow().setBackgroundDrawable(null);
        }
        this.contentLayout = findViewById(R.id.ll_content);
        this.backView = (ImageView) findViewById(R.id.img_back);
        this.cancelButton = (Button) findViewById(R.id.btn_cancel);
        // Text, size and color are applied only where the params hold real values, leaving the
        // layout's defaults otherwise.
        setupButton(this.cancelButton, this.params.cancelText, this.params.cancelTextSize, this.params.cancelColor);
        this.confirmButton = (Button) findViewById(R.id.btn_confirm);
        setupButton(this.confirmButton, this.params.confirmText, this.params.confirmTextSize, this.params.confirmColor);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.contentView = (TextView) findViewById(R.id.tv_content);
        this.bottomDiv = findViewById(R.id.bottom_div);
        // Binding happens even when a listener is null; the click is then throttled and ignored.
        bindClickListener(this.cancelButton, this.params.cancelListener);
        bindClickListener(this.confirmButton, this.params.confirmListener);
        // initData hides unused buttons before initButtonBackground gives the visible ones their
        // corner shapes.
        initData();
        adjustWidthHeight();
        initButtonBackground();
    }

    /**
     * Sets button visibility, title and content text, then starts loading the optional image.
     */
    private void initData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "089e44d992a5f4240688f4c28becb8d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            setJournalListener();
            setCancelAllListener();
            setImageBg();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "089e44d992a5f4240688f4c28becb8d2", new Class[0], Void.TYPE);
    }

    /**
     * Rounds whichever bottom corners the visible buttons occupy: with both texts set, cancel gets
     * its bottom-left corner and confirm its bottom-right; with only one text set, that button
     * gets both bottom corners.
     */
    private void initButtonBackground() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56ab53e146a4d76561052c49a96bb93a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Example: cancel "No" and confirm "Yes" gives cancel radii (0,0,0,r) and confirm
            // (0,0,r,0); with no text at all, neither button's background changes.
            if (!TextUtils.isEmpty(this.params.cancelText) && !TextUtils.isEmpty(this.params.confirmText)) {
                this.cancelButton.setBackground(createButtonBackground(0, 0, 0, this.radius));
                this.confirmButton.setBackground(createButtonBackground(0, 0, this.radius, 0));
                return;
            } else if (!TextUtils.isEmpty(this.params.cancelText)) {
                this.cancelButton.setBackground(createButtonBackground(0, 0, this.radius, this.radius));
                return;
            } else if (!TextUtils.isEmpty(this.params.confirmText)) {
                this.confirmButton.setBackground(createButtonBackground(0, 0, this.radius, this.radius));
                return;
            } else {
                return;
            }
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56ab53e146a4d76561052c49a96bb93a", new Class[0], Void.TYPE);
    }

    /**
     * Builds a two-state background whose top corners are always square and whose bottom corners
     * use the given radii, white normally and gray while pressed.
     */
    private StateListDrawable createButtonBackground(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        if (PatchProxy.isSupport(new Object[]{new Integer(0), new Integer(0), new Integer(bottomRightRadius), new Integer(bottomLeftRadius)}, this, changeQuickRedirect, false, "6aa5d8348e131c4ef007bfb6e76b0405", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, StateListDrawable.class)) {
            return (StateListDrawable) PatchProxy.accessDispatch(new Object[]{new Integer(0), new Integer(0), new Integer(bottomRightRadius), new Integer(bottomLeftRadius)}, this, changeQuickRedirect, false, "6aa5d8348e131c4ef007bfb6e76b0405", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, StateListDrawable.class);
        }
        ShapeDrawable normalDrawable = createRoundRectDrawable(0, 0, bottomRightRadius, bottomLeftRadius, getContext().getResources().getColor(R.color.trip_train_white));
        ShapeDrawable pressedDrawable = createRoundRectDrawable(0, 0, bottomRightRadius, bottomLeftRadius, getContext().getResources().getColor(R.color.trip_train_pressed_gray));
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The state set given first selects pressedDrawable; order matters because a
        // StateListDrawable uses the first entry whose states match.
        stateListDrawable.addState(new int[]{16842919}, pressedDrawable);
        // An empty state set matches any state, so this fallback must be added last or it would
        // shadow the pressed entry.
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }

    /**
     * Returns a rounded-rectangle drawable filled with color, each corner using its own radius.
     */
    public static ShapeDrawable createRoundRectDrawable(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius, int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(topLeftRadius), new Integer(topRightRadius), new Integer(bottomRightRadius), new Integer(bottomLeftRadius), new Integer(color)}, (Object) null, changeQuickRedirect, true, "c28475943a049533ada5cdcfdc75c77f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, ShapeDrawable.class)) {
            return (ShapeDrawable) PatchProxy.accessDispatch(new Object[]{new Integer(topLeftRadius), new Integer(topRightRadius), new Integer(bottomRightRadius), new Integer(bottomLeftRadius), new Integer(color)}, (Object) null, changeQuickRedirect, true, "c28475943a049533ada5cdcfdc75c77f", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, ShapeDrawable.class);
        }
        // RoundRectShape takes eight values, an x and y radius per corner in order top-left,
        // top-right, bottom-right, bottom-left; each corner here uses equal x and y, giving
        // circular arcs.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{(float) topLeftRadius, (float) topLeftRadius, (float) topRightRadius, (float) topRightRadius, (float) bottomRightRadius, (float) bottomRightRadius, (float) bottomLeftRadius, (float) bottomLeftRadius}, null, null));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Overrides only the dimensions that differ from the MAX_VALUE sentinel, so an unset width or
     * height keeps the layout's value.
     */
    private void adjustWidthHeight() {
        if (this.params.width != Integer.MAX_VALUE) {
            // Writes straight into the existing layout params; this runs inside onCreate, before
            // the dialog's first layout pass.
            this.contentLayout.getLayoutParams().width = this.params.width;
        }
        if (this.params.height != Integer.MAX_VALUE) {
            this.contentLayout.getLayoutParams().height = this.params.height;
        }
    }

    private void setImageBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ba5ba995a31476330e4582cd8f16a73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ba5ba995a31476330e4582cd8f16a73", new Class[0], Void.TYPE);
        } else if (this.params.imageResId == Integer.MIN_VALUE) {
            this.backView.setVisibility(View.GONE);
        } else {
            int imageResId = this.params.imageResId;
            int cornerRadius = this.radius;
            // decode and round the image in the background, then show it on the main thread
            Observable<Bitmap> observable;
            // Building the image pipeline has its own PatchProxy check, so a redirect may return a
            // different Observable while the subscription below still runs.
            if (PatchProxy.isSupport(new Object[]{new Integer(imageResId), new Integer(cornerRadius)}, this, changeQuickRedirect, false, "5d252168e2c9600f2183c14c9522c8b6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
                observable = (Observable<Bitmap>) PatchProxy.accessDispatch(new Object[]{new Integer(imageResId), new Integer(cornerRadius)}, this, changeQuickRedirect, false, "5d252168e2c9600f2183c14c9522c8b6", new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
            } else {
                // subscribeOn runs decoding and rounding on an IO thread; observeOn delivers the
                // bitmap on the main thread, where views may be changed.
                observable = Observable.create(new RoundedBackImageOnSubscribe(this, imageResId, cornerRadius)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
            // The subscription is not kept, so it is not cancelled if the dialog is dismissed;
            // BackImageShowAction checks isShowing for that case.
            observable.subscribe(new BackImageShowAction(this));
        }
    }

    /**
     * Shows the divider only when both button texts are present; otherwise it hides the divider
     * and one button.
     */
    private void setJournalListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49ef77c76f7a837127bff000a7fc0d99", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49ef77c76f7a837127bff000a7fc0d99", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.params.cancelText) || TextUtils.isEmpty(this.params.confirmText)) {
            this.bottomDiv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(this.params.cancelText)) {
                this.cancelButton.setVisibility(View.GONE);
            } else {
                this.confirmButton.setVisibility(View.GONE);
            }
        } else {
            this.bottomDiv.setVisibility(View.VISIBLE);
        }
    }

    private void setCancelAllListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18855ed3c203b68d72514f432a26f03d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18855ed3c203b68d72514f432a26f03d", new Class[0], Void.TYPE);
            return;
        }
        // An empty title removes the title view, so the content moves up instead of leaving a
        // blank line.
        if (TextUtils.isEmpty(this.params.title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(this.params.title);
        }
        // Empty content clears the text but leaves the view visible, unlike the title.
        if (TextUtils.isEmpty(this.params.content)) {
            this.contentView.setText("");
        } else {
            this.contentView.setText(this.params.content);
        }
    }

    /**
     * Applies each setting only when it differs from its unset value: empty text, or
     * Integer.MAX_VALUE for size and color.
     */
    private void setupButton(Button button, String buttonText, int textSize, int textColor) {
        if (PatchProxy.isSupport(new Object[]{button, buttonText, new Integer(textSize), new Integer(textColor)}, this, changeQuickRedirect, false, "839c7204a650f19957ce293080b21e96", 4611686018427387904L, new Class[]{Button.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{button, buttonText, new Integer(textSize), new Integer(textColor)}, this, changeQuickRedirect, false, "839c7204a650f19957ce293080b21e96", new Class[]{Button.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        if (textSize != Integer.MAX_VALUE) {
            button.setTextSize((float) textSize);
        }
        if (textColor != Integer.MAX_VALUE) {
            button.setTextColor(textColor);
        }
    }

    /**
     * Wires a click stream to the listener; nothing is bound when view is null.
     */
    private void bindClickListener(View view, ButtonClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{view, listener}, this, changeQuickRedirect, false, "fef7607abf2a8ef28dd0b0bbcdd122af", 4611686018427387904L, new Class[]{View.class, ButtonClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, listener}, this, changeQuickRedirect, false, "fef7607abf2a8ef28dd0b0bbcdd122af", new Class[]{View.class, ButtonClickListener.class}, Void.TYPE);
        } else if (view != null) {
            // throttleFirst lets the first click through and drops any further clicks within one
            // second, so a fast double tap calls the listener once.
            RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(Void aVoid) {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "c22360b720ed9fef97d8c012014d5c18", 4611686018427387904L, new Class[]{Void.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "c22360b720ed9fef97d8c012014d5c18", new Class[]{Void.class}, Void.TYPE);
                    } else if (listener != null) {
                        listener.onClick(MaterialDialog.this, view);
                    }
                }
            });
        }
    }

    /**
     * Puts the rounded bitmap into the dialog's image view and makes it visible; runs on the main
     * thread through observeOn.
     */
    public static final class BackImageShowAction implements Action1<Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MaterialDialog dialog;

        public BackImageShowAction(MaterialDialog materialDialog) {
            this.dialog = materialDialog;
        }

        public final void call(Bitmap bitmap) {
            if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "24fca80f6e139acae26523121d906dac", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "24fca80f6e139acae26523121d906dac", new Class[]{Bitmap.class}, Void.TYPE);
            } else if (this.dialog.isShowing()) {
                MaterialDialog.getBackView(this.dialog).setImageBitmap(bitmap);
                MaterialDialog.getBackView(this.dialog).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decodes the image resource, rounds its top corners with the given radius and emits that one
     * bitmap to the subscriber.
     */
    public static final class RoundedBackImageOnSubscribe implements Observable.OnSubscribe<Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MaterialDialog dialog;
        public final int imageResId;
        public final int radius;

        public RoundedBackImageOnSubscribe(MaterialDialog materialDialog, int i, int i2) {
            this.dialog = materialDialog;
            this.imageResId = i;
            this.radius = i2;
        }

        /**
         * Runs on the IO thread chosen by subscribeOn in setImageBg, so the decode happens off the
         * main thread.
         */
        public final void call(Subscriber<? super Bitmap> subscriber) {
            if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "333b8c7a84b467a28a7db9e0e425e09b", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "333b8c7a84b467a28a7db9e0e425e09b", new Class[]{Subscriber.class}, Void.TYPE);
                return;
            }
            // Decoding and rounding happen in one step, and the result is emitted through onNext
            // without a following onCompleted.
            subscriber.onNext(MaterialDialog.roundCorners(this.dialog, BitmapFactory.decodeResource(this.dialog.getContext().getResources(), this.imageResId), this.radius));
        }
    }
}
