/*
 * Holds one page of welfare-pool results: count_page gives the pages in all, and list holds one
 * ListBean per period, whose info lists InfoBean shares. InfoBean is nested directly in the outer
 * class, not inside ListBean, so it is named GroupPassOrderEntity.InfoBean.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of welfare-pool results (pool.welfare_list); count_page is the number of pages.
 */
public class GroupPassOrderEntity {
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
     * One period (zhouqi) with the total amount sent; info lists the users who shared it.
     */
    public static class ListBean {
        private String zhouqi;
        /**
         * send_amount is a string here and in InfoBean, so any sum needs a parse. BigDecimal keeps
         * cents exact: "1.10" plus "2.20" gives 3.30, where doubles give 3.3000000000000003.
         */
        private String send_amount;
        /**
         * null until set, so check it before iterating the shares.
         */
        private List<InfoBean> info;

        public String getZhouqi() {
            return zhouqi;
        }

        public void setZhouqi(String zhouqi) {
            this.zhouqi = zhouqi;
        }

        public String getSend_amount() {
            return send_amount;
        }

        public void setSend_amount(String send_amount) {
            this.send_amount = send_amount;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }
    }

    /**
     * One user's share in a period: pass count and amount received.
     */
    public static class InfoBean {
        private String username;
        /**
         * An int count, used as is, while the amounts beside it stay strings.
         */
        private int pass_total_nums;
        private String send_amount;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getPass_total_nums() {
            return pass_total_nums;
        }

        public void setPass_total_nums(int pass_total_nums) {
            this.pass_total_nums = pass_total_nums;
        }

        public String getSend_amount() {
            return send_amount;
        }

        public void setSend_amount(String send_amount) {
            this.send_amount = send_amount;
        }
    }
}
