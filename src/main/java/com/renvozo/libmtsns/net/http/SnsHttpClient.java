/*
 * Declares a client that sends POST or GET requests built from HttpPart values and reports results
 * to an HttpListener, with shared limits and defaults.
 */
package com.renvozo.libmtsns.net.http;

import com.renvozo.libmtsns.http.model.HttpPart;

/**
 * 网络请求类
 */
public interface SnsHttpClient {

	String CLIENT_NAME = "HttpClient";
	String CHARSET = "UTF-8";
	/**
	 * Timeouts are in milliseconds: 6000 to connect, 20000 to read, 60000 for long operations.
	 */
	int CONNECT_TIMEOUT = 6 * 1000;
	int READ_TIMEOUT = 20 * 1000;
	int LONG_TIMEOUT = 60 * 1000;
	int MAX_CONNECTIONS = 20;
	int MAX_RETRIES = 10;
	int MAX_POOL_SIZE = 200;

	void sendPost(HttpListener listener, HttpPart... parts);

	void sendGet(HttpListener listener, HttpPart... parts);

	void setTimeout(long timeout);

	void setUserAgent(String userAgent);
}
