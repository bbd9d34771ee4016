/*
 * A message followed by a list of rule lines for phone verification.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 电话核实说明
 */
public class NewReportBean implements Serializable {

    private static final long serialVersionUID = -207289663662068787L;

    public String message;
    public List<String> rules;
}
