// Stand-in for the hplus ripper block framework: a name under which a block is handed the
// screen's board (a RipperModel).
package com.meituan.android.hplus.ripper.model;

public interface ModelProvider {
}
