/*
 * Base model, built on RipperModel, for requests that may go straight to 12306. A config key given
 * at construction is used to ask the ConfigurationSystem singleton three things: whether direct
 * connection is on, what the timeout is, and which request type applies. load() reads that switch
 * and calls either onLoad with the configured request type or onNoConnection. Both hooks are empty
 * here, and subclasses override them to start the request or skip it.
 */
package com.meituan.android.train.directconnect12306;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.StateLossAvoider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.utils.ConfigurationSystem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainDirectConnectModel<T> extends RipperModel<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key passed to ConfigurationSystem by each of the three config getters; it is set only in the
     * constructor.
     */
    private String configKey;

    public TrainDirectConnectModel(String str, StateLossAvoider blockManager, String str2) {
        // super runs before the PatchProxy check, so the base model is set up even when the
        // redirect skips storing configKey.
        super(str, blockManager);
        if (PatchProxy.isSupport(new Object[]{str, blockManager, str2}, this, changeQuickRedirect, false, "c847e3c709f4fa070e9358d7e1170421", 6917529027641081856L, new Class[]{String.class, StateLossAvoider.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, blockManager, str2}, this, changeQuickRedirect, false, "c847e3c709f4fa070e9358d7e1170421", new Class[]{String.class, StateLossAvoider.class, String.class}, Void.TYPE);
        } else {
            this.configKey = str2;
        }
    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle a null Observable.
     */
    public rx.Observable<T> createObservable() {
        return null;
    }

    /**
     * Like createObservable, returns null unless overridden, whatever type is passed.
     */
    public rx.Observable<T> createObservableForType(int i) {
        return null;
    }

    /**
     * Asks ConfigurationSystem on every call instead of caching the answer.
     */
    public boolean isConnectTo12306Enabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "307a756286d205eab5330c39146f2355", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "307a756286d205eab5330c39146f2355", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return ConfigurationSystem.getInstance().isConnectTo12306(this.configKey);
    }

    /**
     * Hook run by load() with the configured request type when direct connection is on; empty by
     * default.
     */
    public void onLoad(int i) {
    }

    /**
     * Hook run by load() when direct connection is off for the config key; empty by default.
     */
    public void onNoConnection() {
    }

    /**
     * Final, so every subclass reads its timeout for its own config key, as
     * CancelPollingHoldSeatLoader does when it builds its request.
     */
    public final long getConfigTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d7ffb1e5100f74f644be7fce606afc7", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d7ffb1e5100f74f644be7fce606afc7", new Class[0], Long.TYPE)).longValue();
        }
        return ConfigurationSystem.getInstance().getTimeout(this.configKey);
    }

    /**
     * Unlike getConfigTimeout, this getter is not final, so a subclass may supply its own request
     * type; load() passes this value to onLoad.
     */
    public int getConfigRequestType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acacd83fba463c59b6cd5e4f2a1dfd6d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acacd83fba463c59b6cd5e4f2a1dfd6d", new Class[0], Integer.TYPE)).intValue();
        }
        return ConfigurationSystem.getInstance().getRequestType(this.configKey);
    }

    /**
     * Unless PatchProxy redirects, exactly one of onLoad or onNoConnection runs per call. The
     * switch is checked first, so no request type is read while direct connection is off.
     */
    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb6bc98a2b8f088432800874f59771c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb6bc98a2b8f088432800874f59771c7", new Class[0], Void.TYPE);
        } else if (isConnectTo12306Enabled()) {
            onLoad(getConfigRequestType());
        } else {
            onNoConnection();
        }
    }

    @Override
    public final boolean restoreState(Bundle bundle) {
        return false;
    }
}
