package com.renvozo.core.imageloader;

import android.graphics.Bitmap;

import com.renvozo.core.MteApplication;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * ImageLoader 类, 用于载入图片
 * 
 */
public class MteImageLoader {

	private static volatile IImageLoader imageLoader;
	private static Object sync;

	static {
		ANRTrace.e(56759);
		imageLoader = null;
		sync = new Object();
		ANRTrace.a(56759);
	}

	/**
	 * 获取图片加载器实例, 首次调用时创建并初始化
	 */
	private static IImageLoader instance() {
		// Created lazily, so the first call to any loader method pays for class lookup,
		// instantiation and init.
		ANRTrace.e(56750);
		if (imageLoader == null) {
			synchronized (sync) {
				// The second null check inside the lock keeps two threads that both saw null from
				// each creating and initializing a loader.
				if (imageLoader == null) {
					
					// Loaded by name so this class does not link against the Skia loader; it is
					// used when present, otherwise the Android one.
					Class<?> cls = null;
					try{
						cls = Class.forName("com.renvozo.core.imageloader.MteSkiaImageLoader");
					} catch(ClassNotFoundException e){
					}
					// A missing Skia class is not an error; it only moves on to the Android
					// loader.
					if(cls == null) {
						try{
							cls = Class.forName("com.renvozo.core.imageloader.AndroidImageLoader");
						} catch(ClassNotFoundException e){
						}
					}
					// If neither class is found, imageLoader stays null and this method returns
					// null.
					if(cls != null){
						IImageLoader loader = null;
						try {
							loader = (IImageLoader)cls.newInstance();
						} catch (InstantiationException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
						// Reached when the class was found but could not be instantiated; the
						// Android loader is then built directly.
						if (loader == null) {
							NDebug.e("lier", "警告: 无法找到meitu skia 加载库, 现在使用的是系统图片加载方法。");
							loader = new AndroidImageLoader();
						}
						// Runs once, inside the lock, with the application context; the loader is
						// only initialized on the creating call.
						loader.init(MteApplication.getInstance().getContext());
						imageLoader = loader;
					}
				}
			}
		}

		// The result is read into a local so the trace exit call runs before returning.
		IImageLoader localIImageLoader = imageLoader;
		ANRTrace.a(56750);
		return localIImageLoader;
	}

	/**
	 * 从文件读入图片 , 使用native bitmap 内存, 使用异步线程加载图片
	 * 
	 * @param filePath
	 *            在磁盘上的文件路径
	 * @param maxSize
	 *            载入的最大尺寸
	 * @return com.renvozo.core.types.NativeBitmap
	 */
	public static NativeBitmap loadImageFromFileToNativeBitmap(String filePath, int maxSize) {
		ANRTrace.e(56751);
		// The short form always loads on an async thread and keeps the aspect ratio.
		NativeBitmap localNativeBitmap = loadImageFromFileToNativeBitmap(filePath, maxSize, true, true);
		ANRTrace.a(56751);
		return localNativeBitmap;
	}
	
	/**
	 * 从文件读入图片 , 使用native bitmap 内存
	 * 
	 * @param filePath
	 *            在磁盘上的文件路径
	 * @param maxSize
	 *            载入的最大尺寸
	 * @param threadMode 是否使用异步线程载入图片
	 * @param keepAspectRatio 是否保持图片的长宽不变
	 * @return com.renvozo.core.types.NativeBitmap
	 */
	public static NativeBitmap loadImageFromFileToNativeBitmap(String filePath, int maxSize, boolean threadMode, boolean keepAspectRatio) {
		ANRTrace.e(56751);
		// Every public method goes through instance(), so each one can trigger first-time setup.
		NativeBitmap localNativeBitmap = instance().loadImageFromFileToNativeBitmap(filePath, maxSize, threadMode, keepAspectRatio);
		ANRTrace.a(56751);
		return localNativeBitmap;
	}
	
	/**
	 * 从文件中载入图片 , 使用Java内存
	 * 
	 * @param filePath
	 *            在磁盘上的文件路径
	 * @param maxSize
	 *            载入的最大尺寸
	 * @param threadMode 是否使用异步线程载入图片
	 * @param keepAspectRatio 是否保持图片的长宽不变
	 * @return android.graphics.Bitmap
	 */
	public static Bitmap loadImageFromFileToBitmap(String filePath, int maxSize, boolean threadMode, boolean keepAspectRatio) {
		ANRTrace.e(56752);
		Bitmap localBitmap = instance().loadImageFromFileToBitmap(filePath, maxSize, threadMode, keepAspectRatio);
		ANRTrace.a(56752);
		return localBitmap;
	}
	
	/**
	 * 从文件内容中载入图片 , 使用native内存
	 * 
	 * @param buf
	 *            图片字节数组
	 * @param maxSize
	 *            载入的最大尺寸
	 * @param threadMode 是否使用异步线程载入图片
	 * @param keepAspectRatio 是否保持图片的长宽不变
	 * @return com.renvozo.core.types.NativeBitmap
	 */
	public static NativeBitmap loadImageFromMemoryToNativeBitmap(byte[] buf, int maxSize, boolean threadMode, boolean keepAspectRatio) {
		ANRTrace.e(56753);
		NativeBitmap localNativeBitmap = instance().loadImageFromMemoryToNativeBitmap(buf, maxSize, threadMode, keepAspectRatio);
		ANRTrace.a(56753);
		return localNativeBitmap;
	}
	
	/**
	 * 从文件内容中载入图片 , 使用Java的bitmap内存
	 * 
	 * @param buf
	 *            字节数组
	 * @param maxSize
	 *            载入的最大尺寸
	 * @param threadMode 是否使用异步线程载入图片
	 * @param keepAspectRatio 是否保持图片的长宽不变
	 * @return android.graphics.Bitmap
	 */
	public static Bitmap loadImageFromMemoryToBitmap(byte[] buf, int maxSize, boolean threadMode, boolean keepAspectRatio) {
		ANRTrace.e(56754);
		Bitmap localBitmap = instance().loadImageFromMemoryToBitmap(buf, maxSize, threadMode, keepAspectRatio);
		ANRTrace.a(56754);
		return localBitmap;
	}

	/**
	 * 保存图片到文件系统
	 * 
	 * @param bitmap
	 *            Native Bitmap 图像
	 * @param filePath
	 *            文件路径
	 * @param quality
	 *            保存图片的品质
	 * @return boolean, 若保存成功就返回真
	 */
	public static boolean saveImageToDisk(NativeBitmap bitmap, String filePath, int quality) {
		ANRTrace.e(56755);
		boolean res  = instance().saveImageToDisk(bitmap, filePath, quality);
		ANRTrace.a(56755);
		return res;
	}

	/**
	 * 保存图片到文件系统
	 * 
	 * @param bitmap
	 *            Native Bitmap 图像
	 * @param filePath
	 *            文件路径
	 * @param imageFormat
	 *            图片的格式
	 * @param quality
	 *            保存图片的品质
	 * @return boolean, 若保存成功就返回真
	 */
	public static boolean saveImageToDisk(NativeBitmap bitmap, String filePath, int quality, ImageInfo.ImageFormat imageFormat) {
		// This overload and the Java Bitmap one below share the same trace id.
		ANRTrace.e(56756);
		boolean res = instance().saveImageToDisk(bitmap, filePath, quality, imageFormat);
		ANRTrace.a(56756);
		return res;
	}

	/**
	 * 保存图片到文件系统
	 * 
	 * @param bitmap
	 *            Java Bitmap 图像
	 * @param filePath
	 *            文件路径
	 * @param quality
	 *            保存图片的品质
	 * @param imageFormat
	 *            图片的格式
	 * @return boolean, 若保存成功就返回真
	 */
	public static boolean saveImageToDisk(Bitmap bitmap, String filePath, int quality, ImageInfo.ImageFormat imageFormat) {
		ANRTrace.e(56756);
		boolean res = instance().saveImageToDisk(bitmap, filePath, quality, imageFormat);
		ANRTrace.a(56756);
		return res;
	}
	
	/**
	 * 读取图片的信息
	 * @param sizeOnly 如果是true, 仅仅读出图片的尺寸信息.
	 */
	public static ImageInfo readImageInfo(String filePath, boolean sizeOnly) {
		ANRTrace.e(56757);
		ImageInfo res = instance().readImageInfo(filePath, sizeOnly);
		ANRTrace.a(56757);
		return res;
	}
	/**
	 * Same as the path version but reads from image bytes held in memory.
	 */
	public static ImageInfo readImageInfo(byte[] bytes, boolean sizeOnly) {
		ANRTrace.e(56758);
		ImageInfo res = instance().readImageInfo(bytes, sizeOnly);
		ANRTrace.a(56758);
		return res;
	}
}
