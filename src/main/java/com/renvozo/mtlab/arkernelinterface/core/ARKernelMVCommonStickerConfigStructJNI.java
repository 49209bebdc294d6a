/*
 * Owns one native sticker-configuration structure created in the constructor and destroyed in
 * finalize. The caller fills it with image pixels (from a byte array or a ByteBuffer), an image
 * path and a default size. It then passes the object to
 * ARKernelInterfaceJNI.parserMVCommonStickerConfigStruct, which reads the handle through
 * getNativeInstance and parses the structure into plist data.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class ARKernelMVCommonStickerConfigStructJNI extends ARKernelInterfaceNativeBasicClass {
	private native long nativeCreateInstance();
	private native void nativeDestroyInstance( long instance );
	private native void nativeSetImageData( long instance, byte[] imageData, int nImageWidth, int nImageHeight );
	private native void nativeSetImageDataWithByteBuffer( long instance, ByteBuffer imageData, int nImageWidth, int nImageHeight );
	private native void nativeSetImagePath( long instance, String imagePath );
	private native void nativeSetDefaultSize( long instance, int nDefaultWidth, int nDefaultHeight );
	/**
	 * Protected, so subclasses can read it. It starts at 0 until the constructor stores the handle
	 * from nativeCreateInstance.
	 */
	protected long nativeInstance = 0;
	
	@Override
	protected void finalize() throws Throwable {
		ANRTrace.e(59477);
		try {
			nativeDestroyInstance( nativeInstance );
		} finally {
			super.finalize();
			ANRTrace.a(59477);
		}
	}

	/**
	 * The field initializer already ran, so each new object always creates its own native
	 * structure here.
	 */
	public ARKernelMVCommonStickerConfigStructJNI() {
		if( 0 == nativeInstance ) {
			nativeInstance = nativeCreateInstance();
		}
	}
	
	public long getNativeInstance() {
		ANRTrace.e(59476);
		long instance = nativeInstance;
		ANRTrace.a(59476);
		return instance;
	}
	
	public void setImageData( byte[] data, int nImageWidth, int nImageHeight ) {
		ANRTrace.e(59478);
		nativeSetImageData( nativeInstance, data, nImageWidth, nImageHeight );
		ANRTrace.a(59478);
	}
	
	/**
	 * Passes the ByteBuffer itself to the native side, with no copy into a Java array.
	 */
	public void setImageDataWithByteBuffer( ByteBuffer data, int nImageWidth, int nImageHeight ) {
		ANRTrace.e(59479);
		nativeSetImageDataWithByteBuffer( nativeInstance, data, nImageWidth, nImageHeight );
		ANRTrace.a(59479);
	}
	
	public void setImagePath( String imagePath ) {
		ANRTrace.e(59480);
		nativeSetImagePath( nativeInstance, imagePath );
		ANRTrace.a(59480);
	}
	
	public void setDefaultSize( int nDefaultWidth, int nDefaultHeight ) {
		ANRTrace.e(59481);
		nativeSetDefaultSize( nativeInstance, nDefaultWidth, nDefaultHeight );
		ANRTrace.a(59481);
	}
}
