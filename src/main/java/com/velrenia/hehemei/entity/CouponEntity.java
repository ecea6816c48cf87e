/*
 * One page of coupons: an int count_page plus a list of DataBean entries. DataBean mirrors the
 * fields of the sample above and adds promotion_id, ji_user_id and two booleans, select and
 * selectno, none of which appear in that sample. Every member is a plain getter or setter with no
 * checks.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

public class CouponEntity {
    /**
     * is_used : 0
     * status : 未使用
     * money : 150.00
     * source : 购物
     * user_eff_date : 2021-10-20
     * expiration_time : 2021-10-26
     * utime : 10
     * status_b : 0
     * msg : 不可使用
     */

    private int count_page;
    /**
     * Stays null if it is never set, so callers need a null check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCount_page() {
        return count_page;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    /**
     * In the sample, money (150.00) and both dates are text, so comparing or summing them requires
     * parsing; is_used and status_b are ints, both 0 in the sample.
     */
    public static class DataBean {
        private String coupon_code;
        private int is_used;
        private String status;
        private String money;
        private String source;
        private String user_eff_date;
        private String expiration_time;
        private int utime;
        private int status_b;
        private String msg;
        /**
         * promotion_id and ji_user_id are missing from the sample list, and as ints they read as 0
         * when absent.
         */
        private int promotion_id;
        private int ji_user_id;

        /**
         * selectno and select both start false and change only through their setters; nothing here
         * keeps them consistent with each other or with is_used.
         */
        private boolean selectno;

        public boolean isSelectno() {
            return selectno;
        }

        public void setSelectno(boolean selectno) {
            this.selectno = selectno;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Declared after its accessors; it backs isSelect and setSelect.
         */
        private boolean select;

        public int getJi_user_id() {
            return ji_user_id;
        }

        public void setJi_user_id(int ji_user_id) {
            this.ji_user_id = ji_user_id;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public int getIs_used() {
            return is_used;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUser_eff_date() {
            return user_eff_date;
        }

        public void setUser_eff_date(String user_eff_date) {
            this.user_eff_date = user_eff_date;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }

        public int getUtime() {
            return utime;
        }

        public void setUtime(int utime) {
            this.utime = utime;
        }

        public int getStatus_b() {
            return status_b;
        }

        public void setStatus_b(int status_b) {
            this.status_b = status_b;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
