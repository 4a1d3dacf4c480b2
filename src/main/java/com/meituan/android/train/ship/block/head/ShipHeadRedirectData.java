/*
 * Header data that also carries a redirect URL from the ship front-info result.
 */
package com.meituan.android.train.ship.block.head;

import com.meituan.android.train.ship.request.bean.ShipFrontInfoResult;

public class ShipHeadRedirectData extends ShipHeadData {
    public ShipFrontInfoResult.RedirectUrl redirectUrl;
}
