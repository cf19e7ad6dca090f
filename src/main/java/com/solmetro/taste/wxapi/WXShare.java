/*
 * Wraps the WeChat SDK. createApi builds and registers a shared IWXAPI, and shareWebpage sends a
 * webpage message through it, with an optional thumbnail made by compressThumb. createApi must run
 * before shareWebpage, because the static api is null until then.
 */
package com.solmetro.taste.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WXShare {
	
	private static IWXAPI api;
	
    public static IWXAPI createApi(Context activity) {
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }
    
    /**
     * 分享网页
     * @param shareTo 0:微信好友，1:微信朋友圈
     */
    public static boolean shareWebpage(String url, String uid, String title, Bitmap image, int x, int y, int shareTo) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // The uid argument becomes the message description shown under the title.
        msg.description = uid;
        if (image != null){
        	// needRecycle is false here, so the caller's bitmap stays usable after the thumbnail
        	// is made.
        	msg.thumbData = compressThumb(image,false,x,y);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags this request so that its response can be matched
        // to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareTo;
        return api.sendReq(req);
    }
    
    // draws the top-left square of the bitmap scaled to x*y and encodes it as JPEG
    private static byte[] compressThumb(Bitmap bmp, boolean needRecycle, int x, int y) {
        int height = 0;
        int width = 0;
        
        Bitmap outMap = Bitmap.createBitmap(x, y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(outMap);
        // Uses the shorter side as the square's edge. A bitmap 300 wide and 200 tall gives 200, so
        // the source rect (0,0,200,200) is scaled to x by y, for example 120 by 120.
        if(bmp.getHeight()>bmp.getWidth()){
        	height = bmp.getWidth();
        	width = bmp.getWidth();
        }
        else{
        	height = bmp.getHeight();
        	width = bmp.getHeight();
        }
        canvas.drawBitmap(bmp, new Rect(0, 0, height, width),
                new Rect(0, 0, x, y), null);
        if (needRecycle) {
            bmp.recycle();
        }
        
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG at full quality; the RGB_565 bitmap is recycled once it is
        // encoded.
        outMap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        outMap.recycle();
        
        byte[] result = output.toByteArray();
        try {
        	output.close();
        } catch (Exception e) {
            e.printStackTrace();
        	height = bmp.getHeight();
        	width = bmp.getHeight();
        }
        return result;
    }
}
