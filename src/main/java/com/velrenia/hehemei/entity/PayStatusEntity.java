package com.velrenia.hehemei.entity;

/**
 * Payment state from user.order_status.
 */
public class PayStatusEntity {
    /**
     * 1 once the payment has been made.
     */
    private int pay_status;

    /**
     * A missing key reads as 0, the same as not paid.
     */
    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
