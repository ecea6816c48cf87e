/*
 * Holds one page of the goods a coupon applies to, together with count_page as sent; each row
 * carries an id, name, price text and image URL.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the goods a coupon applies to (coup.get_goods_list).
 */
public class CouponGoodsEntity {
    /**
     * An unset count_page reads 0.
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

    public static class ListBean {
        private String name;
        /**
         * Price is kept as text, as received.
         */
        private String price;
        private String image_url;
        /**
         * An absent id reads 0.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
