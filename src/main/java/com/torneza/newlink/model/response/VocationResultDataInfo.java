/*
 * Result envelope for IsVocationAndBlockedData that also exposes an extra cost integer to Gson;
 * toString prints the inherited data followed by cost.
 */
package com.torneza.newlink.model.response;

import com.google.gson.annotations.Expose;

public class VocationResultDataInfo extends BaseResultDataInfo<IsVocationAndBlockedData> {

    private static final long serialVersionUID = -5291934327919635285L;
    @Expose
    public Integer cost;

    @Override
    public String toString() {
        return "VocationResultDataInfo{" +
                "data" +
                "" + data +
                "cost=" + cost +
                "}";
    }
}
