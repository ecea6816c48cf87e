/*
 * Carries one int pay result, 0 until set, with no other logic.
 */
package com.velrenia.hehemei.event;

public class MsgEvent {
    private int payResult;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }
}
