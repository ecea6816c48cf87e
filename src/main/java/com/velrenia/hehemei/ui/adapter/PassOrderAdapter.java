/*
 * Feeds an ExpandableListView. Each group is one ListBean period, showing its zhouqi and
 * send_amount, and its children are that period's getInfo() entries, showing each user's name,
 * pass count and amount. Rows reuse convertView and keep a ViewHolder in its tag. A single
 * ViewHolder class serves both levels, and each level fills only its own fields. Data is read
 * straight from list by position, so getGroup and getChild are not used for binding.
 */
package com.velrenia.hehemei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GroupPassOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class PassOrderAdapter extends BaseExpandableListAdapter {

    Context context;
    LayoutInflater mInflater;
    List<GroupPassOrderEntity.ListBean> list=new ArrayList<>();


    public PassOrderAdapter(Context context) {
        this.context = context;
        mInflater= LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference itself, not a copy, and refreshes the view.
     */
    public void setData(List<GroupPassOrderEntity.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list setData last stored, and does not notify; the caller must call
     * notifyDataSetChanged to show the new groups.
     */
    public void addData(List<GroupPassOrderEntity.ListBean> list) {
        this.list.addAll(list);
    }


    @Override
    public int getGroupCount() {
        // A null list from setData counts as zero groups.
        return list!=null?list.size():0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are all 0 and hasStableIds is false, so the list relies on positions, not ids.
        return 0;
    }



    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PassOrderAdapter.ViewHolder viewHolder;
           if(convertView==null){
               // Inflated without a parent, so root layout params from the XML are not applied.
               convertView = mInflater.inflate(R.layout.item_passorder, null);
               viewHolder = new PassOrderAdapter.ViewHolder();
               viewHolder.date=convertView.findViewById(R.id.date);
               viewHolder.totleintegral=convertView.findViewById(R.id.integraltotel);
               viewHolder.imageView = convertView.findViewById(R.id.img);
               viewHolder.view=convertView.findViewById(R.id.view);
               convertView.setTag(viewHolder);
           } else viewHolder = (PassOrderAdapter.ViewHolder) convertView.getTag();
        // Expansion state comes from the list on every call, so the divider view and the arrow
        // icon are reset each bind, including on recycled views.
        if (isExpanded) {
            viewHolder.view.setVisibility(View.VISIBLE);
            viewHolder.imageView.setImageResource(R.mipmap.icon_passsjup);
        }
        else {
            viewHolder.view.setVisibility(View.GONE);
            viewHolder.imageView.setImageResource(R.mipmap.icon_passsjdown);
        }

        viewHolder.date.setText(list.get(groupPosition).getZhouqi());
        viewHolder.totleintegral.setText(list.get(groupPosition).getSend_amount()+"");
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose info is null shows no children instead of failing.
        return list.get(groupPosition).getInfo()!=null?list.get(groupPosition).getInfo().size():0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PassOrderAdapter.ViewHolder viewHolder;
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.item_passorderchild, null);
            viewHolder = new PassOrderAdapter.ViewHolder();
            viewHolder.name=convertView.findViewById(R.id.name);
            viewHolder.times=convertView.findViewById(R.id.times);
            viewHolder.integral=convertView.findViewById(R.id.integral);
            viewHolder.relativeLayout=convertView.findViewById(R.id.relaLine);
            convertView.setTag(viewHolder);
        } else viewHolder = (PassOrderAdapter.ViewHolder) convertView.getTag();
           // Only the first child of each group shows relaLine. Both branches set visibility
           // because recycled views may carry the other state.
           if (childPosition==0){
               viewHolder.relativeLayout.setVisibility(View.VISIBLE);
           }else {
               viewHolder.relativeLayout.setVisibility(View.GONE);

           }
        viewHolder.name.setText(list.get(groupPosition).getInfo().get(childPosition).getUsername());
        viewHolder.times.setText(list.get(groupPosition).getInfo().get(childPosition).getPass_total_nums()+"");
        viewHolder.integral.setText(list.get(groupPosition).getInfo().get(childPosition).getSend_amount()+"");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes child rows not selectable or clickable.
        return false;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Group rows use date, totleintegral, imageView and view; child rows use name, times, integral
     * and relativeLayout.
     */
    static class ViewHolder {
        public TextView date;
        public TextView name;
        public TextView times;
        public TextView integral;
        public TextView totleintegral;
        ImageView imageView;
        RelativeLayout relativeLayout;
        View view;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }
}
