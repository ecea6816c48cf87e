/* Stand-in for JMLink (cn.jiguang.jmlinksdk.api), which no registry here serves: the parameters of
 * a deep link. */
package cn.jiguang.jmlinksdk.api;

import java.util.Map;

public class JMLinkResponseObj {

    /** The link's query parameters; null when the link has none. */
    public Map<String, String> paramMap;
}
