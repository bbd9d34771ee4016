/*
 * Holds the exhibition-list reply: the exhibition's status, one summary per type, a rules URL, a
 * total and the project rows with their coloured tags.
 */
package com.torneza.newlink.operation.model.response;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.List;

/**
 * 展会列表：展会状态、按类型的汇总（页签）、规则地址和项目列表
 */
public class ExhibitionResult {
    public ExhibitionStatusBean exhibition_status;
    public List<SummaryBean> summary;
    public String rulesUrl;
    public int total;
    public List<ExhibitionBean> list;

    public static class ExhibitionStatusBean {
        public int status;
        public String status_text;
    }

    /**
     * Each summary serves as a tab entry titled with its name; both icon getters return 0, so
     * these tabs carry no icons.
     */
    public static class SummaryBean implements CustomTabEntity {
        public String type;
        public String name;

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    public static class ExhibitionBean {
        public String project_id;
        public String resblock_name;
        public String status_text;
        /**
         * Clickable is an int flag, kept exactly as the reply sends it.
         */
        public int clickable;
        public String toast;
        public List<TagsBean> tags;
    }

    /**
     * A tag's text and its colour, with the colour held as text.
     */
    public static class TagsBean {
        public String text;
        public String color;
    }
}
