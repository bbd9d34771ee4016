package com.cydetec.common.vr.bean;

/**
 * The page's question before it is left with back: the text and the two button texts.
 */
public class ClosePageConfigBean {

    public String text;
    public String negativeBtnText;
    public String positiveBtnText;

    public ClosePageConfigBean(String text, String negativeBtnText, String positiveBtnText) {
        this.text = text;
        this.negativeBtnText = negativeBtnText;
        this.positiveBtnText = positiveBtnText;
    }
}
