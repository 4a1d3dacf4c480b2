// Stand-in for the hplus ripper block framework (no registry serves it): something whose
// lifecycle decides how long a stream may deliver.
package com.meituan.android.hplus.ripper.block;

public interface StateLossAvoider {
    /** Transformer that stops delivering once the owner is destroyed. */
    <T> rx.Observable.Transformer<T, T> avoidStateLoss();
}
