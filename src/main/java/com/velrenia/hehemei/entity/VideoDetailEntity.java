/*
 * Carries one video or audio item's full record as plain string fields with getters and setters.
 * Nothing is parsed, and each getter returns exactly what was set, or null when the response left
 * that key out.
 */
package com.velrenia.hehemei.entity;

/**
 * One video or audio in full (video.video_detail).
 */
public class VideoDetailEntity {
    private String title;
    /**
     * The same field holds the media address whether the item is a video or an audio.
     */
    private String video_url;
    private String cover_url;
    private String remark;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
