/*
 * Gson model in which the JSON "status" flag maps to isVocation and the "data" object maps to the
 * inner Vocation. Vocation holds a mark type, time, phone and agent info. Only vocation is private
 * and is read through getVocation. Both classes override toString to print their fields.
 */
package com.torneza.newlink.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torneza.newlink.model.bean.AgentInfoVo;

import java.io.Serializable;

public class RetDataStatueVo implements Serializable {

    private static final long serialVersionUID = 506710995021954475L;
    @Expose
    @SerializedName("status")
    public Boolean isVocation;
    @Expose
    @SerializedName("data")
    private Vocation vocation;

    public Vocation getVocation() {
        return vocation;
    }

    @Override
    public String toString() {
        // A missing vocation is printed as "null"; otherwise Vocation.toString supplies the nested
        // text.
        return "RetDataStatueVo{" +
                "isVocation=" + isVocation +
                "," +
                "vocation=" + vocation +
                "}";
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing RetDataStatueVo.
     */
    public class Vocation {
        @Expose
        public int markType;
        @Expose
        public String markTime;
        @Expose
        public String markPhone;
        @Expose
        @SerializedName("agentInfoVo")
        public AgentInfoVo agentInfo;

        @Override
        public String toString() {
            // The markType value is printed under the label needNotify.
            return "Vocation{" +
                    "needNotify=" + markType +
                    ", markTime='" + markTime + '\'' +
                    ", markPhone='" + markPhone +
                    '\'' +
                    ", agentInfo=" + agentInfo +
                    '}';
        }
    }
}
