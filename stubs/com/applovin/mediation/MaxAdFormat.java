// Stand-in for the AppLovin MAX ad service (not served): the ad formats the app asks for.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
