/*
 * Reply envelope with point fields; toLzyResponse copies only status and msg into a JddResponse,
 * so data, code, available_point and point_rmb are not carried over.
 */
package com.velrenia.hehemei.network;

import java.io.Serializable;

public class SimpleResponseList implements Serializable {
    public boolean status;
    public String msg;
    public int data;
    public int code;
    public int available_point;
    public double point_rmb;

    public JddResponse toLzyResponse() {
        JddResponse response = new JddResponse();
        response.status = status;
        response.msg = msg;
        return response;
    }

}
