/*
 * Mutable holder for a platform, a sub-platform and a load-failure error code, all set in the
 * constructor and changeable later through setters.
 */
package com.renvozo.hwbusinesskit.core.statistics;

/**
 * 统计所需数据类
 */
public class StatisticsData {

  private String platform;
  private String subPlatform;
  /**
   * 加载失败的错误码
   */
  private int loadFailedErrorCode;

  /**
   * Values are stored as given, with no null or range checks; an empty platform is not replaced
   * here.
   */
  public StatisticsData(String platform, String subPlatform, int loadFailedErrorCode) {
    this.platform = platform;
    this.subPlatform = subPlatform;
    this.loadFailedErrorCode = loadFailedErrorCode;
  }

  public int getLoadFailedErrorCode() {
    return loadFailedErrorCode;
  }

  public String getPlatform() {
    return platform;
  }

  public String getSubPlatform() {
    return subPlatform;
  }

  public void setLoadFailedErrorCode(int loadFailedErrorCode) {
    this.loadFailedErrorCode = loadFailedErrorCode;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setSubPlatform(String subPlatform) {
    this.subPlatform = subPlatform;
  }


}
