/*
 * Reply payload for the likes screen: the agents who liked one deal, read by
 * DealNewsAllLikeActivity.
 */
package com.torneza.newlink.ui.app.subscribenews;

import com.torneza.newlink.model.bean.DealNews;

import java.io.Serializable;
import java.util.List;

public class DealNewsAllLikeResult implements Serializable {
    private static final long serialVersionUID = 1947651936071924552L;

    public List<DealNews.AgentBean> list;
}
