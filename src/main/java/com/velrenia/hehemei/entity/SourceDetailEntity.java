package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One material in full (source.getSourceDetail): HTML content, the text to copy, the banner of
 * images and videos, and the files to download.
 */
public class SourceDetailEntity {
    private String title;
    /**
     * Kept as the text sent; no date parsing happens here.
     */
    private String ctime;
    private String content;
    private String text;
    /**
     * Null until set; returned as the same list, not a copy.
     */
    private List<CoverArrBean> cover_arr;
    /**
     * Null until set; returned as the same list, not a copy.
     */
    private List<DownArrBean> down_arr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<CoverArrBean> getCover_arr() {
        return cover_arr;
    }

    public void setCover_arr(List<CoverArrBean> cover_arr) {
        this.cover_arr = cover_arr;
    }

    public List<DownArrBean> getDown_arr() {
        return down_arr;
    }

    public void setDown_arr(List<DownArrBean> down_arr) {
        this.down_arr = down_arr;
    }

    /**
     * One banner page: type 1 image (url), 2 video (url, with img as poster), 3 title.
     */
    public static class CoverArrBean {
        /**
         * An unset type reads 0, which matches none of 1, 2 or 3.
         */
        private int type;
        private String url;
        private String img;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One downloadable file; type 2 is a video. select holds the check state on the client.
     */
    public static class DownArrBean {
        /**
         * Any value but 2 is not a video, and an unset type reads 0.
         */
        private int type;
        private String url;
        /**
         * Starts false, so every file is unchecked until the client sets it.
         */
        private boolean select;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
