/*
 * Builds the ordered rows of a payment-channel chooser from a NoPassPayMsgBean and keeps two lists
 * of them: allItems holds every row, and normalItems is a shorter list that keeps at most the
 * first two channel-1 entries. setNoPassPayMsg, which the constructor also runs, makes new lists
 * and refills them through buildItems. buildItems groups server entries by channel value 1 or 2,
 * adds fixed rows from the create*Item helpers and decides which row starts selected. Callers read
 * rows through getItems, where mode picks the list, and may reorder them with moveToFront or
 * unselect them all with clearSelection. Each patched method checks PatchProxy first and
 * dispatches to a patch instead of running the body when one applies.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2.paychannel;

import android.text.TextUtils;

import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PayChannelList {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Every row in normalItems is one of these same objects, so changing a row's fields here
     * changes it in both lists.
     */
    public List<ChannelItem> allItems;

    /**
     * Matches allItems except that, when there are more than two channel-1 entries, only the first
     * two of them are kept.
     */
    List<ChannelItem> normalItems;

    /**
     * 0 makes getItems return normalItems and any other value returns allItems; the constructor
     * sets 0, and setNoPassPayMsg does not reset it.
     */
    public int mode;

    private int channelStyle;

    GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean noPassPayMsg;

    public PayChannelList(final GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean noPassPayMsg) {
        if (PatchProxy.isSupport(new Object[]{noPassPayMsg}, this, patchRedirect, false, "c07453ddbbcb70d13871301cef957b92", 6917529027641081856L, new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{noPassPayMsg}, this, patchRedirect, false, "c07453ddbbcb70d13871301cef957b92", new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.class}, Void.TYPE);
            return;
        }
        channelStyle = 2;
        mode = 0;
        // On the unpatched path this creates both lists before filling them, so getItems returns a
        // list even when noPassPayMsg is null.
        setNoPassPayMsg(noPassPayMsg);
    }

    public void setNoPassPayMsg(final GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean noPassPayMsg) {
        if (PatchProxy.isSupport(new Object[]{noPassPayMsg}, this, patchRedirect, false, "9ed5e317c5e7f077263e2142bc8ee3dc", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{noPassPayMsg}, this, patchRedirect, false, "9ed5e317c5e7f077263e2142bc8ee3dc", new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.class}, Void.TYPE);
            return;
        }
        this.noPassPayMsg = noPassPayMsg;
        // New lists are made rather than the old ones cleared, so a list returned earlier by
        // getItems keeps its old rows after a rebuild.
        normalItems = new ArrayList<>();
        allItems = new ArrayList<>();
        buildItems();
    }

    public final List<ChannelItem> getItems() {
        return mode == 0 ? normalItems : allItems;
    }

    public final boolean isExpandable() {
        // Only the truncation of channel-1 entries makes the lists differ, so this is true exactly
        // when there are more than two of them. With three, normalItems holds two entries plus the
        // createOtherCardItem row (3) while allItems holds 4, before any channel-2 rows.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "271b65eec820c945802f927ae065b26c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "271b65eec820c945802f927ae065b26c", new Class[0], Boolean.TYPE)).booleanValue() : normalItems.size() < allItems.size();
    }

    private void buildItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06c176619f45198d7cd634f99d8efc38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06c176619f45198d7cd634f99d8efc38", new Class[0], Void.TYPE);
            return;
        }
        // list collects channel-1 entries and list2 collects channel-2 entries, each in server
        // order; entries with any other channel value are dropped.
        final ArrayList<ChannelItem> list = new ArrayList<>();
        final ArrayList<ChannelItem> list2 = new ArrayList<>();
        if (noPassPayMsg == null) {
            return;
        }
        final List<GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean> noPassPayList = noPassPayMsg.getNoPassPayList();
        if (!com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(noPassPayList)) {
            for (int i = 0; i < noPassPayList.size(); ++i) {
                final GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean noPassPayListBean = noPassPayList.get(i);
                if (noPassPayListBean.getNoPassPayChannel() == 1) {
                    // selected depends on the index in the whole server list, so only the entry at
                    // position 0 starts selected, and none does if that entry has another channel
                    // value.
                    list.add(createChannelItem(noPassPayListBean, i == 0));
                } else if (noPassPayListBean.getNoPassPayChannel() == 2) {
                    list2.add(createChannelItem(noPassPayListBean, i == 0));
                }
            }
        }
        // This block runs first, so card rows always come before channel-2 rows in both lists.
        if (hasCardChannel()) {
            if (com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(list)) {
                // With no channel-1 entries, the createOpenCardItem row starts selected unless
                // channel 2 is offered and has entries, since one of those entries may then hold
                // the selection.
                final ChannelItem channelItem = hasWxChannel() && !com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(list2) ? createOpenCardItem(false) : createOpenCardItem(true);
                normalItems.add(channelItem);
                allItems.add(channelItem);
            } else {
                // With four channel-1 entries, entries 0 and 1 go into normalItems and all four
                // into allItems; the createOtherCardItem row follows in both lists.
                if (list.size() > 2) {
                    normalItems.addAll(list.subList(0, 2));
                } else {
                    normalItems.addAll(list);
                }
                allItems.addAll(list);
                final ChannelItem channelItem2 = createOtherCardItem();
                normalItems.add(channelItem2);
                allItems.add(channelItem2);
            }
        }
        if (hasWxChannel()) {
            // The createWxItem row is selected only when channel 1 is not offered; when it is
            // offered, the card block above supplies any default selection.
            if (com.meituan.android.trafficayers.utils.CollectionUtils.isEmpty(list2)) {
                final ChannelItem channelItem3;
                if (!hasCardChannel()) {
                    channelItem3 = createWxItem(true);
                } else {
                    channelItem3 = createWxItem(false);
                }
                normalItems.add(channelItem3);
                allItems.add(channelItem3);
            } else {
                // Channel-2 entries are never truncated, so every one of them appears in both
                // lists.
                normalItems.addAll(list2);
                allItems.addAll(list2);
            }
        }
    }

    public final String getCommentsUrl() {
        // Returns whatever the bean holds, which may itself be null; only a missing bean yields
        // "".
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4eadaa1d33b658b3c7b59080fd47de5d", 4611686018427387904L, new Class[0], String.class) ? ((String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4eadaa1d33b658b3c7b59080fd47de5d", new Class[0], String.class)) : (noPassPayMsg != null) ? noPassPayMsg.getNoPassPayCommentsUrl() : "";
    }

    /**
     * Tests the bean's collection of offered channels for 1, whether or not any channel-1 entries
     * arrived in the list; hasWxChannel below does the same for 2.
     */
    private boolean hasCardChannel() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d36bd511ca992c18cc4127f9644ba725", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d36bd511ca992c18cc4127f9644ba725", new Class[0], Boolean.TYPE)).booleanValue() : noPassPayMsg != null && noPassPayMsg.getNoPassPayChannel() != null && noPassPayMsg.getNoPassPayChannel().contains(1);
    }

    private boolean hasWxChannel() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25e8ad1eaf64e46e13576e2fe139832a", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25e8ad1eaf64e46e13576e2fe139832a", new Class[0], Boolean.TYPE)).booleanValue() : noPassPayMsg != null && noPassPayMsg.getNoPassPayChannel() != null && noPassPayMsg.getNoPassPayChannel().contains(2);
    }

    public final String getWxJumpUrl() {
        // Unlike getCommentsUrl, a null or empty URL in the bean also comes back as "", so this
        // path never returns null.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82c217fb7849dae5d99332bd0099af82", 4611686018427387904L, new Class[0], String.class) ? ((String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82c217fb7849dae5d99332bd0099af82", new Class[0], String.class)) : (noPassPayMsg == null || TextUtils.isEmpty(noPassPayMsg.getWxJumpUrl())) ? "" : noPassPayMsg.getWxJumpUrl();
    }

    public void moveToFront(final int n) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(n)}, this, patchRedirect, false, "54ddce6163abe6064685263265b37abe", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(n)}, this, patchRedirect, false, "54ddce6163abe6064685263265b37abe", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Index 0 is already at the front, and negative values are ignored.
        if (n <= 0) {
            return;
        }
        // Rotate the chosen item to the front, keeping the order of the others
        for (int i = 0; i < n; ++i) {
            // With allItems [A, B, C, D] and n = 2, swap(0,2) gives [C, B, A, D] and then
            // swap(1,2) gives [C, A, B, D]. n must be a valid allItems index, because
            // Collections.swap throws otherwise.
            Collections.swap(allItems, i, n);
        }
        // Refresh the first two slots of the collapsed list
        for (int i = 0; i < 2; ++i) {
            // Only slots 0 and 1 are overwritten, and later rows of normalItems stay as they were;
            // with the example above, normalItems starts with C and A.
            normalItems.set(i, allItems.get(i));
        }
    }

    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25cb833e00123ced028c8462696ecd74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25cb833e00123ced028c8462696ecd74", new Class[0], Void.TYPE);
            return;
        }
        // Walking allItems is enough, because every row in normalItems is one of these objects.
        final Iterator<ChannelItem> iterator = allItems.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
    }

    /**
     * A fixed row that follows the channel-1 entries and is never selected. It has actionType 1
     * and a drawable icon, and its empty subtitle makes the adapter hide the subtitle line.
     */
    private ChannelItem createOtherCardItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b400ca7fd2f029cbf023592cf4f99d6a", 4611686018427387904L, new Class[0], ChannelItem.class)) {
            return (ChannelItem) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b400ca7fd2f029cbf023592cf4f99d6a", new Class[0], ChannelItem.class);
        }
        final ChannelItem channelItem = new ChannelItem();
        channelItem.iconRes = R.drawable.trip_train_no_pass_dialog_add_card_icon;
        channelItem.title = "\u6dfb\u52a0\u65b0\u94f6\u884c\u5361";
        channelItem.subtitle = "";
        channelItem.selected = false;
        channelItem.actionType = 1;
        return channelItem;
    }

    /**
     * A fixed row used when channel 1 is offered but no channel-1 entries were listed; it has
     * actionType 2, and buildItems decides whether it is selected.
     */
    private ChannelItem createOpenCardItem(final boolean selected) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte)(selected ? 1 : 0))}, this, patchRedirect, false, "e980afdc891a15e3c2717ec8c3411946", 4611686018427387904L, new Class[]{Boolean.TYPE}, ChannelItem.class)) {
            return (ChannelItem) PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte)(selected ? 1 : 0))}, this, patchRedirect, false, "e980afdc891a15e3c2717ec8c3411946", new Class[]{Boolean.TYPE}, ChannelItem.class);
        }
        final ChannelItem channelItem = new ChannelItem();
        channelItem.iconRes = R.drawable.trip_train_no_pass_dialog_card_icon;
        channelItem.title = "\u5f00\u901a\u94f6\u884c\u5361\u81ea\u52a8\u6263\u6b3e";
        channelItem.subtitle = "";
        channelItem.selected = selected;
        channelItem.actionType = 2;
        return channelItem;
    }

    /**
     * A fixed row used when channel 2 is offered but no channel-2 entries were listed; it has
     * actionType 3, and buildItems decides whether it is selected.
     */
    private ChannelItem createWxItem(final boolean selected) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte)(selected ? 1 : 0))}, this, patchRedirect, false, "c7bd7e1aba66b3e3b4b59cb12add4ed2", 4611686018427387904L, new Class[]{Boolean.TYPE}, ChannelItem.class)) {
            return (ChannelItem) PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte)(selected ? 1 : 0))}, this, patchRedirect, false, "c7bd7e1aba66b3e3b4b59cb12add4ed2", new Class[]{Boolean.TYPE}, ChannelItem.class);
        }
        final ChannelItem channelItem = new ChannelItem();
        channelItem.iconRes = R.drawable.trip_train_no_pass_dialog_wx_icon;
        channelItem.title = "\u5f00\u901a\u5fae\u4fe1\u81ea\u52a8\u6263\u6b3e";
        channelItem.subtitle = "";
        channelItem.selected = selected;
        channelItem.actionType = 3;
        return channelItem;
    }

    /**
     * Copies one server entry into a row with no icon (-1). actionType is 4 for channel 2 and 0
     * otherwise; buildItems only passes channel 1 or 2, so 0 marks a channel-1 entry.
     */
    private ChannelItem createChannelItem(final GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean noPassPayListBean, final boolean selected) {
        if (PatchProxy.isSupport(new Object[]{noPassPayListBean, Byte.valueOf((byte)(selected ? 1 : 0))}, this, patchRedirect, false, "5096cfcf5e94c5e568703a2a668f4ba6", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean.class, Boolean.TYPE}, ChannelItem.class)) {
            return (ChannelItem) PatchProxy.accessDispatch(new Object[]{noPassPayListBean, Byte.valueOf((byte)(selected ? 1 : 0))}, this, patchRedirect, false, "5096cfcf5e94c5e568703a2a668f4ba6", new Class[]{GrabTicketGetSubmitOrderInfo.NoPassPayMsgBean.NoPassPayListBean.class, Boolean.TYPE}, ChannelItem.class);
        }
        final ChannelItem channelItem = new ChannelItem();
        channelItem.title = noPassPayListBean.getTab();
        channelItem.subtitle = noPassPayListBean.getTabRemark();
        channelItem.channelType = noPassPayListBean.getNoPassPayChannel();
        channelItem.selected = selected;
        channelItem.cardId = noPassPayListBean.getCardId();
        channelItem.iconRes = -1;
        if (noPassPayListBean.getNoPassPayChannel() == 2) {
            channelItem.actionType = 4;
        } else {
            channelItem.actionType = 0;
        }
        return channelItem;
    }

    /**
     * A row model that PayChannelList builds and the adapter reads; all its fields are public and
     * are written directly by the create*Item helpers, moveToFront's callers and clearSelection.
     */
    public static class ChannelItem {

        public static ChangeQuickRedirect patchRedirect;

        public String subtitle;

        /**
         * The codes set in this file are 0 for a channel-1 entry, 1 for createOtherCardItem, 2 for
         * createOpenCardItem, 3 for createWxItem and 4 for a channel-2 entry; the adapter checks
         * only for 0.
         */
        public int actionType;

        /**
         * -1 means no icon; any other value is a drawable resource id passed to
         * ImageView.setImageResource.
         */
        public int iconRes;

        public boolean selected;

        public String cardId;

        public int channelType;

        public String title;

        public ChannelItem() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "01aca6c19d5a848381fece4d8aa09f45", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01aca6c19d5a848381fece4d8aa09f45", new Class[0], Void.TYPE);
                return;
            }
            // Defaults to -1 so that a row whose icon is never set is shown by the adapter with
            // its icon hidden.
            iconRes = -1;
        }

        @Override
        public boolean equals(final Object o) {
            // Only title, subtitle, cardId and channelType are compared, so rows that differ just
            // in selected, actionType or iconRes are equal; TextUtils.equals treats null and "" as
            // different.
            return PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "9f1679c960dffde58f9292489095f4d3", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "9f1679c960dffde58f9292489095f4d3", new Class[]{Object.class}, Boolean.TYPE)).booleanValue() : o != null && o instanceof ChannelItem && TextUtils.equals(title, ((ChannelItem)o).title) && TextUtils.equals(subtitle, ((ChannelItem)o).subtitle) && TextUtils.equals(cardId, ((ChannelItem)o).cardId) && channelType == ((ChannelItem)o).channelType;
        }

        @Override
        public int hashCode() {
            // Null and empty strings both hash as 0, which keeps equal rows hashing alike. With
            // all three strings null and channelType 1, the result is ((153 × 17) × 17) × 17 + 1 =
            // 751690.
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4b788e965cfc941052db338296b48675", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4b788e965cfc941052db338296b48675", new Class[0], Integer.TYPE)).intValue() : (((153 + (TextUtils.isEmpty(title) ? 0 : title.hashCode())) * 17 + ((TextUtils.isEmpty(subtitle) ? 0 : subtitle.hashCode()))) * 17 + (TextUtils.isEmpty(cardId) ? 0 : cardId.hashCode())) * 17 + channelType;
        }
    }
}
