package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's AdMob mediation adapter (not served): its class name keys the
 * network extras of an ad request.
 */
public final class AdMobAdapter {
}
