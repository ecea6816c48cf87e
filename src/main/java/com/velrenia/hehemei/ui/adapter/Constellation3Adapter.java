/*
 * Backs a list or grid widget with a list of strings, creating one ViewHolder per inflated cell
 * and reusing it through the cell's tag. checkItemPosition is the only selection state. fillValue
 * gives the matching cell the primary colour and the check background, and gives every other cell
 * the plain style.
 */
package com.velrenia.hehemei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrenia.hehemei.R;

import java.util.List;

/**
 * Grid of text choices (member levels or record types) with one highlighted position, starting
 * at 0.
 */
public class Constellation3Adapter extends BaseAdapter {
    private Context context;
    /**
     * Holds one index; a position outside the list leaves no cell highlighted.
     */
    private int checkItemPosition = 0;
    private List<String> list;

    public Constellation3Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws every cell so the old and new highlight both update.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled cell carries its holder in its tag, so its views are not searched again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the root layout parameters from the layout file are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position));
        // Each branch sets both colour and background, because a reused cell may still carry the
        // other state.
        if (checkItemPosition == position) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.mText.setBackgroundResource(R.drawable.check_bg);
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color222));
            holder.mText.setBackgroundResource(R.drawable.uncheck_bg);
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
