// Stand-in for the host app's hybrid bridge beans com.meituan.android.hbnbridge.HbnbBeans (not
// served by any registry): the argument shapes that pages send to the option and timetable
// handlers.
package com.meituan.android.hbnbridge;

import java.util.List;

public final class HbnbBeans {
    private HbnbBeans() {
    }

    /** One entry of a single-choice sheet. */
    public static class SingleSelectorItemMenu {
        public String label;
        public boolean active;
    }

    /** One row of a timetable: its type ("from", "to", "inside"...) and its cell values. */
    public static class TrainModelRow {
        public String type;
        public List<String> value;
    }
}
