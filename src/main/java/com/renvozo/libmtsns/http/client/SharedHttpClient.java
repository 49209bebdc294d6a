/*
 * Singleton facade that forwards each call to one shared SnsHttpClient, the HttpClientImpl
 * singleton by default, wrapping each call in trace enter and exit calls. The delegate is static
 * and is set only when it is still null at construction, so one assigned earlier within the
 * package is kept.
 */
package com.renvozo.libmtsns.http.client;

import com.renvozo.libmtsns.http.model.HttpPart;
import com.renvozo.libmtsns.net.http.HttpListener;
import com.renvozo.libmtsns.net.http.SnsHttpClient;
import com.res.ANRTrace;

/**
 * http request manager
 * 
 */
public class SharedHttpClient implements SnsHttpClient {
	
    volatile static SharedHttpClient sInstance;

    static {
        ANRTrace.enter(53985);
        sInstance = null;
        ANRTrace.exit(53985);
    }
    
	static SnsHttpClient delegate;
	
    private SharedHttpClient() {
        super();
        if (delegate == null) {
        	delegate = HttpClientImpl.getInstance();
        }
    }

    public static SharedHttpClient getInstance() {  
        ANRTrace.enter(53980);
        // Created on first call without locking; construction also fills the static delegate.
        if (sInstance == null) {  
            sInstance = new SharedHttpClient();
        }  
        ANRTrace.exit(53980);
        return sInstance;  
    }

	@Override
	public void sendGet(HttpListener listener, HttpPart... parts) {
		ANRTrace.enter(53981);
		// With HttpClientImpl as delegate, GET requests run on the caller's thread.
		delegate.sendGet(listener, parts);
		ANRTrace.exit(53981);
	}

	@Override
	public void sendPost(HttpListener listener, HttpPart... parts) {
		ANRTrace.enter(53982);
		// With HttpClientImpl as delegate, this returns at once and the batch runs on its thread
		// pool.
		delegate.sendPost(listener, parts);
		ANRTrace.exit(53982);
	}

	@Override
	public void setTimeout(long timeout) {
		ANRTrace.enter(53983);
		delegate.setTimeout(timeout);
		ANRTrace.exit(53983);
	}

	@Override
	public void setUserAgent(String value) {
		ANRTrace.enter(53984);
		delegate.setUserAgent(value);
		ANRTrace.exit(53984);
	}
}
