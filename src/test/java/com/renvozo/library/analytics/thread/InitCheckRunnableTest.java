package com.renvozo.library.analytics.thread;

import static org.junit.Assert.assertEquals;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The follow-up action a caller hands to the init check runs even when the component was already initialized, without initializing it again. */
@RunWith(AppTestRunner.class)
public class InitCheckRunnableTest {

    @Test
    public void theFollowUpActionRunsWhenTheComponentIsAlreadyInitialized() {
        final int[] initializations = {0};
        final int[] actions = {0};
        InitializableComponent component = new InitializableComponent() {
            @Override
            public void initialize() {
                initializations[0]++;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        };

        new InitCheckRunnable(component, () -> actions[0]++).run();

        assertEquals(1, actions[0]);
        assertEquals(0, initializations[0]);
    }
}
