/*
 * Bottom-anchored dialog that lists seat type names under a tip header and reports the tapped seat
 * to a listener. newInstance stores the seats in the arguments under "seat_list". onCreate copies
 * them into seats, which the adapter in onCreateView reads for the count, items and names. A tap
 * on a seat row calls the listener if one is set and dismisses the dialog. configureDialog sizes
 * and positions the dialog window.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.bottomIcons;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.nativetrain.Seat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TrainSeatListDialog extends TrafficAbsoluteDialogFragment {
    /**
     * Static hook checked at the start of each method that uses it: when PatchProxy reports a
     * redirect, accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private BaseAdapter seatAdapter;
    /**
     * Created empty in the constructor and filled in onCreate. The adapter and the click handler
     * both index into it.
     */
    private List<Seat> seats;
    private ListView seatListView;
    /**
     * Receiver of the chosen seat. When it is null, a tap only dismisses the dialog.
     */
    OnSeatSelectListener seatSelectListener;

    public interface OnSeatSelectListener {
        void onSeatSelected(Seat seat);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6b3f3fdde26d7adc81c7067abde0892b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6b3f3fdde26d7adc81c7067abde0892b", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated without a parent and returned as the dialog's content.
        this.rootView = inflater.inflate(R.layout.trip_train_seat_list_dialog, null);
        this.seatListView = (ListView) this.rootView.findViewById(R.id.lv_seat_list);
        this.seatAdapter = new BaseAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1760038e0a1a6b07aba6fc55c5083db", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1760038e0a1a6b07aba6fc55c5083db", new Class[0], Integer.TYPE)).intValue();
                }
                // The header row is not counted here; ListView adds it itself.
                return TrainSeatListDialog.this.seats.size();
            }

            @Override
            public final Object getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "1f31f2c94735163587a427f1561b1fe2", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "1f31f2c94735163587a427f1561b1fe2", new Class[]{Integer.TYPE}, Object.class);
                }
                return TrainSeatListDialog.this.seats.get(position);
            }

            @Override
            public final long getItemId(int position) {
                // Every row reports id 0, so the click handler works from the position instead.
                return 0;
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "f9b8f0204e0e1bc97d2505a4a669aa41", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "f9b8f0204e0e1bc97d2505a4a669aa41", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                }
                TextView nameView;
                // A new row caches its TextView in the view tag, and a recycled row reads it back
                // instead of looking it up again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(TrainSeatListDialog.this.getContext()).inflate(R.layout.trip_train_seat_list_item, null);
                    nameView = (TextView) convertView.findViewById(R.id.tv_seat_name);
                    convertView.setTag(nameView);
                } else {
                    nameView = (TextView) convertView.getTag();
                }
                nameView.setText(TrainSeatListDialog.this.seats.get(position).seatTypeName);
                return convertView;
            }
        };
        // The header reuses the tv_seat_name id to show the choose-seat tip text.
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_train_seat_list_tip_item, null);
        ((TextView) headerView.findViewById(R.id.tv_seat_name)).setText(getString(R.string.trip_train_tips_choose_seat_dialog));
        // The header is added before setAdapter so that it sits above the seat rows and shifts
        // their positions.
        this.seatListView.addHeaderView(headerView);
        this.seatListView.setAdapter(this.seatAdapter);
        this.seatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "165546b08c7ca9a94d93dd60c0af7b8e", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "165546b08c7ca9a94d93dd60c0af7b8e", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else if (position >= TrainSeatListDialog.this.seatListView.getHeaderViewsCount()) {
                    if (TrainSeatListDialog.this.seatSelectListener != null) {
                        TrainSeatListDialog.this.seatSelectListener.onSeatSelected(TrainSeatListDialog.this.seats.get(position - TrainSeatListDialog.this.seatListView.getHeaderViewsCount()));
                    }
                    // The dialog is dismissed with state loss allowed, so a tap that happens after
                    // the state is saved still closes it.
                    TrainSeatListDialog.this.dismissAllowingStateLoss();
                }
            }
        });
        return this.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7d6d64e65c9710fd0e11992b453b9201", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7d6d64e65c9710fd0e11992b453b9201", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // With no arguments, or a null or empty list, seats stays empty and the list shows only
        // the header.
        if (getArguments() != null) {
            ArrayList seatList = (ArrayList) getArguments().getSerializable("seat_list");
            if (!CollectionUtils2.isEmpty(seatList)) {
                // Seats are appended to the list made in the constructor.
                this.seats.addAll(seatList);
            }
        }
    }

    /**
     * The seat list is passed through fragment arguments rather than a field, so that onCreate
     * reads it from there.
     */
    public static TrainSeatListDialog newInstance(ArrayList<Seat> seatList) {
        if (PatchProxy.isSupport(new Object[]{seatList}, null, changeQuickRedirect, true, "77ce5bf4b0cff5043703cb01efc41f71", 4611686018427387904L, new Class[]{ArrayList.class}, TrainSeatListDialog.class)) {
            return (TrainSeatListDialog) PatchProxy.accessDispatch(new Object[]{seatList}, null, changeQuickRedirect, true, "77ce5bf4b0cff5043703cb01efc41f71", new Class[]{ArrayList.class}, TrainSeatListDialog.class);
        }
        TrainSeatListDialog dialog = new TrainSeatListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seat_list", seatList);
        dialog.setArguments(bundle);
        return dialog;
    }

    public TrainSeatListDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c264c65120aa5410006170e3d18907a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c264c65120aa5410006170e3d18907a", new Class[0], Void.TYPE);
        } else {
            // The seats list must exist before onCreate, which adds to it.
            this.seats = new ArrayList();
        }
    }

    @Override
    public final void configureDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "cc73901fd72c6e87dce158c2f0afdb37", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "cc73901fd72c6e87dce158c2f0afdb37", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.configureDialog(dialog);
        // Wrap content height, anchored to the bottom of the screen.
        Window window = dialog.getWindow();
        if (window != null) {
            // The attributes are read, changed and written back with setAttributes so that the
            // window applies the changes.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = -2;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }
}
