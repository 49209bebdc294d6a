/*
 * Runs on the store's write thread and turns each queued message into a flush of one cached key:
 * what selects the cache and obj carries the key.
 */
package com.elrovio.util.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WriteHandler extends Handler {

    final SharedPrefStore owner;

    WriteHandler(SharedPrefStore ownerx, Looper looper){
        super(looper);
        owner = ownerx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages without a String key cannot name an entry and are ignored.
        if(msg == null || !(msg.obj instanceof String)){
            return;
        }
        // The literals match SharedPrefStore's TYPE_ constants, and unknown codes fall through to
        // default and are dropped.
        switch (msg.what){
            case 1:
                SharedPrefStore.getIntCache(owner).flush((String) msg.obj);
                break;
            case 2:
                SharedPrefStore.getFloatCache(owner).flush((String) msg.obj);
                break;
            case 3:
                SharedPrefStore.getLongCache(owner).flush((String) msg.obj);
                break;
            case 4:
                SharedPrefStore.getStringCache(owner).flush((String) msg.obj);
                break;
            case 5:
                SharedPrefStore.getBoolCache(owner).flush((String) msg.obj);
                break;
            default:
                break;
        }
    }

}
