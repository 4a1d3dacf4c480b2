/*
 * Handles a failed speed-pack submission by clearing the chosen pack's counts and price in
 * SpeedPackageData and requesting a render, which sends SpeedPackageView back to its default
 * prompt. It leaves title, tips and the visibility flags as they are.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitFailAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public final SpeedPackageBlock2 block;

    public SubmitFailAction(SpeedPackageBlock2 block) {
        this.block = block;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d7f65062e4237a576452985bb336c1db",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false,
                    "d7f65062e4237a576452985bb336c1db", new Class[]{Object.class}, void.class);
            return;
        }

        // reset the chosen speed package
        if (PatchProxy.isSupport(new Object[0], block, SpeedPackageBlock.patchRedirect, false,
                "188d82145fe42b7c6a7ab604eb6d3855", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], block, SpeedPackageBlock.patchRedirect, false,
                    "188d82145fe42b7c6a7ab604eb6d3855", new Class[0], void.class);
        } else {
            // With all three counts zero, renderContent takes its first branch: the default prompt
            // replaces the title and the tips line is hidden.
            block.view.getModel().tertiaryCount = 0;
            block.view.getModel().secondaryCount = 0;
            block.view.getModel().price = 0.0;
            block.view.getModel().primaryCount = 0;
        }
        block.view.getModel().pendingRenderFlag = 0;
        // Set whatever the payload, since the key is registered with Object.class and the payload
        // is never read.
        block.view.getModel().pendingRenderFlag = 11;
    }
}
