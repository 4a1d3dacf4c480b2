/*
 * Holds the dialog texts for order submission, one title and one message for a logged-out user and
 * one message for a logged-in user, read by Gson from keys matching the field names.
 */
package com.meituan.android.train.request.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class SubmitOrderCopyWriting implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 未登录时, 弹框的标题
	 */
	public String titleWithoutLogin;

	/**
	 * 未登录时, 弹框的描述
	 */
	public String messageWithoutLogin;

	/**
	 * 已登录时, 弹框的描述
	 */
	public String messageWithLogin;
}
