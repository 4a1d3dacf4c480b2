/*
 * Orders customized seat entries by ascending id, for sorting the seat options of a paper-seat
 * block; the raw Comparator casts both arguments, so it only accepts SeatCustomizedInfoEntity
 * values.
 */
package com.meituan.android.train.ripper.block.submitorder.paperseat;

import com.meituan.android.train.request.bean.TrainPaperInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class SeatCustomizedInfoComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PaperSeatBlock3 block;

    public SeatCustomizedInfoComparator(PaperSeatBlock3 paperSeatBlock) {
        this.block = paperSeatBlock;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        // Unless a patch supplies the result, returns the id difference: ids 3 and 1 give 2,
        // placing id 1 first, and equal ids give 0.
        return PatchProxy.isSupport(new Object[]{(TrainPaperInfo.SeatCustomizedInfoEntity) o1, (TrainPaperInfo.SeatCustomizedInfoEntity) o2}, this, changeQuickRedirect, false, "9a3cbebbb7041f3418c3a8596d668b97", 4611686018427387904L, new Class[]{TrainPaperInfo.SeatCustomizedInfoEntity.class, TrainPaperInfo.SeatCustomizedInfoEntity.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{(TrainPaperInfo.SeatCustomizedInfoEntity) o1, (TrainPaperInfo.SeatCustomizedInfoEntity) o2}, this, changeQuickRedirect, false, "9a3cbebbb7041f3418c3a8596d668b97", new Class[]{TrainPaperInfo.SeatCustomizedInfoEntity.class, TrainPaperInfo.SeatCustomizedInfoEntity.class}, Integer.TYPE)).intValue() : ((TrainPaperInfo.SeatCustomizedInfoEntity) o1).getId() - ((TrainPaperInfo.SeatCustomizedInfoEntity) o2).getId();
    }
}
