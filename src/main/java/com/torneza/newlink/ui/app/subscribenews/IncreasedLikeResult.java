/*
 * Serializable holder pairing an integer deal_nums with a list of DealNews items, under a fixed
 * serialVersionUID.
 */
package com.torneza.newlink.ui.app.subscribenews;

import com.torneza.newlink.model.bean.DealNews;

import java.io.Serializable;
import java.util.List;

public class IncreasedLikeResult implements Serializable {
    private static final long serialVersionUID = -888681461375296855L;
    public int deal_nums;
    public List<DealNews> list;
}
