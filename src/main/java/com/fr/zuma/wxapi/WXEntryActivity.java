/*
 * Receives callbacks from the messaging SDK. onCreate builds an IWXAPI with the app id from
 * Cocos2dxActivity, registers it and passes the launching intent to handleIntent, which dispatches
 * to onReq or onResp on this object. A response shows a toast naming the outcome, reports success
 * to the game renderer, then closes this screen. Any open WXActivity is finished as well.
 */
package com.fr.zuma.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.fr.zuma.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	public WXEntryActivity(){
		
	}
	
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, Cocos2dxActivity.getAPP_ID(), false);
        api.registerApp(Cocos2dxActivity.getAPP_ID());
        api.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);

		// Finishes the open WXActivity and clears its static field, so a later getInstance returns
		// null.
		if (WXActivity.getInstance()!=null){
	    	WXActivity.getInstance().finish();
	    	WXActivity.setInstanceNull();
	    }
	}

    @Override
    public void onReq(BaseReq req) {
        // Every request type falls to default, so a request just closes this screen.
        switch (req.getType()) {
        default:
            finish();
            break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;

        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
			// Only ERR_OK reaches the renderer, with 1; cancel, denial and other codes only choose
			// a message.
			Cocos2dxActivity.getinstance().get_Cocos2dxGLSurfaceView().get_Cocos2dxRenderer().Share_cb(1); //分享成功回调
            result = R.string.errcode_success;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = R.string.errcode_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            result = R.string.errcode_deny;
            break;
        default:
            result = R.string.errcode_unknown;
            break;
        }

        // result holds a string resource id, so makeText shows that resource's text.
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        finish();
    }

}
