/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity), which no
 * registry here serves: an item that tells BaseMultiItemQuickAdapter which layout type it uses. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
