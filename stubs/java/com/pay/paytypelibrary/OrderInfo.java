/* Stand-in for the Sandpay cashier (com.pay.paytypelibrary), which no registry here serves: the
 * WeChat mini-program order the cashier hands back in the "orderInfo" extra. The stand-in cashier
 * never pays, so it never hands one back. */
package com.pay.paytypelibrary;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private String tokenId;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
