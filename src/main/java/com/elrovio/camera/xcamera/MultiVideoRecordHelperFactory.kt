/*
 * A singleton that acts as a no-argument function and returns a new VideoSegmentManager on every
 * call, so callers never share an instance.
 */
package com.elrovio.camera.xcamera

import com.elrovio.camera.VideoSegmentManager

object MultiVideoRecordHelperFactory : () -> VideoSegmentManager {

    override fun invoke(): VideoSegmentManager {
        return create()
    }

    private fun create(): VideoSegmentManager {
        return VideoSegmentManager()
    }
}
