/*
 * Relays the download lifecycle of one FilterGroup to the manager's group download live data. Each
 * callback first updates the template's progress and usually its download status, then posts the
 * same template object through a different method of that live data, so observers see the
 * template's current state. The downloadTemplate passed in is stored.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;

import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.DownloadStateHolder;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDownloadListener implements DownloadCallback {
    final FilterGroup template;
    final NewBeautyFilterManager manager;
    final FilterGroup downloadTemplate;

    FilterDownloadListener(FilterGroup template, NewBeautyFilterManager manager, FilterGroup downloadTemplate) {
        this.template = template;
        this.manager = manager;
        this.downloadTemplate = downloadTemplate;
    }

    @Override
    public void onProgress(int progress) {
        ANRTrace.e(23028);
        // Status is refreshed before progress is set, so the posted template carries both.
        this.template.checkDownloadStatus();
        this.template.setProgress(progress);
        this.manager.getGroupDownloadLiveData().postResult(this.template);
        ANRTrace.a(23028);
    }

    @Override
    public void onError(@NonNull Exception e) {
        ANRTrace.e(23029);
        Intrinsics.checkNotNullParameter(e, "e");
        // Progress drops back to 0 and the exception travels with the template; unlike the other
        // callbacks, this one does not call checkDownloadStatus.
        this.template.setProgress(0);
        this.manager.getGroupDownloadLiveData().postState(this.template, e);
        ANRTrace.a(23029);
    }

    @Override
    public void onStart() {
        ANRTrace.e(23027);
        this.template.checkDownloadStatus();
        // A new download starts from progress 0.
        this.template.setProgress(0);
        this.manager.getGroupDownloadLiveData().postContent(this.template);
        ANRTrace.a(23027);
    }

    @Override
    public void onSuccess() {
        ANRTrace.e(23030);
        this.template.checkDownloadStatus();
        // Progress is reset to 0 once the download finishes, and the template is then posted
        // through postProgress.
        this.template.setProgress(0);
        this.manager.getGroupDownloadLiveData().postProgress(this.template);
        ANRTrace.a(23030);
    }
}
