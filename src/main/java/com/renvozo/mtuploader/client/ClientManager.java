/*
 * Maps client ids to ClientInfo records and routes messenger and bean lookups through that map. A
 * client must be registered before beans can be added or removed for it: calls for an unknown id
 * are logged and ignored, and lookups for one return null. Unregistering or clearing drops the
 * client's beans along with its messenger. The map has no synchronization of its own.
 */
package com.renvozo.mtuploader.client;

import android.os.Messenger;

import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientManager {
    private static final String TAG = "ClientManager";
    private final Map<String, ClientInfo> clients = new HashMap<>();

    /**
     * A second registration with the same id only replaces the messenger and keeps the beans
     * already collected for that client.
     */
    public void registerClient(String clientId, Messenger messenger) {
        ANRTrace.enter(55814);
        ClientInfo clientInfo = clients.get(clientId);
        if (clientInfo == null) {
            clientInfo = new ClientInfo(messenger);
            clients.put(clientId, clientInfo);
        } else {
            clientInfo.setMessenger(messenger);
        }
        ANRTrace.exit(55814);
    }

    public void addUploadBean(String clientId, MtUploadBean bean) {
        ANRTrace.enter(55819);
        // bean.getId() is read before the client lookup, so a null bean throws here even when the
        // client is unknown.
        UploadLog.debug(TAG, "addClientUploadBean clientId " + clientId + " uploadBean id:" + bean.getId());
        ClientInfo clientInfo = clients.get(clientId);
        if (clientInfo == null) {
            UploadLog.debug(TAG, "addClientUploadBean error clientInfo is null");
            ANRTrace.exit(55819);
            return;
        }
        clientInfo.addBean(bean);
        ANRTrace.exit(55819);
    }

    public void clear() {
        ANRTrace.enter(55817);
        clients.clear();
        ANRTrace.exit(55817);
    }

    public Messenger getMessenger(String clientId) {
        ANRTrace.enter(55818);
        ClientInfo clientInfo = clients.get(clientId);
        try {
            return clientInfo == null ? null : clientInfo.getMessenger();
        } finally {
            ANRTrace.exit(55818);
        }
    }

    /**
     * Returns null for an unknown id and otherwise ClientInfo's live list, so callers must check
     * for null, and any edits they make change the stored beans.
     */
    public List<MtUploadBean> getBeans(String clientId) {
        ANRTrace.enter(55815);
        ClientInfo clientInfo = clients.get(clientId);
        try {
            return clientInfo == null ? null : clientInfo.getBeans();
        } finally {
            ANRTrace.exit(55815);
        }
    }


    public void unregisterClient(String clientId) {
        ANRTrace.enter(55816);
        clients.remove(clientId);
        ANRTrace.exit(55816);
    }

    public void removeUploadBean(String clientId, MtUploadBean bean) {
        ANRTrace.enter(55820);
        UploadLog.debug(TAG, "removeClientUploadBean clientId " + clientId + " uploadBean id:" + bean.getId());
        ClientInfo clientInfo = clients.get(clientId);
        if (clientInfo == null) {
            UploadLog.debug(TAG, "removeClientUploadBean error, clientInfo is null");
            ANRTrace.exit(55820);
            return;
        }
        clientInfo.removeBean(bean);
        ANRTrace.exit(55820);
    }
}
