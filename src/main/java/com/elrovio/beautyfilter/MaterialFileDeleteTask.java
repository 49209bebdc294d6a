package com.elrovio.beautyfilter;

import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

/**
 * Background task that schedules the filter's material file for removal.
 */
public final class MaterialFileDeleteTask extends NamedTask {
    final Filter filter;

    MaterialFileDeleteTask(Filter filter, String name) {
        super(name);
        this.filter = filter;
    }

    @Override
    public void execute() {
        ANRTrace.e(31749);
        String materialPath = this.filter.getMaterialPath();
        boolean isBlank;
        // A null or blank path means there is nothing to remove, so the task does nothing.
        if (materialPath != null && !StringsKt.isBlank(materialPath)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (!isBlank) {
            // The path is read a second time, so the null check below guards this second read.
            materialPath = this.filter.getMaterialPath();
            if (materialPath == null) {
                Intrinsics.throwNpe();
            }

            File materialFile = new File(materialPath);
            // The file is only marked for deletion when the JVM exits; it stays on disk until
            // then.
            materialFile.deleteOnExit();
        }

        ANRTrace.a(31749);
    }
}
