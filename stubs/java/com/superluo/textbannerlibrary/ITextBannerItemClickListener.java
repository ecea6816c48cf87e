/* Stand-in for TextBannerView (com.superluo.textbannerlibrary), which no registry here serves:
 * a click on the item the banner shows. */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
