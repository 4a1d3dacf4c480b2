// Stand-in for the hplus ripper block framework: a name under which a presenter or a model is
// handed its block (a Block is every one of them).
package com.meituan.android.hplus.ripper.block;

public interface LifecycleBlock extends BlockLayer {
}
