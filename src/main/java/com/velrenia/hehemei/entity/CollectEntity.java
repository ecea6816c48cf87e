/*
 * Holds one page of goods entries with the total count, each entry also carrying a check flag that
 * the client sets. The outer count can exceed the number of rows in list, which holds only this
 * page.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of collected or browsed goods (user.goodscollectionlist, user.goodsbrowsing); count
 * is the total number of entries.
 */
public class CollectEntity {
    /**
     * For example, a count of 25 with 10 rows in list means more pages follow.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry; id is the entry's own id, goods_id the goods. select holds the check state
     * on the client.
     */
    public static class ListBean {
        private int id;
        /**
         * Distinct from id, so removing an entry and opening its goods use different values.
         */
        private int goods_id;
        private String goods_name;
        private String price;
        private String image_url;
        /**
         * A long timestamp, unlike some entities here that keep ctime as a String.
         */
        private long ctime;
        /**
         * Defaults to false, so each new entry starts unchecked until setSelect is called.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
