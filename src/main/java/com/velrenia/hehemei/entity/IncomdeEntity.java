/*
 * Holds a list of income records, each a bean of strings: the record type, the username, the
 * order's id and amount, the bag level and the amount. The outer object only wraps that list, and
 * getList and setList pass the same List reference in and out, so a caller that edits the returned
 * list changes this entity.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * Income records (commissions on orders of the user's team).
 */
public class IncomdeEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, including order_amount and amount, so a caller must parse both
     * before doing any arithmetic; each getter returns null until its setter has been called.
     */
    public static class ListBean {
        private String type;
        private String username;
        private String order_id;
        private String order_amount;
        private String bag_level;
        private String amount;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getBag_level() {
            return bag_level;
        }

        public void setBag_level(String bag_level) {
            this.bag_level = bag_level;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
