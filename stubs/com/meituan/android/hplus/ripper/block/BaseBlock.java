// Stand-in for the hplus ripper block framework: the plain block a project block extends.
package com.meituan.android.hplus.ripper.block;

public abstract class BaseBlock extends Block {
}
