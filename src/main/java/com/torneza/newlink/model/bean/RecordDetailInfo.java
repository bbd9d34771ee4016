/*
 * Detail view of one visit record, extending the project bean with a visit id, times, a
 * consultant, accompanying agents, attachments and customers. Its nested ConsultantBean hides the
 * parent's nested class of the same name, so inside this class that name means the id/name pair
 * declared here.
 */
package com.torneza.newlink.model.bean;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailInfo extends RecordVisitationProjectBean{

    /**
     * visitId : NCR2510088_MIGB9YDJFb
     * createTime :
     * visitTime : 20160804
     * consultant : {"id":"MIGB9YDJF","name":"测试号1"}
     * satisfiedFrame : array[300050001,300050002,300050003,300050004,300050005]
     * remarks : 周末再过来
     * accompanyAgent : array["MIGB9YDJS","MIGB9YDJV"]
     * cooperateAgent : array["MIGB9YDJS","MIGB9YDJV"]
     * attachment : array["id1","id2"]
     */

    public String visitId;
    /**
     * createTime is a primitive long and reads 0 when never set, while visitTime is a boxed Long
     * and can be null.
     */
    public long createTime;
    public Long visitTime;
    public ConsultantBean consultant;
    public List<String> accompanyAgent;
    public List<AttachmentListBean> attachmentList;
    public ArrayList<NewHouseAgentItem>accompanyAgentList;

    public List<RecordDetailUploadInfo.CustomerBean> customer;

    public static class ConsultantBean implements java.io.Serializable {
        /**
         * id : MIGB9YDJF
         * name : 测试号1
         */
        public String id;
        public String name;

    }

    public static class AttachmentListBean implements java.io.Serializable {
        /**
         * id : 1294373016772616192-34
         */

        public String id;
        public String url;
    }
}
