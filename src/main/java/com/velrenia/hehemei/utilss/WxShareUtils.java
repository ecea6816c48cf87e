/*
 * Sends a web page link, with a title, a description and a thumbnail, to a WeChat chat through the
 * WeChat open SDK, after checking that WeChat is installed.
 */
package com.velrenia.hehemei.utilss;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**网页分享**/
    public static void shareWeb(Context context, String appID, String url, String shareTitle, String shareDesc, Bitmap bmp){
        // A new API object is made on every share, from the given app ID.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appID);
        //检测是否安装微信
        if (!api.isWXAppInstalled()){
            // Shows a long toast and returns without sending anything.
            Toast.makeText(context,"您还没有安装微信",Toast.LENGTH_LONG).show();
            return;
        }
        //初始化一个WXWebpageObject , 填写url
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        //用WXWebpageObject 对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareTitle;
        msg.description = shareDesc;
        // The bitmap goes to the SDK as the link's preview image.
        msg.setThumbImage(bmp);

        //构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; //发送到聊天界面
        // Hands the request to WeChat; the boolean that sendReq returns is ignored here.
        api.sendReq(req);
    }


    public static void share(){

    }

}
