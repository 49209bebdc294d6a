/*
 * Holds byte buffers and float arrays that describe one 3D face result, plus a float scale. Its
 * only method is clone, which first takes the shallow field copy from Object.clone. It then swaps
 * each non-empty ByteBuffer for a new direct buffer holding the source's bytes, and each non-empty
 * float array for a copy of the same length. A null or empty field stays as the same reference in
 * both objects, and scale is copied by value.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class MTFaceDL3D implements Cloneable {

    /**
     * These three buffers, like neutralData and normalData below, are each copied into a new
     * direct buffer by clone when their capacity is above 0.
     */
    public ByteBuffer  idCoefData;
    public ByteBuffer  expCoefData;
    public ByteBuffer  meshData;

    /**
     * Each of these seven arrays is replaced by a same-length copy in clone when it is non-null
     * and non-empty.
     */
    public float fMvp[];
    public float fEuler[];
    public float fTranslation[];
    public float fRotation[];
    public float fProjection[];
    public float fModel[];
    public float fView[];
    public float scale;

    public ByteBuffer neutralData;
    public ByteBuffer normalData;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48268);
        // Object.clone copies every field as is, so at this point both objects still share all
        // buffers and arrays until the steps below replace them.
        MTFaceDL3D stFaceDL3D = (MTFaceDL3D) super.clone();
        if (stFaceDL3D != null){
            // A null or zero-capacity buffer is skipped, so the clone keeps the very same
            // reference as the original.
            if (null != idCoefData && idCoefData.capacity()>0){

                // The new buffer has the source's capacity, but put only copies the source's
                // remaining bytes, from position to limit. For example, a source with capacity
                // 100, position 0 and limit 60 gives a copy holding 60 bytes.
                ByteBuffer idcoefdata = ByteBuffer.allocateDirect(idCoefData.capacity());
                idcoefdata.rewind();
                idcoefdata.put(idCoefData);
                // put moved the source's position up to its limit, and rewinding sets it back to 0
                // so the original can be read from the start again. An earlier nonzero position is
                // not restored.
                idCoefData.rewind();
                // flip sets the copy's limit to the number of bytes written and its position to 0;
                // in the example above that is limit 60 and position 0, with capacity still 100.
                idcoefdata.flip();
                stFaceDL3D.idCoefData = idcoefdata;

            }
            if (null != expCoefData && expCoefData.capacity()>0){

                ByteBuffer expcoefdata = ByteBuffer.allocateDirect(expCoefData.capacity());
                expcoefdata.rewind();
                expcoefdata.put(expCoefData);
                expCoefData.rewind();
                expcoefdata.flip();
                stFaceDL3D.expCoefData = expcoefdata;

            }
            if (null != meshData && meshData.capacity()>0){

                ByteBuffer meshdata = ByteBuffer.allocateDirect(meshData.capacity());
                meshdata.rewind();
                meshdata.put(meshData);
                meshData.rewind();
                meshdata.flip();
                stFaceDL3D.meshData = meshdata;

            }
            // System.arraycopy fills a fresh array, so later writes to the clone's matrix values
            // leave the original's untouched.
            if (null !=fMvp && fMvp.length>0){
                float mvpTab[] = new float[fMvp.length];
                System.arraycopy(fMvp, 0, mvpTab, 0, fMvp.length);
                stFaceDL3D.fMvp = mvpTab;
            }

            if (null !=fEuler && fEuler.length>0){
                float eulerTab[] = new float[fEuler.length];
                System.arraycopy(fEuler, 0, eulerTab, 0, fEuler.length);
                stFaceDL3D.fEuler = eulerTab;
            }

            if (null !=fTranslation && fTranslation.length>0){
                float translationTab[] = new float[fTranslation.length];
                System.arraycopy(fTranslation, 0, translationTab, 0, fTranslation.length);
                stFaceDL3D.fTranslation = translationTab;
            }

            if (null !=fRotation && fRotation.length>0){
                float rotationTab[] = new float[fRotation.length];
                System.arraycopy(fRotation, 0, rotationTab, 0, fRotation.length);
                stFaceDL3D.fRotation = rotationTab;
            }

            if (null !=fProjection && fProjection.length>0){
                float projectiontab[] = new float[fProjection.length];
                System.arraycopy(fProjection, 0, projectiontab, 0, fProjection.length);
                stFaceDL3D.fProjection = projectiontab;
            }

            if (null !=fModel && fModel.length>0){
                float modelTab[] = new float[fModel.length];
                System.arraycopy(fModel, 0, modelTab, 0, fModel.length);
                stFaceDL3D.fModel = modelTab;
            }

            if (null !=fView && fView.length>0){
                float viewtab[] = new float[fView.length];
                System.arraycopy(fView, 0, viewtab, 0, fView.length);
                stFaceDL3D.fView = viewtab;
            }
            // Same copy pattern as the first three buffers: allocate with the source capacity,
            // put, rewind the source, flip the copy.
            if (null != neutralData && neutralData.capacity()>0){

                final ByteBuffer neutralnormaldata = ByteBuffer.allocateDirect(neutralData.capacity());
                neutralnormaldata.rewind();
                neutralnormaldata.put(neutralData);
                neutralData.rewind();
                neutralnormaldata.flip();
                stFaceDL3D.neutralData = neutralnormaldata;

            }
            if (null != normalData && normalData.capacity()>0){

                final ByteBuffer normaldata = ByteBuffer.allocateDirect(normalData.capacity());
                normaldata.rewind();
                normaldata.put(normalData);
                normalData.rewind();
                normaldata.flip();
                stFaceDL3D.normalData = normaldata;

            }
        }
        ANRTrace.a(48268);
        return stFaceDL3D;
    }
}
