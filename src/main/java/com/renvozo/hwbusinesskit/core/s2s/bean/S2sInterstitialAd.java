/*
 * Serializable holder for a single interstitial ad, carried as the data of
 * S2sInterstitialAdCollection: id, type, preview image name and URL, body message and URL, and an
 * expiration time. Accessors read and write the fields directly, without checks.
 */
package com.renvozo.hwbusinesskit.core.s2s.bean;

import java.io.Serializable;

/**
 * 插页信息
 */
public class S2sInterstitialAd implements Serializable {
  private String ad_id;
  private String ad_type;
  private String preview_name;//广告中使用的图片名
  private String body_msg;//跳转信息
  private String preview_image_url;//预览图url
  /**
   * A long that reads as 0 until set; nothing in this class compares it with the current time.
   */
  private long expiration_time;
  /**
   * Like the other String fields, stays null unless its setter is called.
   */
  private String body_url;

  public String getAd_id() {
    return ad_id;
  }

  public void setAd_id(String ad_id) {
    this.ad_id = ad_id;
  }

  public String getAd_type() {
    return ad_type;
  }

  public void setAd_type(String ad_type) {
    this.ad_type = ad_type;
  }

  public String getPreview_name() {
    return preview_name;
  }

  public void setPreview_name(String preview_name) {
    this.preview_name = preview_name;
  }

  public String getBody_msg() {
    return body_msg;
  }

  public void setBody_msg(String body_msg) {
    this.body_msg = body_msg;
  }

  public String getPreview_image_url() {
    return preview_image_url;
  }

  public void setPreview_image_url(String preview_image_url) {
    this.preview_image_url = preview_image_url;
  }

  public long getExpiration_time() {
    return expiration_time;
  }

  public void setExpiration_time(long expiration_time) {
    this.expiration_time = expiration_time;
  }

  public String getBody_url() {
    return body_url;
  }

  public void setBody_url(String body_url) {
    this.body_url = body_url;
  }
}
