package com.velrenia.hehemei.event;

/**
 * EventBus event posted when coupon editing ends, so the coupon screen can leave edit mode.
 */
public class DelEvent {
    private int type;

    public DelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
