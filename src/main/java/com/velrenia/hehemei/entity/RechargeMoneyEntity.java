package com.velrenia.hehemei.entity;

/**
 * The params of user.pay, sent as JSON text (fastjson writes it from the getters); money is left
 * out when paying an order.
 */
public class RechargeMoneyEntity {
    /**
     * Leave this null when paying an order. fastjson drops null fields by default, so no money key
     * is sent.
     */
    private String money;
    private String return_url;
    private String trade_type;

    /**
     * fastjson builds the JSON keys from the getter names, so renaming a getter renames the key it
     * sends.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
