/*
 * Base view model that holds the list of order sections, each a set of price lines with their
 * total.
 */
package com.meituan.android.train.ripper.block.submitorder.submit2;

import com.meituan.android.train.base.ripper.block.ViewModel;
import com.meituan.android.train.submitorder.SubmitOrderBeans;

import java.util.List;

public class SubmitOrderBaseBlock extends ViewModel {
    public List<SubmitOrderBeans.OrderSection> items;
}
