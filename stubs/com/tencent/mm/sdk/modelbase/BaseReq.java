/*
 * Stand-in for the WeChat SDK's request (the SDK is not part of this source).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
	private final int type;

	public BaseReq(final int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
