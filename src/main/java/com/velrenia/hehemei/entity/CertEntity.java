package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * The cart as priced by cart.getlist: its lines and the totals for the lines in ids, with the
 * chosen coupon, points and delivery taken into account.
 */
public class CertEntity {
    private List<ListBean> list;
    /**
     * Amount to pay, e.g. "12.00"; parsed to compare with the user's points.
     */
    private String amount;
    /**
     * goods_amount and cost_freight are text, like amount. Parse them before doing any sums.
     */
    private String goods_amount;
    private String cost_freight;
    /**
     * Coupon discount; 0 when no coupon was applied.
     */
    private double coupon_pmt;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getCost_freight() {
        return cost_freight;
    }

    public void setCost_freight(String cost_freight) {
        this.cost_freight = cost_freight;
    }

    public double getCoupon_pmt() {
        return coupon_pmt;
    }

    public void setCoupon_pmt(double coupon_pmt) {
        this.coupon_pmt = coupon_pmt;
    }

    /**
     * One cart line.
     */
    public static class ListBean {
        /**
         * name, addon, price and image_url are shown as sent and never parsed here.
         */
        private String name;
        private String addon;
        private String price;
        private String image_url;
        /**
         * The line's id in the cart. It is not a goods id.
         */
        private int id;
        /**
         * The quantity of this line.
         */
        private int nums;
        /**
         * Not sent by the server; ticked state of the line on the cart screen.
         */
        private boolean certselect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public boolean isCertselect() {
            return certselect;
        }

        public void setCertselect(boolean certselect) {
            this.certselect = certselect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddon() {
            return addon;
        }

        public void setAddon(String addon) {
            this.addon = addon;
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
