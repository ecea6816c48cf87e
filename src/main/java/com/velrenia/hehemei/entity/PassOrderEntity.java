/*
 * Carries one page of the dividend history: count_page tells the caller how many pages exist, and
 * list holds the rows of the requested page, each with a date, a zhouqi value, a display status
 * and two amounts.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of past dividend records (pool.share_list); count_page is the number of pages.
 */
public class PassOrderEntity {
    /**
     * A count_page of 0 means there are no pages to load; the int also stays 0 when never set.
     */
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
     * One day's dividend: pool total and the amount shared out; status is display text.
     */
    public static class ListBean {
        /**
         * All five row fields are kept as the server's text and never parsed here, so the date
         * format is whatever the reply holds.
         */
        private String date;
        private String zhouqi;
        private String status;
        /**
         * Both amounts are text, so sums or comparisons need parsing first, and each is null until
         * set.
         */
        private String pool_amount;
        private String send_amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getZhouqi() {
            return zhouqi;
        }

        public void setZhouqi(String zhouqi) {
            this.zhouqi = zhouqi;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPool_amount() {
            return pool_amount;
        }

        public void setPool_amount(String pool_amount) {
            this.pool_amount = pool_amount;
        }

        public String getSend_amount() {
            return send_amount;
        }

        public void setSend_amount(String send_amount) {
            this.send_amount = send_amount;
        }
    }
}
