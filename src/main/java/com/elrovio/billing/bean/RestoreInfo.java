/*
 * Restore-purchase bean shaped like PurchaseStatusInfo: an outer object holds a nested Data whose
 * only field is a list of purchase strings, reached as getData().getPurchaseList(). Either level
 * stays null until it is set.
 */
package com.elrovio.billing.bean;

import com.res.ANRTrace;

import java.util.List;

/**
 * 恢复购买信息 bean
 */
public class RestoreInfo {

    private Data data;

    public Data getData() {
        ANRTrace.enter(28943);
        Data tempGet = data;
        ANRTrace.exit(28943);
        return tempGet;
    }

    public void setData(Data data) {
        ANRTrace.enter(28944);
        this.data = data;
        ANRTrace.exit(28944);
    }

    public class Data {
        /**
         * The list is stored and returned by reference, so a caller that changes the returned list
         * changes this object's data.
         */
        private List<String> purchase_list;

        public List<String> getPurchaseList() {
            ANRTrace.enter(33339);
            List<String> tempGet = purchase_list;
            ANRTrace.exit(33339);
            return tempGet;
        }

        public void setPurchaseList(List<String> purchase_list) {
            ANRTrace.enter(33340);
            this.purchase_list = purchase_list;
            ANRTrace.exit(33340);
        }
    }
}
