/*
 * Builds the transfer list content from three view groups: a top container made in code, the list
 * root and a bottom area. Each group gets its own blocks, and all blocks share one lazily created
 * RipperModel as their event channel. Arguments are read in onCreate, the top container is made in
 * onViewCreated, and onActivityCreated registers handlers and then posts the start event. State
 * events set the view state, open-calendar events launch the calendar, and a calendar result is
 * posted back as LIST_CALENDAR_CHANGED.
 */
package com.meituan.android.train.ripper.transferprocess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.RxRipperBaseDetailContentFragment;
import com.meituan.android.train.calendar.TrainCalendarLauncher;
import com.meituan.android.train.homecards.ship.ShipCalendarParams;
import com.meituan.android.train.request.param.TrainFrontDataBean;
import com.meituan.android.train.ripper.block.trainlistdetail.calendar.CalendarBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.calendar.CalendarEntryBlock;
import com.meituan.android.train.ripper.block.trainlistdetail.calendar.CalendarModel;
import com.meituan.android.train.ripper.transferprocess.filter.TransferFilterBlock;
import com.meituan.android.train.ripper.transferprocess.filter.TransferFilterPresenter;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TrainTransferProcessListFragment extends RxRipperBaseDetailContentFragment {
    public static ChangeQuickRedirect patchRedirect30;
    // Patch redirects of the two event callbacks registered in registerEvents()
    public static ChangeQuickRedirect stateCallbackRedirect;
    public static ChangeQuickRedirect calendarCallbackRedirect;

    private View rootView;
    private ViewGroup bottomContainer;
    private LinearLayout listContainer;
    /**
     * Read from the is_paper_online_entry argument. Only the values "paper_entry_online" and
     * "paper_entry_passenger" let the calendar pick an earlier day. The activity's bundle has no
     * such key, so for it this stays empty.
     */
    private String paperEntryFrom;
    private String startDate;
    private TrainFrontDataBean.CalendarInfosBean calendarBean;

    public TrainTransferProcessListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "e6b87e203f6e2133653ddae80ab87d18", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "e6b87e203f6e2133653ddae80ab87d18", new Class[0], Void.TYPE);
        }
    }

    /**
     * The bundle is kept with setArguments, so the platform hands it back when it recreates the
     * fragment.
     */
    public static TrainTransferProcessListFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, patchRedirect30, true, "45c5a2ae63c369c7ec8a0d135b6e6181", 4611686018427387904L, new Class[]{Bundle.class}, TrainTransferProcessListFragment.class)) {
            return (TrainTransferProcessListFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, patchRedirect30, true, "45c5a2ae63c369c7ec8a0d135b6e6181", new Class[]{Bundle.class}, TrainTransferProcessListFragment.class);
        }
        TrainTransferProcessListFragment fragment = new TrainTransferProcessListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect30, false, "ee907919d714bb30de8317cfbdd2afc6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect30, false, "ee907919d714bb30de8317cfbdd2afc6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the fields are set by the time getBlocks reads them.
        readArguments();
    }

    private void readArguments() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "e1d7a6ca8cce0892d4b356911407fce4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "e1d7a6ca8cce0892d4b356911407fce4", new Class[0], Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            // Missing keys give "" for the strings and null for calendar_bean. Without any
            // arguments all three stay null and no page cells are reported.
            startDate = getArguments().getString("startdate", "");
            paperEntryFrom = getArguments().getString("is_paper_online_entry", "");
            calendarBean = (TrainFrontDataBean.CalendarInfosBean) getArguments().getSerializable("calendar_bean");
            TrainPageReporter.getInstance().reportPageCells("TransferListPage");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect30, false, "007f072202ace85e3569019f999342da", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect30, false, "007f072202ace85e3569019f999342da", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        setTopViewEnabled(true);
        // Built in code rather than inflated. getBlocks picks the calendar entry block by the
        // identity of this instance.
        listContainer = new LinearLayout(getContext());
        listContainer.setOrientation(LinearLayout.VERTICAL);
        setTopView((View) listContainer);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect30, false, "bd6f874301fae092fe93945fa779d832", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect30, false, "bd6f874301fae092fe93945fa779d832", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Handlers go on first, so state events sent in answer to the start event already have a
        // listener.
        registerEvents();
        // The start event has a null payload; its key alone starts the flow.
        RipperEventUtils.postEvent(createModel(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_START", (Object) null);
    }

    private void registerEvents() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "b8f8fa93b89688f3d781c0e7f6290171", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "b8f8fa93b89688f3d781c0e7f6290171", new Class[0], Void.TYPE);
            return;
        }
        // Payloads that are not Integer are ignored.
        RipperEventUtils.registerEvent(createModel(), "TrainTransferProcessListKey.TRANSFER_PROCESS_LIST_KEY_STATE", Integer.class, new Action1() {
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, stateCallbackRedirect, false, "8ca7c10f028aa4d32228a08f29986a66", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, stateCallbackRedirect, false, "8ca7c10f028aa4d32228a08f29986a66", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof Integer) {
                    // Unknown states fall back to state 2
                    switch ((Integer) obj) {
                        // Values 0 to 3 are passed straight to setViewState; for example 5 gives
                        // state 2.
                        case 0:
                            TrainTransferProcessListFragment.this.setViewState(0);
                            return;
                        case 1:
                            TrainTransferProcessListFragment.this.setViewState(1);
                            return;
                        case 2:
                            TrainTransferProcessListFragment.this.setViewState(2);
                            return;
                        case 3:
                            TrainTransferProcessListFragment.this.setViewState(3);
                            return;
                        default:
                            TrainTransferProcessListFragment.this.setViewState(2);
                            return;
                    }
                }
            }
        });
        // Any block on the shared model can ask for the calendar by posting ShipCalendarParams
        // under this key.
        RipperEventUtils.registerEvent(createModel(), "TRAIN_OPEN_CALENDAR", ShipCalendarParams.class, new Action1() {
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, calendarCallbackRedirect, false, "d491ce2c07f7296da3a17768b3a4c7d0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, calendarCallbackRedirect, false, "d491ce2c07f7296da3a17768b3a4c7d0", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof ShipCalendarParams) {
                    // Passes this fragment as the host of the calendar launch.
                    TrainCalendarLauncher.launchCalendar(TrainTransferProcessListFragment.this, (ShipCalendarParams) obj);
                }
            }
        });
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "bcb2eb54e4263c463f243b0583ab56f0", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "bcb2eb54e4263c463f243b0583ab56f0", new Class[0], View.class);
        } else {
            // Inflated with a null parent and kept in rootView, which getGroups searches for the
            // root and bottom groups.
            rootView = getActivity().getLayoutInflater().inflate(R.layout.trip_train_fragment_transfer_process_list, null);
            return rootView;
        }
    }

    public final View createTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "e51670e4f66aa9c9d4578f79854124db", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "e51670e4f66aa9c9d4578f79854124db", new Class[0], View.class);
        }
        View topView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_train_layout_transfer_list_page_empty_body, null);
        final View emptyBodyRoot = topView.findViewById(R.id.train_transfer_list_ll_empty_body);
        // Stretches the empty body to the full screen width in pixels; a 1080-pixel-wide display
        // gives a width of 1080.
        emptyBodyRoot.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        return topView;
    }

    @Override
    public final List<ViewGroup> getGroups() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "30932d21ca2c2b57614acca4903f69e5", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "30932d21ca2c2b57614acca4903f69e5", new Class[0], List.class);
        }
        // Needs rootView from createContentView and listContainer from onViewCreated.
        // bottomContainer is only set here, so this must run before getBlocks compares against it.
        ArrayList<ViewGroup> groups = new ArrayList<>();
        groups.add(listContainer);
        groups.add((ViewGroup) rootView.findViewById(R.id.train_transfer_list_ll_root));
        bottomContainer = (ViewGroup) rootView.findViewById(R.id.train_transfer_list_fl_bottom);
        groups.add(bottomContainer);
        return groups;
    }

    @Override
    public final RipperModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect30, false, "9b4a1caac3eef69b9c000f697fa8287c", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect30, false, "9b4a1caac3eef69b9c000f697fa8287c", new Class[0], RipperModel.class);
        }
        // Made on first use and then returned every time, so the handlers, the start event and
        // every block use the same model.
        if (model == null) {
            model = new RipperModel();
        }
        return model;
    }

    @Override
    public final List<Block> getBlocks(ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, patchRedirect30, false, "84f3531916e6c4242b1835520f488403", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{parentView}, this, patchRedirect30, false, "84f3531916e6c4242b1835520f488403", new Class[]{ViewGroup.class}, List.class);
        }
        ArrayList blocks = new ArrayList();
        // Groups are matched by reference, not by id. The root group and any other group fall
        // through to the last branch.
        if (parentView == listContainer) {
            // The calendar entry block is added only when both a start date and a calendar bean
            // are present. With an empty date or a null bean the top container gets no blocks.
            if (!TextUtils.isEmpty(startDate) && calendarBean != null) {
                // Example: "paper_entry_online" gives true, while "" or any other value gives
                // false.
                boolean canPickPreDay = TextUtils.equals(paperEntryFrom, "paper_entry_online") || TextUtils.equals(paperEntryFrom, "paper_entry_passenger");
                blocks.add(new CalendarEntryBlock(new CalendarBlock(getContext(), new CalendarModel(calendarBean, startDate, canPickPreDay, false)), createModel()));
            }
        } else if (parentView == bottomContainer) {
            blocks.add(new TransferFilterBlock(new TransferFilterPresenter(getActivity()), createModel()));
        } else {
            // The process list block gets a new TransferProcessModel and the same calendarBean,
            // which may be null.
            blocks.add(new TransferProcessBlock(new TransferProcessListBlock(getActivity(), new TransferProcessModel(), calendarBean), createModel()));
        }
        return blocks;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect30, false, "29d70d12017e1400afef4e9783815e16", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect30, false, "29d70d12017e1400afef4e9783815e16", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty selected date posts nothing.
        if (requestCode == 503 && resultCode == Activity.RESULT_OK && data != null) {
            // The chosen date string is posted under LIST_CALENDAR_CHANGED on the shared model, so
            // blocks listening there receive it.
            String tempStartDate = data.getStringExtra("extra_selected");
            if (!TextUtils.isEmpty(tempStartDate)) {
                RipperEventUtils.postEvent(createModel(), "LIST_CALENDAR_CHANGED", tempStartDate);
            }
        }
    }
}
