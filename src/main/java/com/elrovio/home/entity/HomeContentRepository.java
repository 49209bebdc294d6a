/*
 * Loads home-screen module data and publishes it through contentLiveData. The flow starts with
 * loadLocalContent, which runs LoadHomeContentTask in the background. That task reads the cached
 * JSON file or the bundled asset, posts it, clears the loading flag and then calls
 * loadOnlineHomeContent. The network result is filtered by filterModules, posted on the main
 * thread, written back to the cache file and its update token saved for the next request. The
 * volatile loading flag is shared by these steps: while it is set, both load methods return
 * immediately.
 */
package com.elrovio.home.entity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.util.GsonHolder;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.renvozo.http.api.HomeApi;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.net.ApiResponse;
import app.network.callback.ResponseHandler;
import app.core.network.callback.XHttpUtils;
import app.settings.AppSettings;
import app.settings.SubscribeManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class HomeContentRepository {

    public static final int MAX_COUNT = 99;

    @NonNull
    public static final String DEFAULT_HOME_CONFIG = "home/home_default_config.json";

    /**
     * Computed once in the static initializer from the application context, then used both as the
     * read source in LoadHomeContentTask and as the write target after a successful fetch.
     */
    @NonNull
    private static final String externalConfigPath;

    @NonNull
    public static final String KEY_HOME_CONTENT_UPDATE = "KEY_HOME_CONTENT_UPDATE";

    public static final Companion Companion;

    @NonNull
    private final MutableLiveData<ModuleTheme> contentLiveData = new MutableLiveData<>();

    /**
     * Written from the background task and the HTTP callbacks as well as read by callers, so it is
     * volatile. Every path that sets it must clear it, or both loaders stay blocked.
     */
    private volatile boolean loading;

    static {
        ANRTrace.begin(37215);
        Companion = new Companion(null);
        // Kotlin's null check on the next line throws if this returns null, which fails
        // initialization of the whole class.
        String path = StoragePaths.getSubDir(AppContext.getContext(), DEFAULT_HOME_CONFIG);
        Intrinsics.checkNotNullExpressionValue(path, "PathUtil.getExternalFile\u2026t(), DEFAULT_HOME_CONFIG)");
        externalConfigPath = path;
        ANRTrace.end(37215);
    }

    /**
     * Static bridge that lets the nested callbacks and LoadHomeContentTask reach the private
     * filterModules.
     */
    public static final void access$filterModules(HomeContentRepository repository, ModuleTheme moduleTheme) {
        ANRTrace.begin(37216);
        repository.filterModules(moduleTheme);
        ANRTrace.end(37216);
    }

    public static final String access$getExternalConfigPath$cp() {
        ANRTrace.begin(37217);
        String path = HomeContentRepository.externalConfigPath;
        ANRTrace.end(37217);
        return path;
    }

    public final boolean isLoading() {
        ANRTrace.begin(37209);
        boolean loading = this.loading;
        ANRTrace.end(37209);
        return loading;
    }

    public final void setLoading(boolean loading) {
        ANRTrace.begin(37210);
        this.loading = loading;
        ANRTrace.end(37210);
    }

    @NonNull
    public final MutableLiveData<ModuleTheme> getContentLiveData() {
        ANRTrace.begin(37211);
        MutableLiveData<ModuleTheme> contentLiveData = this.contentLiveData;
        ANRTrace.end(37211);
        return contentLiveData;
    }

    /**
     * Returns immediately while any load is running. Otherwise it marks loading before queueing
     * the task, so a second call made before the task runs is ignored.
     */
    public final void loadLocalContent() {
        ANRTrace.begin(37212);
        if (this.loading) {
            ANRTrace.end(37212);
            return;
        }
        this.loading = true;
        TaskExecutor.execute(new LoadHomeContentTask(this, ""));
        ANRTrace.end(37212);
    }

    public final void loadOnlineHomeContent() {
        ANRTrace.begin(37213);
        if (this.loading) {
            ANRTrace.end(37213);
            return;
        }
        this.loading = true;
        // Sends the update token saved from the previous successful response. On the first run no
        // token has been saved, so the stored default "" is sent.
        XHttpUtils.execute(XHttpUtils.api(HomeApi.class).fetchHomeContent(AppSettings.readString(AppContext.getContext(), KEY_HOME_CONTENT_UPDATE, "")).build(), new Function1() {

            @Override
            public Object invoke(Object obj) {
                ANRTrace.begin(20567);
                invoke((ResponseHandler) obj);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(20567);
                return unit;
            }

            public final void invoke(@NonNull ResponseHandler<ApiResponse<ModuleTheme>> responseHandler) {
                ANRTrace.begin(20568);
                Intrinsics.checkNotNullParameter(responseHandler, "$receiver");
                responseHandler.setOnSuccess(new Function1() {

                    @Override
                    public Object invoke(Object obj) {
                        ANRTrace.begin(31162);
                        invoke((ApiResponse) obj);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(31162);
                        return unit;
                    }

                    public final void invoke(@NonNull final ApiResponse<ModuleTheme> response) {
                        ANRTrace.begin(31163);
                        Intrinsics.checkNotNullParameter(response, "it");
                        // Cleared first, before filtering or posting, so a later load can start
                        // even if the rest of this handler throws.
                        HomeContentRepository.this.setLoading(false);
                        // Filters in place, so the data posted, serialized and cached below is
                        // already stripped of unusable modules.
                        HomeContentRepository.access$filterModules(HomeContentRepository.this, response.getData());
                        ModuleTheme moduleTheme = response.getData();
                        List modules = moduleTheme != null ? moduleTheme.getModules() : null;
                        // Only a non-empty filtered list replaces the cache and token. An empty
                        // result posts null but leaves the previous cache file and token
                        // untouched.
                        if (!ListUtils.isEmpty(modules)) {
                            SubscribeManager.setShowHomeSubsEnter(true);
                            // Serialized here on the callback thread; the Runnable below reads
                            // response.getData() again when it runs, not this string.
                            String json = GsonHolder.getGson().toJson(response.getData());
                            MainThread2.runOnMainThread(new Runnable() {

                                @Override
                                public final void run() {
                                    ANRTrace.begin(22171);
                                    HomeContentRepository.this.getContentLiveData().setValue(response.getData());
                                    ANRTrace.end(22171);
                                }
                            });
                            FileUtils.writeFile(json, HomeContentRepository.Companion.getExternalConfigPath());
                            String update = response.getUpdate();
                            // Stored so the next fetchHomeContent call sends it as its parameter.
                            AppSettings.setStringValue(AppContext.getContext(), KEY_HOME_CONTENT_UPDATE, update);
                        } else {
                            MainThread2.runOnMainThread(new Runnable() {

                                @Override
                                public final void run() {
                                    ANRTrace.begin(34530);
                                    HomeContentRepository.this.getContentLiveData().setValue(null);
                                    ANRTrace.end(34530);
                                }
                            });
                        }
                        ANRTrace.end(31163);
                    }
                });
                responseHandler.setOnFailure(new Function1() {

                    @Override
                    public Object invoke(Object obj) {
                        ANRTrace.begin(40140);
                        invoke((Throwable) obj);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(40140);
                        return unit;
                    }

                    public final void invoke(@NonNull Throwable th) {
                        ANRTrace.begin(40141);
                        Intrinsics.checkNotNullParameter(th, "it");
                        // A failure also posts null, so observers see the same value for a failed
                        // request as for an empty module list.
                        HomeContentRepository.this.setLoading(false);
                        MainThread2.runOnMainThread(new Runnable() {

                            @Override
                            public final void run() {
                                ANRTrace.begin(4372);
                                HomeContentRepository.this.getContentLiveData().setValue(null);
                                ANRTrace.end(4372);
                            }
                        });
                        ANRTrace.end(40141);
                    }
                });
                ANRTrace.end(20568);
            }
        });
        ANRTrace.end(37213);
    }

    // Drops modules of unknown type and modules whose content is missing.
    private final void filterModules(ModuleTheme moduleTheme) {
        ANRTrace.begin(37214);
        // Works through an Iterator so modules can be removed in place. A null theme or null
        // module list leaves nothing to do.
        if (moduleTheme != null) {
            List modules = moduleTheme.getModules();
            if (modules != null) {
                Iterator iterator = modules.iterator();
                while (iterator.hasNext()) {
                    ContentModule module = (ContentModule) iterator.next();
                    Integer type = module.getType();
                    // Types 1, 2 and 3 branch below; any other value, or null, is removed at the
                    // innermost check.
                    if (type == null || type.intValue() != 1) {
                        if (type == null || type.intValue() != 2) {
                            if (type == null || type.intValue() != 3) {
                                iterator.remove();
                                continue;
                            }
                            if (module.getBanner() == null) {
                                iterator.remove();
                            }
                            continue;
                        }
                        List materialList = module.getMaterialList();
                        // For type 2 a null list keeps the module; only a present but empty list
                        // reaches the remove below. The two type rechecks both fall through to
                        // continue for a type-2 module.
                        if (materialList == null || !materialList.isEmpty()) {
                            Integer currentType = module.getType();
                            if (currentType != null && currentType.intValue() == 1) {
                                continue;
                            }
                            Integer recheckedType = module.getType();
                            if (recheckedType != null && recheckedType.intValue() == 2) {
                                continue;
                            }
                        }
                        iterator.remove();
                        continue;
                    }
                    // Type 1 uses the same rule: the module is removed only when the slideshow
                    // list exists and is empty.
                    List slideshowList = module.getSlideshowList();
                    if (slideshowList != null && slideshowList.isEmpty()) {
                        iterator.remove();
                    }
                }
            }
        }
        ANRTrace.end(37214);
    }

    /**
     * Static holder exposing the cache file path to LoadHomeContentTask and the fetch callback.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final String getExternalConfigPath() {
            ANRTrace.begin(25496);
            String path = HomeContentRepository.access$getExternalConfigPath$cp();
            ANRTrace.end(25496);
            return path;
        }
    }
}
