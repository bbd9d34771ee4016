/*
 * Serializable form gathering one visit record for upload: channel, register and visit ids,
 * consultant, customers, satisfied frames, visit and submit times, agents and attachments.
 * RecordVisitationProjectBean creates one in its constructor, and RecordDetailInfo reuses its
 * CustomerBean type.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordDetailUploadInfo implements Serializable {

    /**
     * channelId : 10002
     * consultant : {"id":"MIGB9YDJF","name":"测试号1"}
     * visitTime : 20160806
     * satisfiedFrame : []
     * remarks : array [周末再过来]
     * accompanyAgent : array["MIGB9YDJS","MIGB9YDJV"]
     * cooperateAgent : array["MIGB9YDJS","MIGB9YDJV"]
     * attachment : array["urls"]
     */
    public String remarks;
    public String channelId;
    public String registerId;
    public ConsultantBean consultant;
    public List<CustomerBean> customer;
    /**
     * Starts as an empty list, so frames can be added without a null check. The other lists start
     * null.
     */
    public List<String> satisfiedFrame = new ArrayList<>(); //用于上传
    public Long visitTime;
    public List<String> accompanyAgent;
    public List<String> cooperateAgent;
    public List<String> attachment;

    /**
     * Also read and written through the getter and setter below, though the field itself is
     * public.
     */
    public Long submitTime; //不用直接

    public String visitId;

    public Long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public static class ConsultantBean implements Serializable {
        /**
         * id : MIGB9YDJF
         * name : 测试号1
         */
        public String id;
        public String name;

        public ConsultantBean() {
        }

    }

    /**
     * Has no no-argument constructor, so each customer needs at least a name and a phone. The
     * two-argument form leaves id null.
     */
    public static class CustomerBean implements Serializable {
        /**
         * name : 测试客户1
         */


        public String name;
        public String phone;
        public String id;


        public CustomerBean(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        public CustomerBean(String id, String name, String phone) {
            this.id = id;
            this.name = name;
            this.phone = phone;
        }
    }

}
