/*
 * Summarises a user's team as plain fields with getters and setters. A nested bean carries the
 * referrer's profile, and two ints carry the member counts. Nothing here ties the counts to any
 * member list.
 */
package com.velrenia.hehemei.entity;

/**
 * Team summary: the user's referrer and the counts of direct and indirect members.
 */
public class TeamEntity {
    /**
     * Null when the response has no referrer object, so check it before showing the top block.
     */
    private TuiInfoBean tui_info;
    /**
     * Both counts default to 0 when absent, which looks the same as having no members at that
     * level.
     */
    private int zhi_count;
    private int jian_count;

    public TuiInfoBean getTui_info() {
        return tui_info;
    }

    public void setTui_info(TuiInfoBean tui_info) {
        this.tui_info = tui_info;
    }

    public int getZhi_count() {
        return zhi_count;
    }

    public void setZhi_count(int zhi_count) {
        this.zhi_count = zhi_count;
    }

    public int getJian_count() {
        return jian_count;
    }

    public void setJian_count(int jian_count) {
        this.jian_count = jian_count;
    }

    /**
     * The referrer shown at the top of the team screen.
     */
    public static class TuiInfoBean {
        private String avatar;
        private String username;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
