/*
 * Holds one page of a video's comments: a page count and rows whose fields are all strings kept as
 * sent. Plain getters and setters with no checks, and the list reference passes through unchanged.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of a video's comments (video.comment); page_count is the number of pages.
 */
public class VideoCommentEntity {
    /**
     * An int defaulting to 0, so a reply without this key looks like a video with no pages of
     * comments.
     */
    private int page_count;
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
     * One comment.
     */
    public static class ListBean {
        private String username;
        private String avatar;
        private String comment;
        /**
         * A string, so any date formatting happens in the caller.
         */
        private String create_time;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
