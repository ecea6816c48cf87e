/*
 * Holds a category tree two levels deep. Each top-level entry has only a name and the select flag,
 * while its children carry the id and the image. The top level therefore has no id of its own, and
 * only a ChildBean can be identified by id. All classes here are plain getters and setters.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One top-level goods category with its sub-categories (categories.getallcat); select is set on
 * the client for the highlighted category.
 */
public class GoodsTypeEntity {
    private String name;
    /**
     * Starts false, and nothing here clears other entries. Moving the highlight means resetting
     * the flag on the entry that held it before.
     */
    private boolean select;
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * One sub-category.
     */
    public static class ChildBean {
        private int id;
        private String name;
        private String image_url;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
