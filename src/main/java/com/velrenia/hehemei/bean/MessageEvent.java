package com.velrenia.hehemei.bean;

/**
 * EventBus event that carries a goods item's intro (detail HTML) from a detail screen to the page
 * that shows it.
 */
public class MessageEvent {
    /**
     * Stored as given; the constructor neither copies nor checks it.
     */
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
