package com.velrenia.hehemei.ui.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.bean.MessageEvent;
import com.velrenia.hehemei.ui.BFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First page of the goods detail pager (图文详情): the goods' intro HTML with its detail pictures,
 * which the detail screen posts as a MessageEvent once the goods has loaded.
 */
@Layout(R.layout.fragment_goodsdetail1)
public class GoodsDetail1Fragment extends BFragment {
    @BindView(R.id.webview)
    WebView webview;

    /**
     * The goods id is not needed: the intro comes with the MessageEvent.
     */
    public GoodsDetail1Fragment(int id) {
    }

    @Override
    public void initView() {
        // Not a sticky subscriber, so a MessageEvent posted before the view exists is never shown
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // With a null base URL, relative paths in the intro have nothing to resolve against.
        // Pictures need absolute URLs.
        webview.loadDataWithBaseURL(null, getHtmlData(event.getMessage()), "text/html", "UTF-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport and img rule keep wide detail pictures within the screen width and stack
        // them with no gaps.
        String head = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto; display:block;}p{margin:0;}</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView. EventBus refuses a second register of the same
        // subscriber, so a recreated view would fail without this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
