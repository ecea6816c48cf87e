/*
 * Shows a full-width popup with a grid of member levels, and reports the chosen level's id and
 * name when the confirm view is tapped. The constructor copies each entity's name into levelNames
 * before building the view, and the grid shows those names in list order. A cell tap stores the
 * position, which confirm then uses to read the matching entity from list. Names are copied once,
 * so a name changed on an entity later does not show in the grid. setListener must be called
 * before confirm is tapped.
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
import com.velrenia.hehemei.entity.MemberLevelEntity;
import com.velrenia.hehemei.ui.adapter.Constellation3Adapter;

import java.util.Arrays;
import java.util.List;

//会员等级
public class MemberLvPopwindow extends PopupWindow {
    private Activity activity;
    private View contentView;

    private GridView gridView;
    private TextView textView;
    private PoistionListener listener;

    Constellation3Adapter constellation3Adapter;
    List<MemberLevelEntity> list;
    /**
     * One name per entity, in list order, so grid index i matches list.get(i).
     */
    String[] levelNames;

    /**
     * Starts at 0, so confirming without a tap reports the first level.
     */
    private int mPositon = 0;

    public MemberLvPopwindow(Activity activity, List<MemberLevelEntity> list) {
        this.activity = activity;
        this.list = list;
        // Sized from the list, so an empty list gives an empty grid.
        levelNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            levelNames[i] = list.get(i).getName();
        }
        // Called after levelNames is filled, because the adapter built there wraps that array.
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(
                R.layout.popwindow_balance, null);

        setContentView(contentView);
        setAnimationStyle(R.style.MyDialogAnimation);

        gridView = contentView.findViewById(R.id.gridview);
        textView = contentView.findViewById(R.id.ok);
        constellation3Adapter = new Constellation3Adapter(activity, Arrays.asList(levelNames));
        gridView.setAdapter(constellation3Adapter);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPositon = position;
                constellation3Adapter.setCheckItem(position);
            }
        });

        //回调
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored index reads the id and name from the entity, not from levelNames.
                listener.getPosition(list.get(mPositon).getId(), list.get(mPositon).getName());
                dismiss();
            }
        });
    }

    public void showAtDropDownCenter(View anchor) {
        if (anchor.getVisibility() == View.GONE) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // With a MATCH_PARENT width the popup-width term is 0, so an anchor at x 100 that is
            // 200 wide puts the popup at x 150, just below the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, (location[0] / 2 + anchor.getWidth() / 2) - getWidth() / 6, location[1]
                    + anchor.getHeight());
        }
    }

    public interface PoistionListener {
        void getPosition(String id, String name);
    }

    public void setListener(PoistionListener listener) {
        this.listener = listener;
    }
}
