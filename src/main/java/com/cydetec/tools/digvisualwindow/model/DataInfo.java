package com.cydetec.tools.digvisualwindow.model;

/**
 * One entry of the visual window: when it came (epoch milliseconds), its raw data, the line
 * the list shows and its type (DataSourceManager.DIG or NO_DIG).
 */
public class DataInfo {

    public long times;
    public Object originData;
    public String format;
    public String type;
}
