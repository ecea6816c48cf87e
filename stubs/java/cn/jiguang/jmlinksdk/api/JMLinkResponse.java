/* Stand-in for JMLink (cn.jiguang.jmlinksdk.api), which no registry here serves: receives the
 * parameters of a deep link the app was opened with. */
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {

    void response(JMLinkResponseObj jmLinkResponseObj);
}
