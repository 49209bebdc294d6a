package com.elrovio.beautyplus;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import com.android.billingclient.api.PlayStoreStandIn;

import service.ai.AiImageService;
import service.billing.PurchaseVerificationService;
import service.feedback.FeedbackService;
import service.push.PushServer;
import service.material.MaterialService;

/**
 * Robolectric as the app's host, the way a device starts it: the manifest's content providers (RemoteInitProvider
 * sets up the remote services there) are created before the application, which Robolectric leaves off unless told.
 * The machine's network has the stand-ins of the maker's AI image service (stubs/service/ai), material server
 * (stubs/service/material), purchase server (stubs/service/billing), which asks the store of the app under test,
 * feedback service (stubs/service/feedback) and push server (stubs/service/push). They are the host's, outside the
 * app's sandbox: a test reaches the same ones (what the feedback service received, its stop).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        // The services start when the runner is built for a test class, before any of its tests
        // run. An IOException fails that class's initialization.
        super(testClass);
        try {
            AiImageService.start(); // the maker's AI image service, on this machine
            PushServer.start(); // the push server, on this machine
            PurchaseVerificationService.start(); // the purchase server, on this machine
            MaterialService.start(); // the material server, on this machine
            FeedbackService.start(); // the feedback service, on this machine
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes in packages starting with "service." are loaded by the host's loader rather than
        // each sandbox's. Tests and the app therefore share one copy of each service and its
        // state.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("service.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // This is set by reflection because the environment's class is the sandbox's own. It must
        // be set before super.beforeTest, which creates the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // The purchase service gets PlayStoreStandIn as loaded in this sandbox, the class the app
        // under test uses.
        PurchaseVerificationService.useStore(sandbox.bootstrappedClass(PlayStoreStandIn.class));
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
