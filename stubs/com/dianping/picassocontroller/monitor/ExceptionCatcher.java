// Stand-in for the Picasso runtime's handler of script errors (not served by any registry).
package com.dianping.picassocontroller.monitor;

public interface ExceptionCatcher {
    void onException(Exception e);
}
