/*
 * Centered popup that shows one image loaded from a URL, with a close button. setImg stores the
 * URL and each show loads it, so setImg must come before show for the image to appear.
 */
package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrenia.hehemei.R;

import org.raphets.roundimageview.RoundImageView;

public class Indexdialog extends Dialog {

    private Context context;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.close)
    ImageView close;
    private String image;

    public Indexdialog(Context context) {
        super(context,R.style.Diglogtransparent);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_index);
        ButterKnife.bind(this);
    }

    public void setImg(String url) {
        // Only stores the URL; nothing loads until show.
        image = url;
    }

    @Override
    public void show() {
        super.show();
        // Loading follows super.show because the first show runs onCreate, which binds img.
        Glide.with(context).load(image).into(img);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // The window wraps its content, so the dialog's size follows the layout and image.
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }



    @OnClick(R.id.close)
    public void onViewClicked() {
        // Closing only dismisses; the listener is not told.
        dismiss();
    }

    OnbtnClickListerer listener;

    public void setListener(OnbtnClickListerer listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListerer {
        void getshare(int index);
    }
}
