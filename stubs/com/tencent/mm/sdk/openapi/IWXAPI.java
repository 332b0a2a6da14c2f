/*
 * Stand-in for the WeChat SDK's API (the SDK is not part of this source).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	/** Intent extra with a response's errCode. */
	String EXTRA_RESP_ERR_CODE = "wxapi_resp_errcode";
	/** Intent extra with a request's type. */
	String EXTRA_REQ_TYPE = "wxapi_req_type";

	boolean registerApp(String appId);

	/** Hands the intent's response to onResp, or its request to onReq; false when it has neither. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
