/*
 * One row of the withdrawal history, with every field a string kept as sent and nothing parsed.
 */
package com.velrenia.hehemei.entity;

/**
 * One withdrawal (user.cashlist); type is the status text, e.g. 提现失败.
 */
public class WithdraworderEntity {
    private String type;
    private String card_number;
    /**
     * Text, so "100.00" keeps both decimals; the status in type is likewise compared by its text.
     */
    private String money;
    private String ctime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
