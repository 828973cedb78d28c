// Stand-in for the ad SDK com.inappertising.ads, which no registry serves: the ad sizes that the
// app asks for.
package com.inappertising.ads.ad;

public enum AdSize {
    SMART_BANNER
}
