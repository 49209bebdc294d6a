/*
 * Queue of callbacks run one at a time. Each dispatch removes the oldest callback and passes it
 * the chain, so that callback can call dispatchNext to continue with the next one. Nothing runs
 * when the queue is empty.
 */
package com.elrovio.widget;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class SaveActionChain {

    public interface EventCallback {
        void onEvent(SaveActionChain chain);
    }

    List<EventCallback> listeners = new ArrayList<>();

    public void enqueue(EventCallback listener){
        ANRTrace.enter(12841);
        listeners.add(listener);
        ANRTrace.exit(12841);
    }

    public void removeAndDispatch() {
        ANRTrace.enter(12842);
        if (listeners.size() < 1) {
            ANRTrace.exit(12842);
            return;
        }
        EventCallback listener = listeners.remove(0);
        // Null callbacks are accepted by enqueue and only consumed here, which halts the chain
        // until dispatch is called again.
        if (listener != null) {
            listener.onEvent(this);
        }
        ANRTrace.exit(12842);
    }

    public void dispatchNext(){
        ANRTrace.enter(12843);
        removeAndDispatch();
        ANRTrace.exit(12843);
    }
}
