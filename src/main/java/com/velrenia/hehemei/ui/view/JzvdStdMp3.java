package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd used as an audio player (MusicDetailActivity): an mp3 has no picture, so the cover
 * (posterImageView) stays on show in every state instead of the empty video surface, the controls
 * stay visible while it plays, and there is no full-screen button.
 */
public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // posterImg is forced visible whatever state JzvdStd asks for; the other controls follow
        // JzvdStd.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, View.VISIBLE, bottomPro, retryLayout);
    }

    /**
     * JzvdStd hides the controls a few seconds into playback; with only a cover to look at they
     * are kept.
     */
    @Override
    public void dissmissControlView() {
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Hidden after super, because super makes the button visible again.
        fullscreenButton.setVisibility(View.GONE);
    }
}
