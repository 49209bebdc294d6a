package app.purchase.listener;

import com.renvozo.global.billing.net.data.PurchaseInfo;

import java.util.List;

/**
 * The purchase server's answer on the user's purchases: what it knows of them, or why it failed.
 */
public interface PurchaseInfoCallback {
    void onReceived(List<PurchaseInfo> purchases);

    /**
     * The code and the message are both strings here.
     */
    void onFailed(String code, String error);
}
