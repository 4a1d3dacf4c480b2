/*
 * Builds a row of entrance icons for a train home card and decides what each tap does. renderIcons
 * inflates one item per usable IconInfosBean, sets a built-in drawable or a remote image, sets the
 * name and view id, and attaches a click listener. A tap logs tracking events and may be blocked
 * outside the sale window with a tip dialog. An icon of type 2 may first send the user to login,
 * after which LoginCallback calls refreshSelectedIcon to replay it. Both paths end in the subclass
 * hooks performRedirect or performIconAction, and updateVisibility reports whether the row has
 * content.
 */
package com.meituan.android.train.homecards.train;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.hotel.android.compat.passport.LoginService;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectInterceptor;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class TrainCardBottomView {
    /**
     * When PatchProxy.isSupport finds a handler for a method on this field, that method dispatches
     * the call to it and skips its own body; with no handler the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point part for the getSystemService call; ajc$preClinit creates it, and
     * renderIcons passes it to Factory.makeJP when it fetches the layout inflater.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    Activity activity;
    Context context;
    /**
     * Taken once in the constructor from the application context; the click handler uses it to
     * check login state and to start login.
     */
    LoginService loginService;
    /**
     * Set by the constructor; only the value 1 adds an extra trackClick event, with the icon name
     * and redirect URL, on each tap.
     */
    private int cardType;
    /**
     * The full list from the last non-empty renderIcons call, including null entries and id-3
     * entries that were not drawn, so refreshSelectedIcon can look up the pending icon by id.
     */
    private List<TrainFrontDataBean.IconInfosBean> iconInfos;
    /**
     * Id of the icon whose tap is waiting for login, or -1 when none is; the click handler sets it
     * when it starts login, and refreshSelectedIcon reads it.
     */
    int selectedIconId;
    /**
     * Sale window end and start used by the tap gate. They start as "23:00" and "06:00" and are
     * replaced on each non-empty renderIcons call. An empty value falls back to the same default
     * when the gate reads it.
     */
    String saleEndTime;
    String saleStartTime;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a998e722fb89dc7c00484342cff2a8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a998e722fb89dc7c00484342cff2a8b", new Class[0], Void.TYPE);
        } else {
            // Runs ajc$preClinit so ajc$tjp_0 exists before any renderIcons call builds a join
            // point from it.
            ajc$preClinit();
        }
    }

    /**
     * This accessor and getContext below let the anonymous click listener read cardType and
     * context.
     */
    public static int getCardType(TrainCardBottomView trainCardBottomView) {
        return trainCardBottomView.cardType;
    }

    public static Context getContext(TrainCardBottomView trainCardBottomView) {
        return trainCardBottomView.context;
    }

    /**
     * Calls getApplicationContext on activity, so activity must be non-null; -1 in selectedIconId
     * means no tap is waiting for login.
     */
    public TrainCardBottomView(Activity activity, int i) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(i)}, this, changeQuickRedirect, false, "deb6d8cff92a4903bc10f9b2124c8e8c", 6917529027641081856L, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(i)}, this, changeQuickRedirect, false, "deb6d8cff92a4903bc10f9b2124c8e8c", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.selectedIconId = -1;
        this.saleStartTime = "06:00";
        this.saleEndTime = "23:00";
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.loginService = UserManager.getLoginService(this.context);
        this.cardType = i;
    }

    /**
     * Rebuilds the icon row in linearLayout from list, and saves str2 and str3 as the sale window
     * start and end; a null linearLayout makes the call do nothing.
     */
    public final void renderIcons(LinearLayout linearLayout, List<TrainFrontDataBean.IconInfosBean> list, boolean z, TrainCommonTipInfo trainCommonTipInfo, String str, String str2, String str3) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, list, new Byte(z ? (byte) 1 : (byte) 0), trainCommonTipInfo, str, str2, str3}, this, changeQuickRedirect, false, "d2820ff6ed723135a3cfe25bd789bf0c", 4611686018427387904L, new Class[]{LinearLayout.class, List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, list, new Byte(z ? (byte) 1 : (byte) 0), trainCommonTipInfo, str, str2, str3}, this, changeQuickRedirect, false, "d2820ff6ed723135a3cfe25bd789bf0c", new Class[]{LinearLayout.class, List.class, Boolean.TYPE, TrainCommonTipInfo.class, String.class, String.class, String.class}, Void.TYPE);
        } else if (linearLayout != null) {
            // Old item views are removed first, so a repeated call replaces the row instead of
            // appending to it.
            linearLayout.removeAllViews();
            // A null or empty list hides the row and reports false, and leaves iconInfos and the
            // sale window from the previous call in place.
            if (list == null || list.size() == 0) {
                linearLayout.setVisibility(View.GONE);
                updateVisibility(false);
                return;
            }
            // Stored as given, even when null or empty; the gate swaps in "06:00" or "23:00" for
            // an empty value when it reads these.
            this.saleStartTime = str2;
            this.saleEndTime = str3;
            linearLayout.setVisibility(View.VISIBLE);
            Activity activity = this.activity;
            // The inflater is fetched through the around-advice with "layout_inflater". That name
            // matches neither "connectivity" nor "wifi", so the inflater comes from
            // activity.getSystemService.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, activity, "layout_inflater");
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService_aroundBody1$advice(this, activity, "layout_inflater", joinPoint, AspectInterceptor.aspectOf(), (ProceedingJoinPoint) joinPoint);
            // Saved before filtering, so skipped entries stay in the list that refreshSelectedIcon
            // searches.
            this.iconInfos = list;
            for (int i = 0; i < list.size(); i++) {
                TrainFrontDataBean.IconInfosBean iconInfosBean = list.get(i);
                // A null entry or icon id 3 is skipped. Later entries are still added and
                // updateVisibility(true) is still called.
                if (iconInfosBean == null || iconInfosBean.getIconId() == 3) {
                    continue;
                }
                // Inflated with attachToRoot false; the item is added explicitly at the end of
                // this iteration, once its listener is set.
                View inflate = layoutInflater.inflate(R.layout.trip_train_home_card_bottom_item, linearLayout, false);
                TextView textView = (TextView) inflate.findViewById(R.id.entrance_name_tv);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.entrance_icon_iv);
                if (PatchProxy.isSupport(new Object[]{imageView, iconInfosBean}, this, changeQuickRedirect, false, "bda4177b97e4059b1b21820624e6c249", 4611686018427387904L, new Class[]{ImageView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{imageView, iconInfosBean}, this, changeQuickRedirect, false, "bda4177b97e4059b1b21820624e6c249", new Class[]{ImageView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                } else {
                    if (PatchProxy.isSupport(new Object[]{imageView, iconInfosBean}, this, changeQuickRedirect, false, "8889c46765b8da9435fd09c0c407da35", 4611686018427387904L, new Class[]{ImageView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{imageView, iconInfosBean}, this, changeQuickRedirect, false, "8889c46765b8da9435fd09c0c407da35", new Class[]{ImageView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                    } else if (iconInfosBean.getIconId() == 1 || iconInfosBean.getIconId() == 11) {
                        imageView.setImageResource(R.drawable.trip_train_home_card_grab_tickets);
                    } else if (iconInfosBean.getIconId() == 7) {
                        imageView.setImageResource(R.drawable.trip_train_home_card_journey_service);
                    } else if (iconInfosBean.getIconId() == 6 || iconInfosBean.getIconId() == 12) {
                        imageView.setImageResource(R.drawable.trip_train_home_card_choose_seat_online);
                    }
                    // An icon with id 7 and a non-empty URL first shows the journey-service
                    // drawable, then the remote image once it loads.
                    if (!TextUtils.isEmpty(iconInfosBean.getIconUrl())) {
                        String iconUrl = iconInfosBean.getIconUrl();
                        if (PatchProxy.isSupport(new Object[]{imageView, iconUrl}, this, changeQuickRedirect, false, "75b02ad9163f213b5e664bc3a6f38f6f", 4611686018427387904L, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{imageView, iconUrl}, this, changeQuickRedirect, false, "75b02ad9163f213b5e664bc3a6f38f6f", new Class[]{ImageView.class, String.class}, Void.TYPE);
                        } else {
                            // load the remote icon over the default drawable
                            Picasso picasso = Picasso.with(imageView.getContext());
                            // Cancels any Glide request still bound to this ImageView, so a late
                            // Glide result cannot replace the Picasso image.
                            Glide.clear(imageView);
                            RequestCreator requestCreator = picasso.load(iconUrl);
                            requestCreator.noFade();
                            // fit() scales the image to the ImageView's measured bounds, and
                            // noFade() shows it without a fade-in.
                            requestCreator.fit();
                            requestCreator.into(imageView);
                        }
                    }
                }
                if (PatchProxy.isSupport(new Object[]{iconInfosBean, inflate}, this, changeQuickRedirect, false, "ccfbf4e3f643782f94a20c3fa076f06a", 4611686018427387904L, new Class[]{TrainFrontDataBean.IconInfosBean.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iconInfosBean, inflate}, this, changeQuickRedirect, false, "ccfbf4e3f643782f94a20c3fa076f06a", new Class[]{TrainFrontDataBean.IconInfosBean.class, View.class}, Void.TYPE);
                } else if (iconInfosBean.getIconId() == 1) {
                    inflate.setId(R.id.trip_train_id_qiangpiao);
                } else if (iconInfosBean.getIconId() == 2) {
                    inflate.setId(R.id.trip_train_id_student_ticket);
                } else if (iconInfosBean.getIconId() == 4) {
                    inflate.setId(R.id.trip_train_id_ticket_service);
                } else if (iconInfosBean.getIconId() == 6) {
                    inflate.setId(R.id.trip_train_id_paper_online);
                }
                if (PatchProxy.isSupport(new Object[]{textView, iconInfosBean}, this, changeQuickRedirect, false, "46af0c2620150c6ea29cb35d33d6645e", 4611686018427387904L, new Class[]{TextView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView, iconInfosBean}, this, changeQuickRedirect, false, "46af0c2620150c6ea29cb35d33d6645e", new Class[]{TextView.class, TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                } else {
                    textView.setText(iconInfosBean.getIconName());
                }
                inflate.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.train.homecards.train.TrainCardBottomView.1
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "92dc0de7a43e8627c5fa122bba6b4f46", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "92dc0de7a43e8627c5fa122bba6b4f46", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // cardType 1 adds a trackClick carrying the icon's name and redirect URL
                        // before the common events below.
                        if (TrainCardBottomView.getCardType(TrainCardBottomView.this) == 1) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("iconname", iconInfosBean.getIconName());
                            hashMap.put("url", iconInfosBean.getIconRedirectUrl());
                            TrackingUtils.trackClick(TrainCardBottomView.getContext(TrainCardBottomView.this).getString(R.string.trip_train_bid_click_front_fragment_page_bottom_icon), TrainCardBottomView.getContext(TrainCardBottomView.this).getString(R.string.trip_train_cid_front_fragment_page), TrainCardBottomView.getContext(TrainCardBottomView.this).getString(R.string.trip_train_act_click_front_fragment_page_bottom_icon), hashMap);
                        }
                        TrainCardBottomView trainCardBottomView = TrainCardBottomView.this;
                        TrainFrontDataBean.IconInfosBean iconInfosBean2 = iconInfosBean;
                        if (PatchProxy.isSupport(new Object[]{iconInfosBean2}, trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "9127c63b931e5da1b665496d858a9df4", 4611686018427387904L, new Class[]{TrainFrontDataBean.IconInfosBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{iconInfosBean2}, trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "9127c63b931e5da1b665496d858a9df4", new Class[]{TrainFrontDataBean.IconInfosBean.class}, Void.TYPE);
                        } else if (iconInfosBean2 != null) {
                            if (iconInfosBean2 != null && !TextUtils.isEmpty(iconInfosBean2.getIconName())) {
                                // The event name joins the icon name, "_frontpage_" and the icon
                                // id; for example, name "Seat" with id 7 gives "Seat_frontpage_7".
                                // No event is sent when the name is empty.
                                TrackingUtils.trackCustomEvents(new String[]{iconInfosBean2.getIconName() + "_frontpage_" + iconInfosBean2.getIconId()});
                            }
                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("module", "train");
                            hashMap2.put("id", trainCardBottomView.context.getString(R.string.trip_train_bid_click_front_fragment_page_bottom_icon));
                            hashMap2.put("title", iconInfosBean2.getIconName());
                            TrackingUtils.trackModuleClick("frontPage", hashMap2);
                            try {
                                // Icons other than id 1 with isLimitBySaleTime equal to 1 are
                                // blocked outside the window from start to end, checked against
                                // the current time. A blocked tap shows tipMessage instead of
                                // opening anything. Id 1, and any other flag value, always pass
                                // this gate.
                                if (iconInfosBean2.getIconId() != 1 && iconInfosBean2.getIsLimitBySaleTime() == 1 && !DateUtils.isTimeInRange(PatchProxy.isSupport(new Object[0], trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "43cd585948589cd50fc7ae0b22eb82d3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "43cd585948589cd50fc7ae0b22eb82d3", new Class[0], String.class) : TextUtils.isEmpty(trainCardBottomView.saleStartTime) ? "06:00" : trainCardBottomView.saleStartTime, PatchProxy.isSupport(new Object[0], trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "0bd39fe39030115e037f249014426887", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "0bd39fe39030115e037f249014426887", new Class[0], String.class) : TextUtils.isEmpty(trainCardBottomView.saleEndTime) ? "23:00" : trainCardBottomView.saleEndTime, System.currentTimeMillis())) {
                                    String tipMessage = iconInfosBean2.getTipMessage();
                                    if (PatchProxy.isSupport(new Object[]{tipMessage}, trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "4902361c0807140e12f59b48485fe843", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{tipMessage}, trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "4902361c0807140e12f59b48485fe843", new Class[]{String.class}, Void.TYPE);
                                        return;
                                    } else if (trainCardBottomView.activity != null) {
                                        TrainDialogUtils.showDismissDialog(trainCardBottomView.activity, tipMessage);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                // An exception in the time check is reported, and the tap then
                                // goes on as if the icon were inside the sale window.
                                ExceptionReporter.report(e);
                            }
                            String iconRedirectUrl = iconInfosBean2.getIconRedirectUrl();
                            int iconId = iconInfosBean2.getIconId();
                            // Type 2 needs a logged-in user unless isOrderWithoutLogin is set;
                            // every other type opens at once.
                            if (iconInfosBean2.getIconType() == 2) {
                                if (trainCardBottomView.loginService.isLogin(trainCardBottomView.context) || iconInfosBean2.isOrderWithoutLogin()) {
                                    trainCardBottomView.openRedirect(iconRedirectUrl, iconId);
                                } else {
                                    if (PatchProxy.isSupport(new Object[0], trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "09b343fc73d7ee3e2dd35904f9e7f867", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], trainCardBottomView, TrainCardBottomView.changeQuickRedirect, false, "09b343fc73d7ee3e2dd35904f9e7f867", new Class[0], Void.TYPE);
                                    } else {
                                        // The result comes back through LoginCallback, which calls
                                        // refreshSelectedIcon only when the login succeeds.
                                        trainCardBottomView.loginService.login(trainCardBottomView.activity, new LoginCallback(trainCardBottomView));
                                    }
                                    // Stored so that refreshSelectedIcon can replay this icon
                                    // after login.
                                    trainCardBottomView.selectedIconId = iconInfosBean2.getIconId();
                                }
                            } else {
                                trainCardBottomView.openRedirect(iconRedirectUrl, iconId);
                            }
                        }
                    }
                });
                // Items are added in list order, so the row follows the input order minus skipped
                // entries.
                linearLayout.addView(inflate);
            }
            // For example, a list holding only a null entry and an id-3 entry leaves the row
            // visible but empty, and true is still reported.
            updateVisibility(true);
        }
    }

    /**
     * Receives the icon id when the icon has no redirect URL, both on a direct tap and when a tap
     * is replayed after login.
     */
    public abstract void performIconAction(int i);

    /**
     * Receives the icon's non-empty redirect URL together with its id.
     */
    public abstract void performRedirect(String str, int i);

    /**
     * Receives false when the list is null or empty, and true after any non-empty list is
     * rendered.
     */
    public abstract void updateVisibility(boolean z);

    private static /* synthetic */ void ajc$preClinit() {
        // Builds the static join-point description for the Activity.getSystemService(String) call
        // made in renderIcons.
        Factory factory = new Factory("TrainCardBottomView.java", TrainCardBottomView.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "android.app.Activity", "java.lang.String", "name", "", "java.lang.Object"), 111);
    }

    // Network services are taken from the application context; everything else goes to the original call.
    private static final Object getSystemService_aroundBody1$advice(TrainCardBottomView trainCardBottomView, Activity activity, String str, JoinPoint joinPoint, AspectInterceptor aspectInterceptor, ProceedingJoinPoint proceedingJoinPoint) {
        // Only a target that is not an Application is redirected; in renderIcons the target is the
        // Activity.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String str2 = (String) args[0];
                if (TextUtils.equals(str2, "connectivity") || TextUtils.equals(str2, "wifi")) {
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(str2);
                        }
                    } catch (Exception unused) {
                        // An exception while fetching from the application context returns null
                        // instead of falling back to the original call.
                        return null;
                    }
                }
            }
        }
        // Names other than "connectivity" and "wifi", or a null application context, fall through
        // to the original call; any Throwable from that call yields null.
        try {
            return getSystemService_aroundBody0(trainCardBottomView, activity, str, joinPoint);
        } catch (Throwable unused2) {
            return null;
        }
    }

    private static final Object getSystemService_aroundBody0(TrainCardBottomView trainCardBottomView, Activity activity, String str, JoinPoint joinPoint) {
        // The original call asks the activity itself for the service.
        return activity.getSystemService(str);
    }

    /**
     * An empty or null URL goes to performIconAction, any other URL to performRedirect; for
     * example, ("", 7) calls performIconAction(7).
     */
    void openRedirect(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "d81f601eb1461d486144113c62612686", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "d81f601eb1461d486144113c62612686", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
            performIconAction(i);
        } else {
            performRedirect(str, i);
        }
    }

    /**
     * Replays the tap stored in selectedIconId; -1 means nothing is waiting and nothing happens.
     */
    public final void refreshSelectedIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0778ad5542cfdd93f2b7f90ae1c28e6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0778ad5542cfdd93f2b7f90ae1c28e6e", new Class[0], Void.TYPE);
        } else if (this.selectedIconId != -1) {
            int i = this.selectedIconId;
            TrainFrontDataBean.IconInfosBean iconInfosBean = null;
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8a6cb3fcdc69cc7437ea8d79ffb46b54", 4611686018427387904L, new Class[]{Integer.TYPE}, TrainFrontDataBean.IconInfosBean.class)) {
                iconInfosBean = (TrainFrontDataBean.IconInfosBean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8a6cb3fcdc69cc7437ea8d79ffb46b54", new Class[]{Integer.TYPE}, TrainFrontDataBean.IconInfosBean.class);
            } else if (i != -1 && !CollectionUtils2.isEmpty(this.iconInfos)) {
                Iterator<TrainFrontDataBean.IconInfosBean> it = this.iconInfos.iterator();
                while (it.hasNext()) {
                    TrainFrontDataBean.IconInfosBean next = it.next();
                    if (next != null && i == next.getIconId()) {
                        iconInfosBean = next;
                        break;
                    }
                }
            }
            // An icon that is not found, or that has no redirect URL, goes to performIconAction
            // with the stored id; this mirrors the choice openRedirect makes.
            if (iconInfosBean == null || TextUtils.isEmpty(iconInfosBean.getIconRedirectUrl())) {
                performIconAction(this.selectedIconId);
            } else {
                performRedirect(iconInfosBean.getIconRedirectUrl(), this.selectedIconId);
            }
        }
    }
}
