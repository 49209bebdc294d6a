package com.elrovio.beautyplus.setting.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityLanguageBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.title.BackTitleItem;
import com.elrovio.widget.title.XTitleBar;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 语言
 */
public final class LanguageActivity extends BaseActivity {

    /**
     * Built lazily through ViewModelProvider on first access, so it survives configuration
     * changes.
     */
    @NonNull
    public final LanguageViewModel getViewModel() {
        ANRTrace.e(19757);
        LanguageViewModel value = (LanguageViewModel) viewModel.getValue();
        ANRTrace.a(19757);
        return value;
    }

    @NonNull
    private final Lazy viewModel;
    @NonNull
    private final Lazy viewBinding;
    @NonNull
    private final Lazy adapter;

    @NonNull
    public final ActivityLanguageBinding getViewBinding() {
        ANRTrace.e(19758);
        ActivityLanguageBinding value = (ActivityLanguageBinding) viewBinding.getValue();
        ANRTrace.a(19758);
        return value;
    }

    @NonNull
    public final MultiTypeAdapter getAdapter() {
        ANRTrace.e(19759);
        MultiTypeAdapter value = (MultiTypeAdapter) adapter.getValue();
        ANRTrace.a(19759);
        return value;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(19760);
        super.onCreate(savedInstanceState);
        // Reading the binding here inflates it for the first time.
        setContentView(getViewBinding().getRoot());

        XTitleBar.setBackTitleItem(getViewBinding().titleBar, new BackTitleItem() {
            @Override
            public void onItemClick(@Nullable View view) {
                ANRTrace.e(29816);
                onBackPressed();
                ANRTrace.a(29816);
            }
        }, 0, 2, null);
        final RecyclerView rv = getViewBinding().rv;
        rv.setAdapter(getAdapter());
        rv.setLayoutManager(new FastCenterScrollLayoutManager(this, RecyclerView.VERTICAL, false));

        getAdapter().registerInterceptor(LanguageMaterial.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int type, Object entity1) {
                ANRTrace.e(38684);
                boolean b = handleSelection(type, (LanguageMaterial) entity1);
                ANRTrace.a(38684);
                return b;
            }

            public final boolean handleSelection(int type, LanguageMaterial entity) {
                ANRTrace.e(38685);
                // Select first, then switch the app-wide Resources locale. The new tag is stored
                // after the switch.
                getAdapter().selectByData(entity);
                Context context = AppContext.getContext();
                Resources resources = context.getResources();
                // This changes the application context's configuration, so strings read through it
                // use the new locale from then on.
                resources.getConfiguration().setLocale(entity.getLocale());
                resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
                LanguageConfig.Instance.setLanguageSetting(entity.getLocale().toLanguageTag());
                // Relaunch this activity so the title and list are redrawn under the new locale.
                // onNewIntent refreshes them if the instance is reused.
                startActivity(new Intent(LanguageActivity.this, LanguageActivity.class));
                ANRTrace.a(38685);
                return false;
            }
        });

        getViewModel().getMaterialsLiveData().observe(this, new Observer<List<LanguageMaterial>>() {
            @Override
            public void onChanged(List<LanguageMaterial> materials) {
                ANRTrace.e(21866);
                if (materials != null) {
                    // The view model is given to the adapter as payload before the items are set,
                    // so holders can reach it while binding.
                    getAdapter().setPayload(getViewModel());
                    getAdapter().setItems(ItemListBuilder.create()
                            .addTyped(materials, LanguageViewHolder.class)
                            .getItems());

                    // Preselect the saved language by matching the stored BCP 47 language tag. If
                    // nothing matches, no row is selected.
                    String language = LanguageConfig.Instance.readLanguageSetting(AppContext.getContext());
                    LanguageMaterial selectedEntity = null;
                    for (LanguageMaterial entity : materials) {
                        if (Objects.equals(language, entity.getLocale().toLanguageTag())) {
                            selectedEntity = entity;
                            break;
                        }
                    }
                    if (selectedEntity != null) {
                        getAdapter().selectByData(selectedEntity);
                    }
                }
                ANRTrace.a(21866);
            }
        });
        ANRTrace.a(19760);
    }

    @Override
    public void onBackPressed() {
        ANRTrace.e(19761);
        // With no selection this is a plain back. With a selection, back returns normally only if
        // the language changed. Otherwise the home screen opens with HOME_TAG.
        if (getAdapter().getSelectedItem() != null) {
            if (getViewModel().isLanguageChanged()) {
                TransitionUtils.pushDownTransition(this);
                super.onBackPressed();
            } else {
                TransitionUtils.pushDownTransition(this);
                GoFunctionUtils.openHomeWithTag(this, HOME_TAG);
            }
        } else {
            TransitionUtils.pushDownTransition(this);
            super.onBackPressed();
        }
        ANRTrace.a(19761);
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        ANRTrace.e(19762);
        super.onNewIntent(intent);
        // Re-read the title, because the locale may have changed since onCreate.
        getViewBinding().titleBar.setTitle(ViewUtils.getString(ResSTRING.t_language));
        getAdapter().refreshAll();
        ANRTrace.a(19762);
    }

    private HashMap _$_findViewCache;

    public static final int HOME_TAG = 1;
    public static final Companion Companion;

    static {
        ANRTrace.e(19763);
        Companion = new Companion(null);
        ANRTrace.a(19763);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Nothing is created here. Each Lazy builds its value on the first getter call.
     */
    public LanguageActivity() {
        viewModel = LazyKt.lazy(new LanguageActivity.ViewModelInit(this));
        viewBinding = LazyKt.lazy(new LanguageActivity.BindingInit(this));
        adapter = LazyKt.lazy(new LanguageActivity.AdapterInit(this));
    }

    /**
     * Lookups are cached by id. A null result is stored but still looked up again next time,
     * because a null cache hit is treated as a miss.
     */
    public View findViewCached(int i) {
        ANRTrace.e(19764);
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(i);
        View view2 = view;
        if (view == null) {
            view2 = this.findViewById(i);
            _$_findViewCache.put(i, view2);
        }
        ANRTrace.a(19764);
        return view2;
    }

    /**
     * The next findViewCached call for any id goes back to findViewById.
     */
    public void clearViewCache() {
        ANRTrace.e(19765);
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
        ANRTrace.a(19765);
    }

    static final class ViewModelInit extends Lambda implements Function0 {
        final LanguageActivity activity;

        @NonNull
        public final LanguageViewModel createViewModel() {
            ANRTrace.e(11628);
            LanguageViewModel b = new ViewModelProvider(activity).get(LanguageViewModel.class);
            ANRTrace.a(11628);
            return b;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(11627);
            LanguageViewModel b = createViewModel();
            ANRTrace.a(11627);
            return b;
        }

        ViewModelInit(LanguageActivity $outer) {
            super(0);
            activity = $outer;
        }
    }

    static final class BindingInit extends Lambda implements Function0 {
        final LanguageActivity activity;

        @NonNull
        public final ActivityLanguageBinding createBinding() {
            ANRTrace.e(34372);
            ActivityLanguageBinding b = ActivityLanguageBinding.inflate(activity.getLayoutInflater());
            ANRTrace.a(34372);
            return b;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(34371);
            ActivityLanguageBinding b = createBinding();
            ANRTrace.a(34371);
            return b;
        }

        BindingInit(LanguageActivity $outer) {
            super(0);
            activity = $outer;
        }
    }

    static final class AdapterInit extends Lambda implements Function0 {
        final LanguageActivity activity;

        @NonNull
        public final MultiTypeAdapter createAdapter() {
            ANRTrace.e(12052);
            MultiTypeAdapter b = new MultiTypeAdapter(activity);
            ANRTrace.a(12052);
            return b;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(12051);
            MultiTypeAdapter b = createAdapter();
            ANRTrace.a(12051);
            return b;
        }

        AdapterInit(LanguageActivity $outer) {
            super(0);
            activity = $outer;
        }
    }
}
