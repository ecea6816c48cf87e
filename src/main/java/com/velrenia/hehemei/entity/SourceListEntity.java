/*
 * Holds one page of materials of one type, with a total and the rows on this page. The total spans
 * all pages, so it can exceed the size of the list: a count of 25 with 10 rows on this page leaves
 * 15 still to fetch. Plain getters and setters, with nothing copied.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of materials of a type (source.source_list); count is the total number.
 */
public class SourceListEntity {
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
     * One material; cover_video is null when it has no video.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String cover;
        /**
         * Test this for null before trying to play it.
         */
        private String cover_video;
        /**
         * A primitive int, so a missing value reads 0.
         */
        private int pv;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getCover_video() {
            return cover_video;
        }

        public void setCover_video(String cover_video) {
            this.cover_video = cover_video;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }
    }
}
