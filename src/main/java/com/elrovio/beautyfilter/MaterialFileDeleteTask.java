/*
 * Task that deletes the material folder of one Filter from disk when the filter has a non-blank
 * material path. execute reads the path, skips null or whitespace-only values, and otherwise hands
 * the path to FileUtils.deletePath.
 */
package com.elrovio.beautyfilter;

import com.elrovio.util.NamedTask;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Background task that removes the filter's material folder.
 */
public final class MaterialFileDeleteTask extends NamedTask {
    final Filter filter;

    /**
     * The name goes to NamedTask; the filter is kept for execute to read later.
     */
    MaterialFileDeleteTask(Filter filter, String name) {
        super(name);
        this.filter = filter;
    }

    @Override
    public void execute() {
        ANRTrace.e(31749);
        String materialPath = this.filter.getMaterialPath();
        boolean isBlank;
        // A null, empty or whitespace-only path, such as "  ", means nothing is deleted.
        if (materialPath != null && !StringsKt.isBlank(materialPath)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (!isBlank) {
            // The getter is read a second time; if it now returns null, throwNpe raises a
            // NullPointerException instead of deleting.
            materialPath = this.filter.getMaterialPath();
            if (materialPath == null) {
                Intrinsics.throwNpe();
            }

            // The material folder is removed from disk right away, with its files.
            FileUtils.deletePath(materialPath);
        }

        ANRTrace.a(31749);
    }
}
