/*
 * Reports total device memory in megabytes. It parses the first line of /proc/meminfo once and
 * caches the kilobyte figure in a static field.
 */
package com.renvozo.library.camera.util2;

import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class MemoryUtil {
    private static final String tag = "MTCSDCardUtil";

    private static long totalMemoryKb;

    static {
        ANRTrace.enter(47335);
        totalMemoryKb = 0L;
        ANRTrace.exit(47335);
    }

    /**
     * 获取手机总内存
     *
     * @return 总内存
     */
    public static synchronized long getTotalMemory() {
        ANRTrace.enter(47334);
        // Zero means either not yet read or a failed read, so a failed attempt is retried on the
        // next call. The method is synchronized, so concurrent first calls do not parse at the
        // same time.
        if (totalMemoryKb == 0) {
            String str1 = "/proc/meminfo";// 系统内存信息文件
            String str2;
            BufferedReader localBufferedReader = null;
            try {
                localBufferedReader = new BufferedReader(new FileReader(str1), 8);
                str2 = localBufferedReader.readLine();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                str2 = null;
            } catch (IOException e) {
                e.printStackTrace();
                str2 = null;
            } catch (Throwable t) {
                // Any other throwable closes the trace before it is rethrown, and the finally
                // block still closes the reader.
                ANRTrace.exit(47334);
                throw t;
            } finally {
                if (localBufferedReader != null) {
                    try {
                        localBufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            if (str2 != null) {
                // The number lies between the first ':' and the first 'k'. For the line "MemTotal:
                // 3903516 kB" this yields "3903516", which the division below turns into 3812.
                int startIndex = str2.indexOf(':');
                int endIndex = str2.indexOf('k');
                str2 = str2.substring(startIndex + 1, endIndex).trim();

                totalMemoryKb = Integer.parseInt(str2);

                StrategyLog.debug(tag, ">>>total memory=" + totalMemoryKb);
            }
        }

        // Integer division drops the remainder, and 0 is returned while no value has been read.
        long totalMemoryMb = totalMemoryKb / 1024;
        ANRTrace.exit(47334);
        return totalMemoryMb;
    }
}
