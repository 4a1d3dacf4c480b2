package com.meituan.android.train.ripper.transferprocess.filter;

import com.meituan.android.train.base.ripper.block.ViewModel;

/**
 * 过滤排序Model
 */
public final class TransferFilterModel extends ViewModel {
}
