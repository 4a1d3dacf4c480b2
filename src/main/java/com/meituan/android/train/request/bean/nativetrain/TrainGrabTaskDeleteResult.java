/*
 * TrainGrabTaskDeleteResult is the reply to deleting a grab task. convert hands the whole JSON
 * body to Gson, which builds a new instance with status and message. isOk treats status 0 as
 * success. A JSON syntax failure is first sent to ExceptionReporter and then rethrown as
 * ConversionException, so the caller's conversion step sees it.
 */
package com.meituan.android.train.request.bean.nativetrain;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.train.retrofit.ConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

@Keep
public class TrainGrabTaskDeleteResult implements ConvertData<TrainGrabTaskDeleteResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String message;

    private int status;

    public TrainGrabTaskDeleteResult() {
        // If PatchProxy reports a redirect for this constructor, the call is dispatched there.
        // Otherwise the body is empty, and Gson uses it as the no-arg constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42b2a96d653ac3fbdb999d4a413bf3b",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c42b2a96d653ac3fbdb999d4a413bf3b", new Class[0], void.class);
        }
    }

    /**
     * A body with no status key leaves status at its default of 0, so isOk then returns true.
     */
    public boolean isOk() {
        return status == 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public TrainGrabTaskDeleteResult convert(JsonElement jsonElement) throws ConversionException {
        TrainGrabTaskDeleteResult result;

        // If a redirect is installed, its result is returned and no parsing happens in this
        // method.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false,
                "5810e12c35ccddeb07ad856e0ef9164e", 4611686018427387904L, new Class[]{JsonElement.class},
                TrainGrabTaskDeleteResult.class)) {
            result = (TrainGrabTaskDeleteResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this,
                    changeQuickRedirect, false, "5810e12c35ccddeb07ad856e0ef9164e", new Class[]{JsonElement.class},
                    TrainGrabTaskDeleteResult.class);
        } else {
            // The result is a fresh object from Gson rather than this one, so the receiver acts
            // only as the converter. A JSON null body gives a null result.
            Gson gson = new Gson();
            try {
                result = gson.fromJson(jsonElement,
                        new TypeToken<TrainGrabTaskDeleteResult>() {
                        }.getType());
            } catch (JsonSyntaxException e) {
                // The exception is reported before the rethrow, so it is recorded even if the
                // caller swallows the ConversionException.
                ExceptionReporter.reportException(e);
                throw new ConversionException(e.getMessage(), e);
            }
        }

        return result;
    }
}
