/*
 * Loads an image with Glide into an ImageView, then takes its vibrant colour with Palette and
 * builds a rounded GradientDrawable from it. The colour, the drawable and the path go to an
 * OnCallBack. glideRoundeBg fades one colour from full alpha to a lower alpha. gradientRoundeBg
 * goes through getDefaultGradientBg, which changes saturation, brightness and hue for the two
 * ends. All colour work starts only once the bitmap arrives, so the callback fires after the call
 * returns, and not at all if the load fails.
 */
package com.velrenia.hehemei.utilss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrenia.hehemei.R;

public class GlideUtils {

    public static void glideRoundeBg(final Context context, final String path, ImageView imageView, final OnCallBack callBack){
        // Opaque black, used when the image has no vibrant swatch.
        final int defaultColor = Color.parseColor("#000000");
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Lets the base target put the bitmap into the ImageView; the colour work
                        // below runs in addition to that.
                        super.onResourceReady(resource, transition);
                        // Palette works asynchronously, so callBack is called from the listener
                        // rather than here.
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                Palette.Swatch swatch = palette.getVibrantSwatch();
                                int colorDefault;
                                if (swatch!=null){
                                    colorDefault = swatch.getRgb();
                                }else {
                                    colorDefault = defaultColor;
                                }

                                // RIGHT_LEFT puts the first colour at the right edge, so the
                                // drawable is fully opaque on the right and at 0.7 alpha on the
                                // left.
                                GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT ,
                                        new int[]{ getColorWithAlpha(1f,colorDefault), getColorWithAlpha(0.7f, colorDefault)});
                                // The eight values are x and y radii in pixels for top-left,
                                // top-right, bottom-right and bottom-left, so every corner gets
                                // 10.
                                bg.setCornerRadii(new float[]{10f,10f,10f,10f,10f,10f,10f,10f});
                                callBack.getSwatch(colorDefault,bg,path);
                            }
                        });


                    }
                });

    }

    /**
     * Same as the overload above, but endAlpha sets the alpha of the fading end and only the top
     * corners are rounded.
     */
    public static void glideRoundeBg(final Context context, final String path, ImageView imageView, final float endAlpha, final OnCallBack callBack) {
        final int defaultColor = Color.parseColor("#000000");
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                Palette.Swatch swatch = palette.getVibrantSwatch();
                                int colorDefault;
                                if (swatch != null) {
                                    colorDefault = swatch.getRgb();
                                } else {
                                    colorDefault = defaultColor;
                                }

                                GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                        new int[]{getColorWithAlpha(1f, colorDefault), getColorWithAlpha(endAlpha, colorDefault)});

                                // Only the first four values are non-zero, so only the top-left
                                // and top-right corners are rounded.
                                bg.setCornerRadii(new float[]{10f, 10f, 10f, 10f, 0, 0f, 0f, 0f});
                                callBack.getSwatch(colorDefault, bg, path);
                            }
                        });
                    }
                });
    }
    /**
     * Replaces the alpha byte of baseColor with alpha scaled to 0..255 and clamped. For example,
     * 0.7 gives (int)178.5 = 178 = 0xB2, so 0xFF3366CC becomes 0xB23366CC. Adding the two parts
     * works because they share no bits.
     */
    private static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }


    public static void gradientRoundeBg(final Context context, final String path, ImageView imageView, final OnCallBack callBack){
        // Falls back to the colorPrimary resource instead of black.
        final int defaultColor = context.getResources().getColor(R.color.colorPrimary);
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                Palette.Swatch swatch = palette.getVibrantSwatch();

                                // Always asks for all four corners to be rounded.
                                getDefaultGradientBg(swatch==null?defaultColor:swatch.getRgb(),true,callBack,path);
                            }
                        });


                    }
                });

    }
    /**
     * Makes a left-to-right gradient from one base colour. The start keeps the hue, with
     * saturation 0.85, brightness 0.80 and alpha 0.8. The end moves the hue by 30 degrees, with
     * saturation 0.75 and alpha 0.7. The callback still gets the unchanged colorDefault. round is
     * a boxed Boolean, so a null value throws when it is unboxed.
     */
    public static void getDefaultGradientBg(int colorDefault, Boolean round,OnCallBack back, String path) {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{getColorWithAlpha(0.8f, getStartcolor(colorDefault)), getColorWithAlpha(0.7f, getEndcolor(colorDefault))});
        if (round) {
            bg.setCornerRadii(new float[]{10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f});
        } else {
            bg.setCornerRadii(new float[]{10f, 10f, 10f, 10f, 0, 0f, 0f, 0f});
        }
        back.getSwatch(colorDefault, bg, path);
    }
    /**
     * For example, 0xFFFF0000 (hue 0, saturation 1, value 1) becomes hue 0, saturation 0.85, value
     * 0.80: a darker, duller red.
     */
    private static int getStartcolor(int color) {
        float hsb[] = new float[3];
        Color.colorToHSV(color, hsb);
        hsb[1] = 0.85f;
        hsb[2] = 0.80f;
        return Color.HSVToColor(hsb);
    }
    private static int getEndcolor(int color) {
        float hsb[] = new float[3];
        Color.colorToHSV(color, hsb);
        // Hue is in degrees, so red at 0 moves to 30, toward orange.
        hsb[0] += 30;
        hsb[1] = 0.75f;
        hsb[2] = 0.80f;
        return Color.HSVToColor(hsb);
    }

    /**
     * Gets the chosen base colour, the finished background and the image path, so the caller can
     * match each result to its request.
     */
    public interface OnCallBack{
        void  getSwatch(int swatch, GradientDrawable bg,String path);
    }


    /**
     * Only loads the image into the view; the override adds nothing beyond the base target.
     */
    public static void setBackground(Context context, final String path,ImageView imageView){
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                    }
                });

    }

}
