// Stand-in for the AppLovin MAX ad service (not served): an ad, which the stand-in never loads.
package com.applovin.mediation;

public interface MaxAd {
}
