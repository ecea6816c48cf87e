package com.velrenia.hehemei.network;

import java.io.Serializable;

/**
 * The shop server's reply: {"status":bool,"msg":"…","data":…,"code":int}, read by Gson with the
 * data type the callback names. Paged lists also carry count or total.
 */
public class JddResponse<T> implements Serializable {
    public boolean status;
    public String msg;
    public T data;
    public int code;
    /**
     * count and total stay 0 when the reply carries neither, so paged screens then see no further
     * pages.
     */
    public int count;
    public int total;

    public static class TypeBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
