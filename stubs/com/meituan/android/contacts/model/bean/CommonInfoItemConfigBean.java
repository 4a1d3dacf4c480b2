// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.model.bean;

import java.util.Map;

/**
 * How one field of an edit page shows: inputType 1 typed, 2 picked, 3 read-only; inputTool 6
 * picks from chooseMap (text to code), 7 asks the presenter to open a selector, 5 a region, others
 * are typed (2 digits). The field shows only while a master field (one that names it in slaves)
 * shows one of existConditions.
 */
public class CommonInfoItemConfigBean {
    public String key;
    public String title;
    public String hintText;
    public boolean instruction;
    public int editTextId;
    public boolean showPhoneBook;
    public int inputType = 1;
    public int inputTool;
    public Map<String, String> chooseMap;
    public String[] slaves;
    public String[] existConditions;
    public boolean isNeedAddBlankBlockTop;
    public boolean isMultiLine;
}
