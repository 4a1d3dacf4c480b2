package com.meituan.android.train.request.param;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The tip shown above the calendar: its text, and the colour of some character ranges of it. Gson
 * fills it from the server's "tips" object, so the field names are the JSON keys.
 */
@Keep
public class CalendarTip implements Serializable {
    private String tips;
    private List<StyleBean> style;

    public String getTips() {
        return this.tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<StyleBean> getStyle() {
        return this.style;
    }

    /**
     * One coloured range: a colour such as "#FF6600" and the first and last character index.
     */
    @Keep
    public static class StyleBean implements Serializable {
        private String color;
        private int[] index;

        public String getColor() {
            return this.color;
        }

        public int[] getIndex() {
            return this.index;
        }
    }
}
