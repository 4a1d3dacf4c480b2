/*
 * A bottom-sheet dialog fragment lets the user pick a speed-up level on a seek bar and tick
 * speed-up pack items. It turns that choice into a price and, when the ensure button is pressed,
 * hands a SpeedPackSettings snapshot to a ConfirmCallback. newInstance copies earlier settings
 * into fields and stores the order info in the arguments as JSON. onCreate parses that back into
 * levels, pack items and a unit price, and onCreateView builds a table mapping each seek position
 * to a count, plus the level labels and one row per item. Seek-bar releases, checkbox changes and
 * the increase button read and write the same fields (progress, currentLevel, bonusCount,
 * ticketCount, startLevel, totalPrice, selectedSet), which getSettings then copies out. The static
 * accessors give the three nested listener classes access to that state, and those handlers depend
 * on onCreateView having already filled progressValues, stepSize and the views.
 */
package com.meituan.android.train.ripper.block.grabticket.submitorder.speedpackage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PriceUtils;
import com.meituan.android.trafficayers.utils.TrackingUtils;
import com.meituan.android.train.R;
import com.meituan.android.train.request.bean.GrabTicketGetSubmitOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加速包 Dialog
 */
public class TrainSpeedPackageDialog extends TrafficAbsoluteDialogFragment implements View.OnClickListener {
	/**
	 * PatchProxy.isSupport consults this at the top of the methods that check it. When that
	 * returns true, PatchProxy.accessDispatch takes the call and the rest of the method body is
	 * skipped.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private TextView priceText, tipsText, rankText;
	private TextView resetButton, ensureButton, increaseButton;
	private SpeedPackSeekBar seekBar;
	private LinearLayout intervalLayout, packItemLayout;
	private View rootView;
	/**
	 * Receives the settings snapshot when ensure is pressed; it is set only by newInstance.
	 */
	private ConfirmCallback listener;
	/**
	 * Holds one label per level, in the same order as speedPackLevels. buildLevelViews fills it
	 * and selectLevel recolours it; selectLevel does nothing while the list is still empty.
	 */
	private List<TextView> levelTextViews;
	/**
	 * Levels in seek-bar order. The begin of the last one fixes both stepSize and maxProgress in
	 * onCreateView.
	 */
	private List<GrabTicketGetSubmitOrderInfo.SpeedUpPackLevel> speedPackLevels;
	private List<GrabTicketGetSubmitOrderInfo.SpeedUpPackItem> speedPackItems;
	/**
	 * Each index is a seek-bar position from 0 to maxProgress, and its value is the count that
	 * position stands for. getProgressValue maps position to count and indexOfProgress maps count
	 * back to position.
	 */
	private List<Integer> progressValues;
	private GrabTicketGetSubmitOrderInfo.SpeedUpPackConfig speedUpConfig;
	private GrabTicketGetSubmitOrderInfo submitOrderInfo;
	/**
	 * ticketCount is the count at the chosen position, and bonusCount is the part covered by
	 * ticked packs. Both are adjusted by the seek and checkbox handlers.
	 */
	private int ticketCount;
	private int bonusCount;
	/**
	 * Holds a count. The nested listeners set it to ticketCount minus bonusCount and price it as
	 * startLevel times unitPrice, while the inline seek listener sets it to a level's begin or to
	 * 0.
	 */
	private int startLevel;
	/**
	 * unitPrice comes from the config in onCreate and stays 0 without one, which makes every
	 * computed price 0. totalPrice is the amount last shown and the one handed back in the
	 * settings.
	 */
	private double unitPrice, totalPrice;
	/**
	 * progress is the last settled seek position, and maxProgress equals (levels - 1) * stepSize.
	 * stepSize is the number of positions each level owns, and shownLevel is the label selectLevel
	 * last highlighted.
	 */
	private int progress, maxProgress, stepSize, shownLevel;
	// 档次内每个数值对应的进度长度
	private double stepValue;
	/**
	 * Index into speedPackLevels for the level shown as chosen; getSettings builds the title from
	 * it.
	 */
	private int currentLevel;
	public int thumbMode; // 101、102、103、104 分别对应 right、both、left、disable 样式的 thumb
	/**
	 * Mirrors the increase button's look as set by setButtonEnabled, and is passed back through
	 * the settings.
	 */
	public boolean enabled;
	/**
	 * Ids of ticked pack items. A row starts ticked when its item's id is in this list.
	 */
	private List<Long> selectedItemIds;
	/**
	 * Pack counts of ticked items. The inline checkbox listener adds a negative count on untick,
	 * and computeSelectedTotal sums whatever entries are present.
	 */
	private HashSet<Integer> selectedSet;

	/**
	 * Sets the defaults for a fresh dialog, and newInstance overwrites most of them from the
	 * settings. When Android recreates the fragment it calls this no-argument constructor, so the
	 * copied values fall back to these defaults while the arguments, and the order info with them,
	 * are restored.
	 */
	public TrainSpeedPackageDialog() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5cd4645dee215dc4c05fdb8d2d003ae2", 6917529027641081856L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5cd4645dee215dc4c05fdb8d2d003ae2", new Class[0], void.class);
		} else {
			levelTextViews = new ArrayList<>();
			speedPackLevels = new ArrayList<>();
			speedPackItems = new ArrayList<>();
			progressValues = new ArrayList<>();
			ticketCount = 0;
			bonusCount = 0;
			startLevel = 0;
			unitPrice = 0;
			totalPrice = 0;
			progress = 0;
			maxProgress = 0;
			stepSize = 0;
			shownLevel = 0;
			currentLevel = 0;
			thumbMode = 101;
			enabled = true;
			selectedItemIds = new ArrayList<>();
			selectedSet = new HashSet<>();
		}
	}

	/**
	 * Builds the dialog from the order info, the confirm callback and optional earlier settings;
	 * with null settings the constructor defaults stay. The settings' list and set are assigned by
	 * reference, not copied, so ticks made here show up in the caller's object even if the dialog
	 * is closed with reset.
	 */
	public static TrainSpeedPackageDialog newInstance(GrabTicketGetSubmitOrderInfo submitOrderInfo, ConfirmCallback listener, SpeedPackSettings settings) {
		if (PatchProxy.isSupport(new Object[]{submitOrderInfo, listener, settings}, null, patchRedirect, true, "51cc840ad1c2069d19eb4f0597ae0d20", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.class, ConfirmCallback.class, SpeedPackSettings.class}, TrainSpeedPackageDialog.class)) {
			return (TrainSpeedPackageDialog) PatchProxy.accessDispatch(new Object[]{submitOrderInfo, listener, settings}, null, patchRedirect, true, "51cc840ad1c2069d19eb4f0597ae0d20", new Class[]{GrabTicketGetSubmitOrderInfo.class, ConfirmCallback.class, SpeedPackSettings.class}, TrainSpeedPackageDialog.class);
		}
		TrainSpeedPackageDialog fragment = new TrainSpeedPackageDialog();
		fragment.listener = listener;
		if (settings != null) {
			fragment.currentLevel = settings.currentLevel;
			fragment.startLevel = settings.startLevel;
			fragment.progress = settings.progress;
			fragment.totalPrice = settings.totalPrice;
			fragment.ticketCount = settings.ticketCount;
			fragment.bonusCount = settings.bonusCount;
			fragment.selectedItemIds = settings.selectedItemIds;
			fragment.enabled = settings.enabled;
			fragment.selectedSet = settings.selectedSet;
			fragment.thumbMode = settings.thumbMode;
		}
		Bundle arguments = new Bundle();
		// The window options travel in the arguments next to the order info. The order info is
		// stored as a JSON string so onCreate can parse it back, including after the fragment is
		// recreated.
		arguments.putInt("animation", R.style.trip_train_transition_push_bottom);
		arguments.putInt("gravity", Gravity.BOTTOM);
		arguments.putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT);
		arguments.putFloat("window_max_height_ratio", 0.6f);
		arguments.putString("submitOrderInfo", new Gson().toJson(submitOrderInfo));
		// Arguments must be set before the fragment is added, which is why this happens inside the
		// factory.
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * After the base setup, forces the window to wrap its content and sit at the bottom, matching
	 * the gravity and height put in the arguments.
	 */
	@Override
	public final void configureDialog(Dialog dialog) {
		if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "55e4048f3031839ea6dfb0da07a078fa", 4611686018427387904L, new Class[]{Dialog.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "55e4048f3031839ea6dfb0da07a078fa", new Class[]{Dialog.class}, void.class);
		} else {
			super.configureDialog(dialog);
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				lp.gravity = Gravity.BOTTOM;
				window.setAttributes(lp);
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3599ac6f20476d1070a2b1f0989007fc", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3599ac6f20476d1070a2b1f0989007fc", new Class[]{Context.class}, void.class);
		} else {
			super.onAttach(context);
		}
	}

	/**
	 * Rebuilds the order data from the arguments. Levels, items and unit price must be in place
	 * before onCreateView, which uses them to build the table and rows.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "34ff3fc54a8fbe3722cd73d6e117f437", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "34ff3fc54a8fbe3722cd73d6e117f437", new Class[]{Bundle.class}, void.class);
		} else {
			super.onCreate(savedInstanceState);
			Bundle bundle = getArguments();
			if (bundle != null) {
				if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "2201798af1f1da9a8ba6d5d40f6d615e", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
					PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "2201798af1f1da9a8ba6d5d40f6d615e", new Class[]{Bundle.class}, void.class);
				} else {
					String submitOrderInfoJson = bundle.getString("submitOrderInfo");
					// Gson creates a fresh GrabTicketGetSubmitOrderInfo, so these levels and items
					// are separate objects from the ones passed to newInstance. A missing JSON
					// string makes Gson return null, which leaves the fields at their constructor
					// values.
					submitOrderInfo = new Gson().fromJson(submitOrderInfoJson, GrabTicketGetSubmitOrderInfo.class);
					if (submitOrderInfo != null) {
						speedPackLevels = submitOrderInfo.getSpeedUpPackLevels();
						speedUpConfig = submitOrderInfo.getSpeedUpPackConfig();
						if (speedUpConfig != null) {
							unitPrice = speedUpConfig.getUnitPrice();
						}
						speedPackItems = submitOrderInfo.getSpeedUpPackItems();
					}
				}
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "78390dceda8a84ac66d4f2924d9564ec", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "78390dceda8a84ac66d4f2924d9564ec", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		}
		// With a null parent the layout root's own layout_ attributes are not applied, so the
		// dialog window settings decide the size.
		rootView = inflater.inflate(R.layout.trip_train_layout_speed_package_dialog, null);
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0aaaa9b90cc33a8620ff5c0ca11c740a", 4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0aaaa9b90cc33a8620ff5c0ca11c740a", new Class[0], void.class);
		} else {
			resetButton = (TextView) rootView.findViewById(R.id.tv_reset);
			ensureButton = (TextView) rootView.findViewById(R.id.tv_ensure);
			tipsText = rootView.findViewById(R.id.tv_tips);
			// onCreate leaves speedUpConfig null when the arguments carry no config; the tips
			// are then not set.
			if (speedUpConfig != null) {
				tipsText.setText(speedUpConfig.getTips());
			}
			rankText = rootView.findViewById(R.id.tv_speed_rank);
			priceText = rootView.findViewById(R.id.tv_speed_price);
			increaseButton = (TextView) rootView.findViewById(R.id.tv_increase_speed);
			seekBar = rootView.findViewById(R.id.sk_speed);
			// setSplitTrack exists only from API 21, so older versions keep their default track
			// drawing.
			if (Build.VERSION.SDK_INT >= 21) {
				seekBar.setSplitTrack(false); // 轨道在滑块处不断开
			}
			// Level labels are later added to intervalLayout, and one row per pack item to
			// packItemLayout.
			intervalLayout = rootView.findViewById(R.id.gr_speed_Interval);
			packItemLayout = rootView.findViewById(R.id.ll_pack_item);
			resetButton.setOnClickListener(this);
			ensureButton.setOnClickListener(this);
			increaseButton.setOnClickListener(this);
			if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d4941dc86d57e36dbdb5cf3d2266246", 4611686018427387904L, new Class[0], void.class)) {
				PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d4941dc86d57e36dbdb5cf3d2266246", new Class[0], void.class);
			} else {
				// The table and the seek listener are set up only when at least one level exists.
				// With none, the price text keeps its layout value and the bar gets no listener
				// here.
				if (!CollectionUtils2.isEmpty(speedPackLevels)) {
					showPrice(totalPrice, priceText);
					// With three levels covering 0-9, 10-19 and 20-29, maxProgress is 20 * 2 = 40
					// and stepSize is 20, so each level owns 20 seek positions.
					maxProgress = speedPackLevels.get(speedPackLevels.size() - 1).getBegin() * (speedPackLevels.size() - 1);
					stepSize = maxProgress / (speedPackLevels.size() - 1);
					seekBar.setMax(maxProgress);
					// Position i falls in level i / stepSize, and that level's end - begin + 1
					// values are spread evenly over its stepSize positions. With the levels above,
					// position 5 gives (int)(0 + 2.5) = 2, position 25 gives 10 + 2 = 12, and the
					// last position 40 gives the last level's begin, 20.
					for (int i = 0; i <= maxProgress; i++) {
						int result;
						if (PatchProxy.isSupport(new Object[]{i}, this, patchRedirect, false, "ea38e149efe246d6affb4bef554e92d8", 4611686018427387904L, new Class[]{int.class}, int.class)) {
							result = (int) PatchProxy.accessDispatch(new Object[]{i}, this, patchRedirect, false, "ea38e149efe246d6affb4bef554e92d8", new Class[]{int.class}, int.class);
						} else {
							int itemGroup = i / stepSize;
							GrabTicketGetSubmitOrderInfo.SpeedUpPackLevel levelRange = speedPackLevels.get(itemGroup);
							int begin = levelRange.getBegin();
							int valueRange = levelRange.getEnd() - begin;
							// The double cast keeps the fraction, so 20 positions over 10 values
							// gives 2.0 positions per value.
							stepValue = (double) stepSize / (valueRange + 1);
							double a = (i % stepSize) / stepValue;
							result = (int) (begin + a);
						}
						progressValues.add(i, result);
					}
					// Restores the earlier position and thumb style. The rank text reads
					// currentLevel directly because selectLevel does nothing until the label views
					// exist, and those are built further down.
					seekBar.setProgress(progress);
					applyThumb(thumbMode);
					rankText.setText(speedPackLevels.get(currentLevel).getName() + "抢票");
					seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						@Override
						public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
						}


						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							// On release, the price comes from the mapped count, not the raw
							// position. Half the count is taken and truncated, so a count of 13
							// with unitPrice 1.5 gives 6 * 1.5 = 9.00, rounded half-down to two
							// places.
							int progressValue = getProgressValue(seekBar.getProgress());
							int valuePrice = (int) (progressValue * 0.5);
							final int scale = 2; //保留2位小数
							totalPrice = new BigDecimal(valuePrice * unitPrice).setScale(scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
							showPrice(totalPrice, priceText);
							// Receives indexOfProgress of the count: the first seek position whose
							// mapped value equals that count capped at stepSize, or -1 when no
							// position does.
							currentLevel = indexOfProgress(progressValue);

							// First branch: either no bonus remains and the count is at or beyond
							// the last settled position, or tickets exist and currentLevel is at
							// most 1. It drops the count from selectedSet. If that leaves the set
							// empty while a bonus remains, it subtracts the second-last level's
							// begin from bonusCount (or zeroes it without tickets) and jumps the
							// bar to the last level at maxProgress.
							if ((bonusCount <= 0 && progress <= progressValue) || (ticketCount > 0 && currentLevel <= 1)) {
								if (selectedSet.contains(progressValue)) {
									selectedSet.remove(progressValue);
								}
								if (selectedSet.isEmpty() && bonusCount > 0 && !CollectionUtils2.isEmpty(speedPackLevels)) {
									int lastLevel = speedPackLevels.size() - 1;
									bonusCount = ticketCount > 0 ? bonusCount - speedPackLevels.get(lastLevel - 1).getBegin() : 0;
									selectLevel(lastLevel);
									applyThumb(101);
									seekBar.setProgress(maxProgress);
									progress = maxProgress;
								}
							} else {
								// Otherwise, level 1 resets startLevel to 0 and shows the
								// left-style thumb when tickets exist. Any other level sets
								// startLevel to the begin of the level at index
								// indexOfProgress(progress) - 1, and adds the move (count minus
								// last position) to bonusCount.
								if (currentLevel == 1) {
									startLevel = 0;
									if (ticketCount > 0) {
										applyThumb(103);
									}
								} else {
									int startIndex = indexOfProgress(progress) - 1;
									startLevel = (CollectionUtils2.isEmpty(speedPackLevels) ? 0 : speedPackLevels.get(startIndex).getBegin());
									bonusCount += progressValue - progress;
								}
							}

							// A released bar never settles on level 0, because it is raised to 1
							// before the labels are recoloured. The stored progress is then
							// overwritten with that level's start position, while the bar itself
							// stays where it was released unless the branch above moved it.
							if (currentLevel == 0) {
								currentLevel = 1;
							}
							selectLevel(currentLevel);
							progress = currentLevel * stepSize;
						}
					});
				}
			}
			// Labels and item rows are built after the table, then the restored enabled flag is
			// applied to the increase button.
			buildLevelViews();
			buildPackItems();
			setButtonEnabled(enabled);
		}
		return rootView;
	}

	/**
	 * Takes a speed value, not a position. The value is capped at stepSize, and the result is the
	 * first position whose mapped value equals it, or -1 when no position does. With the table
	 * above, 15 gives 45.
	 */
	// Accessors the dialog's listener classes use.
	public static int getTicketCount(TrainSpeedPackageDialog d) {
		return d.ticketCount;
	}

	public static int getBonusCount(TrainSpeedPackageDialog d) {
		return d.bonusCount;
	}

	public static int getStartLevel(TrainSpeedPackageDialog d) {
		return d.startLevel;
	}

	public static int getCurrentLevel(TrainSpeedPackageDialog d) {
		return d.currentLevel;
	}

	public static int getProgress(TrainSpeedPackageDialog d) {
		return d.progress;
	}

	public static int getMaxProgress(TrainSpeedPackageDialog d) {
		return d.maxProgress;
	}

	public static int getStepSize(TrainSpeedPackageDialog d) {
		return d.stepSize;
	}

	public static double getTotalPrice(TrainSpeedPackageDialog d) {
		return d.totalPrice;
	}

	public static double getUnitPrice(TrainSpeedPackageDialog d) {
		return d.unitPrice;
	}

	public static SpeedPackSeekBar getSeekBar(TrainSpeedPackageDialog d) {
		return d.seekBar;
	}

	public static TextView getPriceText(TrainSpeedPackageDialog d) {
		return d.priceText;
	}

	public static List<Long> getSelectedItemIds(TrainSpeedPackageDialog d) {
		return d.selectedItemIds;
	}

	public static HashSet<Integer> getSelectedSet(TrainSpeedPackageDialog d) {
		return d.selectedSet;
	}

	public static List<GrabTicketGetSubmitOrderInfo.SpeedUpPackLevel> getSpeedPackLevels(TrainSpeedPackageDialog d) {
		return d.speedPackLevels;
	}

	public static void setTicketCount(TrainSpeedPackageDialog d, int value) {
		d.ticketCount = value;
	}

	public static void setBonusCount(TrainSpeedPackageDialog d, int value) {
		d.bonusCount = value;
	}

	public static void setStartLevel(TrainSpeedPackageDialog d, int value) {
		d.startLevel = value;
	}

	public static void setCurrentLevel(TrainSpeedPackageDialog d, int value) {
		d.currentLevel = value;
	}

	public static void setProgress(TrainSpeedPackageDialog d, int value) {
		d.progress = value;
	}

	public static void setTotalPrice(TrainSpeedPackageDialog d, double value) {
		d.totalPrice = value;
	}

	public static void applyThumbMode(TrainSpeedPackageDialog d, int mode) {
		d.applyThumb(mode);
	}

	public static int getProgressValue(TrainSpeedPackageDialog d, int index) {
		return d.getProgressValue(index);
	}

	public static int indexOfProgress(TrainSpeedPackageDialog d, int value) {
		return d.indexOfProgress(value);
	}

	public static void setButtonEnabled(TrainSpeedPackageDialog d, boolean enabled) {
		d.setButtonEnabled(enabled);
	}

	public static void selectLevel(TrainSpeedPackageDialog d, int level) {
		d.selectLevel(level);
	}

	public static int computeSelectedTotal(TrainSpeedPackageDialog d) {
		return d.computeSelectedTotal();
	}

	public static void showPrice(TrainSpeedPackageDialog d, double price, TextView textView) {
		d.showPrice(price, textView);
	}

	/**
	 * The cap below is stepSize recomputed as maxProgress / (levels - 1). With the three-level
	 * table, 25 is treated as 20 and gives position 40, 12 gives 24, and a count not in the table
	 * gives -1.
	 */
	private int indexOfProgress(int progress) {
		if (PatchProxy.isSupport(new Object[]{progress}, this, patchRedirect, false, "e6184f0de8e506aaf4e6e23c48f9ac0f", 4611686018427387904L, new Class[]{int.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{progress}, this, patchRedirect, false, "e6184f0de8e506aaf4e6e23c48f9ac0f", new Class[]{int.class}, int.class);
		}
		// Before onCreateView fills the table the answer is 0, not -1.
		if (CollectionUtils2.isEmpty(progressValues)) {
			return 0;
		}
		if (progress >= (maxProgress / (speedPackLevels.size() - 1))) {
			progress = maxProgress / (speedPackLevels.size() - 1);
		}
		return progressValues.indexOf(progress);
	}

	private int getProgressValue(int index) {
		if (PatchProxy.isSupport(new Object[]{index}, this, patchRedirect, false, "dd40c2cf3bce7f8b9d9606ff5fc1b710", 4611686018427387904L, new Class[]{int.class}, int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[]{index}, this, patchRedirect, false, "dd40c2cf3bce7f8b9d9606ff5fc1b710", new Class[]{int.class}, int.class);
		}
		// Returns -1 while the table is empty. A position past maxProgress makes List.get throw
		// IndexOutOfBoundsException.
		return CollectionUtils2.isEmpty(progressValues) ? -1 : progressValues.get(index);
	}

	private void applyThumb(int mode) {
		if (PatchProxy.isSupport(new Object[]{mode}, this, patchRedirect, false, "2ed2710bf695295cb699401f8159fa3e", 4611686018427387904L, new Class[]{int.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{mode}, this, patchRedirect, false, "2ed2710bf695295cb699401f8159fa3e", new Class[]{int.class}, void.class);
		} else {
			// The old thumb's bounds are copied onto the new drawable so swapping it does not move
			// or resize the thumb. An unknown mode falls back to the right-style drawable, and
			// thumbMode records the mode so getSettings can restore it next time.
			Rect bound = seekBar.getThumb().getBounds();
			Drawable thumb = getResources().getDrawable(R.drawable.trip_train_seekbar_thumb_right);
			if (mode == 101) {
				thumb = getResources().getDrawable(R.drawable.trip_train_seekbar_thumb_right);
			} else if (mode == 102) {
				thumb = getResources().getDrawable(R.drawable.trip_train_seekbar_thumb_both);
			} else if (mode == 103) {
				thumb = getResources().getDrawable(R.drawable.trip_train_seekbar_thumb_left);
			} else if (mode == 104) {
				thumb = getResources().getDrawable(R.drawable.trip_train_seekbar_thumb_disable);
			}
			thumb.setBounds(bound);
			seekBar.setThumb(thumb);
			thumbMode = mode;
		}
	}

	private void setButtonEnabled(boolean enabled) {
		if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "e2a349698513f3dabe3dc3fa747c07e9", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "e2a349698513f3dabe3dc3fa747c07e9", new Class[]{boolean.class}, void.class);
		} else {
			// Picks the selector background or the disabled one and records the flag for
			// getSettings.
			Drawable background = enabled ? getResources().getDrawable(R.drawable.trip_train_round_corners_yellow_btn_selector) : getResources().getDrawable(R.drawable.trip_train_round_corners_yellow_btn_disable);
			increaseButton.setBackground(background);
			this.enabled = enabled;
		}
	}

	/**
	 * 选定当前选择的档次
	 * @param level 下标
	 */
	private void selectLevel(int level) {
		if (PatchProxy.isSupport(new Object[]{level}, this, patchRedirect, false, "436a7fec5eea555205b25784063b3b49", 4611686018427387904L, new Class[]{int.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{level}, this, patchRedirect, false, "436a7fec5eea555205b25784063b3b49", new Class[]{int.class}, void.class);
		} else if (level != shownLevel && !CollectionUtils2.isEmpty(levelTextViews)) {
			// Reached only when the level differs from shownLevel and the labels exist. shownLevel
			// starts at 0, so selecting level 0 first changes nothing, which is fine because
			// buildLevelViews already coloured the label for currentLevel.
			int unChecked = ContextCompat.getColor(getContext(), R.color.trip_train_black3);
			int checked = ContextCompat.getColor(getContext(), R.color.trip_train_black1);
			rankText.setText(speedPackLevels.get(level).getName() + "抢票");
			for (int i = 0; i < levelTextViews.size(); i++) {
				if (i == level) {
					levelTextViews.get(i).setTextColor(checked);
				} else {
					levelTextViews.get(i).setTextColor(unChecked);
				}
			}
			shownLevel = level;
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		if (PatchProxy.isSupport(new Object[]{manager, tag}, this, patchRedirect, false, "b7a7fbcae2e2df18e5dac0acebc2d889", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{manager, tag}, this, patchRedirect, false, "b7a7fbcae2e2df18e5dac0acebc2d889", new Class[]{FragmentManager.class, String.class}, void.class);
		} else {
			// super.show throws IllegalStateException when the fragment manager has already saved
			// its state. The exception is printed and the dialog is simply not shown.
			try {
				super.show(manager, tag);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 构造档次布局
	 */
	private void buildLevelViews() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f3ce8eaba301629ac53f9ca76d37e05", 4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f3ce8eaba301629ac53f9ca76d37e05", new Class[0], void.class);
		} else if (!CollectionUtils2.isEmpty(speedPackLevels)) {
			int unChecked = ContextCompat.getColor(getContext(), R.color.trip_train_black3);
			int checked = ContextCompat.getColor(getContext(), R.color.trip_train_black1);
			for (int i = 0; i < speedPackLevels.size(); i++) {
				TextView textView = new TextView(getContext());
				// Weights of 1, 2, ..., 2, 1 put the end labels at the bar's ends and centre each
				// middle label over its level's start position. With three levels the total weight
				// is 4, and the middle label is centred at 2/4, position 20 of 40.
				if (i == 0) {
					textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					textView.setGravity(Gravity.LEFT);
				} else if (i == (speedPackLevels.size() - 1)) {
					textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					textView.setGravity(Gravity.RIGHT);
				} else {
					textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
					textView.setGravity(Gravity.CENTER);
				}
				// A level with no name gets an empty label that still takes its weight, which
				// keeps the other labels aligned.
				if (!TextUtils.isEmpty(speedPackLevels.get(i).getName())) {
					textView.setText(speedPackLevels.get(i).getName());
				}
				if (currentLevel == i) {
					textView.setTextColor(checked);
				} else {
					textView.setTextColor(unChecked);
				}
				intervalLayout.addView(textView);
				levelTextViews.add(textView);
			}
		}
	}

	/**
	 * 构造加速包列表
	 */
	private void buildPackItems() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "65275604760d7fe88ecf730a9bc65500", 4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "65275604760d7fe88ecf730a9bc65500", new Class[0], void.class);
		} else if (!CollectionUtils2.isEmpty(speedPackItems)) {
			// Adds one row per item to packItemLayout, in list order.
			for (GrabTicketGetSubmitOrderInfo.SpeedUpPackItem it : speedPackItems) {
				packItemLayout.addView(getSpeedPackItemView(it, getContext()));
			}
		}
	}

	/**
	 * Builds a row showing the item's type name and pack count, with a checkbox whose tag is the
	 * item itself.
	 */
	private View getSpeedPackItemView(final GrabTicketGetSubmitOrderInfo.SpeedUpPackItem item, Context context) {
		if (PatchProxy.isSupport(new Object[]{item, context}, this, patchRedirect, false, "bc55602b4841af277bbc038653fceb3d", 4611686018427387904L, new Class[]{GrabTicketGetSubmitOrderInfo.SpeedUpPackItem.class, Context.class}, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[]{item, context}, this, patchRedirect, false, "bc55602b4841af277bbc038653fceb3d", new Class[]{GrabTicketGetSubmitOrderInfo.SpeedUpPackItem.class, Context.class}, View.class);
		}
		View itemView = LayoutInflater.from(context).inflate(R.layout.trip_train_speed_pack_item, null);
		TextView activityFrom = itemView.findViewById(R.id.tv_activity_from);
		activityFrom.setText(item.getPackTypeName());
		TextView itemNum = itemView.findViewById(R.id.tv_item_num);
		// Appending "" turns the int into text; setText(int) would treat it as a string resource
		// id.
		itemNum.setText(item.getPackNum() + "");
		final CheckBox checkBox = itemView.findViewById(R.id.cb_pack_is_check);
		// Tapping anywhere on the row toggles the box, which then runs the checked-change listener
		// below.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkBox.setChecked(!checkBox.isChecked());
			}
		});
		checkBox.setTag(item);
		// The initial state is set before the listener is attached, so restoring a tick does not
		// change bonusCount or the price.
		checkBox.setChecked(selectedItemIds.contains(item.getPackItemId()));
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
				// The box is disabled while the counts are updated and enabled again at the end.
				compoundButton.setEnabled(false);
				int packNum = 0;
				if (compoundButton.getTag() instanceof GrabTicketGetSubmitOrderInfo.SpeedUpPackItem) {
					packNum = ((GrabTicketGetSubmitOrderInfo.SpeedUpPackItem) compoundButton.getTag()).getPackNum();
					// An untick adds the negative count instead of removing the positive one.
					// Ticking and unticking a 4-pack therefore leaves {4, -4}, which sums to 0 in
					// computeSelectedTotal; equal signed counts from two items are kept once.
					selectedSet.add(isCheck ? packNum : 0 - packNum);
				}
				int newMaxProgress = computeSelectedTotal();
				int fixedMax = bonusCount;
				int absForMax = ticketCount > 0 ? progress < 0 ? 0 : progress : 0;
				// The bonus moves only when the capped sum is non-negative and not above the
				// current bonus. Ticking a 4-pack with bonusCount 10 and nothing else ticked gives
				// a sum of 4, so bonusCount becomes 6. Without tickets absForMax is 0, and the
				// price is 6 / 2 * unitPrice.
				if (newMaxProgress >= 0 && fixedMax >= newMaxProgress) {
					int maxValue = isCheck ? -packNum : packNum;
					bonusCount += maxValue;
					startLevel = (progress < 0 ? 0 : indexOfProgress(progress) - 1);
					// When tickets exist, a tick never leaves the bonus below the last settled
					// position, and an untick that drops below it clears the bonus to 0.
					if (isCheck) {
						bonusCount = bonusCount < absForMax ? absForMax : bonusCount;
					} else {
						bonusCount = bonusCount < absForMax ? 0 : bonusCount;
					}
					totalPrice = ((double) bonusCount / 2) * unitPrice;
					showPrice(totalPrice, priceText);
				}
				compoundButton.setEnabled(true);
			}
		});
		return itemView;
	}

	/**
	 * Carries the dialog's state out through ConfirmCallback and back in through newInstance.
	 * title and unitPrice are written by getSettings but not read by newInstance.
	 */
	public static class SpeedPackSettings {
		public static ChangeQuickRedirect patchRedirect;
		public int currentLevel;
		public int startLevel;
		public int progress;
		public double totalPrice;
		public double unitPrice;
		public String title;
		public int ticketCount;
		public int bonusCount;
		public List<Long> selectedItemIds;
		public boolean enabled;
		/**
		 * Private, yet the enclosing dialog reads and writes it directly, as Java allows between
		 * nested and enclosing classes.
		 */
		private HashSet<Integer> selectedSet;
		public int thumbMode;

		public SpeedPackSettings() {
			if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "402ac2a096be0738f9044a439e4cc3d7", 6917529027641081856L, new Class[0], void.class)) {
				PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "402ac2a096be0738f9044a439e4cc3d7", new Class[0], void.class);
			}
		}
	}

	/**
	 * 选择结果回调
	 */
	public interface ConfirmCallback {
		/**
		 * Called only from the ensure button, with the snapshot from getSettings; reset dismisses
		 * without calling it.
		 */
		void onConfirm(SpeedPackSettings settings);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "db777cb422768bcecfe85f7b1749de30", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "db777cb422768bcecfe85f7b1749de30", new Class[]{View.class, Bundle.class}, void.class);
		} else {
			super.onViewCreated(view, savedInstanceState);
		}
	}

	@Override
	public void onDetach() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cbb10f61ca4c973422f4a35b6ca346a2", 4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cbb10f61ca4c973422f4a35b6ca346a2", new Class[0], void.class);
		} else {
			super.onDetach();
			// Dropping the callback means a detached dialog holds no reference to the caller and
			// cannot report a confirm.
			listener = null;
		}
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "fe4ae5abe36ae5b4aee692131bcb3620", 4611686018427387906L, new Class[]{View.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "fe4ae5abe36ae5b4aee692131bcb3620", new Class[]{View.class}, void.class);
		} else {
			int id = v.getId();
			if (id == R.id.tv_reset) {
				// Closes without reporting, and dismissAllowingStateLoss lets this happen even
				// after state is saved. Counts and ticked ids changed so far are not rolled back.
				dismissAllowingStateLoss();
			} else if (id == R.id.tv_ensure) {
				if (listener != null) {
					listener.onConfirm(getSettings());
				}
				dismissAllowingStateLoss();
			} else if (id == R.id.tv_increase_speed) {
				if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bed3d44b47feaea7248b8e9ca02e12c7", 4611686018427387904L, new Class[0], void.class)) {
					PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bed3d44b47feaea7248b8e9ca02e12c7", new Class[0], void.class);
				} else {
					// Moves up one level per click and stops at the last, jumping the bar to that
					// level's start position. setProgress calls only onProgressChanged, which does
					// nothing in the listener set in onCreateView, so the price stays as it was.
					if (!CollectionUtils2.isEmpty(speedPackLevels)) {
						if (currentLevel != speedPackLevels.size() - 1) {
							currentLevel++;
							selectLevel(currentLevel);
							progress = currentLevel * stepSize;
							seekBar.setProgress(progress);
						}
					}
				}
				// The click is tracked even when the bar is already at the last level.
				TrackingUtils.trackClick(getActivity(), "b_hk0ojepz", "c_1esceq2c", null);
			}
		}
	}

	/**
	 * 金额设置样式
	 *
	 * @param price    要展示的金额
	 * @param textView 展示金额的控件
	 */
	private void showPrice(double price, TextView textView) {
		if (PatchProxy.isSupport(new Object[]{price, textView}, this, patchRedirect, false, "a72c300b08fe048c2d83fcb6e00cacdb", 4611686018427387904L, new Class[]{double.class, TextView.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{price, textView}, this, patchRedirect, false, "a72c300b08fe048c2d83fcb6e00cacdb", new Class[]{double.class, TextView.class}, void.class);
		} else {
			// %.2f rounds the price to two decimals before PriceUtils formats it, so 9.0 enters as
			// "9.00". The "¥ " prefix makes the currency sign the first character, which is the
			// one the span resizes.
			String str = "¥ " + PriceUtils.formatPrice(String.format("%.2f", price));
			if (TextUtils.isEmpty(str)) {
				textView.setText("");
			} else if (str.contains("¥") && str.length() > 0) {
				Spannable span = new SpannableStringBuilder(str);
				// 货币符号使用 12dp 字号
				span.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				textView.setText(span);
			} else {
				textView.setText(str);
			}
		}
	}

	/**
	 * Primitive values are copied into the snapshot, but selectedItemIds and selectedSet are the
	 * dialog's own objects. The title is the current level's name plus the same suffix the rank
	 * text uses, or empty when there are no levels.
	 */
	private SpeedPackSettings getSettings() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "023f3802dc2ea49e4e21378259cfc7c5", 4611686018427387904L, new Class[0], SpeedPackSettings.class)) {
			return (SpeedPackSettings) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "023f3802dc2ea49e4e21378259cfc7c5", new Class[0], SpeedPackSettings.class);
		}
		SpeedPackSettings settings = new SpeedPackSettings();
		settings.currentLevel = currentLevel;
		settings.startLevel = startLevel;
		settings.totalPrice = totalPrice;
		settings.unitPrice = unitPrice;
		settings.progress = progress;
		settings.bonusCount = bonusCount;
		settings.ticketCount = ticketCount;
		settings.selectedItemIds = selectedItemIds;
		settings.enabled = enabled;
		settings.selectedSet = selectedSet;
		settings.thumbMode = thumbMode;
		if (CollectionUtils2.isEmpty(speedPackLevels)) {
			settings.title = "";
		} else {
			settings.title = speedPackLevels.get(currentLevel).getName() + "抢票";
		}
		return settings;
	}

	/**
	 * Sums the signed entries of selectedSet and caps the result at stepSize, computed as
	 * maxProgress / (levels - 1); a negative sum is returned as it is. With stepSize 20, {4, -4,
	 * 7} gives 7 and {15, 12} gives 20.
	 */
	private int computeSelectedTotal() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "50d1cb0755a17108283ff1ae4e4d6b5a", 4611686018427387904L, new Class[0], int.class)) {
			return (int) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "50d1cb0755a17108283ff1ae4e4d6b5a", new Class[0], int.class);
		}
		int total = 0;
		if (CollectionUtils2.isEmpty(speedPackLevels)) {
			return total;
		}
		if (CollectionUtils2.isEmpty(selectedSet)) {
			return total;
		}
		for (int num : selectedSet) {
			total += num;
		}
		if (total > (maxProgress / (speedPackLevels.size() - 1))) {
			total = maxProgress / (speedPackLevels.size() - 1);
		}
		return total;
	}

	/**
	 * Recomputes tickets, thumb style and price on every progress change, including changes made
	 * in code. When the user lets go, it reports the resulting startLevel.
	 */
	public static final class TicketCountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		public static ChangeQuickRedirect quickRedirect;
		public final TrainSpeedPackageDialog owner;

		public TicketCountSeekBarListener(TrainSpeedPackageDialog trainSpeedPackageDialog) {
			this.owner = trainSpeedPackageDialog;
		}

		@Override
		public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : 0)}, this, quickRedirect, false, "14695ae1850d85a13bad031001ca4d80", 4611686018427387904L, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : 0)}, this, quickRedirect, false, "14695ae1850d85a13bad031001ca4d80", new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
				return;
			}
			TrainSpeedPackageDialog.setProgress(this.owner, progress);
			// ticketCount is the count at the new position, and startLevel is the part of it above
			// the bonus. With the three-level table, position 30 gives 15; a bonus of 5 then makes
			// startLevel 10, the price 10 * unitPrice and currentLevel 30 / 20 = 1.
			TrainSpeedPackageDialog.setTicketCount(this.owner, TrainSpeedPackageDialog.getProgressValue(this.owner, progress));
			TrainSpeedPackageDialog.setStartLevel(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner) - TrainSpeedPackageDialog.getBonusCount(this.owner));
			// At the cap (stepSize) the thumb is left-style, or disabled when the bonus also
			// reaches the cap, and the increase button turns off. Below the cap, tickets above the
			// bonus give the two-sided thumb unless both count and position are 0; any other case
			// gives the right-style thumb.
			if (TrainSpeedPackageDialog.getTicketCount(this.owner) >= TrainSpeedPackageDialog.getMaxProgress(this.owner) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.owner).size() - 1)) {
				if (TrainSpeedPackageDialog.getBonusCount(this.owner) >= TrainSpeedPackageDialog.getMaxProgress(this.owner) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.owner).size() - 1)) {
					TrainSpeedPackageDialog.applyThumbMode(this.owner, 104);
					TrainSpeedPackageDialog.setButtonEnabled(this.owner, false);
				} else {
					TrainSpeedPackageDialog.applyThumbMode(this.owner, 103);
					TrainSpeedPackageDialog.setButtonEnabled(this.owner, false);
				}
			} else if (TrainSpeedPackageDialog.getTicketCount(this.owner) > TrainSpeedPackageDialog.getBonusCount(this.owner) && (TrainSpeedPackageDialog.getTicketCount(this.owner) != 0 || progress != 0)) {
				TrainSpeedPackageDialog.applyThumbMode(this.owner, 102);
				TrainSpeedPackageDialog.setButtonEnabled(this.owner, true);
			} else {
				TrainSpeedPackageDialog.applyThumbMode(this.owner, 101);
				TrainSpeedPackageDialog.setButtonEnabled(this.owner, true);
			}
			// When the bonus exceeds the count, the bar is pushed to the first position of the
			// bonus count and the method returns. A changed position runs this listener again,
			// which sets the price; a bonus not in the table gives -1, which the bar clamps to 0.
			if (TrainSpeedPackageDialog.getStartLevel(this.owner) < 0) {
				TrainSpeedPackageDialog.getSeekBar(this.owner).setProgress(TrainSpeedPackageDialog.indexOfProgress(this.owner, TrainSpeedPackageDialog.getBonusCount(this.owner)));
				return;
			}
			TrainSpeedPackageDialog.setTotalPrice(this.owner, TrainSpeedPackageDialog.getStartLevel(this.owner) * TrainSpeedPackageDialog.getUnitPrice(this.owner));
			TrainSpeedPackageDialog.showPrice(this.owner, TrainSpeedPackageDialog.getTotalPrice(this.owner), TrainSpeedPackageDialog.getPriceText(this.owner));
			TrainSpeedPackageDialog.setCurrentLevel(this.owner, progress / TrainSpeedPackageDialog.getStepSize(this.owner));
			TrainSpeedPackageDialog.selectLevel(this.owner, TrainSpeedPackageDialog.getCurrentLevel(this.owner));
		}

		@Override
		public final void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public final void onStopTrackingTouch(SeekBar seekBar) {
			if (PatchProxy.isSupport(new Object[]{seekBar}, this, quickRedirect, false, "32af102cb862ccc7d42d6b475b16ee08", 4611686018427387904L, new Class[]{SeekBar.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{seekBar}, this, quickRedirect, false, "32af102cb862ccc7d42d6b475b16ee08", new Class[]{SeekBar.class}, Void.TYPE);
				return;
			}
			Map hashMap = new HashMap();
			JSONObject jSONObject = new JSONObject();
			try {
				// Sends startLevel under the key speedUPBags in the custom payload of the tracking
				// event.
				jSONObject.put("speedUPBags", TrainSpeedPackageDialog.getStartLevel(this.owner));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			hashMap.put("custom", jSONObject);
			TrackingUtils.trackEvent(this.owner.getActivity(), "b_6vt0u1om", "c_1esceq2c", hashMap);
		}
	}

	/**
	 * Toggles the given box, then tracks the state it ends in. setChecked runs the box's
	 * checked-change listener before the tracking call, so the reported value is the new state.
	 */
	public static final class PackItemRowClickListener implements View.OnClickListener {
		public static ChangeQuickRedirect quickRedirect;
		public final CheckBox checkBox;
		public final TrainSpeedPackageDialog owner;

		public PackItemRowClickListener(TrainSpeedPackageDialog trainSpeedPackageDialog, CheckBox checkBox) {
			this.owner = trainSpeedPackageDialog;
			this.checkBox = checkBox;
		}

		@Override
		public final void onClick(View view) {
			if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "099aa07c94a5489d71952be28668372a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "099aa07c94a5489d71952be28668372a", new Class[]{View.class}, Void.TYPE);
				return;
			}
			this.checkBox.setChecked(!this.checkBox.isChecked());
			Map hashMap = new HashMap();
			JSONObject jSONObject = new JSONObject();
			try {
				jSONObject.put("selected", this.checkBox.isChecked());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			hashMap.put("custom", jSONObject);
			TrackingUtils.trackEvent(this.owner.getActivity(), "b_ue5jklz8", "c_1esceq2c", hashMap);
		}
	}

	/**
	 * Keeps selectedItemIds and selectedSet in step with a box, then recomputes bonus, tickets and
	 * price. The box's tag must be its SpeedUpPackItem, as getSpeedPackItemView sets it; any other
	 * tag fails the cast.
	 */
	public static final class PackItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		public static ChangeQuickRedirect quickRedirect;
		public final TrainSpeedPackageDialog owner;

		public PackItemCheckedChangeListener(TrainSpeedPackageDialog trainSpeedPackageDialog) {
			this.owner = trainSpeedPackageDialog;
		}

		@Override
		public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, quickRedirect, false, "e4064bfdb2e15329015deb24ee4c89ff", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, quickRedirect, false, "e4064bfdb2e15329015deb24ee4c89ff", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
				return;
			}
			GrabTicketGetSubmitOrderInfo.SpeedUpPackItem speedUpPackItem = (GrabTicketGetSubmitOrderInfo.SpeedUpPackItem) compoundButton.getTag();
			if (isChecked) {
				// The id is added only once. The count goes into selectedSet, and bonusCount
				// becomes their capped sum before the ticket count grows by the same pack.
				if (!TrainSpeedPackageDialog.getSelectedItemIds(this.owner).contains(Long.valueOf(speedUpPackItem.getPackItemId()))) {
					TrainSpeedPackageDialog.getSelectedItemIds(this.owner).add(Long.valueOf(speedUpPackItem.getPackItemId()));
				}
				TrainSpeedPackageDialog.getSelectedSet(this.owner).add(Integer.valueOf(speedUpPackItem.getPackNum()));
				TrainSpeedPackageDialog.setBonusCount(this.owner, TrainSpeedPackageDialog.computeSelectedTotal(this.owner));
				TrainSpeedPackageDialog.setTicketCount(this.owner, speedUpPackItem.getPackNum() + TrainSpeedPackageDialog.getTicketCount(this.owner));
				// The ticket count is capped at stepSize, so with stepSize 20, 15 tickets plus a
				// 10-pack gives 20.
				if (TrainSpeedPackageDialog.getTicketCount(this.owner) > TrainSpeedPackageDialog.getMaxProgress(this.owner) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.owner).size() - 1)) {
					TrainSpeedPackageDialog.setTicketCount(this.owner, TrainSpeedPackageDialog.getMaxProgress(this.owner) / (TrainSpeedPackageDialog.getSpeedPackLevels(this.owner).size() - 1));
				}
				// When the ticket count maps to the stored position, the price is worked out here
				// and the bar is left alone. startLevel is the tickets above the bonus, or 0 with
				// the disabled thumb when there are none. Otherwise the bar moves to the count's
				// position and pricing is left to the bar's change listener.
				if (TrainSpeedPackageDialog.indexOfProgress(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner)) == TrainSpeedPackageDialog.getProgress(this.owner)) {
					if (TrainSpeedPackageDialog.getTicketCount(this.owner) - TrainSpeedPackageDialog.getBonusCount(this.owner) <= 0) {
						TrainSpeedPackageDialog.setStartLevel(this.owner, 0);
						TrainSpeedPackageDialog.applyThumbMode(this.owner, 104);
					} else {
						TrainSpeedPackageDialog.setStartLevel(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner) - TrainSpeedPackageDialog.getBonusCount(this.owner));
					}
					TrainSpeedPackageDialog.setTotalPrice(this.owner, TrainSpeedPackageDialog.getStartLevel(this.owner) * TrainSpeedPackageDialog.getUnitPrice(this.owner));
					TrainSpeedPackageDialog.showPrice(this.owner, TrainSpeedPackageDialog.getTotalPrice(this.owner), TrainSpeedPackageDialog.getPriceText(this.owner));
					return;
				}
				TrainSpeedPackageDialog.getSeekBar(this.owner).setProgress(TrainSpeedPackageDialog.indexOfProgress(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner)));
				return;
			}
			// Long.valueOf selects List.remove(Object), so the id is removed by value rather than
			// being taken as an index.
			TrainSpeedPackageDialog.getSelectedItemIds(this.owner).remove(Long.valueOf(speedUpPackItem.getPackItemId()));
			TrainSpeedPackageDialog.getSelectedSet(this.owner).remove(speedUpPackItem.getPackNum());
			TrainSpeedPackageDialog.setBonusCount(this.owner, TrainSpeedPackageDialog.computeSelectedTotal(this.owner));
			// The ticket count drops by the pack but never below 0 or below the new bonus. With 15
			// tickets, a 10-pack removed and a bonus of 8, the count becomes 8.
			TrainSpeedPackageDialog.setTicketCount(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner) - speedUpPackItem.getPackNum());
			if (TrainSpeedPackageDialog.getTicketCount(this.owner) < 0) {
				TrainSpeedPackageDialog.setTicketCount(this.owner, 0);
			}
			if (TrainSpeedPackageDialog.getTicketCount(this.owner) < TrainSpeedPackageDialog.getBonusCount(this.owner)) {
				TrainSpeedPackageDialog.setTicketCount(this.owner, TrainSpeedPackageDialog.getBonusCount(this.owner));
			}
			// Same split as for a tick: an unchanged position is priced here with startLevel equal
			// to tickets minus bonus, never negative after the floor above. Otherwise the bar
			// moves to the new count's position.
			if (TrainSpeedPackageDialog.indexOfProgress(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner)) == TrainSpeedPackageDialog.getProgress(this.owner)) {
				TrainSpeedPackageDialog.setStartLevel(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner) - TrainSpeedPackageDialog.getBonusCount(this.owner));
				TrainSpeedPackageDialog.setTotalPrice(this.owner, TrainSpeedPackageDialog.getStartLevel(this.owner) * TrainSpeedPackageDialog.getUnitPrice(this.owner));
				TrainSpeedPackageDialog.showPrice(this.owner, TrainSpeedPackageDialog.getTotalPrice(this.owner), TrainSpeedPackageDialog.getPriceText(this.owner));
				return;
			}
			TrainSpeedPackageDialog.getSeekBar(this.owner).setProgress(TrainSpeedPackageDialog.indexOfProgress(this.owner, TrainSpeedPackageDialog.getTicketCount(this.owner)));
		}
	}
}
