// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization): the status handed to the init listener; empty. Not the real SDK; no network.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's status has getAdapterStatusMap.
 */
public class InitializationStatus {
}
