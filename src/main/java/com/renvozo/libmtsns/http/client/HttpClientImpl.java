/*
 * Lazily created singleton that runs HTTP requests through one HttpClientManager with a 60 s read
 * timeout and a 20 s connect timeout. sendGet runs doRequests on the caller's thread, while
 * sendPost queues it on a fixed pool sized to the processor count. doRequests sends the parts in
 * order and registers each one in the shared static tasks list while it runs, so cancelTasks can
 * find and cancel it by id or tag from another thread. For each part the listener hears onStart,
 * progress, then onError or onSuccess; it hears onFinish only when no part fails and onSuccess
 * never returns false.
 */
package com.renvozo.libmtsns.http.client;

import android.text.TextUtils;

import app.http.HttpClientManager;
import app.http.HttpConfig;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.sdk.net.http.api.body.ProgressRequestBody.ProgressListener;
import com.renvozo.libmtsns.http.model.HttpPart;
import com.renvozo.libmtsns.http.model.HttpTask;
import com.renvozo.libmtsns.framwork.util.SNSLog;
import com.renvozo.libmtsns.net.http.HttpListener;
import com.renvozo.libmtsns.net.http.SnsHttpClient;
import com.res.ANRTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class HttpClientImpl implements SnsHttpClient {

    private HttpClientManager client;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HttpClientImpl sInstance;
    private ExecutorService executor;

    /**
     * Shared by all instances and threads; every add, remove, contains check and scan synchronizes
     * on the list itself.
     */
    static ArrayList<HttpTask> tasks;

    static {
        ANRTrace.enter(53908);
        sInstance = null;
        tasks = new ArrayList<>();
        ANRTrace.exit(53908);
    }

    private HttpClientImpl() {
    	super();
    	client = new HttpClientManager();
    	// set whole request config
        final HttpConfig config = new HttpConfig();
        config.setReadTimeout(60 * 1000);
        config.setConnectTimeout(20 * 1000);
        client.updateConfig(config);

        // Pool size is the processor count, at least 1; for example, 8 cores give 8 threads able
        // to run sendPost batches at once.
        int cpuNums = Runtime.getRuntime().availableProcessors();
        SNSLog.debug("cpuNums:" + cpuNums);
        this.executor = Executors.newFixedThreadPool(Math.max(cpuNums, 1));
    }

    static void runRequest(HttpClientImpl httpClients,
    		HttpListener listener, HttpPart[] parts) {
    	ANRTrace.enter(53907);
    	httpClients.doRequests(listener, parts);
    	ANRTrace.exit(53907);
    }
    
    /**
     * Never throws: an exception from execute is stored in error, leaving statusCode at 0 and body
     * empty, which doRequests treats as a failure.
     */
    private TaskResult performRequest(HttpRequest request) {
        ANRTrace.enter(53904);
        TaskResult result = new TaskResult();
        try {
            HttpResponse httpResult = client.execute(request);
            result.statusCode = httpResult.getStatusCode();
            result.body = httpResult.getBodyString();
        } catch (Exception e) {
        	result.error = e;
        	SNSLog.error(e.toString());
        }
        ANRTrace.exit(53904);
        return result;
    }

    public static HttpClientImpl getInstance() {
        ANRTrace.enter(53897);
        // Double-checked locking: only the first callers take the lock, and the inner check stops
        // a second construction.
        if (sInstance == null) {
            synchronized (HttpClientImpl.class) {
                if (sInstance == null) {
                    sInstance = new HttpClientImpl();
                }
            }
        }
        ANRTrace.exit(53897);
        return sInstance;
    }

    private boolean containsFile(HashMap<String, Object> params) {
        ANRTrace.enter(53906);
        // Returns true as soon as any value is a File; keys are not inspected.
        for (String key : params.keySet()) {
            Object val = params.get(key);
            if (val instanceof File) {
                ANRTrace.exit(53906);
                return true;
            }
        }
        ANRTrace.exit(53906);
        return false;
    }

    private void doRequests(HttpListener listener, HttpPart... parts) {
    	ANRTrace.enter(53903);
    	int count = parts.length;
    	// An empty array logs and returns without calling any listener method, not even onFinish.
    	if (count <= 0) {
    		SNSLog.error("Http Params error!");
    		ANRTrace.exit(53903);
    		return;
    	}
        
        for (int i = 0; i < count; i++) {
        	HttpPart part = parts[i];
        	// A part with an empty url is skipped without any callback, and the remaining parts
        	// still run.
        	if (TextUtils.isEmpty(part.url)) {
        		SNSLog.error("request url is empty!");
        		continue;
        	}
        	SNSLog.debug("request url=" + part.url);
        	
        	// start serves as the task id that cancelTasks matches, and it is passed to every
        	// listener callback for this part.
        	final long start = System.currentTimeMillis();
        	final int partIndex = i;
        	
            HttpRequest request = new HttpRequest();
            request.setUrl(part.url);
            
            // Only parts with params get progress reporting and a form body.
            if (part.params != null) {
	            request.setProgressListener(new ProgressListener() {
	                int lastPercent = -1;
	
	                @Override
	                public void onProgress(long cur, long total) {
	                	ANRTrace.enter(53934);
	                	// judge whether it is needed to notify
	                    int percent = (int) (100 * ((double) cur) / total);
	                    // Scales the part's percent into an overall one: with 3 parts, part index
	                    // 1 at 50% gives 100/3 + 50/3 = 50.
	                    percent = (int) ((1 / (double) count) * partIndex * 100 + (1 / (double) count) * percent);
	                    // Reports only when the whole-number overall percent changes, so there is
	                    // at most one callback per percent step.
	                    if (percent != lastPercent) {
	                    	if (listener != null) {
	                    		listener.onProgress(part.url, start, percent);
	                    	}
	                        lastPercent = percent;
	                    }
	                    ANRTrace.exit(53934);
	                }
	            });
	            
	            request = attachParams(request, part, listener);
            }

            // Add current task.
            HttpTask task = new HttpTask(start, part.url, request);
            if (tasks == null) {
                tasks = new ArrayList<HttpTask>();
            }
            // onStart is called while the list lock is held, so cancelTasks waits until the
            // listener returns.
            synchronized(tasks) {
                tasks.add(task);	
                if (listener != null) {
                	listener.onStart(part.url, start);
                }
            }
            
            TaskResult ret = performRequest(request);
            // Failure needs both a non-200 status and an empty body; a non-200 response that has a
            // body goes to onSuccess.
            if (ret.statusCode != 200 && TextUtils.isEmpty(ret.body)) {
            	if (tasks != null) {
            		synchronized (tasks) {
            			// If cancelTasks has already removed the task, no error callback is made.
            			if (tasks.contains(task)) {
                            SNSLog.debug("httpTasks.contains(task)");
                            tasks.remove(task);
                            if (listener != null) {
                            	listener.onError(part.url, start, ret.statusCode, ret.error);
                            }
                        } else {
                            SNSLog.debug("httpTasks no contains(task)");
                        }
            		}
            	}
                
                // A failure ends the whole batch: later parts are not sent and onFinish is not
                // called.
                ANRTrace.exit(53903);
                return;
            }

            synchronized (tasks) {
                tasks.remove(task);
            }
            // A false return from onSuccess also stops the batch without onFinish.
            if (listener != null && !listener.onSuccess(part.url, start, ret.body)) {
                ANRTrace.exit(53903);
                return;
            }
            
            // In a batch of more than one part, waits one second after each part, including the
            // last.
            if (count > 1) {
	            try {
	                Thread.sleep(1000);
	            } catch (InterruptedException e) {
	            	SNSLog.error(e.toString());
	            }
            }
        }
        
        if (listener != null) {
        	listener.onFinish();
        }
        ANRTrace.exit(53903);
    }
    
    private HttpRequest attachParams(HttpRequest request, HttpPart part, HttpListener listener) {
    	ANRTrace.enter(53905);
    	
    	if (part.params != null) {
	    	// If any value is a File, Files become file parts and Strings become form fields;
	    	// values of other types and nulls are left out.
	    	if (containsFile(part.params)) {
	    		for (String key : part.params.keySet()) {
	    			Object param = part.params.get(key);
	    			if (param != null) {
		    			if (param instanceof File) {
		    				request.putFile(key, (File) param);
		    			} else if (param instanceof String) {
		    				request.putFormString(key, (String) param);
		    			}
	    			}
	    		}
	    	} else if (part.params != null) {
	    		// Without files, every value is sent as a form string through toString.
	    		for (String key : part.params.keySet()) {
	    			Object value = part.params.get(key);
	    			request.putFormString(key, value.toString());
	    		}
	    	}
    	}
    	
    	ANRTrace.exit(53905);
    	return request;
    }

	@Override
	public void setTimeout(long timeout) {
		// Hands the value to cancelTasks as the task id to match, with no tag.
		ANRTrace.enter(53900);
		cancelTasks(timeout, null);
		ANRTrace.exit(53900);
	}

	@Override
	public void setUserAgent(String value) {
		ANRTrace.enter(53901);
		// Hands the value to cancelTasks as the tag with id 0, so tasks tagged with it or with
		// "ALL" are cancelled.
		cancelTasks(0, value);
		ANRTrace.exit(53901);
	}
	
    private class TaskResult {
        public int statusCode;
        public Exception error;
        public String body;

        private TaskResult() {
        	// body starts empty, so a request that threw counts as failed in doRequests.
        	this.body = "";
        }
    }
	
	@Override
	public void sendGet(HttpListener listener, HttpPart... parts) {
		ANRTrace.enter(53898);
		doRequests(listener, parts);
		ANRTrace.exit(53898);
	}

	@Override
	public void sendPost(final HttpListener listener, final HttpPart... parts) {
		ANRTrace.enter(53899);
		// Runs on the pool, so listener callbacks for posts arrive on a pool thread, not the
		// caller's.
		executor.execute(new Runnable() {

			@Override
			public void run() {
				ANRTrace.enter(53930);
				HttpClientImpl.runRequest(HttpClientImpl.this, listener, parts);
				ANRTrace.exit(53930);
			}
		});
		ANRTrace.exit(53899);
	}

	/**
	 * 取消 id 匹配或 tag 匹配的 task；传入 tag 时，tag 为 "ALL" 的 task 也会被取消
	 */
	public void cancelTasks(final long providerType, final String tag) {
		ANRTrace.enter(53902);
		// The scan runs on a new thread, so the caller does not wait for the tasks lock.
		new Thread() {

			@Override
			public void run() {
				ANRTrace.enter(53931);
				if (tasks != null) {
					synchronized (tasks) {
						Iterator<HttpTask> iterator = tasks.iterator();
						HttpTask nextTask;
						while (iterator.hasNext()) {
							nextTask = iterator.next();
                            if (nextTask.id == providerType
									|| (
										!TextUtils.isEmpty(tag) 
										&& (tag.equals(nextTask.tag) || "ALL".equals(nextTask.tag))
									   )
							) {
                                // The task is removed before it is cancelled, so the failing
                                // doRequests finds it gone and skips onError.
                                iterator.remove();
                                if (nextTask.request != null) {
                                    nextTask.request.cancel();
                                } else {
                                	SNSLog.warn("shutdown " + nextTask.tag + " not exist");
                                }
                            }
                        }
                    }
				}
				ANRTrace.exit(53931);
			}
		}.start();
		ANRTrace.exit(53902);
	}
}
