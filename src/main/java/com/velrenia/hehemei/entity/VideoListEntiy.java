/*
 * Holds one page of business-school media as a page count plus rows, each row plain data with a
 * getter and setter per field. The numeric codes are ints, so a row whose keys are absent reads
 * type 0 and free_time 0. Type 0 is not 1, so the row counts as audio, and free_time 0 counts as
 * free.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of business-school videos and audios (video.get_list_video); page_count is the number of
 * pages.
 */
public class VideoListEntiy {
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
     * One video (type 1) or audio; free_time is 0 for a free one, view the number of viewers.
     */
    public static class ListBean {
        private int id;
        private int type;
        private String title;
        private String cover;
        /**
         * A primitive int, so the largest count it can hold is 2147483647.
         */
        private int view;
        private int free_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public int getFree_time() {
            return free_time;
        }

        public void setFree_time(int free_time) {
            this.free_time = free_time;
        }
    }
}
