/*
 * Shows one item's image, name, team size, prices and counts, plus a list of rows, all from a
 * single POST keyed by the id the screen was opened with. initData stores that id, setEvent sends
 * the request, and the success callback fills the header views and hands the nested list to the
 * adapter. The title bar's left button closes the screen.
 */
package com.velrenia.hehemei.ui.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.hehemei.network.HttpUrls;
import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.GroupGoodsDetail;
import com.velrenia.hehemei.network.JddResponse;
import com.velrenia.hehemei.network.JsonCallback;
import com.velrenia.hehemei.ui.BActivity;
import com.velrenia.hehemei.ui.adapter.PinDetailAdapter;

import org.raphets.roundimageview.RoundImageView;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_group_order_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)

public class GroupOrderDetailActivity extends BActivity {
    PinDetailAdapter adapter;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.peopleNums)
    TextView peopleNums;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.zpeopleNums)
    TextView zpeopleNums;
    @BindView(R.id.teamNums)
    TextView teamNums;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Read from the jump parameters as a String and sent unchanged as the request's id.
     */
    private String id;
    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Set once on the view's paint, so the strike-through stays in place through every later
        // setText on this view.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);

        // Starts empty; rows appear only after a successful response with data.
        adapter=new PinDetailAdapter(R.layout.item_pindetail,null);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData(JumpParameter parameter) {
        id=parameter.getString("id");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<GroupGoodsDetail>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GROUPDETAIL)
                .params("page",1)
                .params("limit",10)
                .params("id",id)
                .execute(new JsonCallback<JddResponse<GroupGoodsDetail>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupGoodsDetail>> response) {
                        // A response without data leaves every view as laid out and the list
                        // empty.
                        if(response.body().data!=null){

                            Glide.with(me).load(response.body().data.getGoods().getImages()).into(img);
                            name.setText(response.body().data.getGoods().getName());
                            // Team size gets a suffix, e.g. a team_nums of 3 is shown as 3人团.
                            peopleNums.setText(response.body().data.getGoods().getTeam_nums()+"人团");
                            // Prices get a ￥ prefix, e.g. a group_price of 9.9 is shown as ￥9.9;
                            // the original price below also carries a leading space.
                            price.setText("￥"+response.body().data.getGoods().getGroup_price());
                            oldprice.setText(" ￥"+response.body().data.getGoods().getPrice());
                            zpeopleNums.setText("抢中人数："+response.body().data.getGoods().getPeoples_sums());
                            teamNums.setText("开团数量："+response.body().data.getGoods().getGroup_sums());
                            // The rows sit one level deeper than the goods data: data.getList()
                            // returns a wrapper whose own getList() holds them.
                            adapter.setNewData(response.body().data.getList().getList());
                        }
                    }
                });


    }

}
