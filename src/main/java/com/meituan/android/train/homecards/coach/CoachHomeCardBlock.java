/*
 * Builds and refreshes the coach search card's views from a CoachCardData model and hands user
 * input back to a single presenter. createView inflates the layout, looks up the child views,
 * wires the listeners and fills in cities, date and tip from the model; onBindView later redraws
 * only the parts chosen by the model's pendingRenderFlag. The presenter learns which control fired
 * only from the extraFlags field on the shared model. Swapping cities runs a slide-and-fade
 * animation, and title and subtitle are swapped on the model only when the slide ends.
 */
package com.meituan.android.train.homecards.coach;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.views.TrafficAutoCenterTipView;
import com.meituan.android.trafficayers.views.TrafficCityAnimTextView;
import com.meituan.android.train.R;
import com.meituan.android.train.base.ripper.RipperEventUtils;
import com.meituan.android.train.base.ripper.block.AbstractView;
import com.meituan.android.train.base.ripper.block.ViewPresenter;
import com.meituan.android.train.homecards.ButtonPressAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Card block for the coach search form: two city labels with a swap icon, a date row, a tip strip
 * and a search button. Every user action is reported by writing an action code on the
 * CoachCardData model and then calling the presenter's handleViewEvent.
 */
public final class CoachHomeCardBlock extends AbstractView<CoachCardData> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared by the depart, arrive, exchange and date views; it branches on view id, so any view
   * added to it needs its own id branch and extraFlags code.
   */
  private View.OnClickListener clickListener;
  private TrafficCityAnimTextView departCityView;
  private TrafficCityAnimTextView arriveCityView;
  private ImageView exchangeIconView;
  public RelativeLayout dateLayout;
  private TextView departDateView;
  private TextView weekView;
  Button searchButton;
  private TrafficAutoCenterTipView tipView;
  private Space bottomSpace;

  public CoachHomeCardBlock(Context context) {
    super(context);
    // Most methods start with this guard: when PatchProxy.isSupport reports a redirect for the
    // method, accessDispatch runs instead and the normal body below is skipped.
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6596c894210f728a2bb7666dd61be125", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6596c894210f728a2bb7666dd61be125", new Class[]{Context.class}, Void.TYPE);
    } else {
      // Built in the constructor so it already exists when createView attaches it to the views.
      this.clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
          if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b97329828028f7ba8871f4dece89752b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b97329828028f7ba8871f4dece89752b", new Class[]{View.class}, Void.TYPE);
          } else if (view.getId() == R.id.depart_city) {
            CoachHomeCardBlock.this.getModel().extraFlags = 1;
            getDepartController(CoachHomeCardBlock.this).handleViewEvent();
          } else if (view.getId() == R.id.arrive_city) {
            CoachHomeCardBlock.this.getModel().extraFlags = 2;
            getArriveController(CoachHomeCardBlock.this).handleViewEvent();
          } else if (view.getId() == R.id.exchange_city_iv) {
            // The presenter is told first and the labels animate afterwards; the model's title and
            // subtitle change only when that animation ends, in swapCityNames.
            CoachHomeCardBlock.this.getModel().extraFlags = 3;
            getExchangeController(CoachHomeCardBlock.this).handleViewEvent();
            CoachHomeCardBlock.animateCitySwap(CoachHomeCardBlock.this);
          } else if (view.getId() == R.id.date_layout) {
            CoachHomeCardBlock.this.getModel().extraFlags = 4;
            getDateController(CoachHomeCardBlock.this).handleViewEvent();
          } else if (view.getId() == R.id.history_clear) {
            CoachHomeCardBlock.this.getModel().extraFlags = 7;
            getHistoryController(CoachHomeCardBlock.this).handleViewEvent();
          }
        }
      };
    }
  }

  @Override
  public final View createView(Bundle bundle, ViewGroup viewGroup) {
    if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1f7f14a7fe6a2a9868ec7c104e46b4a6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
      return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1f7f14a7fe6a2a9868ec7c104e46b4a6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
    }
    // Inflated with attachToRoot false, so the caller adds the returned view itself; the parent is
    // passed only for layout parameters.
    View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_train_fragment_home_card_main_block, viewGroup, false);
    if (PatchProxy.isSupport(new Object[]{inflate}, this, changeQuickRedirect, false, "3995c0865e38e91502549b29b68b6050", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{inflate}, this, changeQuickRedirect, false, "3995c0865e38e91502549b29b68b6050", new Class[]{View.class}, Void.TYPE);
    } else {
      this.tipView = (TrafficAutoCenterTipView) inflate.findViewById(R.id.tips_layout);
      this.tipView.setTipBackground(null);
      this.departCityView = (TrafficCityAnimTextView) inflate.findViewById(R.id.depart_city);
      // The swap offsets in animateCitySwap assume the
      // depart text hugs the left edge and the arrive text hugs the right edge.
      this.departCityView.setGravity(Gravity.LEFT);
      this.arriveCityView = (TrafficCityAnimTextView) inflate.findViewById(R.id.arrive_city);
      this.arriveCityView.setGravity(Gravity.RIGHT);
      this.exchangeIconView = (ImageView) inflate.findViewById(R.id.exchange_city_iv);
      this.dateLayout = (RelativeLayout) inflate.findViewById(R.id.date_layout);
      this.departDateView = (TextView) inflate.findViewById(R.id.date_depart);
      this.weekView = (TextView) inflate.findViewById(R.id.date_week);
      this.searchButton = (Button) inflate.findViewById(R.id.search_btn);
      this.bottomSpace = (Space) inflate.findViewById(R.id.bottom_space);
      // The bottom spacer is forced visible whatever the layout file declares.
      this.bottomSpace.setVisibility(View.VISIBLE);
      // The search button is not given clickListener; its tap is handled through the
      // ButtonPressAnimator callback below.
      this.departCityView.setOnClickListener(this.clickListener);
      this.arriveCityView.setOnClickListener(this.clickListener);
      this.exchangeIconView.setOnClickListener(this.clickListener);
      this.dateLayout.setOnClickListener(this.clickListener);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dad0056037670035cff09b138d81ebb", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dad0056037670035cff09b138d81ebb", new Class[0], Void.TYPE);
      } else {
        // animatePress is given the search button, and the callback's onAction leads to
        // setStateAndRefresh, which sends action code 5.
        ButtonPressAnimator buttonPressAnimator = new ButtonPressAnimator();
        buttonPressAnimator.animatePress(this.searchButton);
        buttonPressAnimator.callback = new ButtonPressAnimator.ButtonPressCallback() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void onAction() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "304b750ab20ad01970354b8ff17bc3ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "304b750ab20ad01970354b8ff17bc3ec", new Class[0], Void.TYPE);
            } else {
              CoachHomeCardBlock.setStateAndRefresh(CoachHomeCardBlock.this);
            }
          }
        };
      }
      // These run last because each one reads view fields assigned above; called earlier they
      // would hit null views. updateTip also posts the height-changed event, so a freshly built
      // card announces its height.
      updateTip();
      updateDepartCity();
      updateArriveCity();
      updateDate();
    }
    return inflate;
  }

  @Override
  public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
    if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "90f15bc2704d4ff92ac9ca56e2c4cde0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "90f15bc2704d4ff92ac9ca56e2c4cde0", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
      return;
    }
    // pendingRenderFlag selects what to redraw: 1 redraws the date only, 2 redraws cities, date
    // and tip, 3 redraws date and cities but leaves the tip, and 5 redraws the date and sets city
    // names with animation. Any other value, including 0 and 4, changes nothing.
    switch (getModel().pendingRenderFlag) {
      case 1:
        updateDate();
        return;
      case 2:
        updateDepartCity();
        updateArriveCity();
        updateDate();
        updateTip();
        return;
      case 3:
        updateDate();
        updateDepartCity();
        updateArriveCity();
        return;
      case 5:
        updateDate();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "308da97f1883a57a42a3ca78d36d07dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "308da97f1883a57a42a3ca78d36d07dc", new Class[0], Void.TYPE);
          return;
        }
        // Unlike updateDepartCity and updateArriveCity, non-empty names here go through
        // setTextByAnimation and keep the label's current colour; empty names fall back to the
        // placeholder text and default colour.
        if (!TextUtils.isEmpty(getModel().title)) {
          this.departCityView.setTextByAnimation(getModel().title);
        } else {
          this.departCityView.setText(this.context.getString(R.string.trip_train_depart_city));
          this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
        }
        if (!TextUtils.isEmpty(getModel().subtitle)) {
          this.arriveCityView.setTextByAnimation(getModel().subtitle);
          return;
        } else {
          this.arriveCityView.setText(this.context.getString(R.string.trip_train_arrive_city));
          this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
          return;
        }
      default:
        return;
    }
  }

  private void updateDepartCity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0e7410510600daee9c519e496f83c1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0e7410510600daee9c519e496f83c1f", new Class[0], Void.TYPE);
    } else if (!TextUtils.isEmpty(getModel().title)) {
      this.departCityView.setText(getModel().title);
      this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.black));
    } else {
      this.departCityView.setText(this.context.getString(R.string.trip_train_depart_city));
      this.departCityView.setTextColor(this.departCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
    }
  }

  private void updateArriveCity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a2e69875b0f8b2e67b7e2c22d579930", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a2e69875b0f8b2e67b7e2c22d579930", new Class[0], Void.TYPE);
    } else if (!TextUtils.isEmpty(getModel().subtitle)) {
      this.arriveCityView.setText(getModel().subtitle);
      this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.black));
    } else {
      this.arriveCityView.setText(this.context.getString(R.string.trip_train_arrive_city));
      this.arriveCityView.setTextColor(this.arriveCityView.getResources().getColor(R.color.trip_train_home_card_select_city_default));
    }
  }

  public final void updateDate() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9404fdf1811418b2e2c764068185ca67", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9404fdf1811418b2e2c764068185ca67", new Class[0], Void.TYPE);
      return;
    }
    // getModel().date must be non-null, or this throws NullPointerException. The same millisecond
    // value feeds both the month-day text and the weekday label, so the two describe the same day.
    this.departDateView.setText(DateUtils.getDateFormat("M月d日").format(Long.valueOf(getModel().date.getTimeInMillis())));
    this.weekView.setText(DateUtils.getWeekday(getModel().date.getTimeInMillis()));
  }

  private void updateTip() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fe9ca7529ea01478ca9a46f28031618", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fe9ca7529ea01478ca9a46f28031618", new Class[0], Void.TYPE);
      return;
    }
    // The tip is hidden when there is no tipsInfo or its title is null. An empty
    // but non-null title still shows the strip.
    if (getModel().tipsInfo == null || getModel().tipsInfo.getTitle() == null) {
      this.tipView.setVisibility(View.GONE);
    } else {
      this.tipView.setVisibility(View.VISIBLE);
      this.tipView.setTipBackground(null);
      this.tipView.setTipText(getModel().tipsInfo.getTitle());
      // The arrow and the click handler are set only when tipsInfo has content. With null or empty
      // content the listener is reset to null, so a handler from an earlier bind does not stay on
      // a tip that has nothing to open.
      if (CollectionUtils2.isEmpty(getModel().tipsInfo.getContent())) {
        this.tipView.showArrow(false);
        this.tipView.setOnClickListener(null);
      } else {
        this.tipView.showArrow(true);
        this.tipView.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fa53bd739da5aada91066675ec387355", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fa53bd739da5aada91066675ec387355", new Class[]{View.class}, Void.TYPE);
              return;
            }
            // Action code 8 goes to the same presenter as every other control.
            CoachHomeCardBlock.this.getModel().extraFlags = 8;
            getTipController(CoachHomeCardBlock.this).handleViewEvent();
          }
        });
      }
    }
    // The event goes out each time updateTip gets this far, whether the tip ended up visible or
    // gone; it is skipped only when no presenter is attached yet.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8d21795c88938e02751e24f5585ceda", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8d21795c88938e02751e24f5585ceda", new Class[0], Void.TYPE);
    } else if (this.presenter != null) {
      // It goes out once the current pass is over, as the card may be creating its view.
      final com.meituan.android.hplus.ripper.model.WhiteBoard board = this.presenter.getWhiteBoard();
      // The WhiteBoard is read before posting, so the runnable uses the board of the presenter
      // attached at call time; a new main-looper Handler is created on each call.
      new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          RipperEventUtils.postEvent(board, "home_card_coach_height_changed", (Object) null);
        }
      });
    }
  }

  /**
   * Called from the search button's callback. Action code 5 is written before the presenter runs,
   * and presenter is dereferenced directly here, so it must be non-null.
   */
  public static void setStateAndRefresh(CoachHomeCardBlock coachHomeCardBlock) {
    if (PatchProxy.isSupport(new Object[0], coachHomeCardBlock, changeQuickRedirect, false, "e0466eb4befd7c9e3513ac3693851325", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], coachHomeCardBlock, changeQuickRedirect, false, "e0466eb4befd7c9e3513ac3693851325", new Class[0], Void.TYPE);
      return;
    }
    coachHomeCardBlock.getModel().extraFlags = 5;
    coachHomeCardBlock.presenter.handleViewEvent();
  }

  // Slides the two city labels past each other while rotating the exchange icon, then swaps the names.
  public static void animateCitySwap(CoachHomeCardBlock coachHomeCardBlock) {
    if (PatchProxy.isSupport(new Object[0], coachHomeCardBlock, changeQuickRedirect, false, "a872ba5d47a6dc5089fbddf5a4bd6798", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], coachHomeCardBlock, changeQuickRedirect, false, "a872ba5d47a6dc5089fbddf5a4bd6798", new Class[0], Void.TYPE);
      return;
    }
    AnimatorSet animatorSet = new AnimatorSet();
    // Both after() calls attach to the fade-in pair, so the two labels fade out together first and
    // fade back in together once both fade-outs end. setDuration(150) applies to every child, so
    // the sequence lasts 150 + 150 = 300 ms, the same as the slide below.
    animatorSet.play(ObjectAnimator.ofFloat(coachHomeCardBlock.departCityView, "alpha", new float[]{0.0f, 1.0f})).with(ObjectAnimator.ofFloat(coachHomeCardBlock.arriveCityView, "alpha", new float[]{0.0f, 1.0f})).after(ObjectAnimator.ofFloat(coachHomeCardBlock.arriveCityView, "alpha", new float[]{1.0f, 0.0f})).after(ObjectAnimator.ofFloat(coachHomeCardBlock.departCityView, "alpha", new float[]{1.0f, 0.0f}));
    animatorSet.setDuration(150);
    // Distance the depart label slides right so its left-aligned text ends at the arrive label's
    // right edge. Example: depart left 0, arrive right 600 and a depart content width of 120 give
    // 600 - 0 - 120 = 480.
    int right = (coachHomeCardBlock.arriveCityView.getRight() - coachHomeCardBlock.departCityView.getLeft()) - coachHomeCardBlock.departCityView.getContentWidth();
    // The same span minus the arrive label's content width. With content width 150 the arrive
    // label moves by -(600 - 150) = -450, which puts its right-aligned text at the depart label's
    // left edge.
    int right2 = (coachHomeCardBlock.arriveCityView.getRight() - coachHomeCardBlock.departCityView.getLeft()) - coachHomeCardBlock.arriveCityView.getContentWidth();
    AnimatorSet animatorSet2 = new AnimatorSet();
    // The translation animators give only an end value, so each label slides from its current
    // translation, which the previous swap's end handler reset to 0; the icon turns half a turn.
    animatorSet2.playTogether(new Animator[]{ObjectAnimator.ofFloat(coachHomeCardBlock.arriveCityView, "TranslationX", new float[]{(float) (-right2)}), ObjectAnimator.ofFloat(coachHomeCardBlock.departCityView, "TranslationX", new float[]{(float) right}), ObjectAnimator.ofFloat(coachHomeCardBlock.exchangeIconView, "rotation", new float[]{0.0f, 180.0f})});
    animatorSet2.setDuration(300);
    animatorSet2.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "1e9096bf228e3232a1536503a33740b5", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "1e9096bf228e3232a1536503a33740b5", new Class[]{Animator.class}, Void.TYPE);
          return;
        }
        // The exchange icon cannot be clicked while the slide runs, so a second tap cannot start
        // an overlapping swap before this one has exchanged the names.
        CoachHomeCardBlock.getExchangeIcon(coachHomeCardBlock).setClickable(false);
        // The fade set starts when the slide starts, so the two run side by side.
        animatorSet.start();
      }

      @Override
      public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "65f2b3cee4ede88d75fefac7086e1eb2", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "65f2b3cee4ede88d75fefac7086e1eb2", new Class[]{Animator.class}, Void.TYPE);
          return;
        }
        CoachHomeCardBlock.getExchangeIcon(coachHomeCardBlock).setClickable(true);
        // Zero-duration animators snap both labels back to translation 0 before the names are
        // swapped, so each label returns to its own side showing the other city.
        ObjectAnimator.ofFloat(CoachHomeCardBlock.getDepartCityView(coachHomeCardBlock), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        ObjectAnimator.ofFloat(CoachHomeCardBlock.getArriveCityView(coachHomeCardBlock), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        // Order matters: the model is swapped first and both labels are then redrawn from it,
        // which also resets each label to black or to the placeholder colour.
        CoachHomeCardBlock.swapCityNames(coachHomeCardBlock);
        CoachHomeCardBlock.refreshDepartCity(coachHomeCardBlock);
        CoachHomeCardBlock.refreshArriveCity(coachHomeCardBlock);
      }
    });
    animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet2.start();
  }

  public static void swapCityNames(CoachHomeCardBlock coachHomeCardBlock) {
    if (PatchProxy.isSupport(new Object[0], coachHomeCardBlock, changeQuickRedirect, false, "9ccc3f7f80d5c827412799e3c5134815", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], coachHomeCardBlock, changeQuickRedirect, false, "9ccc3f7f80d5c827412799e3c5134815", new Class[0], Void.TYPE);
      return;
    }
    // Swaps in place on the model; null or empty values move like any other, so an unset depart
    // city becomes an unset arrive city.
    String str = coachHomeCardBlock.getModel().title;
    coachHomeCardBlock.getModel().title = coachHomeCardBlock.getModel().subtitle;
    coachHomeCardBlock.getModel().subtitle = str;
  }

  /**
   * Static bridges to the private update methods, called from the swap animation's end handler.
   */
  public static void refreshDepartCity(CoachHomeCardBlock coachHomeCardBlock) {
    coachHomeCardBlock.updateDepartCity();
  }

  public static void refreshArriveCity(CoachHomeCardBlock coachHomeCardBlock) {
    coachHomeCardBlock.updateArriveCity();
  }

  public static TrafficCityAnimTextView getDepartCityView(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.departCityView;
  }

  public static TrafficCityAnimTextView getArriveCityView(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.arriveCityView;
  }

  public static ImageView getExchangeIcon(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.exchangeIconView;
  }

  /**
   * All six controller accessors return the same presenter; the extraFlags code written before
   * each call is what tells the actions apart.
   */
  public static ViewPresenter getDateController(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.presenter;
  }

  public static ViewPresenter getTipController(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.presenter;
  }

  public static ViewPresenter getDepartController(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.presenter;
  }

  public static ViewPresenter getArriveController(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.presenter;
  }

  public static ViewPresenter getHistoryController(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.presenter;
  }

  public static ViewPresenter getExchangeController(CoachHomeCardBlock coachHomeCardBlock) {
    return coachHomeCardBlock.presenter;
  }
}
