/*
 * Holds the fixed list of languages offered for selection. A background task started in the
 * constructor builds one Resources object per locale, so that each language's name can be shown in
 * its own language. Once every entry is built, the list is posted to materialsLiveData, which
 * tells observers that getLocalizedString can find results. The stored language is captured at
 * construction so it can later be compared with the current setting.
 */
package com.elrovio.beautyplus.setting.language;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.util.TaskExecutor;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LanguageViewModel extends AndroidViewModel {
    @NonNull
    private final ArrayList<LanguageMaterial> materials;
    @NonNull
    private final HashMap<String, Resources> resourceMap;
    @NonNull
    private final MutableLiveData<List<LanguageMaterial>> materialsLiveData;
    @NonNull
    private final String initialLanguage;

    public LanguageViewModel(@NonNull Application application) {
        super(application);

        // Twelve entries. Only the two Chinese variants use predefined Locale constants, so only
        // their tags include a region; the others are language-only.
        materials = CollectionsKt.arrayListOf(new LanguageMaterial[]{new LanguageMaterial(ResSTRING.t_language_en, new Locale("en")), new LanguageMaterial(ResSTRING.t_language_es, new Locale("es")), new LanguageMaterial(ResSTRING.t_language_in, new Locale("in")), new LanguageMaterial(ResSTRING.t_language_ja, new Locale("ja")), new LanguageMaterial(ResSTRING.t_language_ko, new Locale("ko")), new LanguageMaterial(ResSTRING.t_language_pt, new Locale("pt")), new LanguageMaterial(ResSTRING.t_language_ru, new Locale("ru")), new LanguageMaterial(ResSTRING.t_language_th, new Locale("th")), new LanguageMaterial(ResSTRING.t_language_tr, new Locale("tr")), new LanguageMaterial(ResSTRING.t_language_vi, new Locale("vi")), new LanguageMaterial(ResSTRING.t_language_zh, Locale.SIMPLIFIED_CHINESE), new LanguageMaterial(ResSTRING.t_language_tw, Locale.TRADITIONAL_CHINESE)});
        resourceMap = new HashMap();
        materialsLiveData = new MutableLiveData();
        initialLanguage = LanguageConfig.Instance.getLanguageSetting();

        // Resources for all the locales are built off the calling thread, and the map stays empty
        // or partial until the loop finishes.
        TaskExecutor.execute("buildLanguageResources", new Runnable() {
            @Override
            public final void run() {
                ANRTrace.begin(16377);

                Iterator<LanguageMaterial> iterator = getMaterials().iterator();

                while (iterator.hasNext()) {
                    LanguageMaterial material = iterator.next();
                    // The key uses the same toLanguageTag conversion as the lookup in
                    // getLocalizedString, so the two match.
                    getResourceMap().put(material.getLocaleValue().toLanguageTag(),
                            LanguageConfig.Instance.getResourcesForLocale(material.getLocaleValue()));
                }

                // Posted only after the loop ends; postValue delivers on the main thread, so
                // observers are notified after every locale is in the map.
                getMaterialsLiveData().postValue(getMaterials());
                ANRTrace.end(16377);
            }
        });
    }

    @NonNull
    public final HashMap<String, Resources> getResourceMap() {
        ANRTrace.begin(13288);
        HashMap map = resourceMap;
        ANRTrace.end(13288);
        return map;
    }

    @NonNull
    public final ArrayList<LanguageMaterial> getMaterials() {
        ANRTrace.begin(13287);
        ArrayList list = materials;
        ANRTrace.end(13287);
        return list;
    }

    @NonNull
    public final String getLocalizedString(int resId, @NonNull Locale locale) {
        ANRTrace.begin(13291);

        String localizedString;
        localizedString = "";
        // Returns "" when no entry exists, either because the build has not finished or because
        // the locale was never listed; a tag mismatch such as Locale("zh") against "zh-CN" also
        // misses.
        Resources resources = resourceMap.get(locale.toLanguageTag());
        if(resources != null) {
            localizedString = resources.getString(resId);
        }

        ANRTrace.end(13291);
        return localizedString;
    }

    public final boolean isLanguageChanged() {
        ANRTrace.begin(13292);
        // Both sides come from getLanguageSetting, so an unset setting is "" on each side and
        // compares as equal.
        boolean equal = Objects.equals(LanguageConfig.Instance.getLanguageSetting(), this.initialLanguage);
        ANRTrace.end(13292);
        return equal;
    }

    @NonNull
    public final MutableLiveData<List<LanguageMaterial>> getMaterialsLiveData() {
        ANRTrace.begin(13289);
        MutableLiveData liveData = this.materialsLiveData;
        ANRTrace.end(13289);
        return liveData;
    }

    @NonNull
    public final String getInitialLanguage() {
        ANRTrace.begin(13290);
        String language = this.initialLanguage;
        ANRTrace.end(13290);
        return language;
    }
}
