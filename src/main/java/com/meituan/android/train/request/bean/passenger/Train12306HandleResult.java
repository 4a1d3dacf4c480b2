/*
 * Models the JSON reply to a passenger request and turns it into a checked result. convert takes a
 * Gson JsonElement and rejects anything that is not a JSON object. It binds the object into a new
 * instance of this class and throws ConversionException when the bound custom part carries a
 * negative code; otherwise it returns that new instance. convert never reads or writes the
 * receiver's own fields. ValidateMessagesBean has no instance fields, and DataBean holds a flag
 * and a message.
 */
package com.meituan.android.train.request.bean.passenger;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.util.List;

@Keep
public class Train12306HandleResult implements ConvertData<Train12306HandleResult> {
    /**
     * Holds the same text that convert throws when the element is not a JSON object.
     */
    public static final String WRONG_JSON_OBJECT = "not a json Object";
    /**
     * Static patch hook shared by all instances. Each guarded method passes it to
     * PatchProxy.isSupport, and when that reports support, it runs PatchProxy.accessDispatch
     * instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by convert: a non-null value whose code is negative turns the whole reply into a
     * ConversionException.
     */
    private Custom custom;
    private String validateMessagesShowId;
    private boolean status;
    private int httpstatus;
    private DataBean data;
    private ValidateMessagesBean validateMessages;
    private List<String> messages;

    public Train12306HandleResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aab15304f51f7a4875aa6f033bd0de1e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aab15304f51f7a4875aa6f033bd0de1e", new Class[0], Void.TYPE);
        }
    }

    public Custom getCustom() {
        return this.custom;
    }

    /**
     * Unlike the other setters, returns this so that calls can be chained.
     */
    public Train12306HandleResult setCustom(Custom custom) {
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

    public ValidateMessagesBean getValidateMessages() {
        return this.validateMessages;
    }

    public void setValidateMessages(ValidateMessagesBean validateMessagesBean) {
        this.validateMessages = validateMessagesBean;
    }

    public List<String> getMessages() {
        return this.messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    @Override
    @NonNull
    public Train12306HandleResult convert(JsonElement jsonElement) throws ConversionException {
        Train12306HandleResult train12306HandleResult;
        // When PatchProxy reports a patched implementation, it replaces all of the parsing below,
        // and its result is returned as is.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8850af2bc9fdea993d6ffabe1cd97b9a", 4611686018427387904L, new Class[]{JsonElement.class}, Train12306HandleResult.class)) {
            return (Train12306HandleResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8850af2bc9fdea993d6ffabe1cd97b9a", new Class[]{JsonElement.class}, Train12306HandleResult.class);
        } else if (!jsonElement.isJsonObject()) {
            throw new ConversionException("not a json Object", null);
        } else {
            // A fresh Gson with default settings on each call, so fields bind by their Java names
            // and unknown keys are ignored.
            Gson gson = new Gson();
            try {
                train12306HandleResult = (Train12306HandleResult) gson.fromJson(jsonElement, new TypeToken<Train12306HandleResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType());
            } catch (JsonSyntaxException e) {
                // Malformed content is rewrapped, keeping the Gson message and cause, so callers
                // only see ConversionException.
                throw new ConversionException(e.getMessage(), e);
            }
            // A null binding is reported with a fixed Chinese error message rather than returned.
            if (train12306HandleResult == null) {
                throw new ConversionException("12306系统异常,请稍后再试", null);
            } else if (train12306HandleResult.custom != null && train12306HandleResult.custom.getCode() < 0) {
                if (TextUtils.isEmpty(train12306HandleResult.custom.getMessage())) {
                    throw new ConversionException("12306系统忙", null);
                }
                throw new ConversionException(train12306HandleResult.custom.getMessage(), null);
            } else {
                return train12306HandleResult;
            }
        }
    }

    @Keep
    public static class ValidateMessagesBean {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Plain value filled by Gson from the reply's data object; convert does not inspect it.
         */
        private boolean flag;
        private String message;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56d3b4cde8ce50a962dfee63642e018c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56d3b4cde8ce50a962dfee63642e018c", new Class[0], Void.TYPE);
            }
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isFlag() {
            return this.flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
