/*
 * Holds one page of notifications plus count_page, the number of pages, so a caller can stop
 * requesting once its page number reaches count_page. Each ListBean carries the id, title, time
 * string and content of one notification.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the user's notifications (user.notice_list); count_page is the number of pages.
 */
public class MsgListEntity {
    private int count_page;
    private List<ListBean> list;

    public int getCount_page() {
        return count_page;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One notification.
     */
    public static class ListBean {
        /**
         * id is the only numeric field. ctime stays the text as given, and content is a plain
         * string with no processing here, so any markup in it is left to the view.
         */
        private int id;
        private String title;
        private String ctime;
        private String content;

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
