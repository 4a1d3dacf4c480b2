// Stand-in for the hplus ripper block framework: a model that loads its data when the WhiteBoard
// is asked for its key (WhiteBoard#request), and posts what it gets under that key.
package com.meituan.android.hplus.ripper.model;

public interface AsyncModel {
    String getKey();

    void load();

    void attachTo(WhiteBoard whiteBoard);
}
