/*
 * Keeps one page of team members plus two separate totals, one counting pages and one counting
 * rows, filled independently. Each row carries two picture addresses, and the caller picks which
 * one to show. Fields are stored and returned without copying or checks.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of team members. The team screen pages by count_page, the invite list by count.
 */
public class TeamMemberListEntity {
    /**
     * Both totals are primitive ints, so whichever one the server leaves out reads 0 rather than
     * null.
     */
    private int count_page;
    private int count;
    private List<ListBean> list;

    public int getCount_page() {
        return count_page;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One member; url is the picture shown in team mode, avatar otherwise.
     */
    public static class ListBean {
        private String username;
        private String ctime;
        private String level_name;
        private String mobile;
        /**
         * Either url or avatar may arrive null, so whichever one a screen shows needs a fallback.
         */
        private String url;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
