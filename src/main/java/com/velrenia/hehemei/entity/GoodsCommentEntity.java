/*
 * Holds one page of a goods item's comments; each comment carries its text, score, time, optional
 * seller reply, image URLs and the commenting user in a nested holder. All fields are mutable
 * values with getters and setters, and unset ones keep Java's defaults.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of a goods item's comments (goods.getgoodscomment); count is the number of comments.
 */
public class GoodsCommentEntity {
    /**
     * Covers all comments, while list holds only this page, so list.size() can be smaller.
     */
    private int count;
    private List<ListBean> list;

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
     * One comment; ctime is a timestamp and seller_content is null when the seller has not replied.
     */
    public static class ListBean {
        private String content;
        /**
         * An unset score reads 0.
         */
        private int score;
        /**
         * A long timestamp, read with getCtime().
         */
        private long ctime;
        private String seller_content;
        /**
         * Plain URL strings rather than objects; null when the field is unset, so callers check
         * before iterating.
         */
        private List<String> images_url;
        /**
         * Null until set, so getUser() must be checked before getNickname() is called.
         */
        private UserBean user;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getSeller_content() {
            return seller_content;
        }

        public void setSeller_content(String seller_content) {
            this.seller_content = seller_content;
        }

        public List<String> getImages_url() {
            return images_url;
        }

        public void setImages_url(List<String> images_url) {
            this.images_url = images_url;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The commenting user.
         */
        public static class UserBean {
            /**
             * The only field of the user that is held here.
             */
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
