// Stand-in for Facebook Audience Network (com.facebook.ads): common type of the ads passed to listeners. Not the real SDK; no network.
package com.facebook.ads;

public interface Ad {
}
