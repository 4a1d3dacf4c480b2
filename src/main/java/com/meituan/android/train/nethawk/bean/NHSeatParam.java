package com.meituan.android.train.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Holds the list of TrainInfo entries; nothing here prevents a null list.
 */
@Keep
public class NHSeatParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TrainInfo> trains;
}
