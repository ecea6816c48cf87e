/*
 * Carries the current dividend pool figures as text for display, with no computation in the class.
 */
package com.velrenia.hehemei.entity;

/**
 * Dividend pool summary (pool.share_info): pool total, amount to share and when it is settled.
 */
public class PastEntity {
    private String name;
    /**
     * The amounts and send_time are strings, so any arithmetic or time comparison needs parsing
     * first, and each is null until set.
     */
    private String pool_amount;
    private String send_amount;
    private String send_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPool_amount() {
        return pool_amount;
    }

    public void setPool_amount(String pool_amount) {
        this.pool_amount = pool_amount;
    }

    public String getSend_amount() {
        return send_amount;
    }

    public void setSend_amount(String send_amount) {
        this.send_amount = send_amount;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }
}
