/*
 * Callback base with empty methods for purchase verification and restore, generic and typed
 * results, material groups, HTTP failures, OAID support and requests, sharing, and plain success
 * or failure. Subclasses override only what they use.
 */
package com.renvozo.library.camera.basecamera;



import app.http.HttpRequest;
import com.bun.supplier.IdSupplier;
import app.purchase.listener.PurchaseRestoreCallback;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.library.gid.base.proxy.EventHolder;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.LookMaterial;
import java.util.List;
import java.util.Map;

public class ResultCallback {

    public void onVerifyFailed(String errorCode, String errorMsg) {
    }

    public void startRestore(PurchaseRestoreCallback l) {
    }

    public void onVerifySuccess(List<MTGPurchase> inAppPurchaseDataList) {
    }

    /**
     * onResult is overloaded for Object, Integer, LookMaterial, boolean and String. A call binds
     * by the argument's static type at compile time, so a String held in an Object variable
     * reaches this overload.
     */
    public void onResult(Object result) {
    }

    public void onResult(Integer data) {
    }

    public void onResult(LookMaterial material) {
    }

    public void onResult(boolean z) {
    }

    public void onGroupLoaded(ArMaterialGroup group) {
    }

    public void onFailure(HttpRequest request, Exception exception) {
    }

    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
    }

    public void requestOaid(EventHolder<String> params) {
    }

    public void onException(HttpRequest httpRequest, Exception e) {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onResult(String str) {
    }

    public void onShareResult(String platformCode) {
    }

    /** A camera result (picture or frame) is ready to be read. */
    public void onResultAvailable() {
    }
}
