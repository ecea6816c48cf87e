package com.velrenia.hehemei.event;

/**
 * EventBus event posted when coupon editing ends, so the coupon screen can leave edit mode.
 */
public class DelEvent {

    /**
     * CaponFragment posts it with 0; the coupon screen reads nothing from it.
     */
    public DelEvent(int type) {
    }
}
