/*
 * Stores the popup guide data as a JSON string in ArDownloadConfig's business data entry, so
 * readJson returns what writeJson last stored. ArUrlManager.saveResource writes to the same entry,
 * which means JSON saved through the loader is what this cache reads.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;

import app.settings.ArDownloadConfig;
import com.elrovio.beautyplus.advert.popup.ArPopupGuideData;
import com.res.ANRTrace;

public class ArPopWindowCache extends JsonCache<ArPopupGuideData> {
    public ArPopWindowCache(Context context) {
        super(context);
    }

    @Override
    String readJson(Context context) {
        try {
            ANRTrace.e(35385);
            return ArDownloadConfig.getBusinessData(context);
        } finally {
            ANRTrace.a(35385);
        }
    }

    @Override
    void writeJson(Context context, String json) {
        try {
            ANRTrace.e(35386);
            ArDownloadConfig.setBusinessData(context, json);
        } finally {
            ANRTrace.a(35386);
        }
    }
}
