/*
 * Activity that receives WeChat SDK callbacks. onCreate registers the API through WXShare, wires
 * the send button to ShareClickListener and passes the launching intent to handleIntent, which
 * calls onReq or onResp on this object. onResp records a successful share in the application and
 * always clears its sharing flag.
 */
package com.solmetro.taste.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private Button sendButton;
	IWXAPI api;
	private GoodTasteApplication app;
	private static final String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        app = (GoodTasteApplication) this.getApplication();
        
        this.finish();
        setContentView(R.layout.activity_wxentry);
        sendButton = (Button) findViewById(R.id.sendText);
        api = WXShare.createApi(this);
        sendButton.setOnClickListener(new ShareClickListener(this));
        
        // Dispatches the launching intent to this handler, so a share response arrives in onResp.
        api.handleIntent(getIntent(), this);
        
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    	
    	System.out.println("&&&&&&&&&&&&&");
        System.out.println("resp="+resp.errCode);
        switch (resp.errCode) {
		// Only ERR_OK sets share result 0; other codes leave the stored result unchanged.
		case BaseResp.ErrCode.ERR_OK:
			app.setShareResult(0);
			break;
		default:
			break;
		}
        app.setSharing(false);
        
    }

}
