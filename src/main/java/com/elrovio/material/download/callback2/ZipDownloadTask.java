/*
 * Downloads a url to a target path, optionally unzips it into unzipDir, and shares one finished
 * download with siblings, the other tasks for the same url. onSuccess first serves every sibling
 * by copying the file or unzipping it into the sibling's dir. It then runs this task's own unzip
 * or delivery, which deletes the archive after unzipping. Errors from the file helpers leave
 * copyToSiblings unchecked through sneakyThrow. A null url or target path throws
 * NullPointerException in the constructor.
 */
package com.elrovio.material.download.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.material.DownloadException;
import com.elrovio.material.DownloadTask;
import com.res.ANRTrace;

import app.material.MaterialUtils;
import com.renvozo.library.storage.FileUtils;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ZipDownloadTask extends ListenerDownloadTask {

	private final boolean unzip;
	private final String unzipDir;
	/**
	 * 相同的下载任务
	 */
	@NonNull
	@Getter
	private final CopyOnWriteArraySet<ZipDownloadTask> siblings;

	public ZipDownloadTask(@Nullable String downloadUrl, @Nullable String targetPath) {
		this(downloadUrl, targetPath, false, null);
	}

	public ZipDownloadTask(@Nullable String downloadUrl, @Nullable String targetPath, boolean unzip, @Nullable String unzipDir) {
		super(requireNotNull(downloadUrl), requireNotNull(targetPath));
		this.unzip = unzip;
		this.unzipDir = unzipDir;
		siblings = new CopyOnWriteArraySet<>();
	}

	/** The tasks for the same url that get a copy of this one's file when it is done. */
	@NonNull
	public final CopyOnWriteArraySet<ZipDownloadTask> getSiblings() {
		return siblings;
	}

	private static String requireNotNull(String value) {
		if (value == null) {
			Intrinsics.throwNpe();
		}
		return value;
	}

	private final void copyToSiblings(String path) {
		// the file helpers may throw checked exceptions, which are passed on undeclared
		try {
			ANRTrace.begin(30104);
			// When there is no file, no sibling is served, and unzipOrDeliver then reports the
			// error.
			if (!new File(path).exists()) {
				ANRTrace.end(30104);
				return;
			}
			// CopyOnWriteArraySet iterates over a snapshot, so siblings added during the loop are
			// skipped.
			Iterator iterator = siblings.iterator();
			while (iterator.hasNext()) {
					ZipDownloadTask task = (ZipDownloadTask) iterator.next();

					if (task.unzip) {
						// A sibling that unzips to this task's own dir is skipped; when both dirs
						// are null, that skip also avoids the NPE below.
						if (!Intrinsics.areEqual(unzipDir, task.unzipDir)) {
							Object object = task.unzipDir;
							if (object == null) {
								Intrinsics.throwNpe();
							}
							File f = new File((String) object);
							if (!f.exists()) {
								f.mkdir();
							}
							MaterialUtils.unzipFile(path, task.unzipDir);
						}
					} else if (!Intrinsics.areEqual(getPath(), task.getPath())) {
						FileUtils.copyFile(path, task.getPath());
					}

			}
			ANRTrace.end(30104);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	private final void unzipOrDeliver(DownloadTask task, String path) {
		ANRTrace.begin(30103);
		File f = new File(path);
		if (!f.exists()) {
			super.onError(this, new DownloadException("下载文件不存在"));
			ANRTrace.end(30103);
			return;
		}
		boolean unzipSuccess;
		if (unzip) {
			String str = unzipDir;
			if (str == null) {
				Intrinsics.throwNpe();
			}
			File unzipFile = new File(str);
			if (!unzipFile.exists()) {
				// mkdir creates only the last directory level, not any missing parents.
				unzipFile.mkdir();
			}
			unzipSuccess = MaterialUtils.unzipFile(path, unzipDir);
			// The archive is deleted whether or not unzipping worked, before the result is
			// reported.
			FileUtils.deleteFile(f);
			if (unzipSuccess) {
				super.onSuccess(task, path);
			} else {
				super.onError(this, new DownloadException("未解压成功"));
			}

		} else {
			super.onSuccess(task, path);


		}
		ANRTrace.end(30103);
	}

	@Override
	public void onSuccess(@NonNull DownloadTask task, @NonNull String path) {
		ANRTrace.begin(30102);
		Intrinsics.checkParameterIsNotNull(task, "task");
		Intrinsics.checkParameterIsNotNull(path, "path");
		copyToSiblings(path);
		unzipOrDeliver(task, path);
		ANRTrace.end(30102);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
