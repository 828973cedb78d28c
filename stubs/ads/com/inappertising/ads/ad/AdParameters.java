// Stand-in for the ad SDK com.inappertising.ads, which no registry serves: holds the parameters
// of an ad request as AdParametersBuilder set them. No ad is requested anywhere.
package com.inappertising.ads.ad;

public class AdParameters {

    public final String appKey;
    public final String affId;
    public final String placementKey;
    public final String publisherId;
    public final String market;
    public final String createdDate;
    public final boolean scaleToFit;
    public final AdSize size;

    AdParameters(AdParametersBuilder builder) {
        appKey = builder.appKey;
        affId = builder.affId;
        placementKey = builder.placementKey;
        publisherId = builder.publisherId;
        market = builder.market;
        createdDate = builder.createdDate;
        scaleToFit = builder.scaleToFit;
        size = builder.size;
    }
}
