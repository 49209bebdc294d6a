/*
 * Wraps one MTSkinMicro together with its run time, normalize flag, size and orientation. clone
 * makes a copy that builds a new size from width and height and clones skinMicro, and leaves null
 * fields null.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinMicroModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTSkinMicroResult implements Cloneable {
	public float runTime;	
	public boolean normalize;
	public MTAiEngineSize size;	
	public int orientation;
	public MTSkinMicro skinMicro;
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		ANRTrace.e(48172);
		MTSkinMicroResult result = (MTSkinMicroResult)super.clone();
		if(result!=null) {
			if(this.size!=null) {
				result.size = new MTAiEngineSize(this.size.width, this.size.height);
			}
			if(this.skinMicro!=null) {
				result.skinMicro = (MTSkinMicro)(this.skinMicro.clone());
			}
		}
		ANRTrace.a(48172);
		return result;
	}
}
