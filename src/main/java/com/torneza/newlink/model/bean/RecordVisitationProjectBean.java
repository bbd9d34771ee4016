/*
 * Serializable project entry for recording a visit. It holds the register id, channel,
 * consultants, cooperating agents, frame lists, int flags and customer details, along with an
 * upload form.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordVisitationProjectBean implements Serializable {

    public boolean isPackup;

    public String registerId;
    /**
     * name : 微信
     * id : wx_channel
     */
    public Channel channel;

    public List<ConsultantBean> consultantList;

    public String resblockName;
    public ArrayList<NewHouseAgentItem> cooperateAgentList;
    public List<FrameBean> satisfiedFrameList;

    public RecordDetailUploadInfo uploadInfo;
    public String remarks;

    public int registerValid;
    public int attachRequired;
    public int selected;

    public String customerName;
    public String customerPhone;

    public String propertyType;

    public List<FrameBean> frameList; //用于下载界面显示

    /**
     * Creating the upload form here means a bean built through this constructor never starts with
     * a null uploadInfo.
     */
    public RecordVisitationProjectBean() {
        this.uploadInfo = new RecordDetailUploadInfo();
    }

    public static class ConsultantBean implements Serializable{
        public boolean isOpen;
        public String id;
        public String name;
    }

    public static class Channel implements Serializable{
        public String name;
        public String id;
    }
}
