/*
 * Each invoke returns a new BeautyPupilCompatorTask carrying the same fixed task name.
 */
package com.elrovio.repository.child.makeup

object BeautyPupilCompatorFactory : () -> BeautyPupilCompatorTask {
    override fun invoke(): BeautyPupilCompatorTask {
        return BeautyPupilCompatorTask("beautyplus_pupil")
    }
}
