/*
 * Renders group-buy history rows in one of three layouts, one per type set through setDataType.
 * The type decides which of three containers is shown, line1, line2 or line3, and the other two
 * are hidden. Type 1 splits further on status "1" (not yet open) or "2" (in progress, with
 * progress and remaining count). Type 3 shows the user's order details and commission. Only chakan
 * is registered as a click target.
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

public class GroupHistoryAdapter2 extends BaseQuickAdapter<GroupHistoryEntity.ListBean, BaseViewHolder> {
    public GroupHistoryAdapter2(int layoutResId, @Nullable List<GroupHistoryEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stays 0 until setDataType is called. No case matches 0, so before that only the name, prices
     * and click target are bound.
     */
    private int type;
    public void setDataType(int type){
        this.type=type;
        // Each row's layout depends on type, so all rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupHistoryEntity.ListBean item) {
        // Both prices are written exactly as received, with no currency sign added.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.oldprice,item.getPrice())
                .setText(R.id.price,item.getGroup_price());
        helper.addOnClickListener(R.id.chakan);
        switch (type){
            case 1:
                helper.setGone(R.id.line1,true);
                helper.setGone(R.id.line2,false);
                helper.setGone(R.id.line3,false);
                Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.date,item.getEnd_time());
                helper.setGone(R.id.groupMine,false);
                helper.setVisible(R.id.jijiang,true);
                helper.setVisible(R.id.chakan,false);
                TextView oldprice = helper.getView(R.id.oldprice);
                oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                // Status strings other than "1" and "2" leave these views as the previous bind
                // left them.
                switch (item.getStatus()){
                    case "1":
                        helper.setGone(R.id.lineDate,true);
                        helper.setGone(R.id.peopleNums,false);
                        helper.setVisible(R.id.progressbar,false);
                        helper.setText(R.id.shengyu,"");
                        helper.setText(R.id.shengyuNums,"");
                        //未开抢，显示开抢时间
                        helper.setText(R.id.date,item.getStart_time());
                        helper.setVisible(R.id.chakan,false);
                        helper.setVisible(R.id.jijiang,true);
                        helper.setGone(R.id.timeLine,false);
                        break;
                    case "2":
                        // The bar runs from 0 to group_peoples: with 5 people and 2 remaining it
                        // shows 3 of 5, and shengyuNums shows 2.
                        helper.setProgress(R.id.progressbar,item.getGroup_peoples()-item.getSurplus_peoples(),item.getGroup_peoples());
                        helper.setGone(R.id.peopleNums,true);
                        helper.setVisible(R.id.progressbar,true);
                        helper.setText(R.id.shengyu,"剩余人数：");
                        helper.setText(R.id.shengyuNums,item.getSurplus_peoples()+"");
                        helper.setGone(R.id.lineDate,false);
                        helper.setVisible(R.id.chakan,true);
                        helper.setText(R.id.chakan,"抢购");
                        helper.setVisible(R.id.jijiang,false);
                        helper.setGone(R.id.timeLine,true);
                        break;
                }
                break;
            case 2:
                helper.setGone(R.id.line1,false);
                helper.setGone(R.id.line2,true);
                helper.setGone(R.id.line3,false);
                // Type 2 loads the picture into img2, which sits inside line2, while types 1 and 3
                // use img.
                Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img2));
                helper.setVisible(R.id.timeLine,true);
                helper.setGone(R.id.peopleNums,true);
                helper.setVisible(R.id.progressbar,false);
                helper.setGone(R.id.groupMine,false);
                helper.setGone(R.id.lineDate,false);
                helper.setVisible(R.id.chakan,true);
                helper.setText(R.id.shengyu,"");
                helper.setText(R.id.shengyuNums,"");
                helper.setVisible(R.id.jijiang,false);
                helper.setText(R.id.chakan,"查看");
                break;
            case 3:
                helper.setGone(R.id.line1,false);
                helper.setGone(R.id.line2,false);
                helper.setGone(R.id.line3,true);
                helper.setVisible(R.id.timeLine,true);
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.shengyu,"");
                helper.setText(R.id.shengyuNums,"");
                helper.setText(R.id.orderId,"订单号："+item.getOrder_id());
                helper.setText(R.id.orderdate,"下单时间："+item.getOrder_time());
                helper.setText(R.id.orderstatus,item.getStatus()+"");
                helper.setGone(R.id.lineDate,false);
                helper.setGone(R.id.peopleNums,true);
                helper.setVisible(R.id.progressbar,false);
                helper.setGone(R.id.groupMine,true);
                helper.setVisible(R.id.chakan,true);
                helper.setText(R.id.chakan,"查看");
                // A null points value clears the commission text and colours the status primary.
                // Otherwise the amount is shown and the status uses color222.
                if (item.getPoints()==null){
                    helper.setText(R.id.fajjifen,"");
                    helper.setTextColor(R.id.orderstatus,mContext.getColor(R.color.colorPrimary));
                }else {
                    helper.setText(R.id.fajjifen,"已返佣金："+item.getPoints());
                    helper.setTextColor(R.id.orderstatus,mContext.getColor(R.color.color222));
                }
                // A close status of 1 keeps "查看". Any other value offers the buy-again label
                // instead.
                if (item.getGroup_close_status()==1){
                    helper.setText(R.id.chakan,"查看");
                }else {
                    helper.setText(R.id.chakan,"再次抢购");
                }
                break;
        }
    }
}
