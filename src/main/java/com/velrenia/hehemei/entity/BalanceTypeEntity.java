package com.velrenia.hehemei.entity;

/**
 * A kind of balance record offered as a filter: id is sent, msg is shown.
 */
public class BalanceTypeEntity {
    /**
     * A string, sent back unchanged as the filter value.
     */
    private String id;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
