/*
 * Holds the rows for the promotion list: one PromotionItem per promotion, each with its tag,
 * title, rule text and two flags.
 */
package com.meituan.android.train.ripper.block.submitorder.promotion;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PromotionModel extends ViewModel {
    public static ChangeQuickRedirect redirector;
    /**
     * A CopyOnWriteArrayList built in the constructor. It holds the caller's elements but not the
     * caller's list, so adding to or removing from the passed list later leaves it unchanged.
     */
    public List<PromotionItem> items;

    /**
     * Plain holder filled by PromotionBlock's converter; the adapter reads tag, title and rule
     * from it.
     */
    public static final class PromotionItem {
        public boolean immediatePromotion;
        public boolean selected;
        public String tag;
        public String rule;
        public String title;

        public PromotionItem() {
        }
    }

    public PromotionModel(List<PromotionItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, redirector, false, "f1f2ca9fcddbbc6bdf6579c08b92492e", 6917529027641081856L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, redirector, false, "f1f2ca9fcddbbc6bdf6579c08b92492e", new Class[]{List.class}, void.class);
            return;
        }
        this.items = new CopyOnWriteArrayList<>();
        if (PatchProxy.isSupport(new Object[]{list}, this, redirector, false, "d2aa370c88a51a22b65574f14002636b", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, redirector, false, "d2aa370c88a51a22b65574f14002636b", new Class[]{List.class}, void.class);
        } else if (list == null) {
            this.items.clear();
        } else {
            // Copies the element references in order. For example, a two-element list gives items
            // of size two with the same PromotionItem objects.
            this.items.addAll(list);
        }
    }
}
