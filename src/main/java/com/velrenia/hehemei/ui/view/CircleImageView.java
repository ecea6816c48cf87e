package com.velrenia.hehemei.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn as a circle (the user's avatar): the picture is cropped to fill the view and
 * only the largest centred circle of it is shown.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Its shader is set to the offscreen frame, so a circle drawn with it shows the picture.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The square picture as ImageView would draw it; kept between draws and remade only when the
     * view's size changes.
     */
    private Bitmap frame;
    private Canvas frameCanvas;

    public CircleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn without a picture or before the view has a size. createBitmap would
        // also reject a zero size.
        if (getDrawable() == null || width == 0 || height == 0) {
            return;
        }
        // A size change needs a new frame, and the shader is rebuilt with it because the shader is
        // tied to that bitmap.
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frameCanvas = new Canvas(frame);
            paint.setShader(new BitmapShader(frame, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // The frame is reused between draws, so the last picture is cleared first. Transparent
        // parts of the new one would otherwise show the old.
        frame.eraseColor(Color.TRANSPARENT);
        // ImageView draws the cropped picture into the frame instead of the screen.
        super.onDraw(frameCanvas);
        // The largest centred circle: a 200×120 view gets radius 60 at (100, 60).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
    }
}
