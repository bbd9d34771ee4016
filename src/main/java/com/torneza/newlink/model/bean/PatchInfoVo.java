/*
 * Describes a downloadable patch through its file URL, timestamp, MD5 checksum and main version,
 * and gives a readable string form of these.
 */
package com.torneza.newlink.model.bean;

public class PatchInfoVo {

    /**
     * time : 1478671903403
     * md5 : FC3FF88A0AD750902B4A2F99B14B6144
     * mainVer : 3.6.6
     */


    public String fileUrl;
    public long time;
    public String md5;
    public String mainVer;


    @Override
    public String toString() {
        // Builds the text by plain concatenation, so any null field prints as "null".
        String strbuf="[url:"+fileUrl+
                ",time:"+time+
                ",md5"+md5+
                ",mainVer"+mainVer;
        return strbuf;
    }
}
