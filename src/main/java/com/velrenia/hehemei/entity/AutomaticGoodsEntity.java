/*
 * Wraps one nested row type; the outer class has no fields of its own.
 */
package com.velrenia.hehemei.entity;

/**
 * Goods offered for automatic group buying; only the row type is used.
 */
public class AutomaticGoodsEntity {
    /**
     * One goods row; a check_status of 0 means it is ordered with its goods_id and group_id.
     */
    public static class ListBean {
        /**
         * An absent goods_id or group_id reads 0, which cannot be told apart from a real 0.
         */
        private int goods_id;
        private int group_id;
        private String name;
        /**
         * Price is kept as text, as received.
         */
        private String price;
        private String image_url;
        /**
         * An unset check_status also reads 0, so a row without it falls into the 0 case described
         * above.
         */
        private int check_status;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }
    }
}
