// Stand-in for the traffic city picker (com.meituan.android.trafficayers), which no registry serves:
// how a city page looks and what it hands back. It travels in the page's link as JSON.
package com.meituan.android.trafficayers.business.city.config;

import java.util.HashMap;
import java.util.Map;

public class CityPageConfig {
    public Global global = new Global();
    public SearchConfig searchConfig;
    public ListStyleConfig listStyleConfig;

    /** Values of the whole page: extras copied into the result, and the city picked before. */
    public static class Global {
        public Map<String, String> callback = new HashMap<>();
        public String cityCode;
    }

    public static class SearchConfig {
        public String hint;

        public SearchConfig(String hint) {
            this.hint = hint;
        }
    }

    /** Which groups the list shows above the letters, and their headers. */
    public static class ListStyleConfig {
        public boolean showRecent;
        public boolean showHot;
        public String recentHeaderText;
        public String recentTextForAlpha;
        public String hotHeaderText;
        public String hotTextForAlpha;

        public ListStyleConfig(boolean showRecent, boolean showHot) {
            this.showRecent = showRecent;
            this.showHot = showHot;
        }
    }

    public static class Builder {
        public Global global = new Global();
        public SearchConfig searchConfig;
        public ListStyleConfig listStyleConfig;

        public CityPageConfig build() {
            CityPageConfig config = new CityPageConfig();
            config.global = global;
            config.searchConfig = searchConfig;
            config.listStyleConfig = listStyleConfig;
            return config;
        }
    }
}
