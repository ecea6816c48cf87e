/*
 * Holds one page of pending team orders: a page count and the rows. Every row field is a string,
 * including the amount and the order id, so nothing is parsed or rounded here. A caller that needs
 * arithmetic must parse the amount itself and handle a malformed value.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of team orders whose income is still pending; count_page is the number of pages.
 */
public class TeamWaitEntity {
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
     * One pending order; total_amount is shown as sent.
     */
    public static class ListBean {
        /**
         * A string, so an amount such as "12.50" keeps its trailing zero exactly as sent.
         */
        private String total_amount;
        private String username;
        private String mobile;
        /**
         * Held as text, so an id with leading zeros, or one too long for an int, survives intact.
         */
        private String order_id;
        private String ctime;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
