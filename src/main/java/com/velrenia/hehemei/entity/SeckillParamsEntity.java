package com.velrenia.hehemei.entity;

/**
 * The params object sent as JSON with cart.add for a seckill item.
 */
public class SeckillParamsEntity {
    /**
     * Sent under the key group_id, so keep the name as it is.
     */
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
