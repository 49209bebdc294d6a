/*
 * AspectJ around-closure that ignores its run arguments and calls
 * BaseCameraImpl.nativeStartPreview with the camera and join point held in its state.
 */
package com.renvozo.library.camera.basecamera;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraAspectRunner extends AroundClosure {
    public CameraAspectRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.begin(46395);
        Object[] closureState = this.state;
        // state[0] must be the BaseCameraImpl and state[1] the JoinPoint. The int result is boxed
        // into an Integer.
        Object result = Conversions.intObject(BaseCameraImpl.nativeStartPreview((BaseCameraImpl) closureState[0], (JoinPoint) closureState[1]));
        ANRTrace.end(46395);
        return result;
    }
}
