/*
 * Extends ContextHolder with a slot for the Agent, so AbsClient can keep the client and its
 * context in one static object. AgentHolderBase keeps both in plain fields and wraps each accessor
 * in ANRTrace begin and end markers.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.remote.Agent;
import com.renvozo.library.analytics.sdk.content.ContextHolder;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

public interface AgentHolder extends ContextHolder {
    class AgentHolderBase implements AgentHolder {
        protected Agent agent;
        protected TeemoContext context;

        @Override
        public void setContext(TeemoContext teemoContext) {
            ANRTrace.begin(52170);
            this.context = teemoContext;
            ANRTrace.end(52170);
        }

        @Override
        public TeemoContext getContext() {
            ANRTrace.begin(52169);
            TeemoContext context = this.context;
            ANRTrace.end(52169);
            return context;
        }

        @Override
        public Agent getAgent() {
            ANRTrace.begin(52167);
            Agent agent = this.agent;
            ANRTrace.end(52167);
            return agent;
        }

        @Override
        public void setAgent(Agent agent) {
            ANRTrace.begin(52168);
            this.agent = agent;
            ANRTrace.end(52168);
        }
    }

    /**
     * Null until setAgent is called; AbsClient treats a null agent as not initialized.
     */
    Agent getAgent();

    void setAgent(Agent agent);
}
