/*
 * Builds a row of bottom entrance icons from server icon infos and routes their clicks. bindIcons
 * inflates one item per info, setting its view id, name, badge and image. It also stores the list
 * and the sale-time window that later clicks read. A click reaches performIconAction, which may
 * show a tip outside the sale window, start login for icon type 2, or call dispatchAction.
 * dispatchAction picks the subclass's onIconUrlAction when a redirect URL exists and
 * onIconIdAction otherwise. An icon deferred for login is replayed by resumePendingIcon once
 * LoginCallback sees success.
 */
package com.meituan.android.train.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.ImageLoadHelper;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.TrainCommonTipInfo;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.hotel.android.compat.passport.LoginHelper;
import com.meituan.hotel.android.compat.passport.UserManager;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses decide what each icon does through onIconIdAction and onIconUrlAction, while this
 * class owns the layout, the click gating and the login replay.
 */
public abstract class TrainBottomIconsView {

    /**
     * Read by each PatchProxy.isSupport guard below; when the proxy reports support,
     * accessDispatch runs in place of the method body that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Selects the front-page item layout and turns on click tracking; 2 selects the seat-detail
     * layout, and any other value falls back to the front-page layout.
     */
    public static final int TRAIN_LAYOUT_TYPE_FRONT_PAGE = 1;

    /**
     * Fallbacks that getStartTime and getEndTime return when bindIcons stored a null or empty
     * time.
     */
    private static final String DEFAULT_START_TIME = "06:00";
    private static final String DEFAULT_END_TIME = "23:00";

    /**
     * The activity is used for inflating, dialogs and login, while context holds the application
     * context for resources and image loading.
     */
    private Activity activity;
    private Context context;
    private LoginHelper loginHelper;

    /**
     * Set to the first badge that received the circular unpaid-count style, and not replaced by
     * later badges or binds.
     */
    private View tipView;

    /**
     * Overwritten on each bind with a non-empty list, possibly with null, so reads should go
     * through the getters that substitute the defaults.
     */
    private String startTime = DEFAULT_START_TIME;
    private String endTime = DEFAULT_END_TIME;


    /**
     * -1 means no icon waits for login; performIconAction sets it after starting login, and
     * resumePendingIcon reads it.
     */
    private int pendingIconId = -1;
    private int layoutType;
    /**
     * Holds the list from the last non-empty bind; searchIcon resolves the pending id here, so a
     * later bind changes which info a replay finds.
     */
    private List<TrainFrontDataBean.IconInfosBean> iconInfos;

    /**
     * Calls getApplicationContext on the activity, so the activity must be non-null; the login
     * helper is fetched once and kept for the view's lifetime.
     */
    public TrainBottomIconsView(Activity activity, int layoutType) {
        // When PatchProxy reports support, accessDispatch handles the call and the assignments
        // below are skipped; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(layoutType)}, this, changeQuickRedirect, false, "f3671516542ca30f1bb201226daba605", 6917529027641081856L, new Class[]{Activity.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(layoutType)}, this, changeQuickRedirect, false, "f3671516542ca30f1bb201226daba605", new Class[]{Activity.class, int.class},
                    void.class);
            return;
        }
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.loginHelper = UserManager.getLoginHelper(context);
        this.layoutType = layoutType;
    }

    /**
     * 初始化ICON
     */
    public final void bindIcons(ViewGroup viewGroup, List<TrainFrontDataBean.IconInfosBean> iconInfos, boolean isOrderDbDisable, TrainCommonTipInfo trainCommonTipInfo,
                                String tipMessage, String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, iconInfos, new Byte(isOrderDbDisable ? (byte) 1 : (byte) 0), trainCommonTipInfo, tipMessage, startTime, endTime}, this, changeQuickRedirect, false, "11632a4d416bc4a341337e8e17aa2d29", 4611686018427387904L,
                new Class[]{ViewGroup.class, List.class, boolean.class, TrainCommonTipInfo.class, String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, iconInfos, new Byte(isOrderDbDisable ? (byte) 1 : (byte) 0), trainCommonTipInfo, tipMessage, startTime, endTime}, this, changeQuickRedirect, false, "11632a4d416bc4a341337e8e17aa2d29",
                    new Class[]{ViewGroup.class, List.class, boolean.class, TrainCommonTipInfo.class, String.class, String.class, String.class}, void.class);
            return;
        }

        TextUtils.isEmpty(tipMessage);

        // A null container makes the call a no-op, and the stored list and times stay as they
        // were.
        if (viewGroup == null) {
            return;
        }
        // Clearing first means a repeated bind replaces the row instead of appending to it.
        viewGroup.removeAllViews();

        // A null or empty list hides the container and returns before the assignments below, so
        // the previous times and icon list remain for pending replays.
        if (iconInfos == null || iconInfos.size() == 0) {
            viewGroup.setVisibility(View.GONE);
            return;
        }
        // Stored raw; null or empty values are replaced by the defaults only when read through
        // getStartTime and getEndTime.
        this.startTime = startTime;
        this.endTime = endTime;

        viewGroup.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout item = null;

        this.iconInfos = iconInfos;

        // For example, layoutType 2 uses the seat-detail layout, while 1 or any other value keeps
        // the front-page layout.
        int layoutRes = R.layout.trip_train_front_page_bottom_entrance_container_layout;
        if (layoutType == TRAIN_LAYOUT_TYPE_FRONT_PAGE) {
            layoutRes = R.layout.trip_train_front_page_bottom_entrance_container_layout;
        } else if (layoutType == 2) {
            layoutRes = R.layout.trip_train_seat_detail_bottom_entrance_container_layout;
        }

        // One item per list entry in list order; a null entry is skipped and adds nothing to the
        // container.
        for (int i = 0; i < iconInfos.size(); i++) {
            item = (FrameLayout) inflater.inflate(layoutRes, viewGroup, false);
            TrainFrontDataBean.IconInfosBean iconInfosBean = iconInfos.get(i);
            if (iconInfosBean == null) {
                continue;
            }

            // Icon 3 takes isOrderDbDisable as its orderWithoutLogin flag, which performIconAction
            // later reads to let the click bypass the login gate.
            if (iconInfosBean.getIconId() == 3) {
                iconInfosBean.setOrderWithoutLogin(isOrderDbDisable);
            }


            TextView name = (TextView) item.findViewById(R.id.entrance_name_tv);
            TextView tipContent = (TextView) item.findViewById(R.id.entrance_tip_tv);
            ImageView icon = (ImageView) item.findViewById(R.id.entrance_icon_iv);

            // The order matters: initContent may restyle the badge before initDesc sets its
            // visibility and text from getContent.
            setId(iconInfosBean, item);

            initName(name, iconInfosBean);

            tipContent = initContent(tipContent, iconInfosBean, trainCommonTipInfo);

            String text = getContent(iconInfosBean, trainCommonTipInfo);
            initDesc(tipContent, text);

            initIcon(icon, iconInfosBean);

            // The listener captures this item's info; only the front-page layout logs the icon
            // name and redirect URL before the shared action runs.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (layoutType == TRAIN_LAYOUT_TYPE_FRONT_PAGE) {
                        Map<String, String> map = new HashMap<>();
                        map.put("iconname", iconInfosBean.getIconName());
                        map.put("url", iconInfosBean.getIconRedirectUrl());
                        TrackingUtils.trackClick(getContext().getString(R.string.trip_train_bid_click_front_fragment_page_bottom_icon), getContext().getString(R.string.trip_train_cid_front_fragment_page), getContext().getString(R.string.trip_train_act_click_front_fragment_page_bottom_icon), map);
                    }
                    performIconAction(iconInfosBean);
                }
            });
            viewGroup.addView(item);
        }
    }

    /**
     * Without an image URL, a bundled drawable is picked by icon id: 1 and 11 share one, 3 and 4
     * each have their own, and 6 and 12 share one. Any other id keeps the layout's default image.
     * With a URL, loading goes through loadIcon.
     */
    private void initIcon(final ImageView icon, final TrainFrontDataBean.IconInfosBean iconInfosBean) {
        if (PatchProxy.isSupport(new Object[]{icon, iconInfosBean}, this, changeQuickRedirect, false, "7be0d0c574718720db205438262ffa2d", 4611686018427387904L, new Class[]{ImageView.class, TrainFrontDataBean.IconInfosBean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{icon, iconInfosBean}, this, changeQuickRedirect, false, "7be0d0c574718720db205438262ffa2d", new Class[]{ImageView.class, TrainFrontDataBean.IconInfosBean.class},
                    void.class);
            return;
        }
        if (TextUtils.isEmpty(iconInfosBean.getIconImageUrl())) {
            if (iconInfosBean.getIconId() == 1 || iconInfosBean.getIconId() == 11) {
                icon.setImageResource(R.drawable.trip_train_icon_rush);
            } else if (iconInfosBean.getIconId() == 3) {
                icon.setImageResource(R.drawable.trip_train_icon_order);
            } else if (iconInfosBean.getIconId() == 4) {
                icon.setImageResource(R.drawable.trip_train_icon_service);
            } else if (iconInfosBean.getIconId() == 6 || iconInfosBean.getIconId() == 12) {
                icon.setImageResource(R.drawable.trip_train_icon_choose);
            }
        } else {
            Picasso picasso = Picasso.with(context);
            String url = iconInfosBean.getIconImageUrl();
            loadIcon(picasso, url, icon);
        }
    }

    private void loadIcon(Picasso picasso, String url, ImageView icon) {
        if (PatchProxy.isSupport(new Object[]{picasso, url, icon}, this, changeQuickRedirect, false, "94182fe1fb0ae0b54b0b0f581a8cce2e", 4611686018427387904L, new Class[]{Picasso.class, String.class, ImageView.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{picasso, url, icon}, this, changeQuickRedirect, false, "94182fe1fb0ae0b54b0b0f581a8cce2e", new Class[]{Picasso.class, String.class, ImageView.class},
                    void.class);
            return;
        }
        // The target size is 38dp converted to pixels for the current screen density.
        int size = ScreenUtils.dp2px(context, 38);
        // Cancels any Glide request attached to this view before the new load starts.
        Glide.clear(icon);
        // An empty URL leaves the view cleared and starts no load.
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.Builder builder = ImageLoadHelper.load(icon, picasso, url, 0, false, size);
            builder.setOptions(true, true, 0);
            builder.start();
        }
    }

    /**
     * Returns the icon's desc, except for icon 3, where a positive unpaid order count replaces it.
     * For example, 4 unpaid orders gives "4" and 12 gives "9+", while 0 keeps the desc. A null
     * info gives "".
     */
    private String getContent(TrainFrontDataBean.IconInfosBean iconInfosBean, TrainCommonTipInfo trainCommonTipInfo) {
        if (PatchProxy.isSupport(new Object[]{iconInfosBean, trainCommonTipInfo}, this, changeQuickRedirect, false, "f85de1bdf17779151fa07f0d0a1f8a04", 4611686018427387904L, new Class[]{TrainFrontDataBean.IconInfosBean.class, TrainCommonTipInfo.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{iconInfosBean, trainCommonTipInfo}, this, changeQuickRedirect, false, "f85de1bdf17779151fa07f0d0a1f8a04", new Class[]{TrainFrontDataBean.IconInfosBean.class, TrainCommonTipInfo.class},
                    String.class);
        }
        String text;
        if (iconInfosBean == null) {
            text = "";

        } else {
            text = iconInfosBean.getDesc();
            if (iconInfosBean.getIconId() == 3) {
                int count = getNoPayCount(trainCommonTipInfo);
                if (count > 9) {
                    text = "9+";
                } else if (count > 0 && count <= 9) {
                    text = "" + count;
                }
            }
        }
        return text;
    }

    /**
     * Yields the unpaid order count, or 0 when the tip info or its unpaid entity is null or the
     * count is not positive, so callers treat any non-positive count as none.
     */
    private int getNoPayCount(TrainCommonTipInfo trainCommonTipInfo) {
        if (PatchProxy.isSupport(new Object[]{trainCommonTipInfo}, this, changeQuickRedirect, false, "d89d852efae13c5e007fac66be63e480", 4611686018427387904L, new Class[]{TrainCommonTipInfo.class},
                int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{trainCommonTipInfo}, this, changeQuickRedirect, false, "d89d852efae13c5e007fac66be63e480", new Class[]{TrainCommonTipInfo.class},
                    int.class);
        }
        int count = 0;
        if (trainCommonTipInfo != null && trainCommonTipInfo.getNoPayMessageEntity() != null && trainCommonTipInfo.getNoPayMessageEntity().getNoPayOrderCount() > 0) {
            count = trainCommonTipInfo.getNoPayMessageEntity().getNoPayOrderCount();
        }
        return count;
    }

    /**
     * Styles the badge and returns the same view for the caller to reassign.
     */
    private TextView initContent(TextView tipContent, TrainFrontDataBean.IconInfosBean iconInfosBean, TrainCommonTipInfo trainCommonTipInfo) {
        if (PatchProxy.isSupport(new Object[]{tipContent, iconInfosBean, trainCommonTipInfo}, this, changeQuickRedirect, false, "f0c098f317393d8e17ad513c6bdcf6f7", 4611686018427387904L, new Class[]{TextView.class, TrainFrontDataBean.IconInfosBean.class, TrainCommonTipInfo.class},
                TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{tipContent, iconInfosBean, trainCommonTipInfo}, this, changeQuickRedirect, false, "f0c098f317393d8e17ad513c6bdcf6f7", new Class[]{TextView.class, TrainFrontDataBean.IconInfosBean.class, TrainCommonTipInfo.class},
                    TextView.class);
        }
        if (tipContent == null) return tipContent;

        // Only icon 3 with 1 to 9 unpaid orders gets the circular badge: a 20dp square with a 20dp
        // left margin. With 10 or more, the badge keeps the layout's default shape for the "9+"
        // text.
        if (iconInfosBean != null && 3 == iconInfosBean.getIconId()) {
            if (getNoPayCount(trainCommonTipInfo) > 0 && getNoPayCount(trainCommonTipInfo) <= 9) {
                tipContent.setBackground(context.getResources().getDrawable(R.drawable.trip_train_bg_bottom_tips_circle));
                // The cast requires the badge's layout params to be FrameLayout params.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipContent.getLayoutParams();
                params.height = ScreenUtils.dp2px(context, 20);
                params.width = ScreenUtils.dp2px(context, 20);
                params.setMargins(ScreenUtils.dp2px(context, 20), params.topMargin, params.rightMargin, params.bottomMargin);
                tipContent.setMinWidth(ScreenUtils.dp2px(context, 20));
                tipContent.setLayoutParams(params);

                // Only the first badge styled this way is kept; later ones leave tipView
                // unchanged.
                if (tipView == null) {
                    tipView = tipContent;
                }
            }
        }
        return tipContent;
    }

    private void initDesc(TextView tipContent, String text) {
        if (PatchProxy.isSupport(new Object[]{tipContent, text}, this, changeQuickRedirect, false, "c6ba310a2a653d54db0baeb50837b17f", 4611686018427387904L, new Class[]{TextView.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tipContent, text}, this, changeQuickRedirect, false, "c6ba310a2a653d54db0baeb50837b17f", new Class[]{TextView.class, String.class},
                    void.class);
            return;
        }
        // Empty text hides the badge, so an icon with no desc and no unpaid orders shows no badge.
        if (TextUtils.isEmpty(text)) {
            tipContent.setVisibility(View.GONE);
        } else {
            tipContent.setVisibility(View.VISIBLE);
            tipContent.setText(text);
        }
    }

    private void initName(TextView name, TrainFrontDataBean.IconInfosBean iconInfosBean) {
        if (PatchProxy.isSupport(new Object[]{name, iconInfosBean}, this, changeQuickRedirect, false, "caaa47d90d3c122be934117e8f7a7723", 4611686018427387904L, new Class[]{TextView.class, TrainFrontDataBean.IconInfosBean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{name, iconInfosBean}, this, changeQuickRedirect, false, "caaa47d90d3c122be934117e8f7a7723", new Class[]{TextView.class, TrainFrontDataBean.IconInfosBean.class},
                    void.class);
            return;
        }
        name.setText(iconInfosBean.getIconName());
    }

    /**
     * Public and non-final, so subclasses can replace the whole click flow; the item listener also
     * calls it for every layout type.
     */
    public void performIconAction(TrainFrontDataBean.IconInfosBean iconInfosBean) {
        if (PatchProxy.isSupport(new Object[]{iconInfosBean}, this, changeQuickRedirect, false, "26b1f4602d0bc8774e2bd515d6c19f13", 4611686018427387904L, new Class[]{TrainFrontDataBean.IconInfosBean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{iconInfosBean}, this, changeQuickRedirect, false, "26b1f4602d0bc8774e2bd515d6c19f13", new Class[]{TrainFrontDataBean.IconInfosBean.class},
                    void.class);
            return;
        }

        if (iconInfosBean == null) return;

        // Logs one event named from the icon's name and id, for example name "A" with id 3 gives
        // "A_frontpage_3"; it is skipped when the name is empty.
        if (iconInfosBean != null && !TextUtils.isEmpty(iconInfosBean.getIconName())) {
            TrackingUtils.trackEvents(new String[]{iconInfosBean.getIconName() + "_frontpage_" + iconInfosBean.getIconId()});
        }

        // The sale-time gate applies to every icon except id 1 whose limit flag is 1. Outside the
        // window, the tip message is shown and the action stops. An exception thrown while
        // checking is reported, and the action continues as if inside the window.
        try {
            if (iconInfosBean.getIconId() != 1 &&
                    iconInfosBean.getIsLimitBySaleTime() == 1 &&
                    !DateUtils.isInTimeRange(getStartTime(), getEndTime(), System.currentTimeMillis())) {
                showToast(iconInfosBean.getTipMessage());
                return;
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }

        String redirectUrl = iconInfosBean.getIconRedirectUrl();
        int iconId = iconInfosBean.getIconId();

        // Only icon type 2 is gated on login; a logged-out user is sent to login unless the icon
        // allows ordering without login.
        if (iconInfosBean.getIconType() == 2) {
            if (!loginHelper.isLogin(context) && !iconInfosBean.isOrderWithoutLogin()) {
                login();
                // Only the id is remembered, and a replay looks the info up again in iconInfos.
                pendingIconId = iconInfosBean.getIconId();
            } else {
                dispatchAction(redirectUrl, iconId);
            }
        } else {
            dispatchAction(redirectUrl, iconId);
        }
    }

    /**
     * Shows the message through TrainDialogUtils.showDismissDialog on the activity; with a null
     * activity nothing is shown.
     */
    public final void showToast(String tipMessage) {
        if (PatchProxy.isSupport(new Object[]{tipMessage}, this, changeQuickRedirect, false, "675d883ea3433eda70d095f27e82fc1f", 4611686018427387904L, new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tipMessage}, this, changeQuickRedirect, false, "675d883ea3433eda70d095f27e82fc1f", new Class[]{String.class},
                    void.class);
            return;
        }
        if (activity != null) {
            TrainDialogUtils.showDismissDialog(activity, tipMessage);
        }
    }

    private void dispatchAction(String redirectUrl, int iconId) {
        if (PatchProxy.isSupport(new Object[]{redirectUrl, new Integer(iconId)}, this, changeQuickRedirect, false, "30cea83cc362590b69bfa138cce9401c", 4611686018427387904L, new Class[]{String.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{redirectUrl, new Integer(iconId)}, this, changeQuickRedirect, false, "30cea83cc362590b69bfa138cce9401c", new Class[]{String.class, int.class},
                    void.class);
            return;
        }
        // A non-empty redirect URL takes precedence; both paths receive the icon id, but only the
        // URL path receives the URL.
        if (TextUtils.isEmpty(redirectUrl)) {
            onIconIdAction(iconId);
        } else {
            onIconUrlAction(redirectUrl, iconId);
        }
    }

    /**
     * Gives items fixed view ids for icon ids 1, 2, 3, 4 and 6, while other ids such as 11 or 12
     * keep the layout's id. Two infos with the same id produce items that share one view id.
     */
    private void setId(TrainFrontDataBean.IconInfosBean iconInfo, View item) {
        if (PatchProxy.isSupport(new Object[]{iconInfo, item}, this, changeQuickRedirect, false, "7f8146160fa03ededb2c5c6b62c0e5bf", 4611686018427387904L, new Class[]{TrainFrontDataBean.IconInfosBean.class, View.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{iconInfo, item}, this, changeQuickRedirect, false, "7f8146160fa03ededb2c5c6b62c0e5bf", new Class[]{TrainFrontDataBean.IconInfosBean.class, View.class},
                    void.class);
            return;
        }
        if (iconInfo.getIconId() == 1) {
            item.setId(R.id.trip_train_id_qiangpiao);
        } else if (iconInfo.getIconId() == 2) {
            item.setId(R.id.trip_train_id_student_ticket);
        } else if (iconInfo.getIconId() == 3) {
            item.setId(R.id.trip_train_id_ticket_order);
        } else if (iconInfo.getIconId() == 4) {
            item.setId(R.id.trip_train_id_ticket_service);
        } else if (iconInfo.getIconId() == 6) {
            item.setId(R.id.trip_train_id_paper_online);
        }
    }

    /**
     * Called when the icon has no redirect URL, both on a click and on a replay after login.
     */
    public abstract void onIconIdAction(int iconId);


    /**
     * 跳转URL
     */
    public abstract void onIconUrlAction(String iconUrl, int iconId);

    private void login() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04004003099ff697b286bbd11c12b179", 4611686018427387904L, new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04004003099ff697b286bbd11c12b179", new Class[0],
                    void.class);
        } else {
            // The callback holds this view and calls resumePendingIcon when login succeeds.
            this.loginHelper.login(this.activity, new LoginCallback(this));
        }
    }

    public final void resumePendingIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bd7e7cb0b1ddc5a439083476c9b3ffd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bd7e7cb0b1ddc5a439083476c9b3ffd", new Class[0], void.class);
            return;
        }
        // Does nothing when no icon is pending (-1). Otherwise it mirrors dispatchAction: a found
        // info with a redirect URL goes to onIconUrlAction, and anything else, including an id no
        // longer in iconInfos, goes to onIconIdAction. The sale-time gate and login check are not
        // run again here.
        if (this.pendingIconId != -1) {
            TrainFrontDataBean.IconInfosBean iconInfo = searchIcon(pendingIconId);
            if (iconInfo != null && !TextUtils.isEmpty(iconInfo.getIconRedirectUrl())) {
                onIconUrlAction(iconInfo.getIconRedirectUrl(), pendingIconId);

            } else {
                onIconIdAction(pendingIconId);
            }
        }
    }


    private TrainFrontDataBean.IconInfosBean searchIcon(int pendingIconId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pendingIconId)}, this, changeQuickRedirect, false, "1c543a7883e34071f141236523c6ea18", 4611686018427387904L, new Class[]{int.class},
                TrainFrontDataBean.IconInfosBean.class)) {
            return (TrainFrontDataBean.IconInfosBean) PatchProxy.accessDispatch(new Object[]{new Integer(pendingIconId)}, this, changeQuickRedirect, false, "1c543a7883e34071f141236523c6ea18", new Class[]{int.class},
                    TrainFrontDataBean.IconInfosBean.class);
        }
        // A linear search that returns the first non-null info with the given id; it returns null
        // for -1, for a null or empty list, or when no entry matches.
        if (pendingIconId == -1 || CollectionUtils2.isEmpty(iconInfos)) {
            return null;
        }
        for (TrainFrontDataBean.IconInfosBean iconInfosBean : iconInfos) {
            if (iconInfosBean != null && pendingIconId == iconInfosBean.getIconId()) {
                return iconInfosBean;
            }
        }
        return null;
    }

    private Context getContext() {
        return this.context;
    }

    /**
     * Returns the stored start time, or "06:00" when it is null or empty; performIconAction passes
     * it to DateUtils.isInTimeRange.
     */
    public final String getStartTime() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d3edb91ccaa7888cfd8fb64b8384761", 4611686018427387904L, new Class[0],
                String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d3edb91ccaa7888cfd8fb64b8384761", new Class[0],
                String.class) : TextUtils.isEmpty(startTime) ? DEFAULT_START_TIME : startTime;
    }

    /**
     * Returns the stored end time, or "23:00" when it is null or empty; it forms the upper bound
     * of the sale-time check.
     */
    public final String getEndTime() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5440708f72b11b118d7f188838b01533", 4611686018427387904L, new Class[0],
                String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5440708f72b11b118d7f188838b01533", new Class[0],
                String.class) : TextUtils.isEmpty(endTime) ? DEFAULT_END_TIME : endTime;
    }
}
