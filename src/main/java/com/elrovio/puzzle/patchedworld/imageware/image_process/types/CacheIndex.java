/*
 * Tracks one cached image on disk, and can hold its decoded NativeBitmap in memory. Static
 * factories and createCachePath produce an index whose path names the file; saveBitmap,
 * copyFileFrom, moveFrom and updateFrom then set the cached flag along with flags and version.
 * getBitmap and releaseBitmap wait on the lock and condition while a preload queued on
 * CoreExecutorService is still decoding, and that decode signals them when it finishes. Parcelling
 * carries only path, alternatePath, key, the three booleans, flags, version and extras, never
 * in-memory bitmaps or face points.
 */
package com.elrovio.puzzle.patchedworld.imageware.image_process.types;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.imageware.image_process.BitmapCache;
import com.elrovio.puzzle.patchedworld.imageware.image_process.BitmapUtils;
import com.elrovio.puzzle.patchedworld.core.CoreExecutorService;
import com.elrovio.puzzle.patchedworld.support.util.FileSystemUtil;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.CacheUtil;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A cache entry backed by a file on disk, optionally holding the decoded bitmap in memory.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public class CacheIndex implements Parcelable {
	private static final String logTag;

	// Cache image names made by createCachePath end with this suffix, and findLatestCache only
	// considers names ending with it.
	public static final String PPM_SUFFIX = ".ppm";
	public static final String FACEDATA_SUFFIX = ".facedata";
	// Appended to a path to mark it delegated; isDelegatedPath looks for it anywhere in the path,
	// not only at the end.
	public static final String DELEGATED_SUFFIX = ".delegated";

	private static final String cachePrefix = "cache";
	private static final String nameSeparator = "_";

	// Limits each single await; the wait loops may await again while the load is still running.
	private static final long waitTimeoutMillis = 5000;

	private static final String timestampPattern = "yyyyMMddHH_mm_ss.SSS";
	private static final String hourPattern = "yyyyMMddHH";

	private static final SimpleDateFormat timestampFormat;
	private static final SimpleDateFormat hourFormat;

	static {
		ANRTrace.e(33657);
		logTag = CacheIndex.class.getSimpleName();
		// Locale.US keeps the formatted digits ASCII whatever the device locale, so
		// findLatestCache can parse them back as numbers.
		timestampFormat = new SimpleDateFormat(timestampPattern, Locale.US);
		hourFormat = new SimpleDateFormat(hourPattern, Locale.US);
		CREATOR = new Creator<CacheIndex>() {
			@Override
			public CacheIndex createFromParcel(Parcel in) {
				ANRTrace.e(35808);
				CacheIndex index = new CacheIndex(in);
				ANRTrace.a(35808);
				return index;
			}

			@Override
			public CacheIndex[] newArray(int size) {
				ANRTrace.e(35809);
				CacheIndex[] indexes = new CacheIndex[size];
				ANRTrace.a(35809);
				return indexes;
			}
		};
		ANRTrace.a(33657);
	}

	private String path;
	// When set, decodeBitmap reads this file instead of path; updateFrom sets it and saveBitmap
	// clears it.
	private String alternatePath;
	private String cacheKey;
	private boolean cached = false;
	private boolean pinned = false;
	private boolean delegated = false;
	private int flags = 0;
	private int version = 0;
	private Bundle extras = null;
	private Bitmap previewBitmap;

	// Decoded image held in memory; it is filled by a preload or withBitmap and is guarded by lock
	// and loadedCondition while loading is true.
	private transient NativeBitmap bitmap;
	private transient volatile boolean loading = false;
	private transient Lock lock = new ReentrantLock();
	private transient Condition loadedCondition = lock.newCondition();
	private transient InterPoint facePoints = null;
    private transient volatile boolean ready = false;
    private transient Lock readyLock = new ReentrantLock();
    private transient Condition readyCondition= readyLock.newCondition();


	private CacheIndex() {
		// used by the static factories.
	}

	public static CacheIndex fromPath(String cachePath) {
	    ANRTrace.e(33616);
		CacheIndex cache = new CacheIndex();
		cache.path = cachePath;
		// A path read back from disk counts as delegated when it contains the delegated suffix;
		// cached reflects only whether the file exists right now, and stays false if the check
		// throws.
		cache.delegated = isDelegatedPath(cachePath);
		try {
			cache.cached = new File(cachePath).exists();
		} catch (Throwable t) {
            Debug.printThrowable(logTag, t);
		}
		ANRTrace.a(33616);
		return cache;
	}

    /**
     * @param delegatedPath 原始 cache index 文件路径
     * @return 新的 delegated cacheIndex
     */
	public static CacheIndex fromDelegated(String delegatedPath) {
	    ANRTrace.e(33639);
		CacheIndex cache = new CacheIndex();
		// The index starts uncached because nothing is written at the suffixed path yet.
		cache.path = delegatedPath + DELEGATED_SUFFIX;
		cache.delegated = true;
		ANRTrace.a(33639);
		return cache;
	}

	public static String createCachePath(String workingPath) {
	    ANRTrace.e(33636);
		// With workingPath "/w" this builds "/w/cache_<yyyyMMddHH>_<mm>_<ss.SSS>_.ppm", so
		// underscore splitting yields the hour stamp, the minutes and the seconds with
		// milliseconds at positions 1 to 3; two calls in the same millisecond return the same
		// path.
		String id = timestampFormat.format(new Date());
		StringBuilder builder = new StringBuilder();
		builder.append(workingPath).append(File.separator).append(cachePrefix)
				.append(nameSeparator).append(id).append(nameSeparator).append(PPM_SUFFIX);
		String cachePath = builder.toString();
		ANRTrace.a(33636);
		return cachePath;
	}

	public static boolean isDelegatedPath(String path) {
	    ANRTrace.e(33640);
		boolean result = !TextUtils.isEmpty(path) && path.contains(DELEGATED_SUFFIX);
		ANRTrace.a(33640);
		return result;
	}

	public String getPath() {
	    ANRTrace.e(33617);
		ANRTrace.a(33617);
		return path;
	}

	public boolean hasAlternatePath() {
	    ANRTrace.e(33621);
        boolean empty = TextUtils.isEmpty(alternatePath);
        ANRTrace.a(33621);
		return !empty;
	}

	public boolean isCached() {
	    ANRTrace.e(33618);
		ANRTrace.a(33618);
		return cached;
	}

	public boolean isDelegated() {
	    ANRTrace.e(33619);
		ANRTrace.a(33619);
		return delegated;
	}

	public int getFlags() {
	    ANRTrace.e(33624);
		ANRTrace.a(33624);
		return flags;
	}

	public int getVersion() {
	    ANRTrace.e(33625);
		ANRTrace.a(33625);
		return version;
	}

	public Bundle getExtras() {
	    ANRTrace.e(33626);
		ANRTrace.a(33626);
		return extras;
	}

	public CacheIndex withBitmap(NativeBitmap bitmap) {
	    ANRTrace.e(33642);
		// A bitmap passed in while a preload is running, or one that is not valid, is ignored so
		// the background decode's result is not overwritten.
		if (!loading && BitmapUtils.isValid(bitmap)) {
			this.bitmap = bitmap;
		}
		ANRTrace.a(33642);
		return this;
	}

	public boolean hasFlags(int mask) {
	    ANRTrace.e(33634);
		// All bits of mask must be set: with flags 0b0110, mask 0b0010 gives true and mask 0b0011
		// gives false; a mask of 0 is always true.
		boolean result = (flags & mask) == mask;
		ANRTrace.a(33634);
		return result;
	}

	public String getCacheKey() {
	    ANRTrace.e(33633);
		ANRTrace.a(33633);
		return cacheKey;
	}

	public CacheIndex withKey(String key) {
	    ANRTrace.e(33632);
		this.cacheKey = key;
		ANRTrace.a(33632);
		return this;
	}

	public boolean isPinned() {
	    ANRTrace.e(33623);
		ANRTrace.a(33623);
		return pinned;
	}

	public void pin() {
	    ANRTrace.e(33622);
		this.pinned = true;
		ANRTrace.a(33622);
	}

	public void setFlags(int flags) {
	    ANRTrace.e(33628);
		this.flags = flags;
		ANRTrace.a(33628);
	}

	public void addFlags(int flags) {
	    ANRTrace.e(33627);
		this.flags |= flags;
		this.version = flags;
		ANRTrace.a(33627);
	}

	public void setVersion(int version) {
	    ANRTrace.e(33629);
		this.version = version;
		ANRTrace.a(33629);
	}


	public void markDelegated() {
	    ANRTrace.e(33620);
		// Already delegated, or an empty path, leaves the index unchanged.
		if (delegated) {
			ANRTrace.a(33620);
			return;
		}

		if (!TextUtils.isEmpty(path)) {
			StringBuilder builder = new StringBuilder();
			builder.append(path).append(DELEGATED_SUFFIX);
			String delegatedPath = builder.toString();
			File file = new File(path);

			// just rename the delegated path
			if (file.exists()) {
				File destFile = new File(delegatedPath);
				// If the rename fails, path and delegated stay as they were, so the index still
				// points at the existing file.
				if (file.renameTo(destFile)) {
					path = delegatedPath;
					delegated = true;
				}
			} else {
				// With no file on disk, only the recorded path changes, and the next save writes
				// straight to the delegated name.
				path = delegatedPath;
				delegated = true;
			}
		}

		ANRTrace.a(33620);
	}

	public void setExtras(Bundle extras) {
	    ANRTrace.e(33630);
		this.extras = extras;
        ANRTrace.a(33630);
	}

	public void setExtrasCopy(@Nullable Bundle extras) {
		 ANRTrace.e(33631);
		if (extras != null) {
			// A copy is stored, so later changes to the caller's Bundle do not reach this index; a
			// null argument keeps the current extras.
			this.extras = new Bundle(extras);
		}
        ANRTrace.a(33631);
	}


	/**
	 * Copies a {@link CacheIndex} instance, including all properties and metadata set.
	 * This does not reset alternative paths.
	 */
	public static CacheIndex copy(CacheIndex other) {
	    ANRTrace.e(33641);
		CacheIndex index = new CacheIndex();
		index.path = other.path;
		index.alternatePath = other.alternatePath;
		index.cacheKey = other.cacheKey;
		index.cached = other.cached;
		index.pinned = other.pinned;
		index.delegated = other.delegated;
		index.flags = other.flags;
		index.version = other.version;
		index.extras = other.extras;
		if (other.extras != null) {
			// The class loader is set on both bundles so that parcelled values inside them can be
			// unparcelled during putAll.
			index.extras = new Bundle();
			index.extras.setClassLoader(CacheIndex.class.getClassLoader());
			other.extras.setClassLoader(CacheIndex.class.getClassLoader());
			index.extras.putAll(other.extras);
		}
		index.loading = false;
		// The same NativeBitmap object is shared with other, so recycling it through one index
		// also affects the other; previewBitmap is not carried over.
		index.bitmap = other.bitmap;
		index.facePoints = other.facePoints;
        ANRTrace.a(33641);
		return index;
	}

	// Fields must be read in exactly the order writeToParcel writes them; the in-memory bitmap and
	// face points are not restored.
	protected CacheIndex(Parcel in) {
		path = in.readString();
		alternatePath = in.readString();
		cacheKey = in.readString();
		cached = in.readByte() != 0;
		pinned = in.readByte() != 0;
		delegated = in.readByte() != 0;
		flags = in.readInt();
		version = in.readInt();
		extras = in.readBundle(CacheIndex.class.getClassLoader());
	}

	public boolean saveBitmap(NativeBitmap bitmap) {
	    ANRTrace.e(33643);
		if (TextUtils.isEmpty(path)) {
            ANRTrace.a(33643);
			return false;
		}
		// An index that is already cached returns true without writing again; an invalid bitmap
		// leaves the result at the current cached state.
		if (cached || !BitmapUtils.isValid(bitmap)) {
            ANRTrace.a(33643);
			return cached;
		}
		// Cleared so that decodeBitmap reads back the file this call writes, not a file borrowed
		// through updateFrom.
		this.alternatePath = null;
		FileSystemUtil.ensureDir(com.renvozo.library.storage.FileUtils.getParentDirPath(path));
		boolean result;
		try {
			result = CacheUtil.image2cache(bitmap, path);
			if (result) {
				this.cached = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
            Debug.printThrowable(logTag, e);
            ANRTrace.a(33643);
			// cached is still false at this point, so a failed write reports false.
			return cached;
		}
        ANRTrace.a(33643);
		return result;
	}

	public void copyFileFrom(CacheIndex other) {
	    ANRTrace.e(33646);
		// Only a cached source is copied; on a copy failure this index keeps its previous cached,
		// flags and version.
		if (other.isCached()) {
			File src = new File(other.getPath());
			File dest = new File(path);
			try {
				com.renvozo.library.storage.FileUtils.copyFile(src, dest);
			} catch (Exception e) {
                Debug.printThrowable(logTag, e);
                ANRTrace.a(33646);
				return;
			}
			this.cached = true;
			this.flags = other.flags;
			this.version = other.version;
		}
        ANRTrace.a(33646);
	}

	public void moveFrom(CacheIndex other) {
	    ANRTrace.e(33647);
		if (other.isCached()) {
			File src = new File(other.getPath());
			File dest = new File(path);
			try {
				boolean result = src.renameTo(dest);
				// cached follows the rename result, so a failed move marks this index uncached
				// even if it was cached before.
				this.cached = result;
				if (result) {
					this.flags = other.flags;
					this.version = other.version;
				}
			} catch (Exception e) {
                Debug.printThrowable(logTag, e);
			}
		}
        ANRTrace.a(33647);
	}

	/**
	 * <p>Updates current cacheIndex from other's path, which becomes the alternative path.</p>
	 *
	 * @param other the index to update with.
	 */
	public void updateFrom(CacheIndex other) {
	    ANRTrace.e(33645);
		if (other.isCached()) {
			// No file is copied; this index reads other's file from then on, so that file must
			// stay on disk while the index uses it.
			this.alternatePath = other.path;
			this.cached = true;
			this.flags = other.flags;
			this.version = other.version;
		}
        ANRTrace.a(33645);
	}


	private String getFaceDataPath(boolean preferAlternatePath) {
	    ANRTrace.e(33638);
		if (TextUtils.isEmpty(path) && TextUtils.isEmpty(alternatePath)) {
            ANRTrace.a(33638);
            return null;
		}

		// The local path shadows the field; a path ".../cache_x_.ppm" yields
		// ".../cache_x_.ppm.facedata".
		String path = preferAlternatePath && !TextUtils.isEmpty(alternatePath) ? alternatePath : this.path;
		StringBuilder builder = new StringBuilder();
		builder.append(path).append(FACEDATA_SUFFIX);

        ANRTrace.a(33638);
		return builder.toString();
	}

	public void deleteFiles() {
	    ANRTrace.e(33644);
		try {
			// release bitmaps each time.
			releaseBitmap();

			// delete file.
			File file = new File(path);
			if (file.exists() && file.isFile()) {
				file.delete();
			}
			// Only the face data next to the own path is removed; files under alternatePath are
			// left alone.
			String faceDataPath = getFaceDataPath(false);
			if (!TextUtils.isEmpty(faceDataPath)) {
				file = new File(faceDataPath);
				if (file.exists() && file.isFile()) {
					file.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
            Debug.printThrowable(logTag, e);
		}

		// The index is marked uncached even if a delete failed or threw.
		cached = false;
        ANRTrace.a(33644);
	}

	/**
	 * 获取最新的缓存文件
	 */
	@Nullable
	public static File findLatestCache(String dirPath) {
	    ANRTrace.e(33637);
		try {
			File dir = new File(dirPath);
			if (!dir.exists() || !dir.isDirectory()) {
                ANRTrace.a(33637);
				return null;
			}
			// maxSecond actually holds the minutes field and maxMillisecond the seconds with
			// milliseconds, matching the order of createCachePath names.
			Integer maxHour = 0, maxSecond = 0;
			float maxMillisecond = 0f;
			File result = null;

			for (File file : dir.listFiles()) {
				if (file == null) {
					continue;
				}

				String name = file.getName();
                Debug.e(logTag, "## find cache file name: " + name);
				if (!name.endsWith(PPM_SUFFIX)) {
					continue;
				}

				String[] timestamps = name.split(nameSeparator);
				Integer hour = Integer.valueOf(timestamps[1]);
				Integer second = Integer.valueOf(timestamps[2]);
				Float millisecond = Float.valueOf(timestamps[3]);
				boolean pass = false;

				// Names are ranked by hour stamp, then minutes, then seconds with milliseconds;
				// the first cache name seen always becomes the candidate.
				if (result == null) {
					pass = true;
				} else if (hour > maxHour) {
					pass = true;
				} else if (hour.equals(maxHour)) {
					if (second > maxSecond) {
						pass = true;
					} else if (second.equals(maxSecond)) {
						if (millisecond > maxMillisecond) {
							pass = true;
						}
					}
				}

				if (pass) {
					result = file;
					maxHour = hour;
					maxSecond = second;
					maxMillisecond = millisecond;
				}
			}

			// A winner whose hour stamp is more than 2 away from the current one is dropped;
			// within one day, a current stamp ending in 15 against one ending in 12 gives 3, so
			// the result is null.
			if (Math.abs(Integer.valueOf(hourFormat.format(new Date())) - maxHour) > 2) {
				result = null;
			}

			if (result != null) {
                Debug.e(logTag, "## find latest cache: " + result.getPath());
			} else {
                Debug.debug(logTag, "## Not find cache: ");
			}
            ANRTrace.a(33637);
			return result;
		} catch (Throwable tr) {
            Debug.printThrowable(logTag, tr);
		}

        ANRTrace.a(33637);
		return null;
	}


	public NativeBitmap getBitmap() {
	    ANRTrace.e(33651);
		if (loading) {
			try {
					lock.lock();
					// wait only while the background load is still running
					while (loading && !BitmapUtils.isValid(bitmap)) {
						loadedCondition.await(waitTimeoutMillis, TimeUnit.MILLISECONDS);
					}
			} catch (InterruptedException e) {
                Debug.printThrowable(logTag, e);
			} finally {
				lock.unlock();
			}
		}
		if (BitmapUtils.isValid(bitmap)) {
			// The caller receives a copy, and the held bitmap is recycled afterwards, so the
			// in-memory image is handed over once.
			NativeBitmap temp = bitmap.copy();
			// At 3 GB of total memory or more (3 * 1024 MB), the preview entry stored under the
			// old bitmap's hash is moved to the copy's hash so that lookups by the returned bitmap
			// still find it.
			if (FileSystemUtil.readTotalMemoryMb() >= 3 * 1024) {
				Bitmap preview = BitmapCache.getInstance().take(bitmap.hashCode());
				BitmapCache.getInstance().putBitmap(preview, temp.hashCode());
			}
			bitmap.recycle();
            ANRTrace.a(33651);
			return temp;
		} else {
			// With nothing valid in memory, each call decodes the file again; it returns null when
			// the index is not cached or decoding fails.
			NativeBitmap temp = decodeBitmap();
            ANRTrace.a(33651);
			return temp;
		}
	}

	public boolean isBitmapLoaded() {
	    ANRTrace.e(33648);
		boolean result = BitmapUtils.isValid(bitmap);
        ANRTrace.a(33648);
		return result;
	}

	public void releaseBitmap() {
	    ANRTrace.e(33650);
		if (loading) {
			try {
					lock.lock();
					// wait only while the background load is still running
					while (loading && !BitmapUtils.isValid(bitmap)) {
						loadedCondition.await(waitTimeoutMillis, TimeUnit.MILLISECONDS);
					}
			} catch (InterruptedException e) {
                Debug.printThrowable(logTag, e);
			} finally {
				lock.unlock();
			}
		}

		if (bitmap != null) {
			// The preview entry in BitmapCache is keyed by the bitmap's hashCode, so it is removed
			// before the bitmap is recycled.
			BitmapCache.getInstance().removeBitmap(bitmap.hashCode());
		}
		BitmapUtils.recycleBitmap(bitmap);
		bitmap = null;
		previewBitmap = null;
        ANRTrace.a(33650);
	}


	private NativeBitmap decodeBitmap() {
	    ANRTrace.e(33652);
		NativeBitmap bitmap = null;
		if (cached) {
			try {
				// A path borrowed through updateFrom takes precedence over the own path.
				String path = !TextUtils.isEmpty(alternatePath) ? alternatePath : this.path;
				bitmap = CacheUtil.cache2image(path);
			} catch (Exception e) {
				e.printStackTrace();
                Debug.printThrowable(logTag, e);
			}
		}
        ANRTrace.a(33652);
		return bitmap;
	}


	public void preload() {
	    ANRTrace.e(33649);
		if (!loading && !BitmapUtils.isValid(bitmap)) {
			// loading is set before the task is queued, so getBitmap and releaseBitmap called
			// right after this will wait for the decode.
			loading = true;
			CoreExecutorService.getInstance().execute(new AdsorbentScrollListener(this));
		}
        ANRTrace.a(33649);
	}

	public void load() {
		loadBitmap();
	}

	private void loadBitmap() {
	    ANRTrace.e(33656);
		try {
			bitmap = decodeBitmap();
			// The preview is cached only on devices with at least 3072 MB total memory, the same
			// threshold getBitmap uses.
			if (FileSystemUtil.readTotalMemoryMb() >= 3 * 1024) {
				previewBitmap = bitmap.getImage();
				BitmapCache.getInstance().putBitmap(previewBitmap, bitmap.hashCode());
			}
		} catch (Exception e) {
            Debug.printThrowable(logTag, e);
		} finally {
			// The signal is sent under the lock so that waiters in getBitmap and releaseBitmap
			// wake up; loading is cleared afterwards even if decoding threw.
			if (lock != null && loadedCondition != null) {
				lock.lock();
				try {
					loadedCondition.signalAll();
				} finally {
					lock.unlock();
				}
			}
			loading = false;
			ANRTrace.a(33656);
		}
	}

	@Override
	public int describeContents() {
	    ANRTrace.e(33653);
        ANRTrace.a(33653);
		// No file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    ANRTrace.e(33654);
		// The write order here is the contract for the Parcel constructor.
		dest.writeString(path);
		dest.writeString(alternatePath);
		dest.writeString(cacheKey);
		dest.writeByte((byte) (cached ? 1 : 0));
		dest.writeByte((byte) (pinned ? 1 : 0));
		dest.writeByte((byte) (delegated ? 1 : 0));
		dest.writeInt(this.flags);
		dest.writeInt(version);
		dest.writeBundle(extras);
        ANRTrace.a(33654);
	}

	@Override
	public boolean equals(Object obj) {
	    ANRTrace.e(33635);
		// Indexes are equal only by a non-empty path; an index with an empty path is not equal to
		// anything, including itself.
		boolean result = obj instanceof CacheIndex && !TextUtils.isEmpty(path) && path.equals(((CacheIndex) obj).path);
        ANRTrace.a(33635);
		return result;
	}

	@Override
	public int hashCode() {
	    ANRTrace.e(33655);
		int result = super.hashCode();
        ANRTrace.a(33655);
		return result;
	}

	public static final Creator<CacheIndex> CREATOR;

	/**
	 * Whether the file at the path is one of an index's own files: a cache image made by
	 * createCachePath, or its face data or delegated marker.
	 */
	public static boolean isIndexFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		String name = new File(path).getName();
		// "cache_<stamp>_.ppm" and "cache_<stamp>_.ppm.facedata" match, while "photo.ppm" does
		// not, because the name must start with the cache prefix and underscore.
		return name.startsWith(cachePrefix + nameSeparator)
				&& (name.endsWith(PPM_SUFFIX) || name.endsWith(FACEDATA_SUFFIX) || name.endsWith(DELEGATED_SUFFIX));
	}

	/** The background load that preload queues. */
	static final class AdsorbentScrollListener implements Runnable {
		private final CacheIndex index;

		AdsorbentScrollListener(CacheIndex index) {
			this.index = index;
		}

		@Override
		public void run() {
			// Runs on the executor thread and ends by signalling waiters and clearing loading.
			index.load();
		}
	}
}
