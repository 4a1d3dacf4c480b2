/*
 * Handles a tap on a train row in the grab-ticket train list by flipping the row's checkbox and
 * then updating the fragment's saved train selection to match. The checkbox state decides the
 * outcome, and the selection list is read, edited and written back through saveSelectedTrains.
 */
package com.meituan.android.train.ripper.block.grabtickettrainlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.train.request.bean.grabticket.GrabTicketTrainInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GrabTicketTrainListCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GrabTicketTrainListViewFragment.TrainListAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final GrabTicketTrainInfo trainInfo;

    public GrabTicketTrainListCheckClickListener(GrabTicketTrainListViewFragment.TrainListAdapter trainListAdapter, RecyclerView.ViewHolder holder, GrabTicketTrainInfo grabTicketTrainInfo) {
        this.adapter = trainListAdapter;
        this.viewHolder = holder;
        this.trainInfo = grabTicketTrainInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bb6e4810f87830012562762349e7751f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bb6e4810f87830012562762349e7751f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Toggling first means the checks below see the state after the tap, not the state before
        // it.
        GrabTicketTrainListViewFragment.TrainViewHolder.getCheckBox((GrabTicketTrainListViewFragment.TrainViewHolder) this.viewHolder).setChecked(!GrabTicketTrainListViewFragment.TrainViewHolder.getCheckBox((GrabTicketTrainListViewFragment.TrainViewHolder) this.viewHolder).isChecked());
        // When there is no selection object, the tap only changes the checkbox and nothing is
        // saved.
        if (GrabTicketTrainListViewFragment.getTrainSelection(this.adapter.fragment) != null) {
            List<GrabTicketTrainInfo> selectedTrains = GrabTicketTrainListViewFragment.getTrainSelection(this.adapter.fragment).getSelectedTrains();
            if (GrabTicketTrainListViewFragment.TrainViewHolder.getCheckBox((GrabTicketTrainListViewFragment.TrainViewHolder) this.viewHolder).isChecked()) {
                // The contains check stops a train from being added twice. Both this check and the
                // remove below match trains through GrabTicketTrainInfo.equals.
                if (!selectedTrains.contains(this.trainInfo)) {
                    selectedTrains.add(this.trainInfo);
                }
            } else {
                selectedTrains.remove(this.trainInfo);
            }
            // The list is saved back even when remove found nothing to drop, so every tap with a
            // selection object ends in a save.
            GrabTicketTrainListViewFragment.getTrainSelection(this.adapter.fragment).saveSelectedTrains(selectedTrains);
        }
    }
}
