/*
 * Keeps AR resources on disk. Business and pop-window beans are serialized to, loaded from and
 * deleted at paths that StoragePaths derives from a material number or an id. Material images are
 * downloaded into the material's image directory and, on success, renamed to a resource path built
 * from the material id and URL. Each download runs as a one-task batch under the material download
 * limiter. Loads return null when the path is empty or no file exists there.
 */
package com.elrovio.beautyplus.advert;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.fastcapture.processing.SerializeUtil;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.File;

public class ArResourceManagerImpl implements ArResourceManager {

	/**
	 * Used by the download success callback; all path and existence checks happen in
	 * renameFileSafely.
	 */
	static void renameImage(String originPath, String pushPath) {
		ANRTrace.e(10831);
		//重命名图片的文件路径
		renameFileSafely(originPath, pushPath);
		ANRTrace.a(10831);
	}

	//下载素材图片
	public static void downloadMaterialImage(final int materialId, @NonNull final String url) {
		ANRTrace.e(10829);
		// The download writes to this path first; onSuccess then moves the result to the path
		// built from the same id and URL.
		final String imagePath = StoragePaths.getArImageDir(materialId);
		TaskBatchBuilder builder = new TaskBatchBuilder();
		// Start, progress and error callbacks do no work, so a failed download returns through
		// onError and no rename takes place.
		builder.addTask(new ZipDownloadTask(url, imagePath, false, null), DownloadLimiters.MaterialKind.getLimiter(), null).build(new DownloadCallback() {
			@Override
			public void onStart() {
				ANRTrace.e(3855);
				ANRTrace.a(3855);
			}

			@Override
			public void onProgress(int progress) {
				ANRTrace.e(3856);
				ANRTrace.a(3856);
			}

			@Override
			public void onSuccess() {
				ANRTrace.e(3858);
				//给这个图片命名,重命名图片的路径,相关资源的图片
				String pushPath = StoragePaths.getArResourcePath(materialId, url);
				renameImage(imagePath, pushPath);
				Debug.e("ARBusiness", "图片下载完成 id=" + materialId);
				ANRTrace.a(3858);
			}

			@Override
			public void onError(Exception e) {
				ANRTrace.e(3857);
				ANRTrace.a(3857);
			}
		});
		ANRTrace.a(10829);
	}

	//重命名文件名称
	private static void renameFileSafely(String oldPath, String newPath) {
		ANRTrace.e(10830);
		// Returns with no change when either path is empty or the source file is missing. A false
		// result from File.renameTo is only logged and is never reported to the caller.
		if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
			ANRTrace.a(10830);
			return;
		}
		File fileOriginPath = new File(oldPath);
		if (!FileUtils.isFileExist(oldPath)) {
			ANRTrace.a(10830);
			return;
		}
		if (fileOriginPath.renameTo(new File(newPath))) {
			Debug.e("AR_PUSH_TAG", "重命名图片路径===" + newPath);
		} else
			Debug.e("AR_PUSH_TAG", "重命名图片路径失败===");
		ANRTrace.a(10830);
	}

	@Override
	public void deleteArResource(int materialId) {
		ANRTrace.e(10827);
		String savePath = StoragePaths.getArPushDir(materialId);
		FileUtils.deleteFile(savePath);
		ANRTrace.a(10827);
	}

	@Override
	public void saveArBusiness(ArBusinessBean push) {
		ANRTrace.e(10824);
		// The file path comes from the bean's material number, so saving another bean with the
		// same number overwrites the earlier file. saveArBusinessByMaterial behaves identically.
		String path = StoragePaths.getArPushDir(push.getMaterialNumber());
		SerializeUtil.saveToFile(push, path);
		ANRTrace.a(10824);
	}

	@Override
	public ArBusinessBean loadArBusiness(int materialId) {
		ANRTrace.e(10820);
		ArBusinessBean push = null;
		String path = StoragePaths.getArPushDir(materialId);
		// Null comes back for an empty path or a missing file. A file that holds some other
		// serialized type would throw ClassCastException at this cast.
		if (!TextUtils.isEmpty(path) && FileUtils.isFileExist(path)) {
			push = (ArBusinessBean) SerializeUtil.load(path);
		}
		ANRTrace.a(10820);
		return push;
	}

	@Override
	public void saveArBusinessByMaterial(@NonNull ArBusinessBean bean) {
		ANRTrace.e(10823);
		String savePath = StoragePaths.getArPushDir(bean.getMaterialNumber());
		SerializeUtil.saveToFile(bean, savePath);
		ANRTrace.a(10823);
	}

	@Override
	public ArPopWindowBean loadArPopWindow(int id) {
		ANRTrace.e(10821);
		ArPopWindowBean bean = null;
		String path = StoragePaths.getArPopPath(id);
		if (!TextUtils.isEmpty(path) && FileUtils.isFileExist(path)) {
			bean = (ArPopWindowBean) SerializeUtil.load(path);
		}
		ANRTrace.a(10821);
		return bean;
	}

	@Override
	public String getArImagePath(int materialNumber, String resourceUrl) {
		ANRTrace.e(10822);
		String path = StoragePaths.getArResourcePath(materialNumber, resourceUrl);
		ANRTrace.a(10822);
		return path;
	}

	@Override
	public void savePopWindow(@NonNull ArPopWindowBean bean) {
		ANRTrace.e(10826);
		// Unlike savePopWindowIfPathValid, this does not check the path for emptiness before
		// saving.
		String saveFile = StoragePaths.getArPopPath(bean.getId());
		SerializeUtil.saveToFile(bean, saveFile);
		ANRTrace.a(10826);
	}

	@Override
	public void deleteArPopWindowFiles(int id) {
		ANRTrace.e(10828);
		// Removes the whole directory from getArIdDir, not only the pop-window file from
		// getArPopPath. An empty path skips the deletion.
		String path = StoragePaths.getArIdDir(id);
		if (!TextUtils.isEmpty(path)) {
			File arFile = new File(path);
			FileUtils.deleteFiles(arFile, true);
		}
		ANRTrace.a(10828);
	}

	@Override
	public void savePopWindowIfPathValid(@NonNull ArPopWindowBean bean) {
		ANRTrace.e(10825);
		String path = StoragePaths.getArPopPath(bean.getId());
		if (!TextUtils.isEmpty(path)) {
			SerializeUtil.saveToFile(bean, path);
		}
		ANRTrace.a(10825);
	}

}
