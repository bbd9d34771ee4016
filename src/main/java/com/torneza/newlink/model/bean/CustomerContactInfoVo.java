package com.torneza.newlink.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Either list getter may return null; check before use.
 */
public class CustomerContactInfoVo {
    public List<PhoneInfoVo> phoneInfoList;

    public LinkmanInfoVo linkmanInfoVo;

    /**
     * Returns a copy of phoneInfoList with the linkman phone appended; phoneInfoList itself is
     * left as it is, so repeated calls give equal lists. Returns null when phoneInfoList is null,
     * even if a linkman exists.
     */
    public List<PhoneInfoVo> getPhoneInfo() {
        List<PhoneInfoVo> phoneInfos = null;
        if (phoneInfoList != null) {
            phoneInfos = new ArrayList<>(phoneInfoList);
            LinkmanInfoVo linkman = this.linkmanInfoVo;
            if (linkman != null && linkman.linkmanPhone != null) {
                // Sets type 4 on the shared linkman object, the same value getLinkmanInfo sets.
                linkmanInfoVo.linkmanPhone.type = 4;
                phoneInfos.add(linkmanInfoVo.linkmanPhone);
            }
        }

        return phoneInfos;
    }

    /**
     * Builds a new one-item list on each call; null when there is no linkman phone.
     */
    public List<PhoneInfoVo> getLinkmanInfo() {
        List<PhoneInfoVo> phoneInfos = null;
        if (linkmanInfoVo != null && linkmanInfoVo.linkmanPhone != null) {
            phoneInfos = new ArrayList<>();
            linkmanInfoVo.linkmanPhone.type = 4;
            phoneInfos.add(linkmanInfoVo.linkmanPhone);
        }

        return phoneInfos;
    }
}
