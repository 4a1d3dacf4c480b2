package com.meituan.android.train.nethawk.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Generic serializable response envelope that carries a payload of type T with status and message
 * strings.
 */
public final class NHResult<T> implements NHResponse, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T data;
    public String message;
    public String status;
}
