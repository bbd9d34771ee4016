/*
 * Serializable result holding a list of DealNews with two counts, total_count and new_like_nums,
 * as plain public fields.
 */
package com.torneza.newlink.ui.app.subscribenews;

import com.torneza.newlink.model.bean.DealNews;

import java.io.Serializable;
import java.util.List;

public class DealNewsListResult implements Serializable {
    private static final long serialVersionUID = 4934418238507254670L;
    public List<DealNews> list;
    public int total_count;
    public int new_like_nums;
}
