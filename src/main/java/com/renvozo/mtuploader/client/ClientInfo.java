/*
 * Holds one client's Messenger together with an ordered, duplicate-free list of its upload beans.
 * ClientManager creates one per client id and swaps the messenger in place when that client
 * registers again, so the bean list survives re-registration.
 */
package com.renvozo.mtuploader.client;

import android.os.Messenger;

import androidx.annotation.NonNull;

import com.renvozo.mtuploader.bean.MtUploadBean;
import com.res.ANRTrace;

import java.util.LinkedList;

public class ClientInfo {

    private Messenger messenger;
    private final LinkedList<MtUploadBean> beans = new LinkedList<>();


    public ClientInfo(Messenger messenger) {
        this.messenger = messenger;
    }

    /**
     * Skips a bean the list already contains by equals, so adding the same bean twice keeps one
     * entry.
     */
    public void addBean(MtUploadBean bean) {
        ANRTrace.enter(55906);
        if (!beans.contains(bean)) {
            beans.add(bean);
        }
        ANRTrace.exit(55906);
    }

    public Messenger getMessenger() {
        ANRTrace.enter(55903);
        try {
            return messenger;
        } finally {
            ANRTrace.exit(55903);
        }
    }

    @NonNull
    public LinkedList<MtUploadBean> getBeans() {
        ANRTrace.enter(55905);
        try {
            return beans;
        } finally {
            ANRTrace.exit(55905);
        }
    }

    public void removeBean(MtUploadBean bean) {
        ANRTrace.enter(55907);
        beans.remove(bean);
        ANRTrace.exit(55907);

    }

    void setMessenger(Messenger messenger) {
        ANRTrace.enter(55904);
        this.messenger = messenger;
        ANRTrace.exit(55904);

    }
}
