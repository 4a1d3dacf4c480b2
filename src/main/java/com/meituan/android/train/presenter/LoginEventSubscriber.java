/*
 * Event subscriber that records the name of a logged-in 12306 account on the presenter. It accepts
 * any object but acts only on Login12306ViewModel.Account values. Any other value, including null,
 * leaves the presenter unchanged.
 */
package com.meituan.android.train.presenter;

import com.meituan.android.train.ripper.block.common.login12306.Login12306ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginEventSubscriber implements Action1<java.lang.Object> {

    public static ChangeQuickRedirect patchRedirect;
    public final TrainSubmitOrderPassengerPresenter presenter;

    public LoginEventSubscriber(TrainSubmitOrderPassengerPresenter arg0) {
        this.presenter = arg0;
    }

    @Override
    public void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "d6485c909343c2fd912d952a0eae7498", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "d6485c909343c2fd912d952a0eae7498", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Each Account event overwrites account12306 with its name, even when that name is null,
        // so the most recent event always wins.
        if (value instanceof Login12306ViewModel.Account) {
            Login12306ViewModel.Account account = (Login12306ViewModel.Account) value;
            this.presenter.account12306 = account.name;
        }
    }
}
