/*
 * Wraps one native kernel object, created in the constructor, and forwards each public call to a
 * matching native method with that handle as the first argument. Where the native side returns raw
 * handles, the code wraps them in Java objects: plist data, group data, part controls, face data
 * and error data. The unload and reload methods also rebuild a cached array of part-control
 * wrappers, which getLoadedPartControl hands out. The two delete methods free native parsed data
 * and then flag the Java wrapper. finalize destroys the native object when the wrapper is
 * collected.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.callback.ARKernelCallback;
import com.renvozo.mtlab.arkernelinterface.callback.ARKernelCallbackPartCallback;
import com.renvozo.mtlab.arkernelinterface.core.ParseData.ARKernelGroupDataJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParseData.ARKernelMakeupPartColorData;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelHairDaubControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.interaction.ARKernelPublicInteractionService;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class ARKernelInterfaceJNI extends ARKernelInterfaceNativeBasicClass {
	/**
	 * Starts at 0 and is replaced once by the handle from nativeCreateInstance; every native call
	 * below receives this value.
	 */
	private long nativeInstance = 0;
	
	private native long nativeCreateInstance();
	private native boolean nativeOnDrawFrame( long instance, int cur_index, 
											int nLastTritureWidth, int nLastTritureHeight,
											int nCurrentTritureWidth, int nCurrentTritureHeight, int mode);
	private native void nativeVoidOperation( long instance, int nOperationIndex );
	private native void nativePostMessage( long instance, String strParam1, String strParam2 );
	private native void nativeRelease( long instance );
	private native boolean nativeLoadPublicParamConfiguration( long instance, String strFilePath );
	private native void nativeInitialize(long instance, long arkipsni, String pathCache);
	private native void nativeInitializeWithNoOpenGLContext( long instance );
	private native void nativeSetNativeData( long instance, long nativeInstance );
	private native boolean nativeNeedDataRequireType( long instance, int nDataRequiredType );
	private native void nativeOnTouchBegin( long instance, float x, float y, int nTouchIndex );
	private native void nativeOnTouchMove( long instance, float x, float y, int nTouchIndex );
	private native void nativeOnTouchEnd( long instance, float x, float y, int nTouchIndex );
	/**
	 * The callback setters and clearers are static natives, so they get the handle only through
	 * the explicit argument and not through the Java object.
	 */
	private static native void nativeSetCallbackObject( long instance, ARKernelCallback callback );
	private static native void nativeClearCallbackObject( long instance );
	private static native void nativeSetCallbackPartCallbackObject( long instance, ARKernelCallbackPartCallback callback );
	private static native void nativeClearCallbackPartCallbackObject( long instance );
	private native void nativeDestroyInstance( long instance );
	private native void nativeUpdateCacheData( long instance );
	private native int nativeGetResult( long instance );
	private native void nativeSetMusicVolume( long instance, float fVolume );
	/**
	 * Returns a flat array that queryDict reads as alternating key and value entries.
	 */
	private native Object[] nativeQueryDict( long instance, int nType );
	private native boolean nativeQueryBool( long instance, int nType );
	private native void nativeSetNativeRuntimeModifyFaceData( long instance, long faceData );
	private native long nativeGetNativeRuntimeModifyFaceData( long instance );
	private native long nativeGetMemoryUsage( long instance );
	private native int nativeGetTotalFaceState( long instance );
	/**
	 * Returns one native handle per parsed plist entry, in the order parserConfigWithJSONBuffer
	 * wraps them.
	 */
	private native long[] nativeParserConfigWithJSONBuffer( long instance, String strJSONBuffer );
	private native String nativeGenConfigJSONBuffer( long instance );
	private native long nativeParserMVCommonStickerConfigStruct( long instance, long structData );
	private native long nativeParserConfiguration( long instance, String strFilePath, String strFilePath_1,
			String strFilePath_2, int nParam );
	private native long nativeParserMakeupPartColorConfiguration( long instance, String strColorJSONBuffer );
	private native void nativeDeleteConfiguration( long instance, long nativePlistDataInstance );
	private native long nativeParserGroupConfiguration( long instance, long nativeGroupDataIstance );
	private native void nativeDeleteGroupConfiguration( long instance, long nativeGroupDataIstance );
	private native void nativeSetAllGroupOrder( long instance, String[] strValue );
	private native boolean nativeUnloadPart( long instance );
	private native boolean nativeReloadPartDefault( long instance );
	private native boolean nativeReloadPartControl( long instance );
	private native long[] nativeGetLoadedPartControl( long instance );
	private native void nativeGetFaceliftOffsetPoint( long instance, float[] fOffsetX, float[] fOffsetY, int nPointCount, int nFaceIndex );
	private native void nativeSetAllPartsAlpha( long instance, float fAlpha );
	private native void nativeSetOption( long instance, int nOption, boolean bOption );
	private native boolean nativeGetOption( long instance, int nOption );
	private native long nativeGetErrorCache( long instance );

	/**
	 * The field initializer has already set nativeInstance to 0, so the check always passes here
	 * and each new object creates its own native instance. mLoadedParts stays null until an unload
	 * or reload method fills it.
	 */
	public ARKernelInterfaceJNI() {
		mLoadedParts = null;
		if( 0 == nativeInstance ) {
			nativeInstance = nativeCreateInstance();
		}
	}
	
	public long getNativeInstance() {
		ANRTrace.e(59280);
		long instance = nativeInstance;
		ANRTrace.a(59280);
		return instance;
	}

	
	/**
	 * Runs when the garbage collector reclaims the wrapper. super.finalize sits in the finally
	 * block so it still runs if nativeDestroyInstance throws.
	 */
	@Override
	protected void finalize() throws Throwable {
		ANRTrace.e(59279);
		try {
			nativeDestroyInstance( nativeInstance );
		} finally {
			super.finalize();
			ANRTrace.a(59279);
		}
	}
	
	
	
	/**
	 * All sizes, the index and the mode go to the native side unchanged; the returned boolean is
	 * whatever the native draw reports.
	 */
	public boolean onDrawFrame(int cur_index, 
			int nLastTritureWidth, int nLastTritureHeight,
			int nCurrentTritureWidth, int nCurrentTritureHeight, int mode) {
		ANRTrace.e(59295);
		boolean result = nativeOnDrawFrame( nativeInstance,  cur_index, nLastTritureWidth, nLastTritureHeight, nCurrentTritureWidth, nCurrentTritureHeight, mode );
		ANRTrace.a(59295);
		return result;
	}

	public void voidOperation(int nOperationIndex) {
		ANRTrace.e(59296);
		nativeVoidOperation( nativeInstance, nOperationIndex );
		ANRTrace.a(59296);
	}

	public void postMessage(String strParam1, String strParam2) {
		ANRTrace.e(59297);
		nativePostMessage( nativeInstance, strParam1, strParam2 );
		ANRTrace.a(59297);
	}

	/**
	 * Calls nativeRelease only. nativeInstance keeps its value, and finalize still passes it to
	 * nativeDestroyInstance later.
	 */
	public void release() {
		ANRTrace.e(59292);
		nativeRelease( nativeInstance );
		ANRTrace.a(59292);
	}
	
	public boolean loadPublicParamConfiguration( String strFilePath ) {
		ANRTrace.e(59291);
		boolean result = nativeLoadPublicParamConfiguration( nativeInstance, strFilePath);
		ANRTrace.a(59291);
		return result;
	}

	/**
	 * Passes 0 as the interaction-service handle and null as the cache path when no service is
	 * supplied.
	 */
	public void initialize() {
		ANRTrace.e(59288);
		nativeInitialize( nativeInstance, 0, null );
		ANRTrace.a(59288);
	}
	
	/**
	 * A null ikpis throws NullPointerException before any native call, because its handle is read
	 * first.
	 */
	public void initialize( ARKernelPublicInteractionService ikpis ) {
		ANRTrace.e(59289);
		nativeInitialize( nativeInstance, ikpis.getNativeInstance(), null );
		ANRTrace.a(59289);
	}
	
	public void initialize( ARKernelPublicInteractionService ikpis, String pathCache ) {
		ANRTrace.e(59289);
		nativeInitialize( nativeInstance, ikpis.getNativeInstance(), pathCache );
		ANRTrace.a(59289);
	}
	
	public void initializeWithNoOpenGLContext() {
		ANRTrace.e(59290);
		nativeInitializeWithNoOpenGLContext( nativeInstance );
		ANRTrace.a(59290);
	}
	
	/**
	 * Hands the native kernel only the handle of the data object, read through getNativeInstance;
	 * a null argument throws NullPointerException.
	 */
	public void setNativeData( ARKernelBaseDataInterfaceClass iKernelBaseDataInterface ) {
		ANRTrace.e(59303);
		nativeSetNativeData( nativeInstance, iKernelBaseDataInterface.getNativeInstance() );
		ANRTrace.a(59303);
	}
	
	public boolean needDataRequireType(int nDataType) {
		ANRTrace.e(59298);
		boolean result = nativeNeedDataRequireType( nativeInstance, nDataType );
		ANRTrace.a(59298);
		return result;
	}
	
	public void onTouchBegin( float x, float y, int nTouchIndex ) {
		ANRTrace.e(59285);
		nativeOnTouchBegin( nativeInstance, x, y, nTouchIndex );
		ANRTrace.a(59285);
	}
	
	public void onTouchMove(float x, float y, int nTouchIndex) {
		ANRTrace.e(59286);
		nativeOnTouchMove( nativeInstance, x, y, nTouchIndex );
		ANRTrace.a(59286);
	}
	
	public void onTouchEnd(float x, float y, int nTouchIndex) {
		ANRTrace.e(59287);
		nativeOnTouchEnd( nativeInstance, x, y, nTouchIndex );
		ANRTrace.a(59287);
	}
	
	public void setCallbackObject( ARKernelCallback callback ) {
		ANRTrace.e(59281);
		nativeSetCallbackObject( nativeInstance, callback );
		ANRTrace.a(59281);
	}
	
	public void clearCallbackObject() {
		ANRTrace.e(59282);
		nativeClearCallbackObject( nativeInstance );
		ANRTrace.a(59282);
	}
	
	
	public void setCallbackPartCallbackObject( ARKernelCallbackPartCallback callback ) {
		ANRTrace.e(59283);
		nativeSetCallbackPartCallbackObject( nativeInstance, callback );
		ANRTrace.a(59283);
	}
	
	public void clearCallbackPartCallbackObject() {
		ANRTrace.e(59284);
		nativeClearCallbackPartCallbackObject( nativeInstance );
		ANRTrace.a(59284);
	}

	
	public void updateCacheData() {
		ANRTrace.e(59293);
		nativeUpdateCacheData( nativeInstance );
		ANRTrace.a(59293);
	}
	
	public int getResult() {
		ANRTrace.e(59294);
		int result = nativeGetResult( nativeInstance );
		ANRTrace.a(59294);
		return result;
	}
	
	public void setMusicVolume( float fVolume ) {
		ANRTrace.e(59309);
		nativeSetMusicVolume( nativeInstance, fVolume );
		ANRTrace.a(59309);
	}
	
	/**
	 * Builds a fresh map on each call. A null array or one of odd length yields an empty map. For
	 * example, ["w","10","h","20"] becomes {w=10, h=20}. A repeated key keeps the later value,
	 * because HashMap.put overwrites.
	 */
	public Map<String, String> queryDict( int nType ) {
		ANRTrace.e(59301);
		Map<String, String> map = new HashMap<String, String>();
		Object[] values = nativeQueryDict( nativeInstance, nType );
		if( null != values && 0 == ( values.length % 2 ) ) {
			for( int k = 0; k + 1 < values.length; k += 2 ) {
				map.put( (String) values[k], (String) values[k + 1] );
			}
		}
		ANRTrace.a(59301);
		return map;
	}
	
	public boolean queryBool( int nType ) {
		ANRTrace.e(59302);
		boolean result = nativeQueryBool( nativeInstance, nType );
		ANRTrace.a(59302);
		return result;
	}
	
	/**
	 * Each call builds a new Java wrapper around the handle the native side returns at that
	 * moment.
	 */
	public ARKernelFaceInterfaceJNI getNativeRuntimeModifyFaceData() {
		ANRTrace.e(59305);
		ARKernelFaceInterfaceJNI faceData = new ARKernelFaceInterfaceJNI( nativeGetNativeRuntimeModifyFaceData( nativeInstance ) );
		ANRTrace.a(59305);
		return faceData;
	}
	
	public void setNativeRuntimeModifyFaceData( ARKernelFaceInterfaceJNI iKernelFaceInterface ) {
		ANRTrace.e(59304);
		nativeSetNativeRuntimeModifyFaceData( nativeInstance, iKernelFaceInterface.getNativeInstance() );
		ANRTrace.a(59304);
	}
	
	public long getMemoryUsage() {
		ANRTrace.e(59306);
		long result = nativeGetMemoryUsage( nativeInstance );
		ANRTrace.a(59306);
		return result;
	}
	
	public int getTotalFaceState() {
		ANRTrace.e(59307);
		int result = nativeGetTotalFaceState( nativeInstance );
		ANRTrace.a(59307);
		return result;
	}

	/**
	 * An empty result returns null rather than an empty array. The trace call is closed before
	 * that early return so the e/a calls stay paired. Two returned handles give two wrappers in
	 * the same order.
	 */
	public ARKernelPlistDataInterfaceJNI[] parserConfigWithJSONBuffer(
			String strJSONBufferData) {
		ANRTrace.e(59312);
		long[] nativeInstanceData = nativeParserConfigWithJSONBuffer( nativeInstance, strJSONBufferData );
		int nativePlistDataCount = nativeInstanceData.length;
		if( 0 == nativePlistDataCount ) {
			ANRTrace.a(59312);
			return null;
		}
		ARKernelPlistDataInterfaceJNI[] nativePlistData = new ARKernelPlistDataInterfaceJNI[nativePlistDataCount];
		for( int k = 0; k < nativePlistDataCount; k++ ) {
			nativePlistData[k] = new ARKernelPlistDataInterfaceJNI( nativeInstanceData[k] );
		}
		ANRTrace.a(59312);
		return nativePlistData;
	}

	public String	genConfigJSONBuffer() {
		ANRTrace.e(59313);
		String result = nativeGenConfigJSONBuffer( nativeInstance );
		ANRTrace.a(59313);
		return result;
	}
	
	public ARKernelPlistDataInterfaceJNI parserMVCommonStickerConfigStruct( ARKernelMVCommonStickerConfigStructJNI ikmvcsc ) {
		ANRTrace.e(59314);
		ARKernelPlistDataInterfaceJNI plistData = new ARKernelPlistDataInterfaceJNI( nativeParserMVCommonStickerConfigStruct( nativeInstance, ikmvcsc.getNativeInstance() ) );
		ANRTrace.a(59314);
		return plistData;
	}
	
	
	/**
	 * Parses through the same native parser as parserConfiguration, but with all three paths and
	 * the integer chosen by the caller.
	 */
	public ARKernelPlistDataInterfaceJNI parserMTDataConfiguration(String strFilePath, String strFilePath_1, String strFilePath_2, int nParam) {
		ANRTrace.e(59316);
		ARKernelPlistDataInterfaceJNI plistData = new ARKernelPlistDataInterfaceJNI( nativeParserConfiguration( nativeInstance, strFilePath, strFilePath_1, strFilePath_2, nParam ) );
		ANRTrace.a(59316);
		return plistData;
	}
	
	/**
	 * Fills the extra native arguments with two empty strings and -1, so this is
	 * parserMTDataConfiguration with those fixed values.
	 */
	public ARKernelPlistDataInterfaceJNI parserConfiguration(String strFilePath) {
		ANRTrace.e(59315);
		ARKernelPlistDataInterfaceJNI plistData = new ARKernelPlistDataInterfaceJNI( nativeParserConfiguration( nativeInstance, strFilePath, "", "", -1 ) );
		ANRTrace.a(59315);
		return plistData;
	}
	
	public ARKernelMakeupPartColorData parserMakeupPartColorConfiguration( String strFilePath ) {
		ANRTrace.e(59317);
		ARKernelMakeupPartColorData colorData = new ARKernelMakeupPartColorData( nativeParserMakeupPartColorConfiguration( nativeInstance, strFilePath ) );
		ANRTrace.a(59317);
		return colorData;
	}

	/**
	 * The native data is freed first, and only then is the wrapper marked deleted through
	 * setIsDelete, so the flag is set after nativeDeleteConfiguration returns.
	 */
	public void deleteConfiguration( ARKernelPlistDataInterfaceJNI IKernelNativeDataInterface) {
		ANRTrace.e(59318);
		nativeDeleteConfiguration( nativeInstance, IKernelNativeDataInterface.getNativeInstance() );
		IKernelNativeDataInterface.setIsDelete();
		ANRTrace.a(59318);
	}
	
	/**
	 * Passes the handle of the supplied group description and wraps the native result in a new
	 * ARKernelGroupDataInterfaceJNI.
	 */
	public ARKernelGroupDataInterfaceJNI parserGroupConfiguration( ARKernelGroupDataJNI ikgdj ) {
		ANRTrace.e(59320);
		ARKernelGroupDataInterfaceJNI groupData = new ARKernelGroupDataInterfaceJNI( nativeParserGroupConfiguration( nativeInstance, ikgdj.getNativeInstance() ) );
		ANRTrace.a(59320);
		return groupData;
	}
	
	/**
	 * Same order as deleteConfiguration: native delete first, then setIsDelete on the wrapper.
	 */
	public void deleteGroupConfiguration( ARKernelGroupDataInterfaceJNI iKernelGroupData ) {
		ANRTrace.e(59321);
		nativeDeleteGroupConfiguration( nativeInstance, iKernelGroupData.getNativeInstance() );
		iKernelGroupData.setIsDelete();
		ANRTrace.a(59321);
	}
	
	public void setAllGroupOrder( String[] strValue ) {
		ANRTrace.e(59319);
		nativeSetAllGroupOrder( nativeInstance, strValue );
		ANRTrace.a(59319);
	}
	
	/**
	 * The cached part list is refreshed whether or not the native unload succeeded, so
	 * getLoadedPartControl reflects the native state afterwards.
	 */
	public boolean unloadPart() {
		ANRTrace.e(59322);
		boolean result = nativeUnloadPart( nativeInstance );
		updateLoadedPartControl();
		ANRTrace.a(59322);
		return result;
	}
	
	/**
	 * Like unloadPart, this refreshes mLoadedParts after the native call regardless of its result.
	 */
	public boolean reloadPartDefault() {
		ANRTrace.e(59323);
		boolean result = nativeReloadPartDefault( nativeInstance );
		updateLoadedPartControl();
		ANRTrace.a(59323);
		return result;
	}
	
	public boolean reloadPartControl() {
		ANRTrace.e(59324);
		boolean result = nativeReloadPartControl( nativeInstance );
		updateLoadedPartControl();
		ANRTrace.a(59324);
		return result;
	}
	
	/**
	 * Returns the cached array itself without asking the native side. It is null before any unload
	 * or reload method has run, and after a refresh that found no parts. A later refresh of the
	 * same length overwrites this same array in place.
	 */
	public ARKernelPartControlInterfaceJNI[] getLoadedPartControl() {
		ANRTrace.e(59325);
		ARKernelPartControlInterfaceJNI[] parts = mLoadedParts;
		ANRTrace.a(59325);
		return parts;
	}
	
	/**
	 * The native call writes into the caller's fOffsetX and fOffsetY arrays, so the caller
	 * allocates them and reads the results from them.
	 */
	public void getFaceliftOffsetPoint( float[] fOffsetX, float[] fOffsetY, int nPointCount, int nFaceIndex ) {
		ANRTrace.e(59326);
		nativeGetFaceliftOffsetPoint( nativeInstance, fOffsetX, fOffsetY, nPointCount, nFaceIndex );
		ANRTrace.a(59326);
	}
	
	/**
	 * Cache of part-control wrappers, indexed like the handle array from
	 * nativeGetLoadedPartControl.
	 */
	private ARKernelPartControlInterfaceJNI[] mLoadedParts;
	/**
	 * Rebuilds mLoadedParts from the current native part handles and reuses array slots and
	 * wrapper objects where it can, so callers holding earlier wrappers may see them rebound to
	 * new handles.
	 */
	private void	updateLoadedPartControl() {
		ANRTrace.e(59311);
		long[] nativeInstanceData = nativeGetLoadedPartControl( nativeInstance );
		int nativePlistDataCount = nativeInstanceData.length;
		// No handles clears the cache to null instead of keeping an empty array.
		if( 0 >= nativePlistDataCount ) {
			mLoadedParts = null;
			ANRTrace.a(59311);
			return;
		}
		// A new array is allocated only when the part count changes. With the same count, entries
		// from the previous refresh stay in place as candidates for reuse.
		if( null == mLoadedParts || mLoadedParts.length != nativePlistDataCount ) {
			mLoadedParts = new ARKernelPartControlInterfaceJNI[nativePlistDataCount];
		}
		// A single throwaway wrapper is rebound to each handle so getPartType can be read before
		// choosing which wrapper class the slot needs.
		ARKernelPartControlInterfaceJNI partTemp = new ARKernelPartControlInterfaceJNI( 0 );
		for( int k = 0; k < nativePlistDataCount; k++ ) {
			partTemp.setNativeInstance( nativeInstanceData[k] );
			int partType = partTemp.getPartType();
			// 1: static part, 110: hair daub part
			switch( partType ) {
			case 1:
				// An existing slot is replaced only when it is empty or holds another class. For
				// example, a slot that held a hair-daub wrapper and now gets type 1 receives a new
				// static-part wrapper.
				if( null == mLoadedParts[k] || !( mLoadedParts[k] instanceof ARKernelStaticPartControlInterfaceJNI ) ) {
					mLoadedParts[k] = new ARKernelStaticPartControlInterfaceJNI( nativeInstanceData[k] );
				}
				break;
			case 110:
				if( null == mLoadedParts[k] || !( mLoadedParts[k] instanceof ARKernelHairDaubControlInterfaceJNI ) ) {
					mLoadedParts[k] = new ARKernelHairDaubControlInterfaceJNI( nativeInstanceData[k] );
				}
				break;
			default:
				// The array's element type is ARKernelPartControlInterfaceJNI, so any non-null
				// entry passes this test, and the default case keeps whatever wrapper class
				// already sits in the slot.
				if( null == mLoadedParts[k] || !( mLoadedParts[k] instanceof ARKernelPartControlInterfaceJNI ) ) {
					mLoadedParts[k] = new ARKernelPartControlInterfaceJNI( nativeInstanceData[k] );
				}
				break;
			}
			// Reused wrappers may still point at an old handle, so every slot is rebound to this
			// refresh's handle.
			mLoadedParts[k].setNativeInstance( nativeInstanceData[k] );
		}
		ANRTrace.a(59311);
	}
	
	public void	setAllVisiblePartsAlpha( float fAlpha ) {
		ANRTrace.e(59310);
		nativeSetAllPartsAlpha( nativeInstance, fAlpha );
		ANRTrace.a(59310);
	}
	
	public void setOption( int nOption, boolean bOption ) {
		ANRTrace.e(59300);
		nativeSetOption( nativeInstance, nOption, bOption );
		ANRTrace.a(59300);
	}
	
	public boolean getOption( int nOption ) {
		ANRTrace.e(59299);
		boolean result = nativeGetOption( nativeInstance, nOption );
		ANRTrace.a(59299);
		return result;
	}
	
	/**
	 * Each call wraps the current native error cache in a new ARKernelErrorDataInterfaceJNI.
	 */
	public ARKernelErrorDataInterfaceJNI getErrorCache() {
		ANRTrace.e(59308);
		ARKernelErrorDataInterfaceJNI errorData = new ARKernelErrorDataInterfaceJNI( nativeGetErrorCache( nativeInstance ) );
		ANRTrace.a(59308);
		return errorData;
	}
}
