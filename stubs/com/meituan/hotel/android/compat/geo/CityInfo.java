// Stand-in for the host app's current-city service (com.meituan.hotel.android.compat.geo), which no
// registry serves: the same city as CityController.
package com.meituan.hotel.android.compat.geo;

public class CityInfo extends CityController {
}
