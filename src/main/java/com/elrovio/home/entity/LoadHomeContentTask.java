/*
 * Background step of HomeContentRepository.loadLocalContent. It parses the cached home config,
 * filters it, falls back to the bundled asset, and posts the result on the main thread. It then
 * hands control to the online fetch. It must run only after the repository has set its loading
 * flag, which it clears before starting the network request.
 */
package com.elrovio.home.entity;

import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.settings.SubscribeManager;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class LoadHomeContentTask extends NamedTask {
    final HomeContentRepository repository;

    LoadHomeContentTask(HomeContentRepository homeContentRepository, String name) {
        super(name);
        this.repository = homeContentRepository;
    }

    @Override
    public void execute() {
        ANRTrace.begin(21122);
        final Ref.ObjectRef<ModuleTheme> objectRef = new Ref.ObjectRef<>();
        // Parsed and then filtered in place, so a cached theme whose modules are all removed still
        // has a non-null, possibly empty list and does not fall back.
        ModuleTheme moduleTheme = (ModuleTheme) GsonUtils.fromJson6(FileUtils.readFile(HomeContentRepository.Companion.getExternalConfigPath()), ModuleTheme.class);
        HomeContentRepository.access$filterModules(this.repository, moduleTheme);
        if (moduleTheme != null && moduleTheme.getModules() != null) {
            SubscribeManager.setShowHomeSubsEnter(true);
        }
        objectRef.element = moduleTheme;
        List modules = moduleTheme != null ? moduleTheme.getModules() : null;
        // Falls back to the bundled asset when the cached config has no modules.
        if (modules == null) {
            // The asset result is posted as it is, without passing through filterModules.
            objectRef.element = (ModuleTheme) GsonUtils.fromJson6(FileUtils.readAssetFile(AppContext.getContext(),
                    HomeContentRepository.DEFAULT_HOME_CONFIG), ModuleTheme.class);
        }
        MainThread2.runOnMainThread(new Runnable() {

            @Override
            public final void run() {
                ANRTrace.begin(6472);
                LoadHomeContentTask.this.repository.getContentLiveData().setValue(objectRef.element);
                ANRTrace.end(6472);
            }
        });
        // Must happen before the next call: loadOnlineHomeContent returns immediately while
        // loading is still true.
        this.repository.setLoading(false);
        this.repository.loadOnlineHomeContent();
        ANRTrace.end(21122);
    }
}
