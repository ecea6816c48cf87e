/*
 * Holds one page of VIP cards already handed out: a page count plus ListBean rows, each naming the
 * receiver and the level given. Every field is plain, with a getter and setter. The list reference
 * is stored and returned as is, so changes made through getList show up in the entity.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the VIP cards already given away; page_count is the number of pages.
 */
public class SendedVipEntity {
    /**
     * A primitive int, so it stays 0 when the response leaves it out.
     */
    private int page_count;
    /**
     * Null rather than empty when the response has no list, so check it before iterating.
     */
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One gift: who received it and which level was given.
     */
    public static class ListBean {
        private String username;
        private String level_name;
        private String mobile;
        private String avatar;
        private String icon;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
