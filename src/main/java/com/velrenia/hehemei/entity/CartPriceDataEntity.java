/*
 * Serializable bundle of the inputs for a cart price request: points, area id, delivery method,
 * order type and the comma-joined cart ids. Implementing Serializable lets the whole object travel
 * as one Intent or Bundle extra.
 */
package com.velrenia.hehemei.entity;

import java.io.Serializable;

public class CartPriceDataEntity implements Serializable {

    /**
     * Primitive fields default to 0 when they are never set, so a 0 here cannot be told apart from
     * an unset value.
     */
    private double point;
    private int area_id;//地区id
    private int receipt_type;//配送方式
    private int order_type;//订单类型
    /**
     * Cart ids joined by commas, e.g. "1,2,3"; sent as is as the ids param.
     */
    private String ids;//购物车id,多个以逗号隔开例:1,2,3

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(int receipt_type) {
        this.receipt_type = receipt_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
