/*
 * Shows a list of image URLs as full-screen pages in a ViewPager. initData reads the URLs and
 * installs an adapter. The adapter creates one ImageView per page when the pager asks for it and
 * removes it when the page is dropped. initData then jumps to the starting page. All of this
 * happens in initData because the adapter needs the launch parameters.
 */
package com.velrenia.hehemei.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.ui.BActivity;

import java.util.List;

/**
 * Full-screen viewer of a comment's pictures ("list"), opened at the tapped one ("position");
 * swipe between them, tap one to close.
 */
@Layout(R.layout.activity_image)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0)
public class ImageActivity extends BActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> list;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        // This is an unchecked cast. The caller must pass a List of String URLs under "list",
        // since getCount and instantiateItem read it directly.
        list = (List<String>) parameter.get("list");
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing the
                // view with the key by identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(me);
                // FIT_CENTER keeps the whole picture visible inside the page. Glide loads the
                // picture into the view without blocking page creation.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(me).load(list.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This call must follow setAdapter, because the pager can only move to a page the adapter
        // counts. For example, "position" 2 with five URLs opens on the third image.
        viewpager.setCurrentItem(parameter.getInt("position"));
    }

    @Override
    public void setEvent() {

    }
}
