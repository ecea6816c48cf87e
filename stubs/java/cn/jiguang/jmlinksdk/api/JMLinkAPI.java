/* Stand-in for JMLink (cn.jiguang.jmlinksdk.api), which no registry here serves: routes the uri the
 * app was opened with to the registered JMLinkResponse, handing it the uri's query parameters. */
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class JMLinkAPI {

    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private boolean debugMode;
    private Context context;
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    /** Hands the uri's query parameters to the registered response; a null uri or one without parameters gives a null map. */
    public void routerV2(Uri uri) {
        JMLinkResponseObj obj = new JMLinkResponseObj();
        if (uri != null && !uri.getQueryParameterNames().isEmpty()) {
            Map<String, String> params = new LinkedHashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            obj.paramMap = params;
        }
        if (debugMode) {
            Log.d("JMLinkAPI", context.getPackageName() + " routes " + uri + " -> " + obj.paramMap);
        }
        response.response(obj);
    }
}
