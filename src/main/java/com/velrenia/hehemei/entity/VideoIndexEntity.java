package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * The business school's video categories (video.index), one tab each.
 */
public class VideoIndexEntity {
    /**
     * Null until set, and returned as the same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One category; its id is the category_id of video.get_list_video.
     */
    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
