/*
 * Computes MD5 digests with MessageDigest and renders them as hex through HexUtil.
 */
package com.renvozo.library.gid.base;

import com.renvozo.library.analytics.app.util.HexUtil;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

  public Md5Util() {
  }

  /**
   * Null or empty input gives null; an unavailable algorithm gives "". getBytes uses the platform
   * default charset, so the hash depends on it.
   */
  public static String md5String(String str) {
    if (str != null && str.length() != 0) {
      byte[] digest = md5Digest(str.getBytes());
      return digest != null ? HexUtil.bytesToHex(digest) : "";
    } else {
      return null;
    }
  }

  public static String md5Hex(byte[] buffer) {
    byte[] digest = md5Digest(buffer);
    return digest != null ? HexUtil.bytesToHex(digest) : "";
  }

  /**
   * Prints the stack trace and returns null when MD5 is unavailable.
   */
  public static byte[] md5Digest(byte[] buffer) {
    byte[] result = null;
    try {
      final MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(buffer);
      result = md5.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    return result;
  }
}
