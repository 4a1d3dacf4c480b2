/*
 * Converts a passenger-list JSON response into a GetPassengerDTOBean and decides whether it counts
 * as an error. convert binds the whole body with Gson and then inspects the optional custom block.
 * If that block is missing or its code is zero or more, the bean passes through. A negative code
 * becomes a ConversionException carrying custom's message, or a fixed fallback text. The nested
 * DataBean holds the passenger list and related flags and strings as bound from snake-case keys.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

@Keep
public class GetPassengerDTOBean implements ConvertData<GetPassengerDTOBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when it is absent, convert accepts the response whatever status or messages hold.
     */
    private Custom custom;
    private DataBean data;
    private int httpstatus;
    private List<String> messages;
    /**
     * A boolean here, unlike the int status of the other result classes in this package, and
     * convert does not read it.
     */
    private boolean status;
    private String validateMessagesShowId;

    public GetPassengerDTOBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2403163a80d404efb4ae90bc3f48b58b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2403163a80d404efb4ae90bc3f48b58b", new Class[0], Void.TYPE);
        }
    }

    public Custom getCustom() {
        return this.custom;
    }

    public GetPassengerDTOBean setCustom(Custom custom) {
        this.custom = custom;
        return this;
    }

    public String getValidateMessagesShowId() {
        return this.validateMessagesShowId;
    }

    public void setValidateMessagesShowId(String validateMessagesShowId) {
        this.validateMessagesShowId = validateMessagesShowId;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getHttpstatus() {
        return this.httpstatus;
    }

    public void setHttpstatus(int httpstatus) {
        this.httpstatus = httpstatus;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public List<String> getMessages() {
        return this.messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    @Override
    @NonNull
    public GetPassengerDTOBean convert(JsonElement jsonElement) throws ConversionException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f91fc8eccc1eaf3ce83d97540d1c3b4d", 4611686018427387904L, new Class[]{JsonElement.class}, GetPassengerDTOBean.class)) {
            return (GetPassengerDTOBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f91fc8eccc1eaf3ce83d97540d1c3b4d", new Class[]{JsonElement.class}, GetPassengerDTOBean.class);
        }
        // The receiver is not used for the result; convert either returns a new object or throws.
        Gson gson = new Gson();
        try {
            GetPassengerDTOBean getPassengerDTOBean = gson.fromJson(jsonElement, GetPassengerDTOBean.class);
            // Gson yields null for a null or JSON-null element, and that case is raised with a
            // fixed system-error message instead of being returned.
            if (getPassengerDTOBean == null) {
                throw new ConversionException("12306系统异常,请稍后再试", null);
            } else if (getPassengerDTOBean.custom == null || getPassengerDTOBean.custom.getCode() >= 0) {
                return getPassengerDTOBean;
            } else {
                // Example: custom {"code":-1,"message":"busy"} throws with "busy"; if the message
                // is empty or missing, the fixed fallback text is used instead.
                if (!TextUtils.isEmpty(getPassengerDTOBean.custom.getMessage())) {
                    throw new ConversionException(getPassengerDTOBean.custom.getMessage(), null);
                }
                throw new ConversionException("12306系统忙", null);
            }
        } catch (JsonSyntaxException e) {
            throw new ConversionException(e.getMessage(), e);
        }
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String exMsg;
        private boolean isExist;
        /**
         * Each element of the "normal_passengers" array is bound as a Train12306Passenger; the
         * list stays null when the key is absent.
         */
        @SerializedName("normal_passengers")
        private List<Train12306Passenger> normalPassengers;
        @SerializedName("other_isOpenClick")
        private List<String> otherIsOpenClick;
        @SerializedName("two_isOpenClick")
        private List<String> twoIsOpenClick;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be36ad68ca7cd8c9c406961e8efdc721", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be36ad68ca7cd8c9c406961e8efdc721", new Class[0], Void.TYPE);
            }
        }

        public boolean isExist() {
            return this.isExist;
        }

        public void setExist(boolean isExist) {
            this.isExist = isExist;
        }

        public String getExMsg() {
            return this.exMsg;
        }

        public void setExMsg(String exMsg) {
            this.exMsg = exMsg;
        }

        public List<String> getTwoIsOpenClick() {
            return this.twoIsOpenClick;
        }

        public void setTwoIsOpenClick(List<String> twoIsOpenClick) {
            this.twoIsOpenClick = twoIsOpenClick;
        }

        public List<String> getOtherIsOpenClick() {
            return this.otherIsOpenClick;
        }

        public void setOtherIsOpenClick(List<String> otherIsOpenClick) {
            this.otherIsOpenClick = otherIsOpenClick;
        }

        public List<Train12306Passenger> getNormalPassengers() {
            return this.normalPassengers;
        }

        public void setNormalPassengers(List<Train12306Passenger> normalPassengers) {
            this.normalPassengers = normalPassengers;
        }
    }
}
