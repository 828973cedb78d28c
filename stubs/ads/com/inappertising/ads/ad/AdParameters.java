// Stand-in for the ad SDK com.inappertising.ads, which no registry serves: holds the parameters
// of an ad request as AdParametersBuilder set them. No ad is requested anywhere.
package com.inappertising.ads.ad;

public class AdParameters {

    public String appKey;
    public String affId;
    public String placementKey;
    public String publisherId;
    public String market;
    public String createdDate;
    public boolean scaleToFit;
    public AdSize size;
}
