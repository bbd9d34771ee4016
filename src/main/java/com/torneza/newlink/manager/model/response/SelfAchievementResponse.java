/*
 * Holds the personal-achievement reply: a summary in Achievement and the subscription records. The
 * summary's counts are doubles, so they can carry fractions.
 */
package com.torneza.newlink.manager.model.response;

import com.torneza.newlink.manager.model.bean.SubscribeInfo;

import java.util.List;

/**
 * 个人业绩：业绩汇总和认购明细
 */
public class SelfAchievementResponse {
    public Achievement achievement;
    public List<SubscribeInfo> list;

    public static class Achievement {
        public double achievements;
        public double subscribe_count;
        public double cooperation_count;
    }
}
