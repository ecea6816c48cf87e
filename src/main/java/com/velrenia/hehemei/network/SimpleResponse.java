/*
 * Reply envelope with no type argument; toLzyResponse copies status, msg and data into a
 * JddResponse but not code, so JsonCallbackList reads code before converting.
 */
package com.velrenia.hehemei.network;

import java.io.Serializable;

/**
 * 无泛型设计
 */
public class SimpleResponse implements Serializable {
    public boolean status;
    public String msg;
    public int data;
    public int code;


    public JddResponse toLzyResponse() {
        JddResponse response = new JddResponse();
        response.status = status;
        response.msg = msg;
        response.data = data;
        return response;
    }

    private static final long serialVersionUID = -1477609349345966116L;

}
