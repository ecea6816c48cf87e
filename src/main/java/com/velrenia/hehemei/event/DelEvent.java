package com.velrenia.hehemei.event;

/**
 * EventBus event posted when coupon editing ends, so the coupon screen can leave edit mode.
 * The subscriber does not read the type it is posted with.
 */
public class DelEvent {
    public DelEvent(int type) {
    }
}
