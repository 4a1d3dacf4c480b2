/*
 * Shows the train-number list of the detail page and switches among three states: a populated
 * RecyclerView, a plain empty notice, or the empty notice plus a flight suggestion. onCreateView
 * inflates the layout, and initViews finds the views, builds a vertical list with spacing between
 * rows, and picks the first state. onViewCreated and refreshView repeat that choice from the
 * shared public viewModel and redraw the adapter. Any entries in numberDetails give the list;
 * otherwise flight data on flightSpecialPrice gives the suggestion; otherwise the plain notice
 * appears. Every method first asks PatchProxy whether a redirect is registered on patchRedirect,
 * and if one is, it dispatches there instead of running its own body.
 */
package com.meituan.android.train.ripper.block.trainlistdetail.traindetail;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.block.BaseBlock;
import com.meituan.android.train.block.FlightSuggestBlock;
import com.meituan.android.train.request.bean.FlightSpecialPrice;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view.CustomLinearLayoutManager;
import com.meituan.android.train.ripper.block.trainlistdetail.traindetail.view.TrainNumberRecyclerViewAdapter;
import com.meituan.android.train.utils.TrainPageReporter;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 车次详情列表
 */
public class TrainDetailListBlock extends BaseBlock<TrainDetailBlock2> {
    /**
     * Static redirect target checked by every PatchProxy.isSupport call in this class; when no
     * redirect applies, each method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in onCreateView, and refreshView later reports view exposure against it.
     */
    public View rootView;
    /**
     * Null until initViews has run; onViewCreated and refreshView skip their work while it is
     * null.
     */
    TrainNumberRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    private FlightSuggestBlock suggestBlock;
    private TextView suggestWayText;
    private View emptyImage;
    public TextView emptyText;
    private TextView fromText;
    private TextView toText;
    private TextView timeText;
    private TextView priceText;
    private TextView discountText;
    /**
     * Public and assigned from outside; while it is null, every state choice in this class is
     * skipped.
     */
    public TrainDetailViewModel viewModel;

    public TrainDetailListBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "7cc4fafc53a43d0cb49694c273718654", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "7cc4fafc53a43d0cb49694c273718654", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Inflates without attaching to the parent, keeps the result in rootView and wires the child
     * views; the redirect branch returns the dispatched view and leaves rootView as it was.
     */
    @Override
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        View view;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "ea193da7392fe928cd933f664a179e7d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "ea193da7392fe928cd933f664a179e7d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_train_train_number_detail_list_layout, viewGroup, false);
            initViews(this.rootView);
            view = this.rootView;
        }
        return view;
    }

    /**
     * Does nothing for a null view, and the layout must contain the suggestion block, because the
     * five flight text views are looked up inside that block rather than in the root.
     */
    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a2068bba752e1caa8ecc20d2c123699c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a2068bba752e1caa8ecc20d2c123699c", new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            this.recyclerView = (RecyclerView) view.findViewById(R.id.train_number_list);
            this.suggestBlock = (FlightSuggestBlock) view.findViewById(R.id.fsb_empty_suggest_no_data);
            this.emptyImage = view.findViewById(R.id.empty_img);
            this.emptyText = (TextView) view.findViewById(R.id.tv_empty);
            this.suggestWayText = (TextView) view.findViewById(R.id.tv_suggest_way);
            this.fromText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_from);
            this.toText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_to);
            this.timeText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_time);
            this.priceText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_price);
            this.discountText = (TextView) this.suggestBlock.findViewById(R.id.tv_flight_suggest_price_zhekou);
            this.suggestWayText = (TextView) view.findViewById(R.id.tv_suggest_way);
            this.suggestWayText.setVisibility(View.VISIBLE);
            // The list runs vertically (orientation 1), with vertical scrolling switched off on
            // the custom manager.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this.context2);
            customLinearLayoutManager.verticalScrollEnabled = false;
            customLinearLayoutManager.setOrientation(1);
            // 8 dp is converted to pixels once here and used as the gap around every row.
            this.recyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dp2px(this.context2, 8.0f)));
            // The adapter is handed whatever viewModel holds at this moment; if it is still null
            // here, the state choice below is also skipped.
            this.adapter = new TrainNumberRecyclerViewAdapter(this.context2, this.viewModel, getWhiteBoard());
            this.recyclerView.setLayoutManager(customLinearLayoutManager);
            this.recyclerView.setAdapter(this.adapter);
            // With a null viewModel the views keep their inflated visibility until onViewCreated
            // or refreshView finds a model.
            if (this.viewModel != null) {
                if (this.viewModel.numberDetails.size() > 0) {
                    showList();
                } else {
                    updateEmptyState(this.viewModel);
                }
            }
        }
    }

    /**
     * Plain empty state: only the empty image and text stay visible, and both the suggestion block
     * and its caption are hidden.
     */
    public final void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cda26f32ce9c3de715f3b44753a53558", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cda26f32ce9c3de715f3b44753a53558", new Class[0], Void.TYPE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.suggestBlock.setVisibility(View.GONE);
        this.emptyImage.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.VISIBLE);
        this.suggestWayText.setVisibility(View.GONE);
    }

    /**
     * Suggestion state: the list is hidden, the empty image and text are shown together with the
     * suggestion block and its caption, and the flight data is bound in the same pass.
     */
    public void showFlightSuggest(FlightSpecialPrice.FlightDataBean flightDataBean) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, patchRedirect, false, "a8b601d39564f95704aa71f3862c8eb7", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, patchRedirect, false, "a8b601d39564f95704aa71f3862c8eb7", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.suggestBlock.setVisibility(View.VISIBLE);
        bindFlightData(flightDataBean);
        this.emptyImage.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.VISIBLE);
        this.suggestWayText.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the from, to, duration, price and discount strings straight into the text views, then
     * tags the bean with key "G" and value "flight_traindetail" before passing it to the block, so
     * bindData sees the tags; the caller's bean is changed in place, and it must be non-null.
     */
    private void bindFlightData(FlightSpecialPrice.FlightDataBean flightDataBean) {
        if (PatchProxy.isSupport(new Object[]{flightDataBean}, this, patchRedirect, false, "2e6d7958be50518cf913c2d8562f11e0", 4611686018427387904L, new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDataBean}, this, patchRedirect, false, "2e6d7958be50518cf913c2d8562f11e0", new Class[]{FlightSpecialPrice.FlightDataBean.class}, Void.TYPE);
            return;
        }
        this.fromText.setText(flightDataBean.getFrom());
        this.toText.setText(flightDataBean.getTo());
        this.timeText.setText(flightDataBean.getFlyDuration());
        this.priceText.setText(flightDataBean.getPrice());
        this.discountText.setText(flightDataBean.getDis());
        flightDataBean.setTagKey("G");
        flightDataBean.setTagValue("flight_traindetail");
        this.suggestBlock.bindData(flightDataBean, false);
    }

    /**
     * List state: the RecyclerView is visible and every empty and suggestion view is gone.
     */
    private void showList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5e529098401ae2544d7cf8b8cb847901", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5e529098401ae2544d7cf8b8cb847901", new Class[0], Void.TYPE);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        this.suggestBlock.setVisibility(View.GONE);
        this.emptyImage.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.GONE);
        this.suggestWayText.setVisibility(View.GONE);
    }

    /**
     * Picks between the two empty states: a non-null flightSpecialPrice whose getFlightData is
     * also non-null gives the suggestion, and any other case gives the plain notice. For example,
     * flightSpecialPrice set but getFlightData null leads to showEmpty. The argument itself must
     * be non-null.
     */
    public final void updateEmptyState(TrainDetailViewModel trainDetailViewModel) {
        FlightSpecialPrice.FlightDataBean flightData;
        if (PatchProxy.isSupport(new Object[]{trainDetailViewModel}, this, patchRedirect, false, "881a5852c9b6ed4fce457818b4802227", 4611686018427387904L, new Class[]{TrainDetailViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trainDetailViewModel}, this, patchRedirect, false, "881a5852c9b6ed4fce457818b4802227", new Class[]{TrainDetailViewModel.class}, Void.TYPE);
            return;
        }
        FlightSpecialPrice flightSpecialPrice = trainDetailViewModel.flightSpecialPrice;
        if (!(flightSpecialPrice == null || (flightData = trainDetailViewModel.flightSpecialPrice.getFlightData()) == null)) {
            if (flightSpecialPrice != null && flightData != null) {
                showFlightSuggest(flightData);
                return;
            }
        }
        showEmpty();
    }

    /**
     * Repeats the state choice from initViews once the view exists and redraws the list; it is
     * skipped while viewModel or adapter is null.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "cee2f7823919cd85d2eb29ab16ad2e33", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "cee2f7823919cd85d2eb29ab16ad2e33", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (this.viewModel != null && this.adapter != null) {
            if (this.viewModel.numberDetails.size() > 0) {
                showList();
            } else {
                updateEmptyState(this.viewModel);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports exposure of ListCell, DateCell and DetailCell on TrainListDetailPage on every call,
     * even when the state update below is skipped, then picks the state again and redraws the
     * adapter.
     */
    public final void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a32304a7323511790a1a0127a790c625", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a32304a7323511790a1a0127a790c625", new Class[0], Void.TYPE);
            return;
        }
        TrainPageReporter.getInstance().reportView(this.rootView, "TrainListDetailPage", "ListCell");
        TrainPageReporter.getInstance().reportView(this.rootView, "TrainListDetailPage", "DateCell");
        TrainPageReporter.getInstance().reportView(this.rootView, "TrainListDetailPage", "DetailCell");
        if (this.viewModel != null && this.adapter != null) {
            if (this.viewModel.numberDetails.size() > 0) {
                showList();
            } else {
                updateEmptyState(this.viewModel);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the gap on both sides of and below every row, and above only the row at adapter
     * position 0, so neighbouring rows are one gap apart rather than two.
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Gap in pixels, fixed at construction.
         */
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            if (PatchProxy.isSupport(new Object[]{TrainDetailListBlock.this, new Integer(spacing)}, this, patchRedirect, false, "66d83dc7b7f89c2259e6869894f500d2", 6917529027641081856L, new Class[]{TrainDetailListBlock.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TrainDetailListBlock.this, new Integer(spacing)}, this, patchRedirect, false, "66d83dc7b7f89c2259e6869894f500d2", new Class[]{TrainDetailListBlock.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.spacing = spacing;
        }

        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, "2d4ec601f9592a5524577f112840c207", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, "2d4ec601f9592a5524577f112840c207", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                return;
            }
            rect.left = this.spacing;
            rect.right = this.spacing;
            rect.bottom = this.spacing;
            // Example with spacing 16: the first row gets 16 px on all four sides, while later
            // rows get 0 on top, since RecyclerView zeroes the rect before each call, and 16
            // elsewhere, so each gap between rows is 16 px.
            if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.top = this.spacing;
            }
        }
    }
}
