/*
 * One-step conversion from a T into an M, as used by AbstractPresenter.convert.
 */
package com.meituan.android.train.base.ripper.block;

public interface Converter2<T,M> {
    M convert(T convertible);
}
