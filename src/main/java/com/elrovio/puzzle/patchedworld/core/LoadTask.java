/*
 * Turns one image path into a TaskBatch job so that ImagePipelineWarehouse.loadImages can load
 * paths in parallel. Each job keeps the warehouse and the config. process casts its argument to a
 * String and builds an ImageProcessProcedure through createTask, passing the config's summary,
 * imagePath, width and height with copying disabled.
 */
package com.elrovio.puzzle.patchedworld.core;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.asynctask.TaskBatch;
import com.elrovio.puzzle.patchedworld.imageware.image_process.ImageProcessProcedure;
import com.res.ANRTrace;

class LoadTask extends TaskBatch.Job {
    final ImagePipelineWarehouse owner;
    final ImagePipelineWarehouse.PipelineConfig config;

    LoadTask(ImagePipelineWarehouse warehouse, String path, ImagePipelineWarehouse.PipelineConfig pipelineConfig) {
        super(path);
        owner = warehouse;
        config = pipelineConfig;
    }

    @Override
    public Object process(@NonNull Object s) {
        ANRTrace.begin(13051);
        ImageProcessProcedure procedure = loadImage((String) s);
        ANRTrace.end(13051);
        return procedure;
    }

    public ImageProcessProcedure loadImage(@NonNull String path) {
        ANRTrace.begin(13050);
        ImageProcessProcedure task = ImagePipelineWarehouse.createTask(owner, config.summary, config.imagePath, path
                , false, config.width, config.height);
        ANRTrace.end(13050);
        return task;
    }
}
