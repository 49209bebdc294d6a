/*
 * Holds two static helpers. ensureDir creates a directory together with any missing parents.
 * readTotalMemoryMb reads total device RAM from the first line of /proc/meminfo and converts it to
 * megabytes. Failures in ensureDir are logged and swallowed. I/O errors make readTotalMemoryMb
 * return 0, while other throwables reach the caller.
 */
package com.elrovio.puzzle.patchedworld.support.util;

import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileSystemUtil {
    private static final String tag = FileSystemUtil.class.getSimpleName();

    public static void ensureDir(String dirPath)
    {
        ANRTrace.e(39892);
        try {
            // A null or empty path returns without touching the file system.
            if (TextUtils.isEmpty(dirPath))
            {
                ANRTrace.a(39892);
                return;
            }
            File fileDir = new File(dirPath);
            if (!fileDir.exists())
            {
                // The boolean result of mkdirs is ignored, so a failure to create the directory
                // does not reach the caller.
                fileDir.mkdirs();
            }
        } catch(Exception e){
            Debug.printThrowable(tag,e);
        }
        ANRTrace.a(39892);
    }
    
    public static int readTotalMemoryMb() {
    	
        ANRTrace.e(39893);
        int initial_memory = 0;
        BufferedReader localBufferedReader = null;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            // Strips the "MemTotal:" label and "kB" unit from the first line, leaving the number in kB
            String content = localBufferedReader.readLine().trim().replace(":", "").replace("MemTotal", "").replace("kB","").replace(" ","");
            // For example "MemTotal:  3887412 kB" becomes "3887412", and integer division by 1024
            // gives 3796 MB.
            initial_memory = Integer.valueOf(content) / 1024;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            // Any other throwable is rethrown. Examples are a NumberFormatException from an
            // unexpected line, or a NullPointerException when readLine returns null on an empty
            // file.
            ANRTrace.a(39893);
            throw e;
        }finally{
           // The reader is closed on every path, including the rethrow.
           if(localBufferedReader != null){
             try{
                 localBufferedReader.close();;
               }catch(IOException e){
                  e.printStackTrace();
               }
           }
        }
        ANRTrace.a(39893);
        return initial_memory;
    }
}
