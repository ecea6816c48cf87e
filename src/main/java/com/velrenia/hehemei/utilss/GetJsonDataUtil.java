/*
 * Reads a file from the app's assets folder into one string, for the caller to parse.
 */
package com.velrenia.hehemei.utilss;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {//context為當前context引數 fileName為外部資料的檔名稱 在assets中

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();//獲得assets資源管理器
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));//使用IO流讀取json檔案內容，並將其轉換成string型別
            String line;
            // readLine strips line breaks, so the lines are joined with nothing between them.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();//返回資料 字串形式
    }



}
