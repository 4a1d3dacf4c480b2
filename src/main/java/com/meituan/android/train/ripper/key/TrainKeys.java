/*
 * Holds string keys in three nested groups: vouchers, 12306 login and phone-number input. Each key
 * is built by appending a suffix to TrainKeys' canonical name. Because the prefix always comes
 * from the outer class, two groups using the same suffix would produce equal strings; the suffixes
 * now in use are all distinct. The nested classes declare nothing but these constants.
 */
package com.meituan.android.train.ripper.key;

/**
 * Final, with no instance members; it only serves as a namespace for the nested key groups.
 */
public final class TrainKeys {
    /**
     * Voucher and price keys. For example, KEY_UPDATE_VOUCHER is
     * "com.meituan.android.train.ripper.key.TrainKeys" immediately followed by
     * "KEY_UPDATE_VOUCHER". A new key here must use a suffix not already used in LoginKeys or
     * PhoneKeys, since the prefix does not include the nested class name.
     */
    public static final class VoucherKeys {
        // 优惠券领券List
        public static final String KEY_PROMOTION_TYPE_LIST_DATA_UPDATE = TrainKeys.class.getCanonicalName() + "KEY_PROMOTION_TYPE_LIST_DATA_UPDATE";
        // 删除当前选中的优惠券
        public static final String KEY_DELETE_CURRENT_SELECTED_VOUCHER = TrainKeys.class.getCanonicalName() + "KEY_DELETE_CURRENT_SELECTED_VOUCHER";
        // 刷新优惠券请求
        public static final String KEY_UPDATE_VOUCHER_REQUEST = TrainKeys.class.getCanonicalName() + "KEY_UPDATE_VOUCHER_REQUEST";
        // 隐藏或显示优惠券
        public static final String KEY_HIDE_OR_SHOW_VOUCHER = TrainKeys.class.getCanonicalName() + "KEY_HIDE_OR_SHOW_VOUCHER";
        // 受限的优惠券
        public static final String KEY_LIMITED_VOUCHER = TrainKeys.class.getCanonicalName() + "KEY_LIMITED_VOUCHER";
        // 刷新优惠券
        public static final String KEY_UPDATE_VOUCHER = TrainKeys.class.getCanonicalName() + "KEY_UPDATE_VOUCHER";
        // 计算并刷新优惠券
        public static final String KEY_CALCULATE_AND_UPDATE_VOUCHER = TrainKeys.class.getCanonicalName() + "KEY_CALCULATE_AND_UPDATE_VOUCHER";
        // 总价被改变
        public static final String KEY_SUM_PRICE_CHANGED = TrainKeys.class.getCanonicalName() + "KEY_SUM_PRICE_CHANGED";
        // 选择的优惠券改变
        public static final String KEY_VOUCHER_CHANGED = TrainKeys.class.getCanonicalName() + "KEY_VOUCHER_CHANGED";
        // 优惠券列表改变
        public static final String KEY_VOUCHER_LIST_CHANGED = TrainKeys.class.getCanonicalName() + "KEY_VOUCHER_LIST_CHANGED";
        // 显示重新选择弹框
        public static final String KEY_SHOW_CHOOSE_AGAIN_DIALOG = TrainKeys.class.getCanonicalName() + "KEY_SHOW_CHOOSE_AGAIN_DIALOG";
        // 请求优惠券列表
        public static final String KEY_GET_VOUCHER_LIST_REQUEST = TrainKeys.class.getCanonicalName() + "KEY_GET_VOUCHER_LIST_REQUEST";

    }

    /**
     * 12306 account keys. Like the other groups, they take TrainKeys' prefix, not LoginKeys', so
     * only the suffix tells them apart from voucher or phone keys.
     */
    public static final class LoginKeys {
        // 12306登录
        public static final String KEY_LOGIN_12306 = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_12306";
        // 12306账号数据加载完成
        public static final String KEY_LOGIN_12306_ACCOUNT_DATA_LOADED = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_12306_ACCOUNT_DATA_LOADED";
        // 12306账号信息改变
        public static final String KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_12306_ACCOUNT_INFO_CHANGED";
        // 显示12306登录Block
        public static final String KEY_LOGIN_12306_BLOCK_SHOW = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_12306_BLOCK_SHOW";
        // 登出12306
        public static final String KEY_LOGOUT_12306_ACCOUNT = TrainKeys.class.getCanonicalName() + "KEY_LOGOUT_12306_ACCOUNT";
        // 登录页返回成功
        public static final String KEY_LOGIN_PAGE_RETURN_SUCCESS = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_PAGE_RETURN_SUCCESS";
        // 登录页返回失败
        public static final String KEY_LOGIN_PAGE_RETURN_FAIL = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_PAGE_RETURN_FAIL";
        // 清空12306账户
        public static final String KEY_LOGIN_CLEAR_ACCOUNT = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_CLEAR_ACCOUNT";
        // 12306登录Block标题
        public static final String KEY_LOGIN_12306_BLOCK_TITLE = TrainKeys.class.getCanonicalName() + "KEY_LOGIN_12306_BLOCK_TITLE";
    }

    /**
     * Two phone-number keys, built with the same shared prefix as the other groups.
     */
    public static final class PhoneKeys {
        // 获取缓存的手机号
        public static final String KEY_GET_CACHE_PHONE_NUM = TrainKeys.class.getCanonicalName() + "KEY_GET_CACHE_PHONE_NUM";
        // 输入的手机号文本
        public static final String KEY_INPUT_PHONE_TEXT = TrainKeys.class.getCanonicalName() + "KEY_INPUT_PHONE_TEXT";
    }
}
