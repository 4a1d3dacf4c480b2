/*
 * Renders the phone-number edit field and an add-contact button, and turns user actions into
 * presenter calls. createView inflates the layout and installs a space-separator formatter plus a
 * watcher that copies the space-stripped text into the shared SubmitOrderPhoneState and notifies
 * the presenter. onBindView writes the model's number back into the field when pendingRenderFlag
 * is 2. requestFocusAndInput focuses the field and shows the soft keyboard, fetching the input
 * method service through an AspectJ around-advice on getSystemService. presenter must be set
 * before any listener fires, since the listeners call presenter.handleViewEvent.
 */
package com.meituan.android.train.ripper.block.submitorder.phone;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.trafficayers.views.MtEditTextWithClearButton;
import com.meituan.android.trafficayers.views.SeparatorTextWatcher;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneView extends AbstractView<SubmitOrderPhoneState> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static description of the getSystemService call site. It is built once in the static
     * initializer by ajc$preClinit and used by requestFocusAndInput to create the join point
     * passed to the advice.
     */
    static JoinPoint.StaticPart systemServiceJoinPoint = null;
    /**
     * Assigned in createView. onBindView and requestFocusAndInput dereference it, so they depend
     * on createView having run first.
     */
    MtEditTextWithClearButton contactEdit;
    private int firstGroupLength;
    private int secondGroupLength;
    /**
     * Group sizes handed to SeparatorTextWatcher, 3 then 4, with a space as the separator.
     */
    private int[] groupLengths;

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhoneView.java", PhoneView.class);
        systemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 104);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "987b284f90ffd57a8a74416db76bcc21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "987b284f90ffd57a8a74416db76bcc21", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public PhoneView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "0e567e354a655441edb27cfdcec6783e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "0e567e354a655441edb27cfdcec6783e", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The two ints are copied into groupLengths here, so changing the fields later would
            // not change the array the watcher already holds.
            this.firstGroupLength = 3;
            this.secondGroupLength = 4;
            this.groupLengths = new int[]{this.firstGroupLength, this.secondGroupLength};
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "234a89686292b975aaf54cdd32654b44", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "234a89686292b975aaf54cdd32654b44", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the parent only supplies layout parameters and the caller
        // attaches the returned view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_layout_ripper_contact_phone_block, viewGroup, false);
        Iceberg.tagView(inflate, "phone_view");
        Iceberg.tagView(inflate.findViewById(R.id.contact_edit), "phone_view_contact_edit");
        if (PatchProxy.isSupport(new Object[]{inflate}, this, patchRedirect, false, "2947beeb4a3bde854f50b97269aae2b5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflate}, this, patchRedirect, false, "2947beeb4a3bde854f50b97269aae2b5", new Class[]{View.class}, Void.TYPE);
        } else {
            inflate.findViewById(R.id.add_contact).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8aed0a02e54d8c5ef4840bdeb45e7561", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8aed0a02e54d8c5ef4840bdeb45e7561", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Flag 1 tells handleViewEvent to post the open-phone-number request.
                    PhoneView.this.getModel().extraFlags = 1;
                    PhoneView.this.presenter.handleViewEvent();
                }
            });
            Iceberg.forView(inflate.findViewById(R.id.add_contact)).bid("b_dcgpgt3o").channel("traffic");
            this.contactEdit = (MtEditTextWithClearButton) inflate.findViewById(R.id.contact_edit);
            // This watcher inserts spaces between digit groups; the watcher added next strips
            // them, so the model never holds the separators.
            this.contactEdit.addTextChangedListener(new SeparatorTextWatcher(this.contactEdit, this.groupLengths, " "));
            this.contactEdit.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public final void afterTextChanged(Editable editable) {
                    if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "b79fa304a2975912874f17908c7bc4d6", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "b79fa304a2975912874f17908c7bc4d6", new Class[]{Editable.class}, Void.TYPE);
                    } else if (TextUtils.equals(PhoneView.this.getModel().phoneNumber, PhoneView.this.stripSpaces(editable.toString()))) {
                    } else {
                        // Flag 3 makes handleViewEvent post the new number under the
                        // phone-data-changed key.
                        PhoneView.this.getModel().phoneNumber = PhoneView.this.stripSpaces(PhoneView.this.contactEdit.getText().toString());
                        PhoneView.this.getModel().extraFlags = 3;
                        PhoneView.this.presenter.handleViewEvent();
                    }
                }
            });
        }
        return inflate;
    }

    private String stripSpaces(String str) {
        // Removes every space, e.g. "138 0000 1111" becomes "13800001111", the form compared with
        // and stored in the model.
        return PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "e037279c832663b819f070453480760f", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "e037279c832663b819f070453480760f", new Class[]{String.class}, String.class) : str.replaceAll(" ", "");
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "a643c819e3c0d21a2c2e9deca2092025", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "a643c819e3c0d21a2c2e9deca2092025", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Only value 2, set by PhoneBlock.publishPhoneData, refreshes the field; other values
        // leave the current text untouched.
        switch (getModel().pendingRenderFlag) {
            case 2:
                // The field is reported for both the regular and the grab-ticket submit pages
                // before its text is replaced.
                TrainPageReporter.getInstance().reportView(this.contactEdit, "SubmitOrderPage", "PhoneCell");
                TrainPageReporter.getInstance().reportView(this.contactEdit, "GrabTicketSubmitOrderPage", "PhoneCell");
                // setText runs both watchers: the formatter re-spaces the number, and the model
                // watcher sees an unchanged stripped value and stays quiet.
                this.contactEdit.setText(getModel().phoneNumber);
                break;
        }
    }

    public void requestFocusAndInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3b231db50af8ab06cf687ce392a0d743", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3b231db50af8ab06cf687ce392a0d743", new Class[0], Void.TYPE);
            return;
        }
        // The focusable flags are set first because requestFocus does nothing on a view that
        // cannot take focus.
        this.contactEdit.setFocusable(true);
        this.contactEdit.setFocusableInTouchMode(true);
        this.contactEdit.requestFocus();
        Context applicationContext = this.contactEdit.getContext().getApplicationContext();
        // "input_method" matches neither name the advice redirects, so the lookup falls through to
        // applicationContext.getSystemService.
        JoinPoint joinPoint = Factory.makeJP(systemServiceJoinPoint, this, applicationContext, "input_method");
        ((InputMethodManager) getSystemService_aroundBody1$advice(this, applicationContext, "input_method", joinPoint, AspectInterceptor.aspectOf(), (ProceedingJoinPoint) joinPoint)).showSoftInput(this.contactEdit, 0);
    }

    /**
     * The plain lookup wrapped by the advice; it is reached whenever no redirect applies.
     */
    private static final Object getSystemService_aroundBody0(PhoneView phoneView, Context context, String str, JoinPoint joinPoint) {
        return context.getSystemService(str);
    }

    // Connectivity and wifi services are taken from the application context when the caller is not the application.
    static final Object getSystemService_aroundBody1$advice(PhoneView phoneView, Context context, String str, JoinPoint joinPoint, AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String str2 = (String) args[0];
                if (TextUtils.equals(str2, "connectivity") || TextUtils.equals(str2, "wifi")) {
                    try {
                        Context context2 = (Context) proceedingJoinPoint.getTarget();
                        if (context2 != null && context2.getApplicationContext() != null) {
                            return context2.getApplicationContext().getSystemService(str2);
                        }
                    } catch (Exception e) {
                        // A failure while using the join point's target as a Context, such as a
                        // ClassCastException, returns null instead of falling back to the plain
                        // lookup.
                        return null;
                    }
                }
            }
        }
        // Any Throwable from the plain lookup yields null instead of propagating to the caller.
        try {
            return getSystemService_aroundBody0(phoneView, context, str, proceedingJoinPoint);
        } catch (Throwable th) {
            return null;
        }
    }
}
