/*
 * Kotlin DSL helpers that build requests through ApiClient, let a receiver lambda configure them
 * (headers, host, logging, parameters), and wrap them in RequestWrapper. The get, post and
 * download functions create the request from ApiClient.getInstance(), run the body lambda, and
 * return it without sending. response() then builds a ResponseHandler and enqueues the wrapped
 * request at once, so all configuration has to happen before it is called.
 */
@file:JvmName("XHttpExtKt")

package app.network.callback

import com.renvozo.http.api.MaterialApi

import app.net.ApiClient
import app.net.BaseRequest
import app.net.DownloadRequest
import app.net.JsonPostRequest
import app.net.ParamGetRequest

import java.lang.reflect.ParameterizedType
import java.util.HashMap

/**
 * 获取网络请求API实例
 */
fun <T> Class<T>.api(): T = ApiClient.getService(this)

/**
 * 请求结果返回监听
 */
fun <T> RequestWrapper<T>.response(content: ResponseHandler<T>.() -> Unit): RequestWrapper<T> = apply {
    // Qualified this is needed because apply changes the receiver inside this block.
    val request = this@response.request
    // 从 content 的泛型签名中解析出 ResponseHandler<X> 的 X
    val handler = ResponseHandler<T>(((content.javaClass.genericInterfaces[0] as ParameterizedType).actualTypeArguments[0] as ParameterizedType).actualTypeArguments[0])
            .apply(content)
    request.enqueue(handler)
}

fun BaseRequest.header(key: String, value: String) {
    addHeader(key, value)
}

fun BaseRequest.log() {
    enableLog()
}

fun BaseRequest.host(host: String) {
    setHost(host)
}

/**
 * The lambda mutates the map returned by getParams() in place.
 */
fun BaseRequest.parameter(hashMap: HashMap<String, Any>.() -> Unit) {
    this.getParams().hashMap()
}

fun <T> BaseRequest.convert(): RequestWrapper<T> {
    return RequestWrapper(this)
}

val BaseRequest.cmsHost:String
    @JvmName("cmsHost") get() {
    return ApiClient.getHost()
}

val BaseRequest.productCenterHost:String
    @JvmName("productCenterHost") get() {
    return ApiClient.getMrHost(MaterialApi.getMaterialEnvironment())
}

val BaseRequest.duffleHost:String
    @JvmName("duffleHost") get() {
    return ApiClient.getNewMrHost(MaterialApi.getMaterialEnvironment())
}

fun download(onlinePath: String, localPath: String, body: DownloadRequest.() -> Unit): DownloadRequest {
    // The request is only configured here; nothing in this function starts the transfer.
    val downloadRequest = ApiClient.getInstance().getRequest(onlinePath).setSavePath(localPath)
    downloadRequest.body()
    return downloadRequest
}

/**
 * JvmName gives Java callers a distinct method name.
 */
@JvmName("get5")
fun <T> get(requestMapping: String, body: ParamGetRequest.() -> Unit): RequestWrapper<T> {
    val request = ApiClient.getInstance().putRequest(requestMapping)
    request.body()
    return RequestWrapper(request)
}

fun <T> post(requestMapping: String, body: JsonPostRequest.() -> Unit): RequestWrapper<T> {
    val request = ApiClient.getInstance().newJsonPostRequest(requestMapping)
    request.body()
    return RequestWrapper(request)
}
