package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * Users found by a points.search request, to whom commission points can be sent; id is the user id
 * sent back as uid.
 */
public class SendIntegralEntity {
    /**
     * Empty or null when no user matched the search, so guard it before showing rows.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One user row.
     */
    public static class ListBean {
        /**
         * Sent back as uid when points are sent to this user.
         */
        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
