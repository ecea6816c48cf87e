/*
 * Renders group-buy history rows in one of three layouts, chosen by the type set through
 * setDataType. Every bind runs in three steps: first the fields all types share (name, price,
 * click targets, text paints), then the branch for the current type, and finally a block that
 * holds for every type. Type 1 splits further on the item's status string, "1" or "2". Type 3
 * shows the user's own order, including its number, time, status and commission. Taps on chakan
 * and cardtext are reported through the base adapter's child-click listener.
 */
package com.velrenia.hehemei.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GroupHistoryEntity;

import java.util.List;

/**
 * 团购订单
 */
public class GroupHistoryAdapter extends BaseQuickAdapter<GroupHistoryEntity.ListBean, BaseViewHolder> {
    public GroupHistoryAdapter(int layoutResId, @Nullable List<GroupHistoryEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Selects the branch in convert. It stays 0 until setDataType is called, and no case matches
     * 0, so only the shared and final steps run.
     */
    private int type;
    /**
     * Every bound row depends on type, so all rows are redrawn.
     */
    public void setDataType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupHistoryEntity.ListBean item) {
        helper.setText(R.id.name,item.getName())
                .setText(R.id.price,"￥"+item.getGroup_price());
        helper.addOnClickListener(R.id.chakan);
        helper.addOnClickListener(R.id.cardtext);
        TextView cardtextView = helper.getView(R.id.cardtext);
        // setFlags replaces all of the paint's flags with underline alone, which is why
        // anti-aliasing is switched back on right after.
        cardtextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cardtextView.getPaint().setAntiAlias(true);//抗锯齿
        //中划线
        TextView oldprice = helper.getView(R.id.oldprice);
        // This also replaces the paint's flags, here with strike-through alone.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Holders are recycled, so each branch sets the visibility of each view it handles instead
        // of relying on layout defaults.
        switch (type){
            case 1:
                helper.setText(R.id.cardnum1,item.getSend_goods_nums()+"");
                helper.setText(R.id.cardnum2,item.getCoup_nums()+"");
                // group2 is shown only for type 2 and hidden in types 1 and 3.
                helper.setGone(R.id.group2,false);
                Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.date,item.getEnd_time())
                    .setText(R.id.peopleNums,item.getGroup_peoples()+"人团")
                        .setText(R.id.oldprice,"￥"+item.getPrice());
                helper.setGone(R.id.groupMine,false);
                helper.setVisible(R.id.jijiang,true);
                helper.setVisible(R.id.chakan,false);
                helper.setVisible(R.id.givecardLine,true);
                // Status strings other than "1" and "2" match no case, so those views keep
                // whatever state the previous bind left them in.
                switch (item.getStatus()){
                    case "1":
                        helper.setGone(R.id.lineDate,true);
                        helper.setGone(R.id.peopleNums,false);
                        helper.setVisible(R.id.progressbar,false);
                        helper.setText(R.id.shengyu,"");
                        helper.setBackgroundRes(R.id.textDate,R.drawable.round_order1bg);
                        helper.setTextColor(R.id.textDate,mContext.getResources().getColor(R.color.colorPrimary));
                        //未开抢，显示开抢时间
                        helper.setText(R.id.date,item.getStart_time());
                        helper.setText(R.id.textDate,"开抢时间");
                        helper.setBackgroundRes(R.id.lineDate,R.drawable.round_f4f4f4_8_bg);
                        helper.setVisible(R.id.chakan,false);
                        helper.setVisible(R.id.jijiang,true);
                        helper.setGone(R.id.timeLine,false);
                        helper.setGone(R.id.shengyu,false);
                        break;
                    case "2":
                        // Progress is the number of people who have joined out of the total: with
                        // a sum of 10 and 3 still needed, the bar shows 7 of 10.
                        helper.setProgress(R.id.progressbar,item.getGroup_peoples_sum()-item.getSurplus_peoples(),item.getGroup_peoples_sum());
                        helper.setGone(R.id.peopleNums,true);
                        helper.setVisible(R.id.progressbar,true);
                        helper.setGone(R.id.lineDate,true);
                        helper.setVisible(R.id.chakan,true);
                        helper.setText(R.id.chakan,"抢购");
                        helper.setVisible(R.id.jijiang,false);
                        helper.setGone(R.id.timeLine,true);
                        //进行中显示结束时间
                        helper.setText(R.id.textDate,"结束时间");
                        helper.setBackgroundRes(R.id.textDate,R.drawable.round_order4bg);
                        helper.setBackgroundRes(R.id.lineDate,R.drawable.round_feede9_bg);
                        helper.setTextColor(R.id.textDate,mContext.getResources().getColor(R.color.couponuse));
                        helper.setText(R.id.date,item.getEnd_time());
                        helper.setText(R.id.shengyu,"结束时间:"+item.getEnd_time());
                        helper.setGone(R.id.shengyu,true);
                        break;
                }
                break;
            case 2:
                helper.setVisible(R.id.givecardLine,false);
                helper.setGone(R.id.group2,true);
                helper.setText(R.id.orderstatus2,"已结束");
                helper.setText(R.id.orderdate2,"抢购结束时间："+item.getEnd_time());
                Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
                helper.setVisible(R.id.timeLine,true);
                helper.setGone(R.id.peopleNums,true);
                helper.setVisible(R.id.progressbar,false);
                helper.setGone(R.id.groupMine,false);
                helper.setGone(R.id.lineDate,false);
                helper.setVisible(R.id.chakan,true);
                helper.setText(R.id.shengyu,"").setText(R.id.peopleNums,item.getMax_number()+"人团");
                helper.setVisible(R.id.jijiang,false);
                helper.setText(R.id.chakan,"查看");
                helper.setGone(R.id.shengyu,false);
                break;
            case 3:
                helper.setVisible(R.id.givecardLine,true);
                helper.setText(R.id.cardnum1,item.getSend_goods_nums()+"");
                helper.setText(R.id.cardnum2,item.getCoup_nums()+"");
                helper.setText(R.id.oldprice,"￥"+item.getPrice());
                helper.setVisible(R.id.timeLine,true);
                helper.setGone(R.id.group2,false);
                // Type 3 loads the single image field, while types 1 and 2 load getImages().
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.shengyu,"");
                helper.setText(R.id.orderId,"订单号："+item.getOrder_id());
                helper.setText(R.id.peopleNums,item.getMax_number()+"人团");
                helper.setText(R.id.orderdate,"下单时间："+item.getOrder_time());
                helper.setText(R.id.orderstatus,item.getStatus()+"");
                helper.setGone(R.id.lineDate,false);
                helper.setGone(R.id.peopleNums,true);
                helper.setVisible(R.id.progressbar,false);
                helper.setGone(R.id.groupMine,true);
                helper.setVisible(R.id.chakan,true);
                helper.setGone(R.id.shengyu,false);
                helper.setText(R.id.chakan,"查看");
                // A null points value clears the commission text and colours the status primary.
                // Otherwise the amount is shown after the returned-commission label and the status
                // uses color222.
                if (item.getPoints()==null){
                    helper.setText(R.id.fajjifen,"");
                    helper.setTextColor(R.id.orderstatus,mContext.getColor(R.color.colorPrimary));
                }else {
                    helper.setText(R.id.fajjifen,"已返佣金："+item.getPoints());
                    helper.setTextColor(R.id.orderstatus,mContext.getColor(R.color.color222));
                }

                // A group_close_status of 1 keeps "查看". Any other value replaces the label set
                // just above with the rejoin text.
                if (item.getGroup_close_status()==1){
                    helper.setText(R.id.chakan,"查看");
                }else {
                    helper.setText(R.id.chakan,"再次参团");
                }
                break;
        }
        // These lines run after every branch, so progressbar, peopleNums and shengyu end up hidden
        // whatever the branch chose.
        helper.setVisible(R.id.progressbar,false);
        helper.setGone(R.id.peopleNums,false);
        helper.setGone(R.id.shengyu,false);
        // A promotion id of 0 hides the card line, overriding types 1 and 3, which had shown it.
        // Any other id shows it, type 2 included.
        if (item.getPromotion_id()==0){
            helper.setGone(R.id.givecardLine,false);
        }else {
            helper.setGone(R.id.givecardLine,true);
        }
    }
}
