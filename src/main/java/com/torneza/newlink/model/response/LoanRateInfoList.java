/*
 * Serializable wrapper around the list of LoanRateInfo tables carried by LoanRateResult.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.List;

public class LoanRateInfoList implements Serializable{
    private static final long serialVersionUID = 5419998385800260516L;

    public List<LoanRateInfo> list;
}
