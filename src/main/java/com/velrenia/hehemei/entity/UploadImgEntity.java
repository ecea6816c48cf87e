package com.velrenia.hehemei.entity;

/**
 * An uploaded image (images.upload): its id for forms and its address.
 */
public class UploadImgEntity {
    /**
     * A String, kept as sent even when it looks numeric.
     */
    private String image_id;
    private String url;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
