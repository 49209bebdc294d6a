/*
 * Reports device memory and sorts it into tiers. getMemorySummary asks ActivityManager for
 * available and total memory and formats them as "available/total" text. getTotalMemoryMb parses
 * the first /proc/meminfo line and caches the megabyte value in a static field. The tier
 * predicates take such a megabyte count and compare it with fixed thresholds. The MemoryInfo and
 * StringBuilder are static and reused on every summary call.
 */
package com.elrovio.puzzle.patchedworld.support.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryInfoUtil {

    private static final String            logTag        = "Debug_MemoryUtil";
    /**
     * Filled in place by getMemoryInfo on each summary call instead of being allocated anew.
     */
    private static ActivityManager.MemoryInfo memoryInfo    = new ActivityManager.MemoryInfo();
    private static final StringBuilder memoryText   = new StringBuilder();

    /**
     * Zero means "not yet read". Because a failed or empty read also stores 0, the next call reads
     * the file again.
     */
    private static int cachedTotalMemoryMb = 0;

    public static String getMemorySummary() {
    	
        ANRTrace.e(6361);
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(memoryInfo);
        // Empties the shared builder so text from an earlier call does not carry over.
        memoryText.delete(0, memoryText.length());
        // formatFileSize gives human-readable, locale-aware sizes, so the result looks like "1.8
        // GB/3.7 GB".
        String availMemory = Formatter.formatFileSize(AppContext.getContext(), memoryInfo.availMem);
        String totalMemory = Formatter.formatFileSize(AppContext.getContext(), memoryInfo.totalMem);
        memoryText.append(availMemory).append("/").append(totalMemory);
        String rs = memoryText.toString();
        ANRTrace.a(6361);
        return rs;
    }

    public static int getTotalMemoryMb()
    {
        ANRTrace.e(6360);
        // Once a positive value is cached, later calls return it without reading the file.
        if(cachedTotalMemoryMb > 0)
        {
            ANRTrace.a(6360);
            return cachedTotalMemoryMb;
        }
        BufferedReader localBufferedReader = null;
        String str2 = null;
        int initial_memory = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            localBufferedReader = new BufferedReader(localFileReader, 8);
            // Only the first line is read. An empty file leaves str2 null, and the method returns
            // 0.
            String str1 = localBufferedReader.readLine();
            if (str1 != null)
                str2 = str1;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            ANRTrace.a(6360);
            throw e;
        }finally{
           if(localBufferedReader != null){
             try{
                 localBufferedReader.close();;
               }catch(IOException e){
                  e.printStackTrace();
               }
           }
        }
        // The first line of /proc/meminfo holds the total memory in kB
        if(str2 != null) {
            // Parses the text between ':' and the first 'k', so "MemTotal:   3887412 kB" gives
            // 3887412. This runs outside the try, so a NumberFormatException reaches the caller.
            initial_memory = Integer.parseInt(
                    str2.substring(str2.indexOf(':') + 1, str2.indexOf('k')).trim());
            Debug.e(logTag, ">>>total memory="+initial_memory+"KB");
        }
        // Integer division rounds down, so 3887412 kB becomes 3796 MB.
        int totalMb = initial_memory / 1024;
        cachedTotalMemoryMb = totalMb;
        ANRTrace.a(6360);
        return totalMb;
    }



    public static boolean isLowRam(int totalMemoryMb)
    {
        ANRTrace.e(6356);
        boolean rs;
        // Low when the API level is below 19 or RAM is under 1024 MB. On API 19 or later, 1000
        // gives true and 1024 gives false.
        if(Build.VERSION.SDK_INT < 19 || totalMemoryMb < 1024)
            rs = true;
        else
            rs = false;
        ANRTrace.a(6356);
        return  rs;
    }

    public static boolean isMidTier(int totalMemoryMb)
    {
        ANRTrace.e(6357);
        boolean rs;
        // On API 19 or later this is true for 1024 up to 1535 MB, so 1400 gives true and 1536
        // gives false. Below API 19 isLowRam is true, so this is always false.
        if(!isLowRam(totalMemoryMb) && totalMemoryMb < 1536)
            rs = true;
        else
            rs = false;
        ANRTrace.a(6357);
        return rs;
    }
    
    public static boolean isAbove2Gb(int totalMemoryMb)
    {
        ANRTrace.e(6358);
        boolean rs;
        // The comparison is strict, so exactly 2048 gives false. The check does not depend on
        // isLowRam.
        if(totalMemoryMb > 2048)
            rs = true;
        else
            rs = false;
        ANRTrace.a(6358);
        return rs;
    }

    public static boolean isAbove3Gb(int totalMemoryMb)
    {
        ANRTrace.e(6359);
        boolean rs = false;
        // True above 3072 MB, so a 3796 MB device passes both this check and isAbove2Gb.
        if(totalMemoryMb > 1024 * 3)
            rs = true;
        ANRTrace.a(6359);
        return rs;
    }
    
}
