/*
 * Filter options for the customer transfer screen: a list of areas, each with a type, name and
 * code, and a list of channels, each a key with a display name. The outer class and both nested
 * classes are Serializable with their own serialVersionUID, so the whole tree can be serialized.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * @desc （新版客户转入） 客户转入筛选器数据模型
 */

public class CustomerTransFilterResponse implements Serializable {

    private static final long serialVersionUID = 1183962517443506687L;

    public List<Areas> areas;
    public List<Channels> channels;

    public static class Areas implements Serializable {

        private static final long serialVersionUID = -8284309427901056211L;

        public String area_type;
        public String area_name;
        public String area_code;
    }

    public static class Channels implements Serializable {
        private static final long serialVersionUID = -6511783387597557888L;

        public String channel_key;
        public String channel_name;
    }
}
