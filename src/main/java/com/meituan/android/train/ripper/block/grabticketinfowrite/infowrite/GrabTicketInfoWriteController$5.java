package com.meituan.android.train.ripper.block.grabticketinfowrite.infowrite;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Takes the picked dates as one ";"-joined string.
 */
public final class GrabTicketInfoWriteController$5 implements Action1<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketInfoWriteController controller;

    public GrabTicketInfoWriteController$5(GrabTicketInfoWriteController grabTicketInfoWriteController) {
        this.controller = grabTicketInfoWriteController;
    }

    @Override
    public final void call(String str) {
        String str2 = str;
        if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "10e74ecaa2023a95528f381c6b171a49", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "10e74ecaa2023a95528f381c6b171a49", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The last entry is the depart date, the ones before it the extra dates
        String[] split = str2.split(";");
        // Example: "a;b;c" gives depart date c, and parseCalendars receives 0 and 2. If
        // isDateChanged reports no change, nothing is reset and the step stays.
        if (split.length > 0 && GrabTicketInfoWriteController.isDateChanged(this.controller, split)) {
            this.controller.view.getModel().departDate = DateUtils.parseDate(split[split.length - 1]);
            this.controller.view.getModel().dateList = GrabTicketInfoWriteController.parseCalendars(this.controller, split, 0, split.length - 1);
            GrabTicketInfoWriteController.clearSelectedData(this.controller);
            this.controller.view.getModel().filterText = "";
            this.controller.view.getModel().pendingRenderFlag = 4;
        }
    }
}
