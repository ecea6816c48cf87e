package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the VIP cards the user holds for gifting; page_count is the number of pages.
 */
public class SendVipEntity {
    /**
     * The number of pages, not rows; 0 when the key is missing.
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
     * One card type: num cards held, use_num of them already given; grade_id (1 to 4) picks the
     * colours, and id is sent as candy_id.
     */
    public static class ListBean {
        /**
         * Sent as candy_id when a card is given.
         */
        private int id;
        private String level_name;
        /**
         * The cards left to give are num minus use_num, e.g. 5 held and 2 given leaves 3.
         */
        private int num;
        private int use_num;
        /**
         * Image URLs as text.
         */
        private String backend_img;
        private String icon;
        /**
         * Ranges from 1 to 4 and chooses the card's colours.
         */
        private int grade_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getUse_num() {
            return use_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public String getBackend_img() {
            return backend_img;
        }

        public void setBackend_img(String backend_img) {
            this.backend_img = backend_img;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }
    }
}
