/*
 * Shows a picture captcha as a dialog fragment and sends the taps the user places on it back to a
 * JS runtime. A call to showCode or handleVerificationImage decodes a Base64 image into the
 * dialog, and a tap on the image area adds a mark or removes a nearby one. Confirming, refreshing,
 * cancelling or submitting turns the current marks into a result JSON through buildCallbackJson,
 * which sendResultToJs hands to the stored jsBridge under requestId. The refresh flag picks the
 * reply: 1 asks for a new image with no positions, while 0 and 2 carry the marks. hitRadius, the
 * mark size and density are set in onCreate and onViewCreated, before any tap is handled.
 */
package com.meituan.android.train.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.directconnect12306.DirectRequestManager;
import com.meituan.android.train.directconnect12306.JsRuntimeHelper;
import com.meituan.android.train.directconnect12306.TrainBaseModel;
import com.meituan.android.train.directconnect12306.TrainCallBackModel;
import com.meituan.android.train.directconnect12306.TrainVerificationCodeModule;
import com.meituan.android.train.utils.JsLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TrainVertifyCodeDialog extends TrafficRxBaseDialogFragment {

    /**
     * Refresh flag value meaning "fetch a new image"; handleVerificationImage also reads it on
     * incoming models to tell a refreshed image from a first one.
     */
    private static final int REQUEST_REFRESH_VERIFICATION_CODE = 1;
    // squared radius, compared against squared distances
    private static float hitRadius;
    /**
     * Mark size in pixels, read from dimension resources in onCreate; used to center marks on the
     * tap and to convert mark positions back to tap points.
     */
    private float clickViewHeight;
    private float clickViewWidth;
    /**
     * Pixels per dp, copied from displayMetrics in onViewCreated; buildVerificationResult divides
     * by it so positions go out in dp.
     */
    private float density;
    /**
     * Holds one ImageView per placed mark, so its child count and child positions are the user's
     * answer.
     */
    private FrameLayout contentLayout;
    /**
     * Set by showCode from the incoming response and copied into every reply by wrapModel.
     */
    public String requestId;
    private DisplayMetrics displayMetrics;
    /**
     * Non-cancelable spinner shown while a refresh or submit is pending; handleVerificationImage
     * dismisses it when the next image or close arrives.
     */
    private ProgressDialog progressDialog;
    public Runnable cancelCallback;
    public Runnable refreshCallback;
    public Runnable finishCallback;
    private ImageView verifyCodeImage;
    /**
     * Receiver of every reply; while it is null, sendResultToJs sends nothing.
     */
    public com.dianping.picassocontroller.bridge.JsCallback jsBridge;
    /**
     * Image data that arrived before the view existed; onViewCreated decodes it once
     * verifyCodeImage is found.
     */
    private String pendingCodeData;

    /**
     * Fragment tag used when handleVerificationImage shows the dialog.
     */
    private static final String DIALOG_IDENTITY_CODE = "identityCode";
    public static ChangeQuickRedirect changeQuickRedirect;

    private DialogInterface.OnCancelListener cancelListener;
    private View.OnClickListener refreshClickListener;
    private FrameLayout.OnTouchListener touchListener;

    public TrainVertifyCodeDialog() {
        // When PatchProxy.isSupport reports a replacement for this call, accessDispatch runs it
        // and the body below is skipped; the other methods that open with the same guard behave
        // likewise.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8777fd085ba4346b83188ba461544744",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8777fd085ba4346b83188ba461544744", new Class[0],
                    Void.TYPE);
            return;
        }
        // Handles back-press cancel and the close button. It removes the marks first so the reply
        // built by sendResultToJs(0) has an empty position string, then runs cancelCallback and
        // dismisses.
        cancelListener = new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "50159ef1d5ac3e2fd9a2050f42706571",
                        4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false,
                            "50159ef1d5ac3e2fd9a2050f42706571", new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }
                contentLayout.removeAllViews();
                sendResultToJs(0);

                if (cancelCallback != null) {
                    cancelCallback.run();
                }
                dismiss();
            }
        };

        // Refresh button: shows the spinner, then asks JS for a new image with flag 1. The spinner
        // stays until handleVerificationImage receives a model whose flag is 1 while the dialog is
        // added.
        refreshClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "173e5cdb69447f7574e8069b98670acd",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "173e5cdb69447f7574e8069b98670acd",
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                progressDialog.setMessage("正在获取验证码");
                progressDialog.show();
                sendResultToJs(REQUEST_REFRESH_VERIFICATION_CODE);

                if (refreshCallback != null) {
                    refreshCallback.run();
                }
            }
        };

        // Turns taps on the image area into marks. A press that ends farther than the hit radius
        // from where it went down counts as a drag and changes nothing.
        touchListener = new FrameLayout.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Coordinates of the last ACTION_DOWN, relative to contentLayout.
            private float downX;
            private float downY;
            private boolean moved;

            // Compares the squared distance from the down point with hitRadius, which is already
            // squared, so no square root is needed. moved reflects only the latest event passed
            // in.
            private void checkMove(MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "04a7aee06e4b82165dc177a13df73f34",
                        4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "04a7aee06e4b82165dc177a13df73f34",
                            new Class[]{MotionEvent.class}, Void.TYPE);
                    return;
                }
                moved = (downX - event.getX()) * (downX - event.getX()) + (downY - event.getY()) * (downY - event.getY()) > hitRadius;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "21a1f4dce5d3baef482a5893e9735be6",
                        4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false,
                            "21a1f4dce5d3baef482a5893e9735be6", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                switch (event.getAction()) {
                    // A new press resets the drag state so an earlier gesture cannot block this
                    // tap.
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The release point decides the final drag state before the tap is
                        // applied.
                        checkMove(event);
                        // A second guard lets a patch replace the tap handling after checkMove;
                        // the event is then consumed.
                        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "9ad20d57a30d1058264b804ef971440f",
                                4611686018427387904L, new Class[]{MotionEvent.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "9ad20d57a30d1058264b804ef971440f",
                                    new Class[]{MotionEvent.class}, Void.TYPE);
                            return true;
                        }
                        // A tap near an existing mark removes that mark; only when nothing was
                        // removed is a new one added, so tapping a mark toggles it off.
                        if (!moved && !removeMarkAt(contentLayout, event.getX(), event.getY())) {
                            addSelectMark(contentLayout, event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        checkMove(event);
                        break;
                }

                // Returning true for every action keeps the gesture's later events coming to this
                // listener.
                return true;
            }
        };
    }

    /**
     * Places a mark image centered on the tap point. With a 60×60 px mark and a tap at (100, 200),
     * the view's top-left goes to (70, 170).
     */
    private void addSelectMark(FrameLayout layout, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{layout, event}, this, changeQuickRedirect, false, "2d2db2af755fe9990f1531bf84bc0a63",
                4611686018427387904L, new Class[]{FrameLayout.class, MotionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout, event}, this, changeQuickRedirect, false, "2d2db2af755fe9990f1531bf84bc0a63",
                    new Class[]{FrameLayout.class, MotionEvent.class}, Void.TYPE);
            return;
        }
        // No more than 20 marks are kept; further taps are ignored.
        if (layout.getChildCount() >= 20) {
            return;
        }

        float x = event.getX() - clickViewWidth / 2;
        float y = event.getY() - clickViewHeight / 2;

        ImageView img = new ImageView(getContext());
        img.setImageResource(R.drawable.trip_train_verification_code_select_button);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) clickViewWidth, (int) clickViewHeight);
        img.setLayoutParams(params);
        layout.addView(img);

        // The position is set after addView with setX/setY, which offset from the layout origin
        // since the params carry no gravity or margins.
        img.setX(x);
        img.setY(y);
    }

    /**
     * Removes the first child whose center lies within the hit radius of (x, y) and reports
     * whether one was found; it returns right after removing, so the shifted indices are never
     * read.
     */
    private boolean removeMarkAt(FrameLayout layout, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{layout, new Float(x), new Float(y)}, this, changeQuickRedirect, false,
                "2925e0c6468d42134bcbe165bbda8f54", 4611686018427387904L, new Class[]{FrameLayout.class, float.class, float.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{layout, new Float(x), new Float(y)}, this, changeQuickRedirect, false,
                    "2925e0c6468d42134bcbe165bbda8f54", new Class[]{FrameLayout.class, float.class, float.class}, Boolean.TYPE))
                            .booleanValue();
        }
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            if (isNearMark(child, x, y)) {
                layout.removeView(layout.getChildAt(i));
                return true;
            }
        }
        return false;
    }

    /**
     * Squared distance from (x, y) to the child's center against the squared radius. With
     * hitRadius 900 (a 60 px mark), a tap 20 px right and 20 px below a center gives 800 and
     * matches, while 25 and 25 gives 1250 and does not.
     */
    private boolean isNearMark(View child, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{child, new Float(x), new Float(y)}, this, changeQuickRedirect, false,
                "9e75ece56b531e6a494a2c1d553fbaf3", 4611686018427387904L, new Class[]{View.class, float.class, float.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{child, new Float(x), new Float(y)}, this, changeQuickRedirect, false,
                    "9e75ece56b531e6a494a2c1d553fbaf3", new Class[]{View.class, float.class, float.class}, Boolean.TYPE))
                            .booleanValue();
        }
        float dist2 = Math.abs((x - getCenterX(child)) * (x - getCenterX(child)) + (y - getCenterY(child)) *
                (y - getCenterY(child)));
        return dist2 <= hitRadius;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e3eb7c10783e125a06258cc9167ef89f",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e3eb7c10783e125a06258cc9167ef89f",
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The mark size must be known before any tap, since addSelectMark and
        // buildVerificationResult both offset by half of it.
        clickViewHeight = getContext().getResources().getDimensionPixelSize(R.dimen.trip_train_click_view_height);
        clickViewWidth = getContext().getResources().getDimensionPixelSize(R.dimen.trip_train_click_view_width);
        // The hit radius is half the mark height, stored squared: a 60 px height gives 30, then
        // 900.
        hitRadius = clickViewHeight / 2;
        hitRadius *= hitRadius;

        // Filled here and read in onViewCreated for density, so onCreate has to run first.
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getActivity().getWindow().getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // setStyle has to run before the dialog is created in onCreateDialog for the no-title
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.TripTrafficNoTitleBar);
    }

    /**
     * Sizes the window to its content, centers it, sets the push animation and dims what lies
     * behind to 0.6.
     */
    public final void configureWindow(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "9f77cc9bf8d22845966fafdf6df3143d",
                4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "9f77cc9bf8d22845966fafdf6df3143d",
                    new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.trip_traffic_push_top);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "37d025a5e10472d49498805133978b99",
                4611686018427387904L, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "37d025a5e10472d49498805133978b99", new Class[]{Bundle.class}, Dialog.class);
        }
        // Back press cancels and runs cancelListener, while touches outside do not close the
        // dialog, so stray taps cannot drop the captcha.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                "d40a5114a18fa4e29525e8a19b4af974", 4611686018427387904L,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                    "d40a5114a18fa4e29525e8a19b4af974", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.trip_train_dialog_verify_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "70c43d08805d1a0d910bac595b91e715",
                4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false,
                    "70c43d08805d1a0d910bac595b91e715", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second guard after the super call lets a patch take over all of the view wiring below.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5e905e9b4b6f92396dce763fe1793c93",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5e905e9b4b6f92396dce763fe1793c93",
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        progressDialog = new ProgressDialog(getContext());
        // The spinner blocks back press, so it closes only through handleVerificationImage.
        progressDialog.setCancelable(false);

        contentLayout = (FrameLayout) view.findViewById(R.id.layout_content);
        contentLayout.setOnTouchListener(touchListener);

        verifyCodeImage = (ImageView) view.findViewById(R.id.img_verify_code);
        view.findViewById(R.id.tv_fresh).setOnClickListener(refreshClickListener);

        // Confirm button: replies with flag 0 and the current marks, runs finishCallback, then
        // dismisses.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public final void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "91a5cf7902b29c7c434cc13a75bb4599",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "91a5cf7902b29c7c434cc13a75bb4599",
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                sendResultToJs(0);
                if (finishCallback != null) {
                    finishCallback.run();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "20b89dc099d1d6fff2872bb40b6e9538",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "20b89dc099d1d6fff2872bb40b6e9538",
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Close reuses the cancel path, so JS gets the same empty-position reply as on
                // back press; the null argument is not read there.
                cancelListener.onCancel(null);
            }
        });

        density = displayMetrics.density;

        // Shows the image that showVerifyCode stored before the view existed. If none was stored,
        // decodeAndShowImage clears the background and shows the error toast.
        decodeAndShowImage(pendingCodeData);
    }

    /**
     * Clears old marks, since they belong to the previous image, then shows the new image. If the
     * view is not built yet, the data is kept for onViewCreated.
     */
    private void showVerifyCode(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "25ad00405d426cbee0dd4d7797c21f2d",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "25ad00405d426cbee0dd4d7797c21f2d",
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        if (verifyCodeImage != null) {
            decodeAndShowImage(code);
        } else {
            pendingCodeData = code;
        }
    }

    /**
     * A request of the JS runtime: the marks go back through its callback, under its request id.
     */
    public void showCode(TrainCallBackModel<TrainVerificationCodeModule.VerificationImage> callBackModel, FragmentManager fragmentManager) {
        // Keeps the callback and request id so later replies from sendResultToJs reach this
        // request.
        jsBridge = callBackModel.callback;
        requestId = DirectRequestManager.getRequestId(callBackModel.response);
        setModel(callBackModel.data, fragmentManager);
    }

    /**
     * Shows, refreshes or closes as the model's image says; a model without an image does nothing.
     */
    public void setModel(TrainBaseModel<TrainVerificationCodeModule.VerificationImage> model, FragmentManager fragmentManager) {
        if (model != null && model.data != null) {
            handleVerificationImage(model.data, fragmentManager);
        }
    }

    public void handleVerificationImage(TrainVerificationCodeModule.VerificationImage verificationImage, FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{verificationImage, fragmentManager}, this, changeQuickRedirect, false,
                "518d508714b9f5241d249607299a7059", 4611686018427387904L,
                new Class[]{TrainVerificationCodeModule.VerificationImage.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verificationImage, fragmentManager}, this, changeQuickRedirect, false,
                    "518d508714b9f5241d249607299a7059",
                    new Class[]{TrainVerificationCodeModule.VerificationImage.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // Flag 1 is the answer to a refresh: the new image replaces the old one and, if the dialog
        // is already up, the spinner from the refresh button is closed. The model's message, if
        // any, is toasted once a view exists.
        if (verificationImage.refreshFlag == REQUEST_REFRESH_VERIFICATION_CODE) {
            // showVerifyCode runs before show, so on first display verifyCodeImage is still null
            // and the data waits in pendingCodeData until onViewCreated.
            showVerifyCode(verificationImage.codeData);
            if (!isAdded()) {
                show(fragmentManager, DIALOG_IDENTITY_CODE);
            } else {
                progressDialog.dismiss();
            }

            if (!TextUtils.isEmpty(verificationImage.codeMessage) && getView() != null) {
                ToastUtils.showToast(getView(), verificationImage.codeMessage);
            }
        } else if (verificationImage.refreshFlag == 0) {
            showVerifyCode(verificationImage.codeData);
            if (!isAdded()) {
                show(fragmentManager, DIALOG_IDENTITY_CODE);
            }
        } else {
            if (isAdded()) {
                progressDialog.dismiss();
                dismiss();
            }
        }
    }

    /**
     * Base64-decodes the text and sets the bitmap as the background, clearing any image bitmap so
     * only the background shows. Empty or null input, or an exception while decoding, clears the
     * background and toasts the request error.
     */
    private void decodeAndShowImage(String encoded) {
        if (PatchProxy.isSupport(new Object[]{encoded}, this, changeQuickRedirect, false, "6592a3aecce3a551afb26eda3dd2ea03",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{encoded}, this, changeQuickRedirect, false, "6592a3aecce3a551afb26eda3dd2ea03",
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(encoded)) {
            // getBytes uses the platform charset; the Base64 alphabet is ASCII, so each character
            // becomes one byte.
            byte[] temp = encoded.getBytes();
            try {
                byte[] bytes = Base64.decode(temp, 0, temp.length, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                verifyCodeImage.setImageBitmap(null);
                verifyCodeImage.setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
            } catch (Exception e) {
                e.printStackTrace();
                verifyCodeImage.setBackground(null);
                ToastUtils.showToast(getView(), R.string.trip_train_request_error_text);
            }
        } else {
            verifyCodeImage.setBackground(null);
            ToastUtils.showToast(getView(), R.string.trip_train_request_error_text);
        }
    }

    /**
     * Equals left edge plus half the width, e.g. x 70 and width 60 give 100.
     */
    private float getCenterX(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5be0e21cbe259f8f319a545a756e238f",
                4611686018427387904L, new Class[]{View.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5be0e21cbe259f8f319a545a756e238f",
                    new Class[]{View.class}, Float.TYPE)).floatValue();
        }
        return (v.getX() * 2 + v.getWidth()) / 2;
    }

    private float getCenterY(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2095ddf9674eea2b2fe599d809d9a187",
                4611686018427387904L, new Class[]{View.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2095ddf9674eea2b2fe599d809d9a187",
                    new Class[]{View.class}, Float.TYPE)).floatValue();
        }
        return (v.getY() * 2 + v.getHeight()) / 2;
    }

    /**
     * Builds the reply from the current marks: each mark's center in dp, with 30 taken off y,
     * joined as "x,y,x,y". A mark at (70, 170) px, 60 px in size, with density 2, gives
     * "50.0,70.0".
     */
    private TrainVerificationCodeModule.VerificationResult buildVerificationResult(int refreshFlag) {
        if (PatchProxy.isSupport(new Object[]{refreshFlag}, this, changeQuickRedirect, false, "ab7d9195e61492597815fb4709e0a302",
                4611686018427387904L, new Class[]{Integer.TYPE}, TrainVerificationCodeModule.VerificationResult.class)) {
            return (TrainVerificationCodeModule.VerificationResult) PatchProxy.accessDispatch(new Object[]{refreshFlag}, this,
                    changeQuickRedirect, false, "ab7d9195e61492597815fb4709e0a302", new Class[]{Integer.TYPE},
                    TrainVerificationCodeModule.VerificationResult.class);
        }
        TrainVerificationCodeModule.VerificationResult result = new TrainVerificationCodeModule.VerificationResult();
        int count = contentLayout.getChildCount();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            float x = (contentLayout.getChildAt(i).getX() + clickViewWidth / 2) / density;
            float y = (contentLayout.getChildAt(i).getY() + clickViewHeight / 2) / density - 30;
            stringBuilder.append(x).append(",").append(y).append(",");
        }
        // Drops the trailing comma; with no marks the string stays empty.
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        result.position = stringBuilder.toString();
        result.refreshFlag = refreshFlag;
        return result;
    }

    /**
     * Wraps any payload with the current requestId and turns it into the JSON form
     * JsRuntimeHelper.toResultJson produces.
     */
    private <T> JSONObject wrapModel(T data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cb9d8348417b34d00890aadc296230ba",
                4611686018427387904L, new Class[]{Object.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "cb9d8348417b34d00890aadc296230ba", new Class[]{Object.class}, JSONObject.class);
        }
        TrainBaseModel<T> baseModel = new TrainBaseModel<>();
        baseModel.data = data;
        baseModel.requestId = requestId;
        return JsRuntimeHelper.toResultJson(baseModel);
    }

    public final JSONObject buildCallbackJson(int refreshFlag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "1dbd1d09ff8beb2babbe4a896a0bf011",
                4611686018427387904L, new Class[]{Integer.TYPE}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false,
                    "1dbd1d09ff8beb2babbe4a896a0bf011", new Class[]{Integer.TYPE}, JSONObject.class);
        }
        // Flag 1 sends a refresh request with no positions; every other flag sends the marks with
        // that flag.
        return wrapModel(refreshFlag != REQUEST_REFRESH_VERIFICATION_CODE ? buildVerificationResult(refreshFlag) :
                buildRefreshResult());
    }

    /**
     * Reply for a refresh request: flag 1 and an empty position string, whatever marks are placed.
     */
    private TrainVerificationCodeModule.VerificationResult buildRefreshResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b1ab8f4f7a65c59247740a609fb2670",
                4611686018427387904L, new Class[0], TrainVerificationCodeModule.VerificationResult.class)) {
            return (TrainVerificationCodeModule.VerificationResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7b1ab8f4f7a65c59247740a609fb2670", new Class[0], TrainVerificationCodeModule.VerificationResult.class);
        }
        TrainVerificationCodeModule.VerificationResult result = new TrainVerificationCodeModule.VerificationResult();
        result.refreshFlag = REQUEST_REFRESH_VERIFICATION_CODE;
        result.position = "";
        return result;
    }

    /**
     * Builds the reply for this flag, logs it under "identityCodeCallback" and passes it to
     * jsBridge; it does nothing while no bridge is set.
     */
    private void sendResultToJs(int refreshFlag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false, "89a657a06a508ec7667619fe9339ff38",
                4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(refreshFlag)}, this, changeQuickRedirect, false,
                    "89a657a06a508ec7667619fe9339ff38", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (jsBridge != null) {
            JSONObject result = buildCallbackJson(refreshFlag);

            roboguice.util.Ln.d("JSLOG---->>js_call_native==========" + "identityCodeCallback" + "===========" + result, new Object[0]);
            JsLogUtils.log("identityCodeCallback", result.toString());

            jsBridge.respond(result);
        }
    }

    /**
     * Static accessors give the nested listener classes below access to private members of a
     * dialog.
     */
    static void sendResultToJs(TrainVertifyCodeDialog dialog, int flag) {
        dialog.sendResultToJs(flag);
    }

    static Runnable getFinishCallback(TrainVertifyCodeDialog dialog) {
        return dialog.finishCallback;
    }

    static ProgressDialog getProgressDialog(TrainVertifyCodeDialog dialog) {
        return dialog.progressDialog;
    }

    static DialogInterface.OnCancelListener getCancelListener(TrainVertifyCodeDialog dialog) {
        return dialog.cancelListener;
    }

    /**
     * Submit listener: replies with flag 2 and the current marks, runs finishCallback, then shows
     * a progress message. It does not dismiss; handleVerificationImage closes the dialog or shows
     * a new image when the next model arrives.
     */
    public static final class VerifySubmitClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainVertifyCodeDialog dialog;

        public VerifySubmitClickListener(TrainVertifyCodeDialog trainVertifyCodeDialog) {
            this.dialog = trainVertifyCodeDialog;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, (Object) this, changeQuickRedirect, false, "cd8f2006886ab9640abb3baf3cc2a9ae", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, (Object) this, changeQuickRedirect, false, "cd8f2006886ab9640abb3baf3cc2a9ae", new Class[]{View.class}, Void.TYPE);
                return;
            }
            TrainVertifyCodeDialog.sendResultToJs(this.dialog, 2);
            if (TrainVertifyCodeDialog.getFinishCallback(this.dialog) != null) {
                TrainVertifyCodeDialog.getFinishCallback(this.dialog).run();
            }
            TrainVertifyCodeDialog.getProgressDialog(this.dialog).setMessage("正在验证，请稍等");
            TrainVertifyCodeDialog.getProgressDialog(this.dialog).show();
        }
    }

    /**
     * Routes a click to the dialog's cancel listener, passing its Dialog, so it behaves like back
     * press: marks cleared, flag 0 reply, cancelCallback, dismiss.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TrainVertifyCodeDialog dialog;

        public CancelClickListener(TrainVertifyCodeDialog trainVertifyCodeDialog) {
            this.dialog = trainVertifyCodeDialog;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, (Object) this, changeQuickRedirect, false, "1d2e7de5ccbdc4f61c9c7beeac683e07", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, (Object) this, changeQuickRedirect, false, "1d2e7de5ccbdc4f61c9c7beeac683e07", new Class[]{View.class}, Void.TYPE);
            } else if (TrainVertifyCodeDialog.getCancelListener(this.dialog) != null) {
                TrainVertifyCodeDialog.getCancelListener(this.dialog).onCancel(this.dialog.getDialog());
            }
        }
    }
}
