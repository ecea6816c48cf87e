/*
 * Holds the result of creating an order: its id and amount as text, its payment status, and the
 * coupon discount and points applied.
 */
package com.velrenia.hehemei.entity;

/**
 * The order made by order.create.
 */
public class CreateOrderEntity {
    /**
     * Kept as a String, so the order id is passed on as received.
     */
    private String order_id;
    private String order_amount;
    /**
     * 2 when points or the coupon already paid the whole order.
     */
    private int pay_status;
    /**
     * A double, unlike order_amount, which stays text.
     */
    private double coupon_pmt;
    /**
     * An unset point reads 0.
     */
    private int point;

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

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public double getCoupon_pmt() {
        return coupon_pmt;
    }

    public void setCoupon_pmt(double coupon_pmt) {
        this.coupon_pmt = coupon_pmt;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
