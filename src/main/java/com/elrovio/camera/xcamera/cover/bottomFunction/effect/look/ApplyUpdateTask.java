/*
 * Reconciles the locally stored look materials with a server list. It reads all rows from the
 * material DAO, diffs them against the response data with ListDiffer, and applies the resulting
 * inserts, updates and deletes back through the same DAO. After these writes it saves the
 * response's update value in LookConfig. It then asks the repository to reload if its in-memory
 * list is empty or holds exactly two entries. It runs as a named task on the executor, started by
 * UpdateCallback.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import androidx.annotation.Nullable;

import app.net.ApiResponse;

import com.elrovio.util.DiffCallbackDefaults;
import com.elrovio.util.ListDiffer;
import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import java.util.List;

public final class ApplyUpdateTask extends NamedTask {
    /**
     * Server payload: execute reads its data list for the diff, and the diff callback reads its
     * update value.
     */
    final ApiResponse<List<LookMaterial>> response;

    ApplyUpdateTask(ApiResponse<List<LookMaterial>> apiResponse, String str) {
        super(str);
        this.response = apiResponse;
    }

    @Override
    public void execute() {
        ANRTrace.e(38666);
        // The full local table from the DAO, used as the other side of the diff.
        List<LookMaterial> localMaterials = LookMaterialRepository.INSTANCE.getMaterialDao().getAll();
        ListDiffer.diff(this.response.getData(), localMaterials, new ListDiffer.DiffCallback() {
            public void handleDiff(@Nullable List<LookMaterial> list, @Nullable List<LookMaterial> list2, @Nullable List<LookMaterial> list3, @Nullable List<LookMaterial> list4) {
                ANRTrace.e(23771);
                if (list != null) {
                    for (LookMaterial lookMaterial : list) {
                        // Rows in the first list lose an isInside value of 1 before insertion; any
                        // other value is stored unchanged.
                        if (lookMaterial.isInside() == 1) {
                            lookMaterial.setInside(0);
                        }
                        LookMaterialRepository.INSTANCE.getMaterialDao().insertMaterial(lookMaterial);
                    }
                }
                if (list2 != null) {
                    for (LookMaterial updateMaterial : list2) {
                        LookMaterialRepository.INSTANCE.getMaterialDao().updateMaterial(updateMaterial);
                    }
                }
                if (list3 != null) {
                    for (LookMaterial deleteMaterial : list3) {
                        LookMaterialRepository.INSTANCE.getMaterialDao().deleteMaterial(deleteMaterial);
                    }
                }
                if (list4 != null) {
                    for (LookMaterial updateMaterial2 : list4) {
                        LookMaterialRepository.INSTANCE.getMaterialDao().updateMaterial(updateMaterial2);
                    }
                }
                // Saved only after all writes. The next fetchUpdates sends this value, and
                // UpdateCallback skips a later response that carries the same value.
                LookConfig.Companion.getInstance().setUpdateValue(ApplyUpdateTask.this.response.getUpdate());
                LookMaterialRepository.INSTANCE.checkLocalData();
                ANRTrace.a(23771);
            }

            @Override
            public void onResult(Object o, Object o2, Object o3) {
                DiffCallbackDefaults.onResult(this, o, o2, o3);
            }

            @Override
            public void onDiffResult(Object o, Object o2, Object o3, Object o4) {
                ANRTrace.e(23771);
                handleDiff((List) o, (List) o2, (List) o3, (List) o4);
                ANRTrace.a(23771);
            }
        });
        ANRTrace.a(38666);
    }
}
