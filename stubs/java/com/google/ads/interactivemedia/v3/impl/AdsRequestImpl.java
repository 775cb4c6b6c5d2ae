/*
 * Only public fields, each null until set; no methods check or send a request.
 */
package com.google.ads.interactivemedia.v3.impl;

import java.util.List;

/**
 * Stand-in for the IMA SDK's ads request (not served): what an ad request asks for, as the
 * program fills it in. Nothing sends it (the ads SDK is not rebuilt).
 */
public final class AdsRequestImpl {
    /** Whether the content plays on its own. */
    public enum AutoPlayState { UNKNOWN, AUTO, CLICK }

    /** Whether the content starts muted. */
    public enum MutePlayState { UNKNOWN, MUTED, UNMUTED }

    /** Whether content plays on continuously. */
    public enum ContinuousPlayState { UNKNOWN, ON, OFF }

    public List<Object> adSlots;
    public AutoPlayState autoPlayState;
    public MutePlayState mutePlayState;
    public ContinuousPlayState continuousPlayState;
    public List<Object> signals;
    public Object optionState;
    public String adsResponse;
    public String adTagUrl;
}
