/*
 * Prepares APM files for upload. Each entry is cut down to its size limit, and finished entries
 * are also zipped. List entries whose prepared file differs from the source are swapped in place
 * for new UploadFileInfo objects. The method returns the temporary files it created, so the caller
 * can delete them after the upload. Zipping is done either by DataProcessor or by the plain
 * java.util.zip path in zipFile. Trimming keeps only the last getFileSize() bytes of a file.
 */
package com.renvozo.library.optimus.apm.util;

import com.renvozo.library.optimus.apm.CancelToken;
import com.renvozo.library.optimus.apm.DataProcessor;
import com.renvozo.library.optimus.apm.File.UploadFileInfo;
import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileCompressor {
    private static final String ZIP_SUFFIX = ".zip";

    private static void zipFile(File srcFile, String destFilePath, String entryName) {
        ANRTrace.e(55550);
        // The file is copied in 1 KB chunks into a single zip entry. IO errors are printed and
        // swallowed, so the destination may be missing or partial afterwards.
        byte[] buf = new byte[1024];
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(destFilePath);
            ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
            FileInputStream fileInputStream = new FileInputStream(srcFile);
            // The entry name comes from the caller; compressApmFiles passes the source file's own
            // name.
            zipOutputStream.putNextEntry(new ZipEntry(entryName));
            int len;
            while ((len = fileInputStream.read(buf)) > 0) {
                zipOutputStream.write(buf, 0, len);
            }
            fileInputStream.close();
            zipOutputStream.closeEntry();
            zipOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ANRTrace.a(55550);
    }

    public static List<File> compressApmFiles(List<UploadFileInfo> needUploadFileInfo,
                                              boolean forceByNative,
                                              CancelToken cancelToken) {
        ANRTrace.e(55548);
        // A null list gives null rather than an empty list. A cancel during the loop also gives
        // null.
        if (needUploadFileInfo == null) {
            ANRTrace.a(55548);
            return null;
        }

        List<File> tempFileToClear = new ArrayList<>(needUploadFileInfo.size());

        // prepare zip file
        for (int i = 0; i < needUploadFileInfo.size(); i++) {

            // Cancellation is checked before each entry. Entries already replaced earlier in the
            // loop stay replaced in the caller's list.
            if (cancelToken.isCanceled()) {
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("compressApmFile cancel!");
                }
                ANRTrace.a(55548);
                return null;
            }

            UploadFileInfo ufi = needUploadFileInfo.get(i);
            if (ufi == null) {
                continue;
            }
            // An unfinished entry with a size of zero or less is skipped. A finished entry is
            // zipped even when it has no positive size, because trimFile then returns the source
            // unchanged.
            if (ufi.isFinished() || ufi.getFileSize() > 0) {
                File srcFile = ufi.getFile();
                if (srcFile != null && srcFile.exists()) {
                    File useFile;
                    if (ufi.isFinished()) {
                        String name = srcFile.getName();
                        String folder = srcFile.getParentFile()
                                .getAbsolutePath();
                        // For example, the source crash.log in folder d gives d/crash.log.zip.
                        File zipDestFile = new File(folder, name
                                + ZIP_SUFFIX);
                        // The size limit applies to the source data, so the zip stays a whole
                        // archive.
                        File zipSrcFile = trimFile(ufi.getFileSize(), srcFile, false);
                        if (forceByNative) {
                            boolean compressOk = DataProcessor.compressFile(
                                    zipSrcFile.getAbsolutePath(),
                                    zipDestFile.getAbsolutePath(), name);
                            if (!compressOk && ApmLogger.isEnabled()) {
                                ApmLogger
                                        .error("compress by native failed");
                            }
                        } else {
                            zipFile(zipSrcFile, zipDestFile.getAbsolutePath(),
                                    name);
                        }
                        // A trimmed copy is only an intermediate input for the zip, so it is
                        // deleted here; the source file itself is kept.
                        if (zipSrcFile != srcFile) {
                            zipSrcFile.delete();
                        }

                        useFile = zipDestFile;
                    } else {
                        useFile = trimFile(ufi.getFileSize(), srcFile,
                                false);
                    }

                    // An entry is replaced only when a new file really exists. If zipping failed
                    // and left no zip, or if no trimming happened, the original UploadFileInfo
                    // stays in the list.
                    if (useFile != null && useFile != srcFile
                            && useFile.exists()) {
                        needUploadFileInfo.set(i, new UploadFileInfo(ufi
                                .getFileType(), useFile));
                        tempFileToClear.add(useFile);
                    }
                }
            }
        }
        ANRTrace.a(55548);
        return tempFileToClear;
    }

    /**
     * Copies the last trimSize bytes of file into a sibling named "tirm_" plus the file name, and
     * returns that copy. For example, a 10,000-byte file with trimSize 4,000 is read from offset
     * 6,000, and its last 4,000 bytes are copied. The original file is returned when no trim is
     * needed or when the copy is not produced. The source is deleted only when isTemp is true.
     */
    private static File trimFile(long trimSize, File file, boolean isTemp) {
        ANRTrace.e(55549);
        // Zero or a negative value means no limit.
        if (trimSize <= 0) {
            ANRTrace.a(55549);
            return file;
        }

        if(!file.exists()) {
            ANRTrace.a(55549);
            return file;
        }

        RandomAccessFile racf = null;
        FileOutputStream fos = null;
        File tirmedFile = null;
        try {
            long srcFileSize = file.length();
            // A limit at or above the file's length needs no copy. For example, a limit of 12,000
            // on a 10,000-byte file returns the file itself.
            if (trimSize >= srcFileSize) {
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("trimSize large than srcFileSize " + trimSize);
                }
                ANRTrace.a(55549);
                return file;
            }
            racf = new RandomAccessFile(file, "r");

            // 调整读取指针到
            long pointer = racf.length() - trimSize;
            if (pointer < 0) {
                pointer = 0;
            }
            // Reading runs from this offset to the end of the file.
            racf.seek(pointer);

            String name = file.getName();
            String parentFolder = file.getParentFile().getAbsolutePath();
            tirmedFile = new File(parentFolder, "tirm_" + name);

            fos = new FileOutputStream(tirmedFile);

            int flag = 0;
            byte[] data = new byte[8192];
            while ((flag = racf.read(data, 0, 8192)) != -1) {
                fos.write(data, 0, flag);// 每次写入数据大小
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (racf != null) {
                try {
                    racf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The copy counts as done when the tirm_ file exists after the streams are closed, even if
        // an IO error cut the copy short.
        if (tirmedFile != null && tirmedFile.exists()) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("tirm file to " + trimSize);
            }
            if (isTemp) {
                file.delete();
            }
            ANRTrace.a(55549);
            return tirmedFile;
        }

        if (ApmLogger.isEnabled()) {
            ApmLogger.debug("failed , tirm file to " + trimSize);
        }
        ANRTrace.a(55549);
        return file;
    }
}
