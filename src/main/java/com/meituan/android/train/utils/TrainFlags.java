/*
 * Holds two global mutable boolean switches, both false until code sets them.
 */
package com.meituan.android.train.utils;

public final class TrainFlags {
    public static boolean enableFlag = false;
    public static boolean skipFlag = false;
}
