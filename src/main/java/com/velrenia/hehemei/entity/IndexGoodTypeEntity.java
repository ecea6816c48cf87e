/*
 * Carries one page of a goods listing: total_page for paging, and a list of goods items. Each item
 * pairs display strings (name, image_url, price, mktprice, e_time_str) with numeric fields for the
 * id, num and the purchase limit figures. The list reference is passed in and out unchanged by its
 * setter and getter, so edits to the returned list persist in the entity.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of goods (goods.getlist, points.goods_list); total_page is the number of pages.
 */
public class IndexGoodTypeEntity {
    /**
     * total_page reads 0 when it was never set, and a caller cannot tell that apart from a listing
     * with no pages.
     */
    private int total_page;
    private List<ListBean> list;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods item. Prices stay strings as sent ("0.00" hides a price); num is the
     * commission of an integral goods item.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String image_url;
        private String price;
        private String mktprice;
        /**
         * num is a double, unlike the string prices, so it is already numeric; it reads 0.0 when
         * unset.
         */
        private double num;
        /**
         * e_time_str keeps the time exactly as the text it was given, with no date parsing here.
         */
        private String e_time_str;
        /**
         * 1 when the item has a purchase limit shown as goods_buy_count/count_goods_up_nums.
         */
        private int count_goods_up;
        /**
         * Example: goods_buy_count 3 with count_goods_up_nums 5 is shown as 3/5. Nothing here
         * checks that the first count stays at or below the second, and both read 0 when unset.
         */
        private int goods_buy_count;
        private int count_goods_up_nums;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMktprice() {
            return mktprice;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public String getE_time_str() {
            return e_time_str;
        }

        public void setE_time_str(String e_time_str) {
            this.e_time_str = e_time_str;
        }

        public int getCount_goods_up() {
            return count_goods_up;
        }

        public void setCount_goods_up(int count_goods_up) {
            this.count_goods_up = count_goods_up;
        }

        public int getGoods_buy_count() {
            return goods_buy_count;
        }

        public void setGoods_buy_count(int goods_buy_count) {
            this.goods_buy_count = goods_buy_count;
        }

        public int getCount_goods_up_nums() {
            return count_goods_up_nums;
        }

        public void setCount_goods_up_nums(int count_goods_up_nums) {
            this.count_goods_up_nums = count_goods_up_nums;
        }
    }
}
