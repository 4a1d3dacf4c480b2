/*
 * Supplies passenger rows to a list view from a copy-on-write list of PassengerContactInfo
 * entries. setPassengers rebuilds that list from an incoming one. It first counts the current type
 * "3" rows per ID number, then re-adds that many clones after each matching type "1" passenger;
 * when there are none, it simply copies the input. getView binds two text lines per row and routes
 * both delete controls to deletePassenger. That method removes the row at once or, for a "成人" row
 * whose ID number still has type "3" rows, opens a confirm dialog first. Every change ends in
 * notifyChanged, which refreshes the view and informs an optional listener.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.PassengerContactInfo;
import com.meituan.android.train.utils.MgeUtil;
import com.meituan.android.train.utils.TrainDialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.trafficayers.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nearly every method starts with a PatchProxy.isSupport check on changeQuickRedirect. When it
 * reports a redirect, PatchProxy.accessDispatch handles the call and the body below it is skipped,
 * so the behavior described in these comments is the path taken without a redirect.
 */
public class TrainPassengerAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the rows in display order. Because it is a CopyOnWriteArrayList, the for-each loops
     * below iterate a snapshot and may call remove on the list inside the loop without a
     * ConcurrentModificationException.
     */
    CopyOnWriteArrayList<PassengerContactInfo> passengers;
    /**
     * Informed of every change through notifyChanged; while it is null, changes only refresh the
     * view.
     */
    PassengerChangeListener passengerChangeListener;
    /**
     * Compared with "TICKET_CHANNEL_GRAB" in buildPassengerList to decide which incoming
     * passengers are kept when type "3" copies are rebuilt.
     */
    private String ticketChannel;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read only to build the tracking payload sent when a "儿童" row is deleted or the
     * delete-with-children dialog is shown.
     */
    String trainNumber;
    private ConcurrentHashMap<String, Integer> idCounts = new ConcurrentHashMap();
    private AdapterCallback adapterCallback;

    /**
     * The list starts empty; rows appear only after setPassengers, which may delegate to
     * replacePassengers.
     */
    public TrainPassengerAdapter(Context ctx, String trainNo, String ticketChannel) {
        if (PatchProxy.isSupport(new Object[]{ctx, trainNo, ticketChannel}, this, changeQuickRedirect, false, "602a607421ef0370c8a4d58a8dd78e09", 6917529027641081856L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, trainNo, ticketChannel}, this, changeQuickRedirect, false, "602a607421ef0370c8a4d58a8dd78e09", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.context = ctx;
        this.passengers = new CopyOnWriteArrayList();
        this.trainNumber = trainNo;
        // Fetches the LayoutInflater by its service name; getView inflates every new row with it.
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.ticketChannel = ticketChannel;
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f93aae019124f42a49c1d6e18170fd0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f93aae019124f42a49c1d6e18170fd0", new Class[0], Integer.TYPE)).intValue();
        }
        return this.passengers.size();
    }

    /**
     * Returns null instead of throwing for any index outside the list, e.g. position 3 or -1 on a
     * three-row list, so getView and deletePassenger only need a null test.
     */
    public final PassengerContactInfo getPassenger(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "b48712f77f364c5d262d72a527e4f343", 4611686018427387904L, new Class[]{Integer.TYPE}, PassengerContactInfo.class)) {
            return (PassengerContactInfo) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "b48712f77f364c5d262d72a527e4f343", new Class[]{Integer.TYPE}, PassengerContactInfo.class);
        }
        if (CollectionUtils2.isEmpty(this.passengers) || position >= this.passengers.size() || position < 0) {
            return null;
        }
        return this.passengers.get(position);
    }

    public Object getItem(int position) {
        return getPassenger(position);
    }

    /**
     * The position doubles as the ID, so a given ID names a different passenger once any row above
     * it is removed.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Builds or reuses a row, resets its delete state, and fills its two text lines from the
     * passenger at position. It then attaches three click listeners, each capturing that position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "72e29cd446ea6d2bbc48d9033ee90fcb", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "72e29cd446ea6d2bbc48d9033ee90fcb", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A fresh row is inflated without attaching it to parent, because the list view adds it
        // itself. Its child views are looked up once here and kept in a ViewHolder.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.trip_train_item_passenger_block, parent, false);
            ViewHolder holder = new ViewHolder();
            RelativeLayout itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_passenger_block);
            TextView passengerInfo1 = (TextView) convertView.findViewById(R.id.tv_passenger_info1);
            TextView passengerInfo2 = (TextView) convertView.findViewById(R.id.tv_passenger_info2);
            ImageView leftDeleteIcon = (ImageView) convertView.findViewById(R.id.iv_left_delete);
            ImageView nextDirectorIcon = (ImageView) convertView.findViewById(R.id.iv_next_derector);
            Button deleteButton = (Button) convertView.findViewById(R.id.iv_delete_button);
            LinearLayout leftDeleteLayout = (LinearLayout) convertView.findViewById(R.id.ll_left_delete);
            ViewHolder.setItemLayout(holder, itemLayout);
            ViewHolder.setPassengerInfo1(holder, passengerInfo1);
            ViewHolder.setPassengerInfo2(holder, passengerInfo2);
            ViewHolder.setLeftDeleteIcon(holder, leftDeleteIcon);
            ViewHolder.setNextDirectorIcon(holder, nextDirectorIcon);
            ViewHolder.setDeleteButton(holder, deleteButton);
            ViewHolder.setLeftDeleteLayout(holder, leftDeleteLayout);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups above.
            convertView.setTag(holder);
        }
        final ViewHolder holder2 = (ViewHolder) convertView.getTag();
        // The reset has its own redirect check; when that check dispatches, the reset below does
        // not run for this bind.
        if (PatchProxy.isSupport(new Object[]{holder2}, this, changeQuickRedirect, false, "e416a7aa8e71a19fbbb4a098b1d73aa5", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder2}, this, changeQuickRedirect, false, "e416a7aa8e71a19fbbb4a098b1d73aa5", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            // A recycled row may have been left in another state, so every bind first resets it:
            // delete layout clickable and not selected, icon unrotated, arrow VISIBLE, delete
            // button GONE.
            ViewHolder.getLeftDeleteLayout(holder2).setClickable(true);
            ViewHolder.getLeftDeleteLayout(holder2).setSelected(false);
            ViewHolder.getLeftDeleteIcon(holder2).setRotation(0.0f);
            ViewHolder.getNextDirectorIcon(holder2).setVisibility(View.VISIBLE);
            ViewHolder.getDeleteButton(holder2).setVisibility(View.GONE);
        }
        PassengerContactInfo passenger = getPassenger(position);
        // Both lines are written only for a passenger with a non-empty name; otherwise the row's
        // text views keep whatever text they already held.
        if (!(passenger == null || TextUtils.isEmpty(passenger.getPassengerName()))) {
            // The first line is the name, two spaces, the type name and "票", with everything after
            // the name restyled by sytlePassengerTypeName. This whole expression also yields to a
            // redirect when one is installed.
            ViewHolder.getPassengerInfo1(holder2).setText(PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "5fc73fb1e11e905ffbb53cb6ab2d33e2", 4611686018427387904L, new Class[]{PassengerContactInfo.class}, Spannable.class) ? (Spannable) PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "5fc73fb1e11e905ffbb53cb6ab2d33e2", new Class[]{PassengerContactInfo.class}, Spannable.class) : sytlePassengerTypeName(passenger.getPassengerName() + "  " + passenger.getPassengerTypeName() + "票", passenger));
            // For type name "儿童", the second line is the child resource string formatted with the
            // passenger's name. Any other type shows the ID type name, two spaces and the ID
            // number.
            ViewHolder.getPassengerInfo2(holder2).setText(PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "e0d746d442621028e22ed3816767b274", 4611686018427387904L, new Class[]{PassengerContactInfo.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "e0d746d442621028e22ed3816767b274", new Class[]{PassengerContactInfo.class}, String.class) : TextUtils.equals(passenger.getPassengerTypeName(), "儿童") ? String.format(this.context.getString(R.string.trip_train_ripper_passenger_child), passenger.getPassengerName()) : passenger.getPassengerIdTypeName() + "  " + passenger.getPassengerIdNo());
        }
        // These listeners are replaced on every bind, so the captured position always matches the
        // passenger last bound to this row.
        ViewHolder.getLeftDeleteLayout(holder2).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e4b9473463257b39375ee2e666888ae2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e4b9473463257b39375ee2e666888ae2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TrainPassengerAdapter.deletePassenger(TrainPassengerAdapter.this, v, position);
            }
        });
        // The delete button leads to the same handler as the left delete area, with the same
        // captured position.
        ViewHolder.getDeleteButton(holder2).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "94b0c7943d674f2936cdf9b0b3fc4137", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "94b0c7943d674f2936cdf9b0b3fc4137", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TrainPassengerAdapter.deletePassenger(TrainPassengerAdapter.this, v, position);
            }
        });
        // Does anything only while the arrow icon is actually on screen; a hidden arrow makes the
        // row click a no-op.
        ViewHolder.getItemLayout(holder2).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "689e7d33bfaa33437d5d1ad9c7fcee33", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "689e7d33bfaa33437d5d1ad9c7fcee33", new Class[]{View.class}, Void.TYPE);
                } else if (TrainPassengerAdapter.this.adapterCallback != null && ViewHolder.getNextDirectorIcon(holder2).isShown()) {
                    // the callback interface declares no methods, so only the lookup remains
                    TrainPassengerAdapter.this.getPassenger(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Sets a 12 dp size and a resource color on the text from one past the name's end to the end
     * of the string. For name "AB" and type name "成人", the text "AB  成人票" has 7 chars. The spans
     * then cover 3 to 7: the second space, the type name and "票". The name and the first space
     * keep the default style.
     */
    private Spannable sytlePassengerTypeName(String representTotal, PassengerContactInfo passenger) {
        SpannableString placeTotalPriceSS = new SpannableString(representTotal);
        placeTotalPriceSS.setSpan(new AbsoluteSizeSpan(12, true), passenger.getPassengerName().length() + 1, representTotal.length(), 33);
        placeTotalPriceSS.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_train_black3)), passenger.getPassengerName().length() + 1, representTotal.length(), 33);
        return placeTotalPriceSS;
    }

    /**
     * Looks up the row at position and removes it directly, unless it is a "成人" row with at least
     * one type "3" row sharing its ID number. In that case the method only tracks an event and
     * opens a dialog. The dialog's listeners receive the adapter, the view and, for confirm, the
     * passenger.
     */
    public static void deletePassenger(TrainPassengerAdapter trainPassengerAdapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, trainPassengerAdapter, changeQuickRedirect, false, "fe3a9a576ce4972d8048e4677736e64c", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, trainPassengerAdapter, changeQuickRedirect, false, "fe3a9a576ce4972d8048e4677736e64c", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        PassengerContactInfo passengerContactInfo = trainPassengerAdapter.getPassenger(position);
        // A stale position beyond the list yields null, and the click then does nothing.
        if (passengerContactInfo != null) {
            // Direct removal covers every non-"成人" row and any "成人" row with zero type "3" rows
            // under its ID number. For example, a "成人" row with ID X plus two type "3" rows with
            // ID X goes to the dialog instead.
            if (!TextUtils.equals(passengerContactInfo.getPassengerTypeName(), "成人") || trainPassengerAdapter.countChildren(passengerContactInfo.getPassengerIdNo()) <= 0) {
                // Deleting a "儿童" row is tracked before removal, with the train number in the
                // payload.
                if (TextUtils.equals(passengerContactInfo.getPassengerTypeName(), "儿童")) {
                    Context ctx = view.getContext();
                    TrackingUtils.trackEvent(ctx.getString(R.string.trip_train_bid_delete_child), ctx.getString(R.string.trip_train_cid_mix_submit_order), ctx.getString(R.string.trip_train_act_delete_child), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(trainPassengerAdapter.trainNumber)));
                }
                // Removes by index, so only this row goes, even when other rows share its ID
                // number.
                trainPassengerAdapter.passengers.remove(position);
                // true tells the listener this was a user deletion.
                trainPassengerAdapter.notifyChanged(true);
                return;
            }
            Context ctx2 = view.getContext();
            TrackingUtils.trackEvent(ctx2.getString(R.string.trip_train_bid_show_delete_child_dialog), ctx2.getString(R.string.trip_train_cid_will_delete_child), ctx2.getString(R.string.trip_train_act_show_delete_child_dialog), MgeUtil.toJson(new MgeUtil.TrainSubmitOrderMgeData(trainPassengerAdapter.trainNumber)));
            // view.getContext() must be an Activity for this cast to succeed. The list is not
            // changed here; what follows on cancel or confirm is up to CancelDeleteListener and
            // ConfirmDeleteListener.
            TrainDialogUtils.showDialogWithButtons((Activity) view.getContext(), view.getContext().getString(R.string.trip_train_confirm_delete_if_with_children), true, R.string.trip_train_cancel, R.string.trip_train_confirm, new CancelDeleteListener(trainPassengerAdapter, view), new ConfirmDeleteListener(trainPassengerAdapter, view, passengerContactInfo));
        }
    }

    /**
     * Removes every row whose ID number equals id, including any type "3" rows that share it.
     * notifyChanged(true) runs even when nothing matched.
     */
    public final void removePassengersById(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "29215a3ced79668e0522dff32c95ab9b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "29215a3ced79668e0522dff32c95ab9b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        for (PassengerContactInfo item : this.passengers) {
            if (TextUtils.equals(id, item.getPassengerIdNo())) {
                this.passengers.remove(item);
            }
        }
        notifyChanged(true);
    }

    /**
     * Counts rows that are type "3" and carry ID number id. For id X and rows [X type "1", X type
     * "3", X type "3", Y type "3"], the result is 2. TextUtils.equals also treats two nulls as
     * equal.
     */
    private int countChildren(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "98cef71bd9fa5623b80d16eeb3268507", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "98cef71bd9fa5623b80d16eeb3268507", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int count = 0;
        for (PassengerContactInfo item : this.passengers) {
            if (TextUtils.equals(item.getPassengerIdNo(), id) && TextUtils.equals(item.getPassengerType(), "3")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Fills the list with copies of the given passengers without rebuilding any type "3" rows;
     * setPassengers calls it when the current list has none.
     */
    private void replacePassengers(List<PassengerContactInfo> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "f0d92359e36c5f9847a8c9832acb4550", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "f0d92359e36c5f9847a8c9832acb4550", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(this.passengers)) {
            this.passengers.clear();
        }
        if (!CollectionUtils2.isEmpty(passengers)) {
            Gson gson = new Gson();
            // The Gson JSON round trip creates new PassengerContactInfo objects. Later edits to
            // the caller's objects therefore do not reach the adapter's rows, and edits to the
            // rows do not reach the caller's objects.
            this.passengers.addAll((Collection) gson.fromJson(gson.toJson((Object) passengers), new TypeToken<List<PassengerContactInfo>>() {
            }.getType()));
        }
        // Rows with an empty or null name are dropped after copying, so rows set this way have a
        // name for getView to show.
        for (PassengerContactInfo item : this.passengers) {
            if (TextUtils.isEmpty(item.getPassengerName())) {
                this.passengers.remove(item);
            }
        }
        // false tells the listener the list was replaced rather than edited by the user.
        notifyChanged(false);
    }

    /**
     * Replaces the rows with the given list while keeping, per ID number, how many type "3" rows
     * existed before.
     */
    public final void setPassengers(List<PassengerContactInfo> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "0a4035c816515b2e52655b3d2c793b37", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "0a4035c816515b2e52655b3d2c793b37", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Must run before the clear below, because it reads the current rows.
        Map<String, Integer> oldChildren = getOldChildren();
        if (oldChildren == null || oldChildren.isEmpty()) {
            replacePassengers(passengers);
        } else {
            if (!CollectionUtils2.isEmpty(this.passengers)) {
                this.passengers.clear();
            }
            // An empty or null input leaves an empty list, and the old child counts are dropped.
            if (CollectionUtils2.isEmpty(passengers)) {
                notifyChanged(false);
            } else {
                // Working on a copy keeps the caller's list untouched by buildPassengerList.
                ArrayList<PassengerContactInfo> selfPassengers = new ArrayList(passengers);
                ArrayList<PassengerContactInfo> newPassengers = new ArrayList();
                // Example outside the grab channel: the old rows held two type "3" rows with ID A,
                // so oldChildren is {A: 2}. An input of one "成人" passenger A of type "1" then
                // becomes A followed by two "儿童" copies.
                buildPassengerList(oldChildren, selfPassengers, newPassengers);
                Gson gson = new Gson();
                // Uses the same Gson round trip as replacePassengers, so the adapter owns its
                // objects, clones included.
                this.passengers.addAll((Collection) gson.fromJson(gson.toJson(newPassengers), new TypeToken<List<PassengerContactInfo>>() {
                }.getType()));
                // Nameless rows are dropped after the rebuild as well.
                for (PassengerContactInfo item : this.passengers) {
                    if (TextUtils.isEmpty(item.getPassengerName())) {
                        this.passengers.remove(item);
                    }
                }
                notifyChanged(false);
            }
        }
    }

    /**
     * Walks the input in order, appending each kept passenger to newPassengers immediately
     * followed by its copies, so the copies sit directly under their passenger. Input rows that
     * fail the filter are not carried over.
     */
    private void buildPassengerList(Map<String, Integer> oldChildren, ArrayList<PassengerContactInfo> selfPassengers, ArrayList<PassengerContactInfo> newPassengers) {
        if (PatchProxy.isSupport(new Object[]{oldChildren, selfPassengers, newPassengers}, this, changeQuickRedirect, false, "1357cfc9f1ebc40cf0830cb9b81f53df", 4611686018427387904L, new Class[]{Map.class, ArrayList.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldChildren, selfPassengers, newPassengers}, this, changeQuickRedirect, false, "1357cfc9f1ebc40cf0830cb9b81f53df", new Class[]{Map.class, ArrayList.class, ArrayList.class}, Void.TYPE);
            return;
        }
        for (PassengerContactInfo passenger : selfPassengers) {
            // In the grab channel the filter is the type code ("1" or "2"); in any other channel
            // it is the type name "成人".
            if (TextUtils.equals("TICKET_CHANNEL_GRAB", this.ticketChannel)) {
                if (TextUtils.equals(passenger.getPassengerType(), "1") || TextUtils.equals(passenger.getPassengerType(), "2")) {
                    newPassengers.add(passenger);
                    addChildCopies(oldChildren, newPassengers, passenger);
                }
            } else if (TextUtils.equals(passenger.getPassengerTypeName(), "成人")) {
                newPassengers.add(passenger);
                addChildCopies(oldChildren, newPassengers, passenger);
            }
        }
    }

    /**
     * Adds nothing unless passenger is type "1" and oldChildren holds a positive count under its
     * ID number. A type "2" passenger kept in the grab channel therefore never gets copies.
     */
    private void addChildCopies(Map<String, Integer> oldChildren, ArrayList<PassengerContactInfo> newPassengers, PassengerContactInfo passenger) {
        if (PatchProxy.isSupport(new Object[]{oldChildren, newPassengers, passenger}, this, changeQuickRedirect, false, "12cabe261f698925195633c370aeea3b", 4611686018427387904L, new Class[]{Map.class, ArrayList.class, PassengerContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldChildren, newPassengers, passenger}, this, changeQuickRedirect, false, "12cabe261f698925195633c370aeea3b", new Class[]{Map.class, ArrayList.class, PassengerContactInfo.class}, Void.TYPE);
        } else if (TextUtils.equals(passenger.getPassengerType(), "1")) {
            Integer childCount = oldChildren.get(passenger.getPassengerIdNo());
            if (childCount != null && childCount.intValue() > 0) {
                for (int i = 0; i < childCount.intValue(); i++) {
                    // Each copy starts from passenger.clone(); only its type and type name are set
                    // afterward.
                    PassengerContactInfo passengerChild = passenger.clone();
                    passengerChild.setPassengerType("3");
                    passengerChild.setPassengerTypeName("儿童");
                    newPassengers.add(passengerChild);
                }
            }
        }
    }

    // counts the child tickets per ID number of the current list, null when there are none
    private Map<String, Integer> getOldChildren() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55e09900167c99445e4daee0767ff643", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55e09900167c99445e4daee0767ff643", new Class[0], Map.class);
        }
        // Example: type "3" rows with ID numbers A, A and B give {A: 2, B: 1}. The map is created
        // only at the first type "3" row, which is why callers test for null.
        Map<String, Integer> result = null;
        for (PassengerContactInfo passengerContactInfo : this.passengers) {
            if (TextUtils.equals(passengerContactInfo.getPassengerType(), "3")) {
                if (result == null) {
                    result = new ConcurrentHashMap();
                }
                // ConcurrentHashMap rejects null keys, so every type "3" row needs a non-null ID
                // number here.
                Integer childCount = result.get(passengerContactInfo.getPassengerIdNo());
                if (childCount == null) {
                    childCount = Integer.valueOf(0);
                }
                result.put(passengerContactInfo.getPassengerIdNo(), Integer.valueOf(childCount.intValue() + 1));
            }
        }
        return result;
    }

    /**
     * Refreshes the attached view first, then passes the listener the adapter's own list rather
     * than a copy. replace is true after deletePassenger or removePassengersById and false after
     * setPassengers.
     */
    void notifyChanged(boolean replace) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(replace ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "c1dc0b07b8d272e82f6d95c32c24b348", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(replace ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "c1dc0b07b8d272e82f6d95c32c24b348", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        notifyDataSetChanged();
        if (this.passengerChangeListener != null) {
            this.passengerChangeListener.onPassengersChanged(this.passengers, replace);
        }
    }

    public interface AdapterCallback {
    }

    public interface PassengerChangeListener {
        void onPassengersChanged(List<PassengerContactInfo> passengers, boolean replace);
    }

    /**
     * Caches a row's child views so a recycled row is bound without fresh lookups. The adapter
     * reaches the fields only through these static accessors, and each setter returns the view it
     * stored.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private RelativeLayout itemLayout;
        private TextView passengerInfo1;
        private TextView passengerInfo2;
        private ImageView leftDeleteIcon;
        private LinearLayout leftDeleteLayout;
        private ImageView nextDirectorIcon;
        private Button deleteButton;

        /**
         * All fields stay null until getView fills them through the setters right after creating
         * the holder.
         */
        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "185585feca3a0440ccda629bdd8bb954", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "185585feca3a0440ccda629bdd8bb954", new Class[0], Void.TYPE);
            }
        }

        public static Button setDeleteButton(ViewHolder viewHolder, Button button) {
            viewHolder.deleteButton = button;
            return button;
        }

        public static ImageView setLeftDeleteIcon(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.leftDeleteIcon = imageView;
            return imageView;
        }

        public static LinearLayout setLeftDeleteLayout(ViewHolder viewHolder, LinearLayout linearLayout) {
            viewHolder.leftDeleteLayout = linearLayout;
            return linearLayout;
        }

        public static RelativeLayout setItemLayout(ViewHolder viewHolder, RelativeLayout relativeLayout) {
            viewHolder.itemLayout = relativeLayout;
            return relativeLayout;
        }

        public static TextView getPassengerInfo1(ViewHolder viewHolder) {
            return viewHolder.passengerInfo1;
        }

        public static TextView setPassengerInfo1(ViewHolder viewHolder, TextView textView) {
            viewHolder.passengerInfo1 = textView;
            return textView;
        }

        public static ImageView setNextDirectorIcon(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.nextDirectorIcon = imageView;
            return imageView;
        }

        public static TextView getPassengerInfo2(ViewHolder viewHolder) {
            return viewHolder.passengerInfo2;
        }

        public static TextView setPassengerInfo2(ViewHolder viewHolder, TextView textView) {
            viewHolder.passengerInfo2 = textView;
            return textView;
        }

        public static LinearLayout getLeftDeleteLayout(ViewHolder viewHolder) {
            return viewHolder.leftDeleteLayout;
        }

        public static Button getDeleteButton(ViewHolder viewHolder) {
            return viewHolder.deleteButton;
        }

        public static ImageView getNextDirectorIcon(ViewHolder viewHolder) {
            return viewHolder.nextDirectorIcon;
        }

        public static RelativeLayout getItemLayout(ViewHolder viewHolder) {
            return viewHolder.itemLayout;
        }

        public static ImageView getLeftDeleteIcon(ViewHolder viewHolder) {
            return viewHolder.leftDeleteIcon;
        }
    }
}
