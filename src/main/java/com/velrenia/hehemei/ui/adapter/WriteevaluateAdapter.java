/*
 * Binds one review form per ordered item: name, quantity and spec, picture, a star rating, a text
 * box and a nested three-column grid of photos. Typed text and ratings are kept in two maps keyed
 * by adapter position, so they survive view recycling. Callers read those maps back through
 * getEditMap and getStarMap. A tap on the last photo tile is forwarded, with the form's position,
 * to the listener set through setImageListerner.
 */
package com.velrenia.hehemei.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderItemEntity;
import com.velrenia.hehemei.ui.view.FullyGridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteevaluateAdapter extends BaseQuickAdapter<OrderItemEntity, BaseViewHolder> {
    /**
     * Holds only the photo adapter of the row bound most recently, since every convert call
     * replaces it.
     */
    private AddImageAdapter addImageAdapter;
    RatingBar ratingBar;
    EditText editText;
    /**
     * Text per row, keyed by adapter position. The first bind of a position creates its entry, and
     * the watcher updates it on each change.
     */
    private Map<Integer, String> map = new HashMap<>();

    /**
     * Rating per row, keyed the same way; it holds 0 until the user rates.
     */
    private Map<Integer, Float> starmap = new HashMap<>();

    public WriteevaluateAdapter(int layoutResId, @Nullable List<OrderItemEntity> data) {
        super(layoutResId, data);
    }

    private upLoadImgsListener loadImgsListener;

    /**
     * 选择图片回调接口
     */
    public interface upLoadImgsListener {
        /**
         * Receives the adapter position of the form whose last photo tile was tapped.
         */
        void getImg(int position);
    }

    public void setImageListerner(upLoadImgsListener loadImgsListener) {
        this.loadImgsListener = loadImgsListener;
    }

    /**
     * Returns the live map and not a copy, so later typing still changes what the caller holds.
     */
    public Map<Integer, String> getEditMap() {
        return map;
    }

    public Map<Integer, Float> getStarMap() {
        return starmap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemEntity item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.nums, "数量：" + item.getNums() + "规格：" + item.getAddon());
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
        // These fields are overwritten on every bind and point only at the row bound last. The
        // listeners below use the captured helper to find their row.
        ratingBar = helper.getView(R.id.ratingbar);
        editText = helper.getView(R.id.edit);
        // Shows what was typed and rated for this position (empty and 0 the first time), not what
        // a recycled view still holds, and seeds the entries with it.
        editText.setText(map.containsKey(helper.getAdapterPosition()) ? map.get(helper.getAdapterPosition()) : "");
        ratingBar.setRating(starmap.containsKey(helper.getAdapterPosition()) ? starmap.get(helper.getAdapterPosition()) : 0);
        map.put(helper.getAdapterPosition(), editText.getText().toString());
        starmap.put(helper.getAdapterPosition(), ratingBar.getRating());
        RecyclerView view = helper.getView(R.id.recycle);
        // Three columns laid out vertically. A new layout manager is set on the nested list at
        // every bind.
        view.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));

        /**
         * 评星监听
         */
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The position is read when the rating changes, not at bind time, so the entry
                // follows the row's current position.
                starmap.put(helper.getAdapterPosition(), rating);
            }
        });


        view.setAdapter(addImageAdapter = new AddImageAdapter(R.layout.item_imgselect, item.getPhotos()));
        addImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last tile triggers the callback. For example, with 3 photos only
                // position 2 does, and the other tiles do nothing here.
                if (position == (item.getPhotos().size() - 1)) {
                    loadImgsListener.getImg(helper.getAdapterPosition());
                }
            }
        });

        // The same view as editText, fetched again from the same holder.
        EditText editText1 = helper.getView(R.id.edit);
        // drop the watcher left from an earlier bind of this recycled view
        if (editText1.getTag(R.id.edit) instanceof TextWatcher) {
            editText1.removeTextChangedListener((TextWatcher) editText1.getTag(R.id.edit));
        }
        // Writes every change of the text into map under the row's current position.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                map.put(helper.getAdapterPosition(), charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        // Because the old watcher was removed first, each EditText carries one watcher at a time.
        editText.addTextChangedListener(watcher);
        // Stores the watcher under the R.id.edit key so the next bind of this recycled view can
        // find and remove it.
        editText1.setTag(R.id.edit, watcher);

    }

}
