/*
 * Wraps a native manager handle that holds text-template groups, which are passed to it by their
 * native pointer. release frees the handle and sets the released flag so finalize does not throw.
 * updateGroup re-adds a group whose native handle was rebuilt and otherwise asks the native side
 * to refresh it.
 */
package com.renvozo.media.mtmvcore;

public class MTTextTemplateManager {
    protected long nativePtr;
    protected boolean released = false;

    public MTTextTemplateManager(long handle) {
        nativePtr = handle;
    }

    private native void addText(long ptr, long textGrpPtr);

    /**
     * Returns 0 for a null manager.
     */
    protected static long getHandle(MTTextTemplateManager textTemplateManager) {
        return (textTemplateManager == null) ? 0 : textTemplateManager.nativePtr;
    }

    private native long getText(long ptr, int idx);

    private native int getTextsNum(long ptr);

    private native void native_cleanup(long ptr);

    private native void native_finalize(long ptr);

    private native void removeAllTexts(long ptr);

    private native boolean removeText(long ptr, int idx);

    private native void setTextTemplateType(long ptr, int type, long param);

    private native void updateText(long ptr, long textGrpPtr);

    public void addGroup(MTTextTemplateGroup group) {
        addText(nativePtr, MTMVGroup.getCPtr(group));
    }

    public void cleanup() {
        native_cleanup(nativePtr);
    }

    public int getTextCount() {
        return getTextsNum(nativePtr);
    }

    /**
     * After release, nativePtr is 0, and any later call passes 0 to native methods.
     */
    public void release() {
        native_finalize(nativePtr);
        nativePtr = 0;
        released = true;
    }

    public void removeAllGroups() {
        removeAllTexts(nativePtr);
    }

    /**
     * Throws when the object is collected without release having been called.
     */
    @Override
    protected void finalize() throws Throwable {
        if (released) {
            super.finalize();
        }
        else {
            throw new RuntimeException("MTTextTemplateManager native res leak, please call func `release` ");
        }
    }

    public void setGroupType(int type, long param) {
        setTextTemplateType(nativePtr, type, param);
    }

    /**
     * group.update returns true after a full rebuild, whose new native pointer the manager has not
     * seen yet, so the group is added instead of updated.
     */
    public void updateGroup(MTTextTemplateGroup group, TextTemplateParams params) {
        if (group.update(params)) {
            addGroup(group);
        }
        else {
            updateText(nativePtr, MTMVGroup.getCPtr(group));
        }
    }
}
