/*
 * Reads CPU and memory figures and returns them as display strings. The CPU hardware name and
 * current frequency are read directly from files under /proc and /sys. The minimum and maximum
 * frequencies are read by running cat on the matching sysfs files. getCpuUsage divides the current
 * frequency by the maximum, and getMemoryUsage compares the runtime's heap size with its limit. On
 * IOException the readers return "N/A".
 */
package com.elrovio.util;

import com.elrovio.util.common.GeometryUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class DeviceInfo {

  public static String getCpuHardware() {
    String result = "N/A";
    try {
      FileReader fr = new FileReader("/proc/cpuinfo");
      BufferedReader br = new BufferedReader(fr);
      String text;
      while ((text = br.readLine()) != null) {
        if (text.contains("Hardware")) {
          // Keeps the text between the first and second colon of the first line containing
          // Hardware, including any leading space after the colon.
          result = text.split(":")[1];
          break;
        }
      }
      fr.close();
      br.close();
    } catch (IOException ex) {

    }
    return result;
  }


  public static String getCpuCurFreq() {
    String result = "N/A";
    try {
      FileReader fr = new FileReader(
          "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
      BufferedReader br = new BufferedReader(fr);
      String text = br.readLine();
      // The sysfs file holds a single line, and trim drops its surrounding whitespace and newline.
      result = text.trim();
      fr.close();
      br.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getCpuUsage() {
    // Current and maximum frequencies are parsed with fallbacks of 0 and 1 respectively.
    int cpuCurFreq = GeometryUtils.parseIntOrDefault(getCpuCurFreq(), 0);
    String maxF = getCpuMaxFreq();
    int maxFreq = GeometryUtils.parseIntOrDefault(maxF, 1);
    // Forces a nonzero divisor so the float result stays finite.
    if (maxFreq == 0) {
      maxFreq = 1;
    }
    // Example: a current frequency of 1200000 and a maximum of 1800000 give 66.666…, which is
    // formatted as "66.67%" with the default locale's separators.
    float usage = cpuCurFreq * 100f / maxFreq;
    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    numberFormat.setMaximumFractionDigits(2);
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);
    String string = numberFormat.format(usage);
    return  string + "%";
  }

  public static String getMemoryUsage() {
    long maxFreq = Runtime.getRuntime().maxMemory();
    long total = Runtime.getRuntime().totalMemory();
    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    numberFormat.setMaximumFractionDigits(2);
    numberFormat.setRoundingMode(RoundingMode.HALF_UP);
    // totalMemory is the heap currently reserved and maxMemory is its ceiling, so 64 MB of 256 MB
    // yields "25%".
    String string = numberFormat.format((100f * total) / maxFreq);
    return string + "%";
  }


  public static String getCpuMaxFreq() {
    String result = "";
    ProcessBuilder cmd;
    try {
      String[] args = {"/system/bin/cat",
          "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
      cmd = new ProcessBuilder(args);

      Process process = cmd.start();
      InputStream in = process.getInputStream();
      byte[] re = new byte[24];
      // Appends each 24-byte read as a string; the unused tail of a fresh buffer is zero bytes,
      // which the final trim removes along with the newline.
      while (in.read(re) != -1) {
        result = result + new String(re);
      }
      in.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      result = "N/A";
    }
    return result.trim();
  }

  public static String getCpuMinFreq() {
    String result = "";
    ProcessBuilder cmd;
    try {
      String[] args = {"/system/bin/cat",
              "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
      cmd = new ProcessBuilder(args);

      Process process = cmd.start();
      InputStream in = process.getInputStream();
      byte[] re = new byte[24];
      // Same chunked read as in getCpuMaxFreq.
      while (in.read(re) != -1) {
        result = result + new String(re);
      }
      in.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      result = "N/A";
    }
    return result.trim();
  }
}
