// Stand-in for the AppLovin SDK (not served): what initialisation hands back.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
