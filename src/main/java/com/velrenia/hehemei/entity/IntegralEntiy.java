/*
 * Holds one points record as three strings: remarks, the signed amount num and the time ctime.
 * Because num is text, a caller must parse it, sign included, to add records up.
 */
package com.velrenia.hehemei.entity;

/**
 * One points record; num carries its sign, e.g. "-20".
 */
public class IntegralEntiy {
    private String remarks;
    private String num;
    private String ctime;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
