package com.velrenia.hehemei.entity;

/**
 * The whole reply of user.getuserpoint (read with Gson directly, not through JddResponse): data is
 * the user's points, available_point how many of them this order may use and point_rmb what
 * they are worth in yuan.
 */
public class PointEntity {
    /**
     * The call's own success flag, since this reply is not read through JddResponse.
     */
    private boolean status;
    /**
     * The user's points as text, while available_point is an int.
     */
    private String data;
    /**
     * The most points this order may use, which may be fewer than the user holds.
     */
    private int available_point;
    /**
     * The yuan value as text; parse it before doing sums.
     */
    private String point_rmb;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getAvailable_point() {
        return available_point;
    }

    public void setAvailable_point(int available_point) {
        this.available_point = available_point;
    }

    public String getPoint_rmb() {
        return point_rmb;
    }

    public void setPoint_rmb(String point_rmb) {
        this.point_rmb = point_rmb;
    }
}
