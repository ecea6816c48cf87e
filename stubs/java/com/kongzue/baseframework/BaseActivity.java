/* Stand-in for kongzue BaseFramework (com.kongzue.baseframework), which no registry here serves:
 * the activity base of the app's screens. onCreate sets the @Layout content view and the system
 * bar colours of @DarkStatusBarTheme / @NavigationBarBackgroundColor, then runs the subclass hooks
 * initView(), initData(parameter), setEvent(). jump(cls, parameter) starts a screen and hands it
 * the parameter: it is kept here under a number put in the Intent, and read back by the target. */
package com.kongzue.baseframework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String EXTRA_PARAMETER_ID = "com.kongzue.baseframework.parameterId";
    /**
     * Parameters of started screens, by the number in their Intent; a screen's entry goes when it
     * finishes.
     */
    private static final Map<Long, JumpParameter> PARAMETERS = new HashMap<>();
    private static long lastParameterId = 0;

    public BaseActivity me = this;

    public abstract void initView();

    /**
     * @param parameter what the caller passed to jump(cls, parameter); empty when nothing was
     *                  passed.
     */
    public abstract void initData(JumpParameter parameter);

    public abstract void setEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().pushActivity(this);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        DarkStatusBarTheme darkStatusBarTheme = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (darkStatusBarTheme != null) {
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                    .setAppearanceLightStatusBars(darkStatusBarTheme.value());
        }
        NavigationBarBackgroundColor navigationBarColor = getClass().getAnnotation(NavigationBarBackgroundColor.class);
        if (navigationBarColor != null) {
            getWindow().setNavigationBarColor(Color.argb(navigationBarColor.a(), navigationBarColor.r(),
                    navigationBarColor.g(), navigationBarColor.b()));
        }
        initView();
        JumpParameter parameter = PARAMETERS.get(getIntent().getLongExtra(EXTRA_PARAMETER_ID, 0));
        initData(parameter != null ? parameter : new JumpParameter());
        setEvent();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().deleteActivity(this);
        if (isFinishing()) {
            PARAMETERS.remove(getIntent().getLongExtra(EXTRA_PARAMETER_ID, 0));
        }
        super.onDestroy();
    }

    public void jump(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        long id = ++lastParameterId;
        PARAMETERS.put(id, parameter);
        startActivity(new Intent(this, cls).putExtra(EXTRA_PARAMETER_ID, id));
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for null, "" and the text "null".
     */
    public static boolean isNull(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    public void hideIME(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public int dip2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
