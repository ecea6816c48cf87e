/*
 * Holds one page of watched videos: a page count and the rows. Each row mixes server data with a
 * client-only select flag, which the screen flips as items are checked. The list is stored and
 * returned by reference, so flipping select through getList changes the entity's own rows.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the user's watched videos (video.watch_info); page_count is the number of pages.
 */
public class VIdeoHistoryEntity {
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
     * One watched video; url is its cover picture. select holds the check state on the client.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String url;
        private String create_time;
        /**
         * Unless the response carries this key, a freshly parsed row starts false, so a refetched
         * page loses any earlier checks.
         */
        private boolean select;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
