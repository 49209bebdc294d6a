/*
 * Static helper whose four methods each return a fixed value, null or false. None of them reads
 * its arguments.
 */
package com.renvozo.webview.core;

import com.res.ANRTrace;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebViewCoreHelper
{
  /**
   * Callers receive null whatever name and params are, so they must handle a null result.
   */
  public static Object callHandler(String name, Map<String, String> params)
  {
    ANRTrace.e(60153);
    ANRTrace.a(60153);
    return null;
  }
  
  @Deprecated
  public static File getCacheFile()
  {
    ANRTrace.e(60151);
    ANRTrace.a(60151);
    return null;
  }
  
  @Deprecated
  public static boolean isDebugEnabled()
  {
    ANRTrace.e(60152);
    ANRTrace.a(60152);
    return false;
  }
  
  /**
   * path and flag are ignored, and the result is always null, never an open stream.
   */
  public static InputStream openInputStream(String path, boolean flag)
  {
    ANRTrace.e(60154);
    ANRTrace.a(60154);
    return null;
  }
}
