/*
 * Shows a full-width popup with a fixed grid of points-record categories, and reports the chosen
 * category's code and name when the confirm view is tapped. The grid is filled from typeNames, and
 * a cell tap stores its position and marks that cell in the adapter. Confirm uses the same
 * position to index both typeNames and typeCodes, then dismisses. It reuses the balance popup
 * layout and its placement logic, and setListener must be called before confirm is tapped.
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
import com.velrenia.hehemei.ui.adapter.Constellation3Adapter;

import java.util.Arrays;

//积分
public class IntegralPopwindow extends PopupWindow {
    private Activity activity;
    private View contentView;

    private GridView gridView;
    private TextView textView;
    private PoistionListener listener;

    Constellation3Adapter constellation3Adapter;

    String[] typeNames = {
            "全部","消费","退款","平台调整","他人赠送"
    };
    /**
     * Entry i is the code for typeNames[i], so both arrays must keep the same length and order;
     * position 3 sends code "7" with name "平台调整".
     */
    String[] typeCodes = {
            "0","1","2","7","8"
    };
    /**
     * Starts at 0, so confirming without a tap reports the first category with code "0".
     */
    private int mPositon = 0;

    public IntegralPopwindow(Activity activity) {
        this.activity = activity;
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
        // Arrays.asList wraps typeNames as a fixed-size list, so grid position i is typeNames[i].
        constellation3Adapter = new Constellation3Adapter(activity, Arrays.asList(typeNames));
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
                listener.getPosition(typeCodes[mPositon], typeNames[mPositon]);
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
            // Same placement as the balance popup: with a MATCH_PARENT width the popup-width term
            // is 0, so x is half the anchor's left edge plus half its width.
            showAtLocation(anchor, Gravity.NO_GRAVITY, (location[0] / 2 + anchor.getWidth() / 2) - getWidth() / 6, location[1]
                    + anchor.getHeight());
        }
    }

    public interface PoistionListener {
        void getPosition(String type, String name);
    }

    public void setListener(PoistionListener listener) {
        this.listener = listener;
    }
}
