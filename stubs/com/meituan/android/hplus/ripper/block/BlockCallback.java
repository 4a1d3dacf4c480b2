// Stand-in for the hplus ripper block framework: told by a BlockManager when its blocks change.
package com.meituan.android.hplus.ripper.block;

public interface BlockCallback {
    /** Clears the container and shows the current blocks again. */
    void reset();
}
