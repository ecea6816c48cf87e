/* Stand-in for JMLink (cn.jiguang.jmlinksdk.api), which no registry here serves: routes the uri the
 * app was opened with to the registered JMLinkResponse, handing it the uri's query parameters. */
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class JMLinkAPI {

    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    /** The app turns debug logging off; the stand-in logs nothing. */
    public void setDebugMode(boolean debugMode) {
    }

    /** Routing needs nothing of the context here. */
    public void init(Context context) {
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
        response.response(obj);
    }
}
