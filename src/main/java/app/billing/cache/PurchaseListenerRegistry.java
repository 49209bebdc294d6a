/*
 * Keeps a set of BillingListener objects and broadcasts billing events to them from any thread.
 * Adding, removing, counting and clearing all lock on the registry instance. Each notify method
 * sets the paused flag, copies the listener list under the lock, clears the flag, and then calls
 * the listeners outside the lock from the last registered to the first.
 */
package app.billing.cache;

import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.res.ANRTrace;

import java.util.List;
import java.util.Vector;

import app.purchase.listener.BillingListener;
import billing.core.BillingLog;

/**
 * 购买部分监听器的注册表（可以跨线程调用）
 */
public class PurchaseListenerRegistry {

    private static final String TAG;

    /**
     * 当前是否处于暂停状态（同步调用中）
     */
    private boolean paused = false;

    /**
     * 监听器列表
     */
    private Vector<BillingListener> listeners = new Vector<>();

    static {
        ANRTrace.e(51049);
        TAG = PurchaseListenerRegistry.class.getSimpleName();
        ANRTrace.a(51049);
    }

    /**
     * 移除指定监听器
     *
     * @param listener {@link BillingListener}
     */
    public void removeListener(BillingListener listener) {
        synchronized (this) {
            ANRTrace.e(51040);
            // Matching uses equals, so an equal but distinct object is removed too, and a listener
            // that was never registered is ignored.
            listeners.removeElement(listener);
            ANRTrace.a(51040);
        }
    }

    /**
     * 添加监听器
     *
     * @param listener {@link BillingListener}
     */
    public void addListener(BillingListener listener) {
        synchronized (this) {
            ANRTrace.e(51039);
            // Null is rejected up front, so the notify loops never call a method on a null
            // element.
            if (listener == null) {
                ANRTrace.a(51039);
                throw new NullPointerException();
            } else {
                // contains compares with equals, so registering the same listener twice keeps one
                // entry and it is notified once per event.
                if (!listeners.contains(listener)) {
                    listeners.addElement(listener);
                }
            }
            ANRTrace.a(51039);
        }
    }

    /**
     * 恢复监听器调用
     */
    protected void resume() {
        synchronized (this) {
            ANRTrace.e(51046);
            paused = false;
            ANRTrace.a(51046);
        }
    }

    /**
     * 获取当前已注册的监听器数量
     *
     * @return 当前已有的监听器数量
     */
    public int getListenerCount() {
        synchronized (this) {
            ANRTrace.e(51048);
            int size = listeners.size();
            ANRTrace.a(51048);
            return size;
        }
    }

    /**
     * 清除所有的 {@link BillingListener}
     */
    public void clearListeners() {
        synchronized (this) {
            ANRTrace.e(51041);
            listeners.removeAllElements();
            ANRTrace.a(51041);
        }
    }

    /**
     * 判断当前的 {@link BillingListener} 注册是否暂停调用
     *
     * @return true-暂停，false-恢复
     */
    public boolean isPaused() {
        synchronized (this) {
            ANRTrace.e(51047);
            boolean result = paused;
            ANRTrace.a(51047);
            return result;
        }
    }

    /**
     * 通知注册的所有监听器 Google Play Billing 设置结果
     *
     * @param response @BillingClient.BillingResponse 响应结果
     */
    protected void notifySetupFinished(int response) {
        ANRTrace.e(51043);
        BillingLog.info(TAG, "notifyBillingSetupFinished billingResponseCode= " + response);
        Object[] listenersCopy = null;
        pause();
        synchronized (this) {
            // The list is copied only while the flag is still set, and the flag is cleared in the
            // same locked section.
            if (isPaused()) {
                // Because the copy is made under the lock, listeners can add or remove listeners
                // from their callbacks without changing the array being walked; on an empty
                // registry the copy has length 0 and no one is called.
                listenersCopy = listeners.toArray();
                resume();
            }
        }

        if (null != listenersCopy) {
            // The loop walks from the end, so with listeners A then B registered, B is called
            // before A.
            for (int i = listenersCopy.length - 1; i >= 0; i--) {
                ((BillingListener) listenersCopy[i]).onBillingSetupFinished(response);
            }
        }
        ANRTrace.a(51043);
    }

    /**
     * 通知注册的所有监听器用户购买结果
     *
     * @param response  @BillingClient.BillingResponse 响应结果
     * @param purchases 对应的用户购买列表数据
     */
    protected void notifyPurchasesUpdated(int response, List<MTGPurchase> purchases) {
        ANRTrace.e(51044);
        BillingLog.info(TAG, "notifyPurchasesUpdated");
        Object[] listenersCopy = null;
        pause();
        // This uses the same snapshot-then-call pattern as notifySetupFinished; every listener
        // receives the same purchases list object.
        synchronized (this) {
            if (isPaused()) {
                listenersCopy = listeners.toArray();
                resume();
            }
        }

        if (null != listenersCopy) {
            for (int i = listenersCopy.length - 1; i >= 0; i--) {
                ((BillingListener) listenersCopy[i]).onPurchasesUpdated(response, purchases);
            }
        }
        ANRTrace.a(51044);
    }

    /**
     * 通知注册的所有监听器 Google Play Billing 建立联系结果
     */
    protected void notifyClientSetupFinished() {
        ANRTrace.e(51042);
        BillingLog.info(TAG, "notifyOnBillingClientSetupFinished");
        Object[] listenersCopy = null;
        pause();
        synchronized (this) {
            if (isPaused()) {
                listenersCopy = listeners.toArray();
                resume();
            }
        }

        // Listeners run outside the lock, so a slow callback does not block other threads that
        // call into the registry.
        if (null != listenersCopy) {
            for (int i = listenersCopy.length - 1; i >= 0; i--) {
                ((BillingListener) listenersCopy[i]).onBillingClientSetupFinished();
            }
        }
        ANRTrace.a(51042);
    }

    /**
     * 暂停调用
     */
    protected void pause() {
        // Each notify method calls this before its locked section, and resume clears the flag
        // again inside that section.
        synchronized (this) {
            ANRTrace.e(51045);
            paused = true;
            ANRTrace.a(51045);
        }
    }
}
