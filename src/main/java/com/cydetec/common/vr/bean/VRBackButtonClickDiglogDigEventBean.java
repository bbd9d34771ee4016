package com.cydetec.common.vr.bean;

/**
 * The analytics events of the leave-page question: one for staying, one for leaving.
 */
public class VRBackButtonClickDiglogDigEventBean {

    public VRDigEventBean negative;
    public VRDigEventBean positive;

    public VRBackButtonClickDiglogDigEventBean(VRDigEventBean negative, VRDigEventBean positive) {
        this.negative = negative;
        this.positive = positive;
    }
}
