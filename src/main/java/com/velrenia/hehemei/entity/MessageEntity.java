package com.velrenia.hehemei.entity;

/**
 * One article, notice or user notification in full (articles.getArticleDetail,
 * notice.noticeInfo, user.notice_detail); content is HTML for the article and notification.
 */
public class MessageEntity {
    private String title;
    private String ctime;
    /**
     * HTML for articles and notifications, so render it as markup. Shown as plain text, the tags
     * would appear.
     */
    private String content;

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
}
