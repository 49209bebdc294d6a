/*
 * Interstitial response: the inherited code and message plus one S2sInterstitialAd, not a list.
 */
package com.renvozo.hwbusinesskit.core.s2s.bean;

/**
 * s2s 插页广告数据。
 */
public class S2sInterstitialAdCollection extends S2sResponse {

  /**
   * The platform sits on the response here, while S2sAd keeps its own per-ad platform.
   */
  private String platform;
  private S2sInterstitialAd data;

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public S2sInterstitialAd getData() {
    return data;
  }

  public void setData(S2sInterstitialAd data) {
    this.data = data;
  }

}
