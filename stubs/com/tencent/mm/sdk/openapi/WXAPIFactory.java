/*
 * Stand-in for the WeChat SDK's factory (the SDK is not part of this source). There is no WeChat
 * to register with; the API it makes reads what WeChat sends from the intent's extras.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, final String appId, final boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(final String id) {
				return false;
			}

			@Override
			public boolean handleIntent(final Intent intent, final IWXAPIEventHandler handler) {
				if (intent.hasExtra(EXTRA_RESP_ERR_CODE)) {
					final BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra(EXTRA_RESP_ERR_CODE, 0);
					handler.onResp(resp);
					return true;
				}
				if (intent.hasExtra(EXTRA_REQ_TYPE)) {
					handler.onReq(new BaseReq(intent.getIntExtra(EXTRA_REQ_TYPE, 0)));
					return true;
				}
				return false;
			}
		};
	}
}
