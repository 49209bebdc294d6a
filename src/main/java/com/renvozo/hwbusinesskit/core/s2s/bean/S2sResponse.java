/*
 * Base s2s response holding an int code and a message; the two collection classes extend it and
 * add their data.
 */
package com.renvozo.hwbusinesskit.core.s2s.bean;

import java.io.Serializable;

/**
 * s2s系统返回的响应
 */
public class S2sResponse implements Serializable {

  /**
   * 0 ：表示响应成功
   */
  public static final int  CODE_OK = 0;
  public static final String MESSAGE_OK = "OK";


  /**
   * 响应码
   */
  private int code;

  /**
   * 响应信息
   */
  private String message;

  /**
   * A code that is never set stays 0, equal to CODE_OK, so a response without a code reads as
   * success.
   */
  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
