package com.sina.weibo.sdk.demo;

/**
 * 该类储存的是必要的配置信息
 */
public interface Constants {
	/**
	 * 应用的 appKey
	 */
	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * 回调地址
	 */
	public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	/**
	 * 授权范围
	 */
	public static final String SCOPE = null;
}
