package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class FrameBean {

    public String frameId;
    public String frameName;
    public boolean isChecked;
    public String frameText;
}
