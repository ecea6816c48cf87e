package com.velrenia.hehemei.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home page list: the section type (0 banner, 1 buttons, 2 notices, 3 image,
 * 4 group goods, 5 categories) and the home page data the row shows.
 */
public class HomeIndexBean implements MultiItemEntity {
    private int itemType;
    /**
     * Null until set; a row built without it has nothing to draw.
     */
    private IndexNewEntity entity;

    /**
     * The multi-item adapter calls this to pick each row's layout. An unset itemType reads as 0
     * and draws as a banner.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public IndexNewEntity getEntity() {
        return entity;
    }

    public void setEntity(IndexNewEntity entity) {
        this.entity = entity;
    }
}
