/*
 * Supplies rows for a plain ListView or GridView of type choices and marks one chosen position.
 * Callers replace the list with setData and move the mark with setCheckItem. Both methods trigger
 * a full redraw, and getView then refills every visible row from these fields.
 */
package com.velrenia.hehemei.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrenia.hehemei.R;
import com.velrenia.hehemei.network.JddResponse;

import java.util.List;

public class IntegralTypeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The default of 0 marks the first item. With -1, fillValue leaves each row's colour and
     * background as they already were.
     */
    private int checkItemPosition = 0;
    /**
     * May be null; getCount then reports 0, so getView and fillValue are never reached with a null
     * list.
     */
    private List<JddResponse.TypeBean> list;

    public IntegralTypeAdapter(Context context, List<JddResponse.TypeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * No bounds check is made: a position outside the list simply matches no row.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setData(List<JddResponse.TypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view carries its holder in the tag, so the inflate and bind steps run only
        // once per view.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the layout's root layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Log.e("1111111", "getView: ");
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        // Text is always set, but colour and background change only when a check position is set,
        // and the chosen row gets primary on check_bg.
        holder.mText.setText(list.get(position).getName());
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.mText.setBackgroundResource(R.drawable.check_bg);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color222));
                holder.mText.setBackgroundResource(R.drawable.uncheck_bg);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            // ButterKnife.bind fills mText through IntegralTypeAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
