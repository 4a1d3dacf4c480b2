/*
 * Holds a ship front-page reply: a status, a message and a data tree whose nested beans carry
 * tips, a sale calendar, recommended routes, icon entries and redirect URLs. convert, the
 * ConvertData hook, turns a JsonElement into a new ShipFrontInfoResult with Gson. Gson fills the
 * private fields by name, so JSON keys must match field names or their SerializedName values.
 * Every constructor, two setters, isInPreSalePeriod and convert first ask PatchProxy.isSupport.
 * When it answers true, the call goes to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.train.ship.request.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

/**
 * Keep stops shrinking tools from removing or renaming this class, which matters because Gson
 * matches JSON keys against field names found by reflection.
 */
@Keep
public class ShipFrontInfoResult implements ConvertData<ShipFrontInfoResult> {
    /**
     * Passed to each PatchProxy check on the outer class; each nested class holds its own separate
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * status and msg are stored as received; nothing in this class reads or interprets them.
     */
    private String status;
    private String msg;
    private ShipFrontInfoBean data;

    /**
     * Gson can use this no-argument constructor. The body only runs the PatchProxy check, so
     * fields keep their defaults until Gson writes them.
     */
    public ShipFrontInfoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b5d69286aed9b0be1950b90f484bece", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b5d69286aed9b0be1950b90f484bece", new Class[0], void.class);
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShipFrontInfoBean getData() {
        return data;
    }

    public void setData(ShipFrontInfoBean data) {
        this.data = data;
    }

    /**
     * Has no no-argument constructor and no setters. When Gson builds it from JSON, it allocates
     * the object without running the three-argument constructor and writes the fields directly.
     */
    @Keep
    public static class RedirectUrl {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getShipListPageUrl() {
            return shipListPageUrl;
        }

        private String shipListPageUrl;
        private String shipRouteSelectionPageUrl;
        private String coachIndexPageUrl;

        /**
         * Parameter order is route selection, list, coach index, which differs from the field
         * declaration order. A caller that swaps the first two strings stores each URL where the
         * other getter reads it.
         */
        public RedirectUrl(String shipRouteSelectionPageUrl, String shipListPageUrl, String coachIndexPageUrl) {
            if (PatchProxy.isSupport(new Object[]{shipRouteSelectionPageUrl, shipListPageUrl, coachIndexPageUrl}, this, changeQuickRedirect, false, "537923bf2337ee824f16529479f6effa", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{shipRouteSelectionPageUrl, shipListPageUrl, coachIndexPageUrl}, this, changeQuickRedirect, false, "537923bf2337ee824f16529479f6effa", new Class[]{String.class, String.class, String.class}, void.class);
            } else {
                this.shipRouteSelectionPageUrl = shipRouteSelectionPageUrl;
                this.shipListPageUrl = shipListPageUrl;
                this.coachIndexPageUrl = coachIndexPageUrl;
            }
        }

        /**
         * Despite the shorter name, this reads shipRouteSelectionPageUrl, which the JSON key of
         * that name fills.
         */
        public String getRoutePageUrl() {
            return shipRouteSelectionPageUrl;
        }

        /**
         * Reads coachIndexPageUrl; the getter name and the field name differ, so search by field
         * name when tracing the JSON key.
         */
        public String getBusPageUrl() {
            return coachIndexPageUrl;
        }
    }

    /**
     * Tip text plus a list of style strings, used only as CalendarBean's tips. It is distinct from
     * TipsBean, which ShipFrontInfoBean holds.
     */
    @Keep
    public static class TipsBeanX {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String tips;
        private List<String> style;

        public TipsBeanX() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "292e47a0b6785f2d08f665b724f540fa", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "292e47a0b6785f2d08f665b724f540fa", new Class[0], void.class);
            }
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<String> getStyle() {
            return style;
        }

        public void setStyle(List<String> style) {
            this.style = style;
        }
    }

    @Keep
    public static class TipsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        /**
         * The JSON key is context, not content. Changing this annotation breaks parsing of the
         * list, while renaming the Java field is harmless.
         */
        @SerializedName("context")
        private List<String> content;

        public TipsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e43585d6c3bfa2b2dc9d87c4acb44ec5", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e43585d6c3bfa2b2dc9d87c4acb44ec5", new Class[0], void.class);
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }

    /**
     * start and finish are date strings that isInPreSalePeriod parses again on every call. days is
     * stored and returned but plays no part in that range check.
     */
    @Keep
    public static class CalendarBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String start;
        private String finish;
        private int days;
        private TipsBeanX tips;

        public CalendarBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9d0c830a93be999699e7a8dc9ed823f", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9d0c830a93be999699e7a8dc9ed823f", new Class[0], void.class);
            }
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public int getDays() {
            return days;
        }

        // True when the date lies in [start, finish).
        public boolean isInPreSalePeriod(Calendar date) {
            // Starts false, so a null date falls straight through to a false result.
            boolean isInPeriod = false;
            // When a patch is active, its boolean is returned and no date parsing happens.
            if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "e4cbbb9b94cab93b3c7b821b57c5d714", 4611686018427387904L, new Class[]{Calendar.class}, boolean.class)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "e4cbbb9b94cab93b3c7b821b57c5d714", new Class[]{Calendar.class}, boolean.class);
            }
            if (date != null) {
                // If either parse yields null, the method reports false rather than treating that
                // end of the range as open.
                Calendar s = DateUtils.toStartCalendar(start);
                Calendar e = DateUtils.toEndCalendar(finish);
                // Calendar.compareTo compares millisecond instants. For example, a date exactly
                // equal to s counts as inside, while one exactly equal to e counts as outside.
                isInPeriod = s != null && e != null && date.compareTo(s) >= 0 && date.compareTo(e) < 0;
            }
            return isInPeriod;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public TipsBeanX getTips() {
            return tips;
        }

        public void setTips(TipsBeanX tips) {
            this.tips = tips;
        }
    }

    /**
     * One recommended route card. Prices stay strings exactly as received, so no arithmetic or
     * formatting happens here.
     */
    @Keep
    public static class RouteListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String description;
        private String title;
        private String lowestPrice;
        private String originalPrice;
        private String fromCityName;
        private String toCityName;
        private String imageUrl;
        private String imageLinkUrl;
        private boolean promotionFlag;
        private String promotionFlagDesc;
        private long startDate;

        public RouteListBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "497fcad234b89b580bb94e3a9e932954", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "497fcad234b89b580bb94e3a9e932954", new Class[0], void.class);
            }
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public boolean isPromotionFlag() {
            return promotionFlag;
        }

        public void setPromotionFlag(boolean promotionFlag) {
            this.promotionFlag = promotionFlag;
        }

        public String getPromotionFlagDesc() {
            return promotionFlagDesc;
        }

        public void setPromotionFlagDesc(String promotionFlagDesc) {
            this.promotionFlagDesc = promotionFlagDesc;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageLinkUrl() {
            return imageLinkUrl;
        }

        public void setImageLinkUrl(String imageLinkUrl) {
            this.imageLinkUrl = imageLinkUrl;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public void setFromCityName(String fromCityName) {
            this.fromCityName = fromCityName;
        }

        public String getToCityName() {
            return toCityName;
        }

        public void setToCityName(String toCityName) {
            this.toCityName = toCityName;
        }

        public long getStartDate() {
            return startDate;
        }

        /**
         * Along with setNowDate, this is one of only two PatchProxy-guarded setters. A patch skips
         * the assignment in the else branch. Gson writes fields directly rather than through
         * setters, so parsing never passes through this check.
         */
        public void setStartDate(long startDate) {
            if (PatchProxy.isSupport(new Object[]{startDate}, this, changeQuickRedirect, false, "3fa52b258a4ea786fff46c974ba3fd1a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{startDate}, this, changeQuickRedirect, false, "3fa52b258a4ea786fff46c974ba3fd1a", new Class[]{long.class}, void.class);
            } else {
                this.startDate = startDate;
            }
        }
    }

    /**
     * Groups route cards under a title; showType is passed through unchanged and nothing here
     * branches on it.
     */
    @Keep
    public static class RecommendedListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private int showType;
        /**
         * Null when the JSON omits the key, so iterate only after a null check.
         */
        private List<RouteListBean> routeList;

        public RecommendedListBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edcdc3d114b4ef707dbb0971cbaa9259", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edcdc3d114b4ef707dbb0971cbaa9259", new Class[0], void.class);
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public List<RouteListBean> getRouteList() {
            return routeList;
        }

        public void setRouteList(List<RouteListBean> routeList) {
            this.routeList = routeList;
        }
    }

    /**
     * A single entry-point icon. The constructor sets four fields and leaves desc, color, image
     * URL, version bounds, tip, available and limitBySaleTime at null, 0 or false until setters or
     * Gson fill them.
     */
    @Keep
    public static class IconInfosBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int iconId;
        private String iconName;
        private String desc;
        private String iconColor;
        private String iconImageUrl;
        private String iconRedirectUrl;
        private int iconType;
        /**
         * Nothing in this class compares the version bounds against each other or against any app
         * version; they are plain values.
         */
        private int versionEnd;
        private int versionStart;
        private String tipMessage;
        private boolean available;
        private boolean limitBySaleTime;

        /**
         * With no no-argument constructor present, icons parsed by Gson are allocated without this
         * body, so only the values present in the JSON are set.
         */
        public IconInfosBean(int iconId, String iconName, String iconRedirectUrl, int iconType) {
            if (PatchProxy.isSupport(new Object[]{iconId, iconName, iconRedirectUrl, iconType}, this, changeQuickRedirect, false, "c5bd4fc23061f6e43604371d1d050db7", 6917529027641081856L, new Class[]{int.class, String.class, String.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{iconId, iconName, iconRedirectUrl, iconType}, this, changeQuickRedirect, false, "c5bd4fc23061f6e43604371d1d050db7", new Class[]{int.class, String.class, String.class, int.class}, void.class);
            } else {
                this.iconId = iconId;
                this.iconName = iconName;
                this.iconRedirectUrl = iconRedirectUrl;
                this.iconType = iconType;
            }
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIconColor() {
            return iconColor;
        }

        public void setIconColor(String iconColor) {
            this.iconColor = iconColor;
        }

        public String getIconImageUrl() {
            return iconImageUrl;
        }

        public void setIconImageUrl(String iconImageUrl) {
            this.iconImageUrl = iconImageUrl;
        }

        public String getIconRedirectUrl() {
            return iconRedirectUrl;
        }

        public void setIconRedirectUrl(String iconRedirectUrl) {
            this.iconRedirectUrl = iconRedirectUrl;
        }

        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        public void setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
        }

        public int getVersionStart() {
            return versionStart;
        }

        public void setVersionStart(int versionStart) {
            this.versionStart = versionStart;
        }

        public int getVersionEnd() {
            return versionEnd;
        }

        public void setVersionEnd(int versionEnd) {
            this.versionEnd = versionEnd;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public boolean isLimitBySaleTime() {
            return limitBySaleTime;
        }

        public void setLimitBySaleTime(boolean limitBySaleTime) {
            this.limitBySaleTime = limitBySaleTime;
        }
    }

    /**
     * Root of the data field. Every reference field here is null when the JSON omits its key, so
     * callers must check before using it.
     */
    @Keep
    public static class ShipFrontInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A long assigned only through a PatchProxy-guarded setter or by Gson; this class does no
         * conversion on it.
         */
        private long nowDate;
        private String defaultFromCityName;
        private String defaultToCityName;
        private TipsBean tips;
        private CalendarBean calendar;
        private String recommendImage;
        private List<RecommendedListBean> recommendedList;
        private List<IconInfosBean> iconInfos;
        private RedirectUrl redirectUrl;

        public ShipFrontInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bf2b587364ae8a6eca4ed6b836a94ce", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bf2b587364ae8a6eca4ed6b836a94ce", new Class[0], void.class);
            }
        }

        public long getNowDate() {
            return nowDate;
        }

        public void setNowDate(long nowDate) {
            if (PatchProxy.isSupport(new Object[]{nowDate}, this, changeQuickRedirect, false, "6744c90be9d2d0b67b1aea490f8a13be", 4611686018427387904L, new Class[]{long.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{nowDate}, this, changeQuickRedirect, false, "6744c90be9d2d0b67b1aea490f8a13be", new Class[]{long.class}, void.class);
            } else {
                this.nowDate = nowDate;
            }
        }

        public String getDefaultFromCityName() {
            return defaultFromCityName;
        }

        public void setDefaultFromCityName(String defaultFromCityName) {
            this.defaultFromCityName = defaultFromCityName;
        }

        public String getDefaultToCityName() {
            return defaultToCityName;
        }

        public void setDefaultToCityName(String defaultToCityName) {
            this.defaultToCityName = defaultToCityName;
        }

        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public CalendarBean getCalendar() {
            return calendar;
        }

        public void setCalendar(CalendarBean calendar) {
            this.calendar = calendar;
        }

        public String getRecommendImage() {
            return recommendImage;
        }

        public void setRecommendImage(String recommendImage) {
            this.recommendImage = recommendImage;
        }

        public List<RecommendedListBean> getRecommendedList() {
            return recommendedList;
        }

        public void setRecommendedList(List<RecommendedListBean> recommendedList) {
            this.recommendedList = recommendedList;
        }

        public List<IconInfosBean> getIconInfos() {
            return iconInfos;
        }

        public void setIconInfos(List<IconInfosBean> iconInfos) {
            this.iconInfos = iconInfos;
        }

        /**
         * No setter exists, so this value comes only from parsed JSON and stays null if the key is
         * absent.
         */
        public ShipFrontInfoResult.RedirectUrl getRedirectUrl() {
            return redirectUrl;
        }
    }

    @Override
    public ShipFrontInfoResult convert(JsonElement body) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "9a09c55a1d828d1bef74f210a917a35c", 4611686018427387904L, new Class[]{JsonElement.class}, ShipFrontInfoResult.class)) {
            return (ShipFrontInfoResult) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "9a09c55a1d828d1bef74f210a917a35c", new Class[]{JsonElement.class}, ShipFrontInfoResult.class);
        }
        // A new Gson with default settings is built on every call, so no custom type adapters or
        // naming policies apply.
        Gson gson = new Gson();
        ShipFrontInfoResult t;
        try {
            // The result is a fresh object. This instance acts only as the converter, and its own
            // fields are not touched. For this non-generic class the anonymous TypeToken type is
            // equivalent to ShipFrontInfoResult.class.
            t = gson.fromJson(body, new TypeToken<ShipFrontInfoResult>() {
            }.getType());
        } catch (Exception e) {
            // Any parse failure, such as a syntax or type mismatch, is rethrown as
            // ConversionException carrying only the message, with null passed as the second
            // argument.
            throw new ConversionException(e.getMessage(), null);
        }
        // Can be null when body is null or JSON null, because Gson returns null for those inputs.
        return t;
    }
}
