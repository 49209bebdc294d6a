/*
 * Groups the three ad collections carried in a response's data object: top banners, launch ads and
 * filter center ads. None of the fields has an initializer, so each stays null until
 * deserialization or a setter fills it. Readers must check for null before calling getList on one.
 */
package com.elrovio.backend.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class Data implements Serializable {
    private TopBannerCollection top_banner;
    private LaunchCollection launch;
    private FilterCenterCollection filter_center;

    public TopBannerCollection getTopBanner() {
        ANRTrace.e(35996);
        // Returns the stored object itself, so changes made through it show up in this Data.
        TopBannerCollection topBanner = top_banner;
        ANRTrace.a(35996);
        return topBanner;
    }

    public void setTopBanner(TopBannerCollection top_banner) {
        ANRTrace.e(35997);
        this.top_banner = top_banner;
        ANRTrace.a(35997);
    }

    public LaunchCollection getLaunch() {
        ANRTrace.e(35998);
        LaunchCollection launch = this.launch;
        ANRTrace.a(35998);
        return launch;
    }

    public void setLaunch(LaunchCollection launch) {
        ANRTrace.e(35999);
        this.launch = launch;
        ANRTrace.a(35999);
    }

    public FilterCenterCollection getFilterCenter() {
        ANRTrace.e(36000);
        FilterCenterCollection filterCenter = filter_center;
        ANRTrace.a(36000);
        return filterCenter;
    }

    public void setFilterCenter(FilterCenterCollection filter_center) {
        ANRTrace.e(36001);
        this.filter_center = filter_center;
        ANRTrace.a(36001);
    }
}
