/*
 * A serializable frame option with id, name, extra text and a checked flag; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class FrameBean implements Serializable {

    public String frameId;
    public String frameName;
    public boolean isChecked;
    public String frameText;
}
