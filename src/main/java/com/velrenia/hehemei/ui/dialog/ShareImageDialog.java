package com.velrenia.hehemei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrenia.hehemei.R;

/**
 * Centered preview of the share poster the server made for the goods or order; the save button
 * hands the saving back to the screen through OnbtnClickListerer.
 */
public class ShareImageDialog extends Dialog {

    private Context context;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.close)
    ImageView close;
    private String image;

    public ShareImageDialog(Context context) {
        super(context, R.style.MyDialog);
        // Kept for the poster load in show.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shareimage);
        ButterKnife.bind(this);
    }

    /**
     * Only stored; the poster is loaded on the next show, so it must be set before showing.
     */
    public void setImage(String url) {
        image = url;
    }

    @Override
    public void show() {
        super.show();
        // img is bound in onCreate, which super.show triggers on the first show.
        Glide.with(context).load(image).into(img);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Centered and sized to its content both ways, unlike the bottom sheets.
        p.gravity = Gravity.CENTER;
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The decor padding is cleared so the poster is not inset by the dialog background.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
    }

    /**
     * The listener must be set before save is tapped; it is called without a null check.
     */
    @OnClick({R.id.save, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // The listener runs before dismiss, so the screen saves while the dialog is still
                // showing.
                listener.getshare();
                dismiss();
                break;
            case R.id.close:
                // close only dismisses. The listener is not called and may be unset for it.
                dismiss();
                break;
        }
    }

    OnbtnClickListerer listener;

    public void setListener(OnbtnClickListerer listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListerer {
        void getshare();
    }
}
