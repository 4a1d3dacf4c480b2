/*
 * Answers yes/no questions about the data in a TrainDetailViewModel: whether switch12306 reports
 * being within its service time, whether the order entry is marked as a student, and whether
 * ticket grabbing is allowed. Each answer is false when the data it needs is missing; otherwise
 * the call goes on to the object that holds the answer. The instance methods read the model passed
 * to the constructor, while isInService is static and takes its model as an argument.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail.domain;

import android.content.Context;

import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.TrainDetailViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrainDetailDomain {
    public static ChangeQuickRedirect patchRedirect;
    public TrainDetailViewModel viewModel;
    public Context context;

    /**
     * Stores both references as given; the instance methods below read viewModel directly, so it
     * must be non-null.
     */
    public TrainDetailDomain(TrainDetailViewModel trainDetailViewModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{trainDetailViewModel, context}, this, patchRedirect, false, "fe4f81b632fa66b15fc7b5aebbc1e1e0", 6917529027641081856L, new Class[]{TrainDetailViewModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailViewModel, context}, this, patchRedirect, false, "fe4f81b632fa66b15fc7b5aebbc1e1e0", new Class[]{TrainDetailViewModel.class, Context.class}, Void.TYPE);
            return;
        }
        this.viewModel = trainDetailViewModel;
        this.context = context;
    }

    /**
     * A null model or a null switch12306 gives false; otherwise switch12306 decides.
     */
    public static boolean isInService(TrainDetailViewModel trainDetailViewModel) {
        if (PatchProxy.isSupport(new Object[]{trainDetailViewModel}, null, patchRedirect, true, "75742b43772ea5503fa1d209c15f9dce", 4611686018427387904L, new Class[]{TrainDetailViewModel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{trainDetailViewModel}, null, patchRedirect, true, "75742b43772ea5503fa1d209c15f9dce", new Class[]{TrainDetailViewModel.class}, Boolean.TYPE)).booleanValue();
        } else if (trainDetailViewModel == null || trainDetailViewModel.switch12306 == null) {
            return false;
        } else {
            return trainDetailViewModel.switch12306.isInServiceTimeFor12306();
        }
    }

    /**
     * False when orderEntryInfo or its train info bean is absent; otherwise the bean's isStudent
     * flag.
     */
    public final boolean isStudent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1923d935ddef1b36f7c2ecca1cfc7124", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1923d935ddef1b36f7c2ecca1cfc7124", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.viewModel.orderEntryInfo == null || this.viewModel.orderEntryInfo.getTrainInfoBean() == null) {
            return false;
        } else {
            return this.viewModel.orderEntryInfo.getTrainInfoBean().isStudent;
        }
    }

    /**
     * False without switch12306; otherwise the grab switch obtained from it decides.
     */
    public final boolean canGrabTicket() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6587fa3b247200ceaa9c65d2df16b7e6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6587fa3b247200ceaa9c65d2df16b7e6", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.viewModel.switch12306 != null) {
            return this.viewModel.switch12306.getGrabSwitch().canGrabTicket();
        } else {
            return false;
        }
    }
}
