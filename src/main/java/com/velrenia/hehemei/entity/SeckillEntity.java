/*
 * Carries a list of goods rows shared by two list requests, so one row type holds both seckill and
 * group-buy fields, and fields of one kind can be unset on rows of the other.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * Seckill or group-buy goods list (group.getlist, pintuan.group_list_now).
 */
public class SeckillEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods row; goods_id is numeric text.
     */
    public static class ListBean {
        /**
         * Numeric text, so it needs parsing wherever an int id is wanted, and a non-numeric value
         * would fail that parse.
         */
        private String goods_id;
        private String name;
        private String price;
        /**
         * The group price of a group row (pintuan.group_list_now); seckill rows have none.
         */
        private String group_price;
        /**
         * images is a single string, not a list.
         */
        private String images;
        /**
         * group_peoples is an int and reads 0 when a row carries no such key.
         */
        private int group_peoples;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getGroup_peoples() {
            return group_peoples;
        }

        public void setGroup_peoples(int group_peoples) {
            this.group_peoples = group_peoples;
        }
    }
}
