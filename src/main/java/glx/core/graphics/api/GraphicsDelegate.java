package glx.core.graphics.api;

/**
 * The graphics backend an application renders through: the size of its surface and whether it
 * renders continuously or only on request.
 */
public interface GraphicsDelegate {

    /**
     * Off: a frame is drawn only after requestRender.
     */
    void setContinuousRendering(boolean isContinuous);

    void requestRender();

    boolean isContinuousRendering();

    int getHeight();

    int getWidth();
}
