/*
 * Gson TypeToken that captures TrainPassenger as a target type for Gson conversion and is built
 * with the owning passenger block.
 */
package com.meituan.android.train.ripper.block.submitorder.passenger;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.train.request.bean.passenger.TrainPassenger;

public final class PassengerTypeToken extends TypeToken<TrainPassenger> {
    public final SubmitOrderPassengerBlock block;

    public PassengerTypeToken(SubmitOrderPassengerBlock block) {
        this.block = block;
    }
}
