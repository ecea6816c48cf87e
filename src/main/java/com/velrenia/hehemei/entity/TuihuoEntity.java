package com.velrenia.hehemei.entity;

/**
 * One line of an after-sales request: order line id and how many to return. Sent as JSON text in
 * the items param of order.addaftersales.
 */
public class TuihuoEntity {
    private int id;
    /**
     * Nothing here bounds this by the quantity that was ordered.
     */
    private int nums;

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
}
