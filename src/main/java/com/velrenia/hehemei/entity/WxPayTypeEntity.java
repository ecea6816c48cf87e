/*
 * Holds the fields a WeChat Pay request needs, read from the server reply and passed on to the
 * WeChat SDK. Gson fills each field by its name, except packageX, which the annotation binds to
 * the "package" key.
 */
package com.velrenia.hehemei.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order that user.pay returns for wechatpay, handed to the WeChat SDK.
 */
public class WxPayTypeEntity {
    private String partnerid;
    private String prepayid;
    /**
     * Sent as "package", a Java keyword.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as a string so the value handed to the SDK matches the server's exactly.
     */
    private String timestamp;
    /**
     * Pass this on untouched, together with the other fields it was issued with.
     */
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
