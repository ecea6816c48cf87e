package com.velrenia.hehemei.entity;

/**
 * A payment method from payments.getlist.
 */
public class PaytypeEntity {
    /**
     * wechatpay, balancepay, offline, shanali, shanwx; others get the Alipay icon.
     */
    private String code;
    /**
     * The display name; code, not name, decides the icon.
     */
    private String name;
    /**
     * Not sent by the server; the method ticked on the pay screen.
     */
    private boolean check;

    /**
     * Compared against the codes listed above; an unlisted code still shows, with the Alipay icon.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * False on every freshly parsed list.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
