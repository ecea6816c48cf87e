/*
 * Payment order response: a payment id, a pay URL, a string str and a nested DataBean that holds
 * the order's request parameters together with their sign and sign_type. Every DataBean field is a
 * String, including version and order_amt, whose sample values are numeric, so nothing here
 * converts or validates them. All members are plain getters and setters.
 */
package com.velrenia.hehemei.entity;

public class SandPayEntity {

    /**
     * payment_id and pay_url sit at the top level next to data, not inside it.
     */
    private String payment_id;

    private String pay_url;

    /**
     * str is held as a single string and is not interpreted anywhere in this class.
     */
    private String str;
    /**
     * Null when the response has no data object, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the order parameters exactly as received; every field is text, the amount included.
     */
    public static class DataBean {
        /**
         * version : 11
         * product_code : WEB_PAY_B2C
         * jump_scheme :
         * order_amt : 30000
         * mer_key :
         */

        private String create_ip;
        /**
         * store_id, pay_extra, accsplit_flag and create_ip are not in the sample list; as Strings
         * they stay null when absent.
         */
        private String store_id;
        private String pay_extra;
        private String accsplit_flag;
        private String sign_type;

        private String version;
        private String product_code;
        private String clear_cycle;
        private String meta_option;
        private String return_url;
        /**
         * mer_key and jump_scheme are empty in the sample, so an empty string is an ordinary value
         * for both.
         */
        private String mer_key;
        private String mer_no;
        private String mer_order_no;
        private String jump_scheme;
        /**
         * Kept as text: the sample 30000 has no decimal point, and no conversion to a number or
         * money value happens here.
         */
        private String order_amt;
        /**
         * sign and sign_type are stored next to the fields they accompany; no signature is
         * computed or checked in this class.
         */
        private String sign;
        private String goods_name;
        /**
         * create_time and expire_time are plain strings with no format enforced.
         */
        private String create_time;
        private String expire_time;
        /**
         * notify_url, like return_url, is a URL kept as text and never parsed here.
         */
        private String notify_url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getCreate_ip() {
            return create_ip;
        }

        public void setCreate_ip(String create_ip) {
            this.create_ip = create_ip;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getPay_extra() {
            return pay_extra;
        }

        public void setPay_extra(String pay_extra) {
            this.pay_extra = pay_extra;
        }

        public String getAccsplit_flag() {
            return accsplit_flag;
        }

        public void setAccsplit_flag(String accsplit_flag) {
            this.accsplit_flag = accsplit_flag;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }


        public String getJump_scheme() {
            return jump_scheme;
        }

        public void setJump_scheme(String jump_scheme) {
            this.jump_scheme = jump_scheme;
        }

        public String getClear_cycle() {
            return clear_cycle;
        }

        public void setClear_cycle(String clear_cycle) {
            this.clear_cycle = clear_cycle;
        }

        public String getMeta_option() {
            return meta_option;
        }

        public void setMeta_option(String meta_option) {
            this.meta_option = meta_option;
        }

        public String getReturn_url() {
            return return_url;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public String getMer_key() {
            return mer_key;
        }

        public void setMer_key(String mer_key) {
            this.mer_key = mer_key;
        }

        public String getMer_no() {
            return mer_no;
        }

        public void setMer_no(String mer_no) {
            this.mer_no = mer_no;
        }

        public String getMer_order_no() {
            return mer_order_no;
        }

        public void setMer_order_no(String mer_order_no) {
            this.mer_order_no = mer_order_no;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public void setOrder_amt(String order_amt) {
            this.order_amt = order_amt;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }


    }
}
