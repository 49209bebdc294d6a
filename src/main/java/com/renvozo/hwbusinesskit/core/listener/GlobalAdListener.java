/*
 * Empty callbacks for an ad's request, load, show and click; subclasses override only the ones
 * they need.
 */
package com.renvozo.hwbusinesskit.core.listener;

import com.renvozo.hwbusinesskit.core.bean.AdData;

public class GlobalAdListener {
    public void onStartRequest(AdData adData) {

    }

    public void onLoaded(AdData adData) {

    }

    public void onShowed(AdData adData) {

    }

    public void onClick(AdData adData) {

    }
}
