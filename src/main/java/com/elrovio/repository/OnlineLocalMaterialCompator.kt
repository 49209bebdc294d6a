/*
 * Fetches a remote material list for cacheKey, compares it with the local rows, and stores the
 * differences, as one step of a TaskQueue. runTask calls executeHttpCompare, which either sends
 * the request with this object as the callback or posts runTask.handleNext to move the queue on.
 * The request ends in handleResponse or onError, and both advance the queue. When the remote
 * version differs from the stored one and data came back, remoteToDatabase and localData are
 * merged through ListDiffer, whose onSplit callback passes through reportChanges to storeChanges.
 * isRequesting and isLoaded are shared by submitTo, executeHttpCompare and the callbacks to refuse
 * repeat requests.
 */
package com.elrovio.repository

import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.core.context.AppContext
import app.net.ApiClient
import app.net.ApiResponse
import app.net.ResponseCallback
import com.elrovio.util.ListDiffer
import com.elrovio.util.MainThread2
import com.elrovio.util.common.SortableEntity
import com.elrovio.util.printLog as log
import com.elrovio.util.taskqueue.Task
import com.elrovio.util.taskqueue.TaskQueue
import com.renvozo.http.api.MaterialApi
import com.renvozo.library.util.net.NetworkUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Download the latest config from online, compare the latest config with exists local data, and store the differences.
 */
abstract class OnlineLocalMaterialCompator<HttpJson : ApiResponse<List<DataEntity>>,DataEntity, RoomEntity : SortableEntity<RoomEntity> >
@JvmOverloads
constructor(val cacheKey: String? = null)
    : ResponseCallback<Any?>, ListDiffer.DiffListener<List<RoomEntity>> {

    var isRequesting = false
    var isLoaded = false

    override fun getType(): Type {
        // Returns the first type argument, HttpJson, which requires the concrete class to extend
        // this class directly with concrete type arguments, or the cast to ParameterizedType
        // fails.
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    override fun onSuccess(t: Any?) {
        handleResponse(t as HttpJson?)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // Clearing isLoaded lets a later submitTo or executeHttpCompare try again.
        isRequesting = false
        isLoaded = false
        // The queue advances even on failure, so the tasks behind this one still run.
        runTask.handleNext()
        onCompareError(t)
    }

    fun applyData(httpData: List<DataEntity>?) {
        if (httpData != null) {
            // Merges the given data without reading or saving a version and without advancing the
            // queue.
            applyChanges(remoteToDatabase(httpData), localData())
        }
    }

    open fun onCompareError(t: Throwable?) {
    }

    /**
     * Start request, unless a request is running, data is already loaded (and not forced) or the network is down.
     */
    fun executeHttpCompare(force : Boolean = false) {
        // Example: with isLoaded true and force false, no request is sent.
        if (isRequesting || (isLoaded && !force) ||
                !NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            // A running request advances the queue from its own callback, so nothing is posted
            // here.
            if (!isRequesting) {
                // Posted, not inline: TaskQueue.dispatch is still running this task's start.
                MainThread2.postToMain { runTask.handleNext() }
            }
            return
        }

        // Set before the call so that re-entry during the request is refused.
        isRequesting = true

        if (cacheKey != null) {
            // The stored version is sent along with the key, and this object receives onSuccess or
            // onError.
            ApiClient.getService(MaterialApi::class.java)
                    .fetchMaterialV3(XRepository.INSTANCE.getSetting(cacheKey),
                            cacheKey, this)
        } else {
            // With no key there is nothing to fetch, but the queue still moves on.
            isRequesting = false
            MainThread2.postToMain { runTask.handleNext() }
        }
    }

    /**
     * Check if data was loaded or a version was saved before.
     */
    fun hasData(): Boolean {
        val b = isLoaded || !TextUtils.isEmpty(getLocalVersion())

        return b
    }

    /**
     * The version saved for the cache key, if any.
     */
    fun getLocalVersion(): String? {
        val s = if (cacheKey != null) XRepository.INSTANCE.getSetting(cacheKey) else null
        return s
    }

    private fun applyChanges(oldList: List<RoomEntity>?, newList: List<RoomEntity>?) {
        ListDiffer.mergeLists(oldList, newList, this)
    }

    /**
     * 服务端和本地的版本号不同且有数据时,写入本地并保存版本号,然后执行队列中的下一个任务。
     */
    open fun handleResponse(response: HttpJson?) {
        isRequesting = false
        // Set even when the response is null or unchanged, so later calls without force are
        // skipped.
        isLoaded = true

        if(cacheKey != null) {
            val cacheKeyData = XRepository.INSTANCE.getSetting(cacheKey)
            val remoteVersion = response?.update

            // Example: stored "3" and remote "3" write nothing, while stored null and remote "1"
            // with data merge and save "1". An empty list saves no version, so the next fetch
            // compares again.
            if (!TextUtils.equals(cacheKeyData, remoteVersion) && response != null) {
                val dataList = response.data

                if (dataList != null && dataList.isNotEmpty()) {
                    applyChanges(remoteToDatabase(dataList), localData())
                    XRepository.INSTANCE.putSetting(cacheKey, response.update)
                }
            }
        }
        runTask.handleNext()
    }

    @WorkerThread
    abstract fun remoteToDatabase(dataList: List<DataEntity>): List<RoomEntity>?

    override fun onSplit(deleteList: List<RoomEntity>?, addList: List<RoomEntity>?, updateList: List<RoomEntity>?) {
        reportChanges(deleteList, addList, updateList)
    }

    open fun reportChanges(deleteList: List<RoomEntity>?, addList: List<RoomEntity>?, updateList: List<RoomEntity>?) {
        // Runs the listener's default onSplit first.
        super.onSplit(deleteList, addList, updateList)

        "目标$cacheKey:插入数据库:${deleteList?.size},升级数据库:${addList?.size},删除数据库:${updateList?.size}".log("xhttp")

        storeChanges(deleteList, addList, updateList)
    }

    abstract fun storeChanges(deleteList: List<RoomEntity>?, addList: List<RoomEntity>?, updateList: List<RoomEntity>?)

    abstract fun localData(): List<RoomEntity>?

    val runTask: Task by lazy {
        Task({
            // Runs without force, so an instance that is already loaded only advances the queue.
            executeHttpCompare()
        }, cacheKey ?: "")
    }

    fun submitTo(runQueue: TaskQueue) {
        // Enqueues only when idle, not loaded, and online; otherwise nothing is queued.
        if (!isRequesting && !isLoaded &&
                NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            runQueue.enqueue(runTask)
        }
    }
}
