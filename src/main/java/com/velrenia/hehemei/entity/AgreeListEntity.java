package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of articles of a type (articles.getArticleList): the type's name, the total count
 * and the page size.
 */
public class AgreeListEntity {
    private String type_name;
    /**
     * count is the total over all pages and limit the page size, so there are ceil(count / limit)
     * pages, e.g. 45 and 20 give 3.
     */
    private int count;
    private int limit;
    private List<ListBean> list;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One article title; ctime is a timestamp.
     */
    public static class ListBean {
        private String title;
        /**
         * A number here, while AreaOrderEntity keeps its ctime as a string.
         */
        private long ctime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
    }
}
