/*
 * Gathers one order into a single bean: the money lines, a set of int status codes, the tax
 * fields, two timestamps, the shipping contact, the order lines, and nested beans for the pick-up
 * store and codes, shipments, after-sales records and invoice. Status is spread over several int
 * codes (status, pay_status, ship_status, confirm, is_comment, group_status, order_type,
 * tax_type), each with only the values its field comment names. Any other value, including the
 * default 0 when a code is absent, has no meaning given here. Each list and nested bean is null
 * until set, and getters return the stored references.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One order in full (order.details).
 */
public class OrderDetailEntity {
    /**
     * All money amounts are strings, so order_amount, goods_amount, cost_freight and the rest must
     * be parsed before any arithmetic, and nothing here checks that they add up.
     */
    private String order_id;
    private String order_amount;
    private String goods_amount;
    private String cost_freight;
    /**
     * "0.00" when no coupon was used.
     */
    private String coupon_pmt;
    /**
     * Points paid.
     */
    private int point;
    /**
     * point is a count of points while point_money is its money value as a string; the two are
     * stored separately, and neither is derived from the other here.
     */
    private String point_money;
    /**
     * Commission returned to the buyer, "0" when none.
     */
    private String not_yet_amount;
    /**
     * 2 group buying, 8 points goods.
     */
    private int order_type;
    /**
     * 3 cancelled, 4 not won (group buying).
     */
    private int status;
    /**
     * 1 unpaid.
     */
    private int pay_status;
    /**
     * 1 not shipped, 2 shipped (all lines or some, see sendnums).
     */
    private int ship_status;
    /**
     * 1 while receipt is not yet confirmed.
     */
    private int confirm;
    /**
     * 1 while the order can still be reviewed.
     */
    private int is_comment;
    /**
     * 1 while the group order waits to be confirmed.
     */
    private int group_status;
    /**
     * 1 no invoice.
     */
    private int tax_type;
    /**
     * tax_title and tax_code are independent of tax_type here, and nothing clears them when
     * tax_type is 1, so a caller decides from tax_type whether to show them.
     */
    private String tax_title;
    private String tax_code;
    /**
     * Timestamp, as payment_time; shown through Utils.timeStamp2Date.
     */
    private long ctime;
    /**
     * payment_time reads 0 when unset, and a zero timestamp formats as the start of the epoch
     * rather than as a blank, so it must be checked before formatting.
     */
    private long payment_time;
    /**
     * payment_name and the four ship_ fields are plain strings; for a pick-up order they sit
     * beside store, and nothing here makes the two exclusive.
     */
    private String payment_name;
    private String ship_name;
    private String ship_mobile;
    private String ship_area_name;
    private String ship_address;
    /**
     * items holds OrderItemEntity lines, and the list is returned by reference, so changes a
     * caller makes to it persist in this order.
     */
    private List<OrderItemEntity> items;
    /**
     * The pick-up store; null for delivered orders.
     */
    private StoreBean store;
    /**
     * ladingItem, delivery and aftersalesItem are lists, so each may hold several pick-up codes,
     * shipments or after-sales records, and each is null rather than empty until set.
     */
    private List<LadingItemBean> ladingItem;
    private List<DeliveryBean> delivery;
    private List<AftersalesItemBean> aftersalesItem;
    /**
     * invoice is a single bean holding only an id, so it tells which invoice belongs to the order
     * but not its contents.
     */
    private InvoiceBean invoice;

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

    public String getCoupon_pmt() {
        return coupon_pmt;
    }

    public void setCoupon_pmt(String coupon_pmt) {
        this.coupon_pmt = coupon_pmt;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getPoint_money() {
        return point_money;
    }

    public void setPoint_money(String point_money) {
        this.point_money = point_money;
    }

    public String getNot_yet_amount() {
        return not_yet_amount;
    }

    public void setNot_yet_amount(String not_yet_amount) {
        this.not_yet_amount = not_yet_amount;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getShip_status() {
        return ship_status;
    }

    public void setShip_status(int ship_status) {
        this.ship_status = ship_status;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getGroup_status() {
        return group_status;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }

    public int getTax_type() {
        return tax_type;
    }

    public void setTax_type(int tax_type) {
        this.tax_type = tax_type;
    }

    public String getTax_title() {
        return tax_title;
    }

    public void setTax_title(String tax_title) {
        this.tax_title = tax_title;
    }

    public String getTax_code() {
        return tax_code;
    }

    public void setTax_code(String tax_code) {
        this.tax_code = tax_code;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(long payment_time) {
        this.payment_time = payment_time;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getShip_name() {
        return ship_name;
    }

    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }

    public String getShip_mobile() {
        return ship_mobile;
    }

    public void setShip_mobile(String ship_mobile) {
        this.ship_mobile = ship_mobile;
    }

    public String getShip_area_name() {
        return ship_area_name;
    }

    public void setShip_area_name(String ship_area_name) {
        this.ship_area_name = ship_area_name;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    public List<OrderItemEntity> getItems() {
        return items;
    }

    public void setItems(List<OrderItemEntity> items) {
        this.items = items;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<LadingItemBean> getLadingItem() {
        return ladingItem;
    }

    public void setLadingItem(List<LadingItemBean> ladingItem) {
        this.ladingItem = ladingItem;
    }

    public List<DeliveryBean> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<DeliveryBean> delivery) {
        this.delivery = delivery;
    }

    public List<AftersalesItemBean> getAftersalesItem() {
        return aftersalesItem;
    }

    public void setAftersalesItem(List<AftersalesItemBean> aftersalesItem) {
        this.aftersalesItem = aftersalesItem;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * all_address is one string holding the whole store address, unlike the separate
     * ship_area_name and ship_address of a delivered order.
     */
    public static class StoreBean {
        private String store_name;
        private String all_address;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAll_address() {
            return all_address;
        }

        public void setAll_address(String all_address) {
            this.all_address = all_address;
        }
    }

    /**
     * Pick-up code of a store order.
     */
    public static class LadingItemBean {
        /**
         * The code is a String, so leading zeros or letters survive exactly as given.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One shipment: the carrier's code and name and the tracking number.
     */
    public static class DeliveryBean {
        /**
         * The three fields are stored as given, with no check that a tracking number matches its
         * carrier code.
         */
        private String logi_code;
        private String logi_name;
        private String logi_no;

        public String getLogi_code() {
            return logi_code;
        }

        public void setLogi_code(String logi_code) {
            this.logi_code = logi_code;
        }

        public String getLogi_name() {
            return logi_name;
        }

        public void setLogi_name(String logi_name) {
            this.logi_name = logi_name;
        }

        public String getLogi_no() {
            return logi_no;
        }

        public void setLogi_no(String logi_no) {
            this.logi_no = logi_no;
        }
    }

    /**
     * Holds only the after-sales id, as a string; the record's details are not part of this bean.
     */
    public static class AftersalesItemBean {
        private String aftersales_id;

        public String getAftersales_id() {
            return aftersales_id;
        }

        public void setAftersales_id(String aftersales_id) {
            this.aftersales_id = aftersales_id;
        }
    }

    /**
     * id reads 0 when it was never set, so an InvoiceBean on its own does not prove that an
     * invoice exists.
     */
    public static class InvoiceBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
