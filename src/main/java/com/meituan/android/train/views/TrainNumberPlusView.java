/*
 * A plus/minus ticket counter: an EditText between a decrease and an increase button, all inflated
 * into this horizontal LinearLayout. ticketCount holds the current value and numberLimit is its
 * inclusive upper bound. onClick, setNumberLimit and setTicketNum change the count, write it into
 * the EditText and enable each button according to where the count sits between 0 and the limit.
 * Typed input reaches ticketCount through afterTextChanged, which also pulls values above the
 * limit back down. The code stores ticketCount before calling setText, so the text watcher that
 * fires in response finds the count already equal and does nothing.
 */
package com.meituan.android.train.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.train.R;
import com.meituan.android.train.utils.StatisticsUtils2;
import com.meituan.hotel.android.compat.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The view is the click listener for both buttons and the text watcher for the EditText, so every
 * change to the count passes through this one object.
 */
public class TrainNumberPlusView extends LinearLayout implements TextWatcher, View.OnClickListener {
    /**
     * When PatchProxy reports a patch registered through this field, each guarded method hands its
     * arguments to the patch instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private AmountChangeListener amountChangeListener;
    private EditText amountEdit;
    private Button decreaseButton;
    private Button increaseButton;
    /**
     * Starts at 1, so a fresh view can be raised from 0 to 1 once before the increase button turns
     * itself off.
     */
    private int numberLimit;
    private int ticketCount;

    public interface AmountChangeListener {
    }

    public TrainNumberPlusView(Context context) {
        // All setup happens in the two-argument constructor; the patch check here runs only after
        // that setup is done.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "6c00683103b228a2881977dd2214d752", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "6c00683103b228a2881977dd2214d752", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TrainNumberPlusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "3a124d8ee6741af73233e6d5b4732595", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "3a124d8ee6741af73233e6d5b4732595", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.ticketCount = 0;
        this.numberLimit = 1;
        // Inflating with this as root attaches the layout's children to this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.trip_train_layout_number_plus_view, this);
        int padding = ScreenUtils.dpToPx(context, 2.0f);
        setBackgroundResource(R.drawable.trip_train_bg_plus_view);
        setPadding(padding, padding, padding, padding);
        setFocusable(true);
        // 2 is SHOW_DIVIDER_MIDDLE, which draws the bold divider between children only.
        setShowDividers(2);
        setDividerDrawable(getResources().getDrawable(R.drawable.trip_train_bold_divider));
        setOrientation(LinearLayout.HORIZONTAL);
        this.amountEdit = (EditText) findViewById(R.id.edit_amount);
        this.decreaseButton = (Button) findViewById(R.id.btn_decrease);
        this.increaseButton = (Button) findViewById(R.id.btn_increase);
        this.decreaseButton.setOnClickListener(this);
        this.increaseButton.setOnClickListener(this);
        // The watcher is attached last, so the text the layout starts with never passes through
        // afterTextChanged.
        this.amountEdit.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(AmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

    public void setNumberLimit(int numberLimit) {
        if (PatchProxy.isSupport(new Object[]{new Integer(numberLimit)}, this, patchRedirect, false, "6bd0146c1df4a8254dd05b251a2d2769", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(numberLimit)}, this, patchRedirect, false, "6bd0146c1df4a8254dd05b251a2d2769", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A limit at or below the current count clamps the count to it. For example, count 3 with
        // a new limit of 2 gives count 2, text "2" and a disabled increase button. A limit of 0
        // also disables decrease; otherwise the decrease button is left as it was.
        this.numberLimit = numberLimit;
        if (this.numberLimit <= this.ticketCount) {
            this.ticketCount = this.numberLimit;
            this.amountEdit.setText(String.valueOf(this.ticketCount));
            this.increaseButton.setEnabled(false);
            if (this.ticketCount == 0) {
                this.decreaseButton.setEnabled(false);
            }
        } else {
            this.increaseButton.setEnabled(true);
        }
        this.amountEdit.clearFocus();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2e8a8e9cba8bf4d8db09554df8239fcb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2e8a8e9cba8bf4d8db09554df8239fcb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each click is reported to StatisticsUtils2 before the count is checked, so clicks that
        // change nothing are still counted.
        int id = v.getId();
        if (id == R.id.btn_decrease) {
            StatisticsUtils2.orderReduceCount();
            // Decrease stops at 0: from 1 the count goes to 0 and the button disables itself, and
            // at 0 the click changes nothing.
            if (this.ticketCount > 1) {
                this.decreaseButton.setEnabled(true);
                this.ticketCount--;
                this.amountEdit.setText(String.valueOf(this.ticketCount));
            } else if (this.ticketCount == 1) {
                this.ticketCount--;
                this.amountEdit.setText(String.valueOf(this.ticketCount));
                this.decreaseButton.setEnabled(false);
            }
            // Increase is re-checked against the limit after either branch; with limit 2, going
            // from 2 to 1 turns it back on.
            if (this.ticketCount < this.numberLimit) {
                this.increaseButton.setEnabled(true);
            } else {
                this.increaseButton.setEnabled(false);
            }
        } else if (id == R.id.btn_increase) {
            StatisticsUtils2.orderPlusCount();
            // Increase stops at numberLimit. With limit 5, a click at 3 gives 4 and leaves the
            // button on, a click at 4 gives 5 and turns it off, and at 5 nothing changes.
            if (this.ticketCount < this.numberLimit - 1) {
                this.ticketCount++;
                this.increaseButton.setEnabled(true);
                this.amountEdit.setText(String.valueOf(this.ticketCount));
            } else if (this.ticketCount == this.numberLimit - 1) {
                this.ticketCount++;
                this.amountEdit.setText(String.valueOf(this.ticketCount));
                this.increaseButton.setEnabled(false);
            }
            if (this.ticketCount > 0) {
                this.decreaseButton.setEnabled(true);
            } else {
                this.decreaseButton.setEnabled(false);
            }
        }
        this.amountEdit.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is ignored, so clearing the field leaves ticketCount at its previous value.
        if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "e6b5c06b0b461a3ce614d7b4fc3f44ca", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "e6b5c06b0b461a3ce614d7b4fc3f44ca", new Class[]{Editable.class}, Void.TYPE);
        } else if (!s.toString().isEmpty()) {
            // Text that is not an integer is caught and treated as 0.
            int count = 0;
            try {
                count = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Writes made by this class have already stored the same number, so they stop here. A
            // typed value above the limit is stored and then replaced on screen by the limit. That
            // setText re-enters this method and stores the limit: with limit 4, typing 9 gives
            // ticketCount 9, then 4.
            if (this.ticketCount != count) {
                this.ticketCount = count;
                if (this.ticketCount > this.numberLimit) {
                    this.amountEdit.setText(String.valueOf(this.numberLimit));
                }
            }
        }
    }

    public void setTicketNum(int ticketNum) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(ticketNum)}, this, patchRedirect, false, "f62fede51294448709c7f3fc7f376185", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(ticketNum)}, this, patchRedirect, false, "f62fede51294448709c7f3fc7f376185", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (ticketNum >= 0 && ticketNum != this.ticketCount) {
            if (ticketNum > this.numberLimit) {
                ticketNum = this.numberLimit;
            }
            // Storing the count before setText keeps afterTextChanged from reacting to this write.
            this.ticketCount = ticketNum;
            this.amountEdit.setText(String.valueOf(this.ticketCount));
            this.increaseButton.setEnabled(this.ticketCount < this.numberLimit);
            Button button = this.decreaseButton;
            if (this.ticketCount <= 0) {
                z = false;
            }
            button.setEnabled(z);
        }
    }
}
