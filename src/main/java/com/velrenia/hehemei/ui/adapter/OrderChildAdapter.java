/*
 * Binds one order line item per row: its name, a quantity line, an optional price line and a
 * product image loaded with Glide. Each constructor sets a different field, and the fields it
 * leaves unset stay at 0 or false, so the constructor chosen decides the mode. type 2 gives a
 * return-quantity row. isAfterSales adds a price line, which is money, or integralNum with a
 * commission label when ordertype is 8. Any other setup shows only the name and quantity.
 * setOrdertype can change the integral mode later.
 */
package com.velrenia.hehemei.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.OrderItemEntity;

import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<OrderItemEntity, BaseViewHolder> {
    private boolean isAfterSales;
    private int type;
    /**
     * Read only in the isAfterSales branch; the five-argument constructor fills it from its type
     * parameter, not the type field.
     */
    private int ordertype;
    private int integralNum;


    public OrderChildAdapter(int layoutResId, List<OrderItemEntity> data,boolean isAfter) {
        super(layoutResId, data);
        this.isAfterSales=isAfter;
    }

    public OrderChildAdapter(int layoutResId, List<OrderItemEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public OrderChildAdapter(int layoutResId, List<OrderItemEntity> data,boolean isAfter,int integralNum,int type) {
        super(layoutResId, data);
        this.isAfterSales = isAfter;
        this.integralNum = integralNum;
        this.ordertype = type;
    }

    /**
     * Rebinds every row, because ordertype and integralNum change what each row shows.
     */
    public void setOrdertype(int type,int integralNum){
        this.ordertype = type;
        this.integralNum = integralNum;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderItemEntity entity) {

        // Extra text goes after two tab characters, so an empty or null addon adds nothing to the
        // quantity line.
        String addon = "";
        if (!TextUtils.isEmpty(entity.getAddon())) {
            addon="\t\t"+entity.getAddon();
        }
        // With nums 3 and sendnums 3, fahuo gets setGone(true), which in this adapter library
        // makes it visible; with 2 of 3 sent it is set to GONE.
        if (entity.getNums()==entity.getSendnums()){
            holder.setGone(R.id.fahuo,true);
        }else {
            holder.setGone(R.id.fahuo,false);

        }
        // type 2 is tested first, so it takes effect even when isAfterSales is true; its price
        // slot shows the raw addon without the tab prefix.
        if (type==2){
            holder.setText(R.id.orderName, entity.getName())
                    .setText(R.id.nums,"退货数量:"+entity.getNums())
                    .setText(R.id.orderPrice,entity.getAddon());

        }else if (isAfterSales){
            // When ordertype is 8 the price line shows integralNum followed by a commission label.
            // If integralNum is 0 it is filled from the first bound row's integral goods and kept
            // for all later rows. It is not reset per item.
            if (ordertype==8){
                if (integralNum==0){
                    integralNum=entity.getIntegral_goods().getNum();
                    Log.e("11111", "convert: "+entity.getIntegral_goods().getNum() );
                }
                holder.setText(R.id.orderName, entity.getName())
                        .setText(R.id.nums,"数量："+entity.getNums()+addon)
                        .setText(R.id.orderPrice,"价格："+integralNum+"佣金");
            }else {
                holder.setText(R.id.orderName, entity.getName())
                        .setText(R.id.nums, "数量："+entity.getNums()+addon)
                        .setText(R.id.orderPrice, "价格：¥" + entity.getPrice());
            }
        }else {
            // In this default mode no price text is set.
            holder.setText(R.id.orderName, entity.getName())
                    .setText(R.id.nums,  "数量：" + entity.getNums()+addon);
        }

        // The image is loaded in every mode, after the text branches.
        Glide.with(mContext)
                .load(entity.getImage_url())
                .into((ImageView) holder.getView(R.id.img));

    }
}
