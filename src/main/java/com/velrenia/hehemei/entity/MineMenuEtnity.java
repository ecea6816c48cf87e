package com.velrenia.hehemei.entity;

/**
 * One entry of the mine page menu: its title, its icon resource, and the badge count (top).
 */
public class MineMenuEtnity {
    private String title;
    /**
     * An Android resource id, not an image address. It reads as 0 when unset.
     */
    private int img;
    /**
     * 0 when unset, which means no badge count.
     */
    private int top;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
