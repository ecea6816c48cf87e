/*
 * Shows a full-width popup with a grid of balance-detail categories taken from a list of
 * BalanceTypeEntity, and reports the chosen one when the confirm view is tapped. Tapping a grid
 * cell only stores its position in mPositon and marks that cell through the adapter. The confirm
 * handler reads the id and message of the entry at that position, passes them to the listener and
 * dismisses the popup. setData swaps in a new list and resets the choice. setListener must be
 * called before confirm is tapped, because the handler calls the listener without a check.
 */
package com.velrenia.hehemei.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrenia.hehemei.R;
import com.velrenia.hehemei.entity.BalanceTypeEntity;
import com.velrenia.hehemei.ui.adapter.Constellation4Adapter;

import java.util.List;

//余额明细
public class BalancePopwindow extends PopupWindow {
    private Activity activity;
    private View contentView;

    private GridView gridView;
    private TextView textView;
    private PoistionListener listener;
    private List<BalanceTypeEntity> list;
    Constellation4Adapter constellation4Adapter;

    String[] typeNames = {
            "全部","消费","退款","充值","提现","佣金","平台调整"
    };
    String[] typeCodes = {
            "0","1","2","3","4","5","7"
    };
    /**
     * Index into list of the chosen entry. It starts at 0, so confirming without tapping a cell
     * reports the first entry.
     */
    private int mPositon = 0;

    public BalancePopwindow(Activity activity, List<BalanceTypeEntity> list) {
        this.activity = activity;
        this.list = list;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are ignored and the width and
        // height set on the popup below decide its size.
        contentView = layoutInflater.inflate(
                R.layout.popwindow_balance, null);

        setContentView(contentView);
        setAnimationStyle(R.style.MyDialogAnimation);

        gridView = contentView.findViewById(R.id.gridview);
        textView = contentView.findViewById(R.id.ok);
        // The adapter is given the list that was passed to the constructor, and the grid shows
        // that list until setData gives it another.
        constellation4Adapter = new Constellation4Adapter(activity, list);
        gridView.setAdapter(constellation4Adapter);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setTouchable(true);
        this.setFocusable(true);
        // With focusable also set, a touch outside the popup dismisses it.
        this.setOutsideTouchable(true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPositon = position;
                // The adapter only redraws which cell is checked; nothing is reported until
                // confirm is tapped.
                constellation4Adapter.setCheckItem(position);
            }
        });

        //回调
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getPosition(list.get(mPositon).getId(), list.get(mPositon).getMsg());
                dismiss();
            }
        });
    }

    /**
     * The grid is given an adapter on the new list, and the choice goes back to its first entry,
     * so the confirm handler reads the entry that is shown as chosen.
     */
    public void setData(List<BalanceTypeEntity> list) {
        this.list = list;
        mPositon = 0;
        gridView.setAdapter(constellation4Adapter = new Constellation4Adapter(activity, list));
    }

    public void showAtDropDownCenter(View anchor) {
        // When the anchor is GONE its screen position is not used, and the popup is placed at 0, 0
        // of the window.
        if (anchor.getVisibility() == View.GONE) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // x is half the anchor's left edge plus half its width, minus a sixth of the popup
            // width. Width was set to MATCH_PARENT (-1), so that last term is -1 / 6 = 0 in
            // integer math. An anchor at x 100 that is 200 wide gives x = 50 + 100 = 150, and y is
            // the anchor's bottom edge.
            showAtLocation(anchor, Gravity.NO_GRAVITY, (location[0] / 2 + anchor.getWidth() / 2) - getWidth() / 6, location[1]
                    + anchor.getHeight());
        }
    }

    public interface PoistionListener {
        void getPosition(String id, String msg);
    }

    public void setListener(PoistionListener listener) {
        this.listener = listener;
    }
}
