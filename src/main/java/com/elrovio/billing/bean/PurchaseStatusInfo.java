/*
 * Two-level bean in which the outer object holds a nested Data whose only field is an int purchase
 * status. Callers reach the status as getData().getPurchaseStatus(), so they must handle a Data
 * that was never set and is null.
 */
package com.elrovio.billing.bean;

import com.res.ANRTrace;

public class PurchaseStatusInfo {

    private Data data;

    public Data getData() {
        ANRTrace.enter(13036);
        Data tempGet = data;
        ANRTrace.exit(13036);
        return tempGet;
    }

    public void setData(Data data) {
        ANRTrace.enter(13037);
        this.data = data;
        ANRTrace.exit(13037);
    }

    /**
     * Data is an inner, non-static class, so creating one directly in Java needs an enclosing
     * PurchaseStatusInfo instance.
     */
    public class Data {
        private int purchase_status;

        public int getPurchaseStatus() {
            ANRTrace.enter(16633);
            int tempGet = purchase_status;
            ANRTrace.exit(16633);
            return tempGet;
        }

        public void setPurchaseStatus(int purchase_status) {
            ANRTrace.enter(16634);
            this.purchase_status = purchase_status;
            ANRTrace.exit(16634);
        }
    }
}
