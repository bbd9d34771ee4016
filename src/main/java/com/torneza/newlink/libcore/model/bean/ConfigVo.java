/*
 * Serializable node of an input option tree. Each node carries an identity, a key and a control
 * type from the constants below, and may nest children.
 */
package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 输入配置选项
 */
public class ConfigVo implements Serializable {

    /**
     * Fixed so that serialized objects stay readable when fields change compatibly.
     */
    private static final long serialVersionUID = -2405384691108833066L;

    public static final String KEY_CONTRACT = "contract";
    public static final String KEY_FINISH = "finish";
    public static final String KEY_WAIT = "wait";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_RANGE = "range";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_DATE = "date";

    public String id;
    public String name;
    public String key;//KEY_CONTRACT  KEY_FINISH  KEY_WAIT
    public String type;//TYPE_RADIO  TYPE_RANGE  TYPE_CHECKBOX TYPE_DATE
    public String value;
    public int position;//显示位置
    public String exclusiveId;
    /**
     * The limits are kept as strings, so callers must parse min and max themselves.
     */
    public Ext ext;//Range 的极限值
    public String defaultValue;
    /**
     * Nested options have the same shape, so the tree can go to any depth.
     */
    public ArrayList<ConfigVo> children;


    public static class Ext implements Serializable {
        public String min;
        public String max;
        public String unit;
        private static final long serialVersionUID = 6361975672050042773L;
    }

}
