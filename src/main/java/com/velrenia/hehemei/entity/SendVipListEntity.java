/*
 * Holds one page of members that a VIP card can go to, as plain fields with a getter and setter
 * each, named in snake_case after the response keys. The outer object carries the page number and
 * the rows, and each ListBean row is one member. Nothing is checked or copied: setList stores the
 * caller's list and getList returns that same reference.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of team members that a VIP card can be given to; current_page drives the paging.
 */
public class SendVipListEntity {
    /**
     * A primitive int, so a reply without this key leaves it at 0.
     */
    private int current_page;
    private List<ListBean> list;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One member; is_give is 1 when the card can be given to them, 0 when not.
     */
    public static class ListBean {
        private int id;
        private String mobile;
        private String nickname;
        private String username;
        private String avatar;
        /**
         * When the key is absent this stays 0, which reads the same as a member the card cannot be
         * given to.
         */
        private int is_give;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_give() {
            return is_give;
        }

        public void setIs_give(int is_give) {
            this.is_give = is_give;
        }
    }
}
