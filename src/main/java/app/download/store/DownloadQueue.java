/*
 * Keeps a bounded number of HTTP download requests running while the rest wait in arrival order,
 * and forwards progress, start, completion, error and resume events to subclasses. enqueue() only
 * records a request and its tag. dispatch(), or the end of a running task, moves waiting requests
 * into the running list up to maxParallel and hands each to the shared HttpClientManager, wrapped
 * in a RangeDownloadTask built from its tag. When a task reports an error or finishes, its slot is
 * released and scheduling runs again, so the queue drains itself. All list and map changes
 * synchronise on the queue instance.
 */
package app.download.store;

import android.content.Context;

import app.download.range.RangeDownloadTask;
import app.http.HttpClientManager;
import app.http.HttpRequest;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Download队列任务处理, 维护Http队列
 */
public abstract class DownloadQueue {

    private static final String TAG = "e";

    /**
     * 上下文
     */
    private Context context;

    /**
     * 最大并行数
     */
    private int maxParallel = 1;

    /**
     * 等待任务列表
     */
    private LinkedList<HttpRequest> waitingTasks;

    /**
     * 执行任务列表
     */
    private LinkedList<HttpRequest> runningTasks;

    /**
     * Tag for each enqueued request, passed to RangeDownloadTask. A request without a non-empty
     * tag is dropped when scheduling reaches it. Entries leave this map only through cancelTask().
     */
    private LinkedHashMap<HttpRequest, String> taskTags ;

    /**
     * 构造
     * @param context
     */
    public DownloadQueue(Context context, int maxParallel) {
        waitingTasks = new LinkedList<HttpRequest>();
        runningTasks = new LinkedList<HttpRequest>();
        taskTags = new LinkedHashMap<HttpRequest, String>();
        this.context = context;
        this.maxParallel = maxParallel;
    }

    /**
     * 从等待列表启动任务, 没有tag的任务直接移除
     */
    private void scheduleNext() {
        synchronized (this) {
            if (runningTasks.size() >= maxParallel) {
                LogHelper.logger.debug(TAG, "strike running list : " + runningTasks.size());
                return;
            }
            if (waitingTasks.isEmpty()) {
                LogHelper.logger.debug(TAG, "ready list is empty.");
                return;
            }

            // Walks the whole waiting list in order. Once running is full, later requests are
            // skipped but stay waiting. Example: maxParallel 2, one running, and waiting [A with
            // no tag, B, C]. A is dropped, B starts, and C stays waiting.
            Iterator<HttpRequest>  requests = waitingTasks.iterator();
            while(requests.hasNext()){
                HttpRequest request = requests.next();
                String tag = taskTags.get(request);
                if(tag == null || "".equals(tag)){
                	requests.remove();
                	continue;
                }
                if (runningTasks.size() < maxParallel) {
				    // Added before starting, so the running count already includes this request
				    // when the next waiting request is checked.
				    runningTasks.add(request);
				    startTask(request, tag);
				    requests.remove();
				}
            }
        }
    }

    /**
     * 从runningTasks清除
     * @param request
     */
    private void removeRunningTask(HttpRequest request) {
        synchronized (this) {
            runningTasks.remove(request);
            // Runs while the lock is still held, so a freed slot is filled before another thread
            // can change the lists.
            scheduleNext();
        }
    }

    /**
     * 任务加入队列, 只加入, 下次dispatch()生效
     * @param r
     */
    public void enqueue(HttpRequest r, String tag) {
        synchronized (this) {
            // A request enqueued twice appears twice in waiting but has one tag entry; the later
            // tag replaces the earlier one.
            waitingTasks.add(r);
            taskTags.put(r, tag);
        }
    }

    /**
     * 重置
     */
    public void reset() {
        synchronized (this) {
                // pauseAll() cancels running requests and moves them into waiting, so clearing
                // waiting afterwards drops them too; their tags stay in taskTags.
                pauseAll();
                waitingTasks.clear();
                runningTasks.clear();
        }
    }

    /**
     * Does nothing by default; unlike the abstract hooks, subclasses need not override it.
     */
    public void onProgress(final HttpRequest request, long bytesTransferred, final long transferedTotal, final long percent) {
    }

    public abstract void onError(final HttpRequest request, final int statusCode, final Exception e);

    public abstract void onStart(final HttpRequest request, final long bytesTransferred, final long transferedTotal, final long percent);

    public abstract void onComplete(final HttpRequest request, long bytesTransferred, final long transferedTotal, final long percent);

    public abstract void onUpdate(final HttpRequest request, final long filesize, final long write) ;

    /**
     * 取消某任务
     * @param task
     */
    public void cancelTask(HttpRequest task) {
        synchronized (this) {
            // removeTask() puts a running task back on the waiting list, so it is then removed
            // from waiting as well, which leaves the task in neither list. Its tag is dropped
            // first so that rescheduling inside removeTask() does not start it again.
            taskTags.remove(task);
            removeTask(task);
            waitingTasks.remove(task);
        }
    }

    /**
     * 队列开始工作
     */
    public void dispatch() {
        synchronized (this) {
            scheduleNext();
        }
    }

    /**
     * 暂停全部任务
     */
    public void pauseAll() {
        synchronized (this) {
        	// Removing through the iterator lets runningTasks shrink while it is walked. Paused
        	// requests go to the end of waiting and nothing is scheduled here, so they restart
        	// only on the next dispatch() or freed slot.
        	Iterator<HttpRequest> it = runningTasks.iterator();
        	while (it.hasNext()) {
        		HttpRequest request = it.next();
        		request.cancel();
	            waitingTasks.add(request);
	            it.remove();
        	}
 
        }
    }

    public void removeTask(HttpRequest request) {
        synchronized (this) {
            if (waitingTasks.contains(request)) {
                waitingTasks.remove(request);
            }
            // A running request is cancelled and put back at the end of waiting, not dropped; the
            // scheduleNext() below may start it again if its tag remains and a slot is still free
            // after earlier waiting requests.
            if (runningTasks.contains(request)) {
                request.cancel();
                runningTasks.remove(request);
                waitingTasks.add(request);
            }

            //重新调度
            scheduleNext();
        }
    }

    /**
     * 开始执行Task
     * @param request
     */
    private void startTask(final HttpRequest request, String tag) {
        // Callbacks come from the download task; the ones that end a task release its
        // running slot first, so the next waiting task can start before the subclass hook runs.
        RangeDownloadTask rangeTask = new RangeDownloadTask(tag) {
            @Override
            public void onProgress(long bytesTrans, long total, long hasBegin) {
                DownloadQueue.this.onProgress(request, bytesTrans, total, hasBegin);
            }

            @Override
            public void onError(HttpRequest httpRequest, int statusCode, Exception e) {
                removeRunningTask(request);
                DownloadQueue.this.onError(request, statusCode, e);
            }

            @Override
            public void onWriting(long bytesTransferred, long transferedTotal,long percent) {
                // Progress while writing reaches subclasses as onStart.
                DownloadQueue.this.onStart(request, bytesTransferred, transferedTotal, percent);
            }

            @Override
            public void onFinish(long bytesTransferred, long transferedTotal,long percent) {
                removeRunningTask(request);
                DownloadQueue.this.onComplete(request, bytesTransferred, transferedTotal, percent);
            }

            @Override
            public void onResume(long filesize, long write) {
            	// Passes the resume figures on without changing the lists or the running slot.
            	DownloadQueue.this.onUpdate(request, filesize, write);
			}
        };
        // The client receives the request together with its callback object; this queue tracks
        // only the request itself in its lists.
        HttpClientManager.getInstance().enqueue(request, rangeTask);
    }
}
