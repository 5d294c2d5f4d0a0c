// Stand-in for the AppLovin MAX ad service (not served): why an ad did not load.
package com.applovin.mediation;

public interface MaxError {
}
