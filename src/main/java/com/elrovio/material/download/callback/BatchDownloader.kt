/*
 * Runs a batch of downloads as one job and reports combined progress through one DownloadCallback.
 * TaskBatchBuilder collects entries, each a task, an optional per-task callback adapter and its
 * queue, and build starts them, optionally behind a loading dialog. startTasks either enqueues
 * each task with this object as its listener, or attaches to a task already queued under the same
 * url. Per-url progress fractions are kept in a concurrent map, and their average drives
 * onProgress (rising values only) and onSuccess (when the truncated average reaches 100).
 * cancelAll cancels each entry's url on its own queue and then dispatches those queues.
 */
package com.elrovio.material.download.callback

import android.app.Activity
import android.content.DialogInterface
import com.elrovio.beautyplus.ActivityStackTracker
import com.elrovio.comic.widget.LoadingDialog
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.DownloadTaskListener
import com.elrovio.material.DownloadQueue
import com.elrovio.material.DownloadTask
import com.elrovio.material.download.callback2.ListenerDownloadTask as BaseDownloadTask
import com.elrovio.material.download.callback2.ZipDownloadTask as CommonDownloadTask
import com.elrovio.material.download.callback2.DownloadCallbackAdapter
import com.elrovio.util.AppTools
import com.elrovio.util.ResourceUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.NamedTask
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import java.util.concurrent.ConcurrentHashMap

/**
 * General batch downloader.
 */
class BatchDownloader : DownloadTaskListener {
    /**
     * Receives the combined events. It is set by startWithDialog, setListener or replaceListener,
     * and may be a DialogListener wrapping the caller's callback.
     */
    private var listener: DownloadCallback? = null

    class TaskBatchBuilder {
        private var showDialog: Boolean = false
        var listener: DownloadCallback? = null
        var queueMode: Boolean = false

        // triple 为下载任务，下载队列以及任务回调
        var tasks: MutableList<Triple<BaseDownloadTask, DownloadCallbackAdapter?, DownloadQueue>> = mutableListOf()

        /**
         * A DownloadCallbackAdapter is created only for a non-null listener, and startTasks checks
         * for that null. The same url may be added more than once.
         */
        fun addTask(task: BaseDownloadTask,
                    queue: DownloadQueue,
                    listener: DownloadCallback? = null): TaskBatchBuilder {
            if (listener == null) {
                tasks.add(Triple(task, null, queue))
            } else {
                tasks.add(Triple(task, DownloadCallbackAdapter(listener), queue))
            }
            return this;
        }

        fun withQueueMode(queueMode: Boolean): TaskBatchBuilder {
            this.queueMode = queueMode
            return this
        }

        fun withDialog(showDialog: Boolean): TaskBatchBuilder {
            this.showDialog = showDialog
            return this
        }

        /**
         * Delegates to build and drops the BatchDownloader it returns.
         */
        fun buildWithSimpleListener(simpleDownloadListener: DownloadCallbackAdapter) {
            build(simpleDownloadListener as DownloadCallback)
        }

        /**
         * With no tasks, the downloader is returned unstarted: the callback is never stored or
         * called, not even onStart.
         */
        fun build(onDownloadListener: DownloadCallback): BatchDownloader {
            val batch = BatchDownloader(this)
            if (this.tasks.size == 0) {
                return batch
            }
            this.listener = onDownloadListener
            batch.startWithDialog(this.showDialog, onDownloadListener)
            return batch
        }
    }

    companion object {
        /**
         * All three entries share the url "onlinePath", so they share a single taskProgressMap key
         * and count as one in the average.
         */
        fun createSampleBatch() {
            val batchBuilder = TaskBatchBuilder()
            val task: CommonDownloadTask = CommonDownloadTask(
                "onlinePath", "localPaht", false,
                null
            )
            batchBuilder.addTask(
                    task,
                    DownloadLimiters.INSTANCE.unlimitedLimiter, null)
                    .addTask(
                            CommonDownloadTask(
                                "onlinePath", "localPaht", true,
                                "unzipPath"),
                            DownloadLimiters.INSTANCE.networkLimiter,
                            object : DownloadCallback {
                                override fun onStart() {

                                }

                                override fun onProgress(percent: Int) {

                                }

                                override fun onSuccess() {

                                }

                                override fun onError(e: Exception) {

                                }
                            })
                    .addTask(
                            CommonDownloadTask("onlinePath", "localPaht", false, null),
                            DownloadLimiters.INSTANCE.unlimitedLimiter, null)
                    .build(object : DownloadCallback {
                        override fun onStart() {

                        }

                        override fun onProgress(percent: Int) {

                        }

                        override fun onSuccess() {

                        }

                        override fun onError(e: Exception) {

                        }
                    })

        }
    }

    val batch: BatchDownloader.TaskBatchBuilder

    /**
     * Maps url to a completed fraction in 0..1. Duplicate urls collapse into one entry, so the
     * average is over distinct urls, not entries.
     */
    private val taskProgressMap: ConcurrentHashMap<String, Float> = ConcurrentHashMap()

    constructor(executor: BatchDownloader.TaskBatchBuilder) {
        this.batch = executor
    }

    /**
     * The result is the plain mean of the fractions. For example, urls at 0.5 and 1.0 give 0.75,
     * which callers turn into 75 percent.
     */
    private fun computeAverageProgress(): Float {
        val progressCollection = taskProgressMap.values
        if (progressCollection.isEmpty()) {
            return 0f
        }
        var sum = 0f
        var totalTask = 0
        for (progress in progressCollection) {
            totalTask++
            sum += progress
        }
        if (totalTask == 0) {
            return 0f
        }
        return sum / totalTask
    }

    /**
     * Forwards every task's failure unchanged, so several failing tasks produce several onError
     * calls. Progress is left untouched.
     */
    override fun onError(task: DownloadTask, e: Exception) {
        listener?.onError(e)
    }

    /**
     * onSuccess fires only when every url is at exactly 1, because toInt truncates. For example,
     * fractions 1, 1 and 0.99 average 0.9967, which becomes 99, so nothing is reported.
     */
    override fun onSuccess(task: DownloadTask, path: String) {
        taskProgressMap[task.url] = 1f
        val percent = (100 * computeAverageProgress()).toInt()
        if (percent == 100) {
            listener?.onSuccess()
        }

    }

    /**
     * Resets this url to 0. startTasks has already preset it, so an unstarted task still pulls the
     * average down.
     */
    override fun onStart2(task: DownloadTask) {
        taskProgressMap[task.url] = 0f
    }

    override fun onFinish(task: DownloadTask) {

    }

    /**
     * Holds the highest percent reported so far. Resets made by onStart2 or startTasks can lower
     * the average, but no lower value is ever sent.
     */
    private var lastPercent = 0
    /**
     * For example, 50 of 200 bytes gives 0.25. With another url at 1.0, the average is 0.625,
     * reported as 62 if above lastPercent.
     */
    override fun onProgress2(task: DownloadTask, progress: Long, total: Long) {
        taskProgressMap[task.url] = progress / total.toFloat()
        val percent = (100 * computeAverageProgress()).toInt()
        if (percent != lastPercent && percent > lastPercent) {
            lastPercent = percent
            listener?.onProgress(lastPercent)
        }
    }

    /**
     * All cancellations are issued first, with the dispatch flag false. A second pass then
     * dispatches each entry's queue.
     */
    fun cancelAll() {
        batch.tasks.forEach() {
            it.third.cancelByUrlAndDispatch(it.first.url, false)
        }
        batch.tasks.forEach() {
            it.third.dispatch()
        }
    }

    /**
     * Besides storing the listener, this calls startWithDialog, which runs startTasks again on the
     * executor. replaceListener swaps the callback alone.
     */
    fun setListener(listener: DownloadCallback?) {
        startWithDialog(false, listener)
    }

    /**
     * The dialog, and the DialogListener wrapping the caller's listener, are created only when an
     * activity is current. Without one the given listener is stored unwrapped. The tasks start on
     * a background executor, so onStart and the enqueueing run
     * off the calling thread.
     */
    fun startWithDialog(withDialog: Boolean, listener: DownloadCallback?) {
        if (withDialog) {
            val activity: Activity? = ActivityStackTracker.getInstance().getCurrentActivity()
            if (activity != null) {
                val dialog = LoadingDialog(activity, ResSTYLE.updateDialog)
                dialog.setMessage(ResourceUtil.getString(ResSTRING.downloading))
                // Cancelling the dialog stops every task and dismisses the dialog only while its
                // activity is alive.
                dialog.setCancelListener { dialog1 ->
                    cancelAll()
                    if (!AppTools.isActivityDestroyed(activity) &&dialog1 != null) {
                        dialog1.dismiss()
                    }
                }
                // Any dismissal runs cancelAll, including the one DialogListener performs on
                // success or error.
                dialog.setOnDismissListener { dialog1: DialogInterface? -> cancelAll() }
                this.listener =
                    DialogListener(
                        listener,
                        dialog,
                        activity
                    )
                dialog.show()
            } else {
                this.listener = listener
            }
        } else {
            this.listener = listener
        }
        TaskExecutor.execute(object : NamedTask("MaterialRequest") {
            override fun execute() {
                // Reads the parameter, not this.listener, so onStart goes to the caller's
                // unwrapped callback even when a DialogListener was installed.
                val listener: DownloadCallback? = listener
                listener?.onStart()
                startTasks()
            }
        })
    }

    fun getListener(): DownloadCallback? {
        return listener
    }

    fun replaceListener(listener: DownloadCallback?) {
        this.listener = listener
    }

    fun getTaskCount(): Int {
        return batch.tasks.size
    }

    /**
     * Entries are handled in insertion order. Each url is first looked up on its own queue, so a
     * repeated url attaches to the task already there instead of enqueuing a second one.
     */
    fun startTasks() {
        for (task in batch.tasks) {
            val downloadTask: DownloadTask? = task.third.findByUrl(task.first.url)
            if (downloadTask === null) {
                // Presetting 0 makes an unstarted task count in the average from the start.
                taskProgressMap[task.first.url] = 0f
                if (task.second != null) {
                    task.first.addListener(task.second!!)
                }
                val completeDownloadTask = task.first
                completeDownloadTask.addListener(this)
                // queueMode only chooses enqueueFirst over enqueue. Either way, this object and
                // the optional adapter are already attached.
                if (batch.queueMode) {
                    task.third.enqueueFirst(completeDownloadTask)
                } else {
                    task.third.enqueue(completeDownloadTask)
                }
            } else {
                // The url is already queued: attach to the running task instead of enqueuing again
                if (downloadTask is BaseDownloadTask) {
                    // When both are zip tasks, the new entry's task joins the running task's
                    // sibling set. A queued task that is not a BaseDownloadTask gets no listeners
                    // and no map entry.
                    if ((downloadTask is CommonDownloadTask) && (task.first is CommonDownloadTask)) {
                        val siblings: MutableSet<CommonDownloadTask> =
                            downloadTask.getSiblings()
                        siblings.add(task.first as CommonDownloadTask)
                    }
                    // Shares the url key with the running task, so attaching resets its recorded
                    // progress to 0 until that task's next callback.
                    taskProgressMap[task.first.url] = 0f
                    if (task.second != null) {
                        downloadTask.addListener(task.second!!)
                    }
                    downloadTask.addListener(this)
                }
            }
        }
    }

    /**
     * Decorates the caller's callback. It mirrors percent into the dialog and dismisses the dialog
     * on success or error while the activity is alive, then forwards each event. The listener it
     * wraps may be null.
     */
    class DialogListener(private val listener: DownloadCallback?, private val dialog: LoadingDialog,
                         private val activity: Activity) : DownloadCallback {
        override fun onStart() {
            listener?.onStart()
        }

        override fun onProgress(percent: Int) {
            dialog.setProgressValue(percent)
            listener?.onProgress(percent)
        }

        override fun onSuccess() {
            if (!AppTools.isActivityDestroyed(activity)) {
                dialog.dismiss()
            }
            listener?.onSuccess()
        }

        override fun onError(e: Exception) {
            if (!AppTools.isActivityDestroyed(activity)) {
                dialog.dismiss()
            }
            listener?.onError(e)
        }
    }
}
