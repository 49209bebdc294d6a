/*
 * A stored lambda that tells StudioConfig the draft need not be deleted.
 */
package com.elrovio.studio

private val GotoSaveShareReset = {
    StudioConfig.setNeedDeleteDraft(false)
}
