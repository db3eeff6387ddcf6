// Stand-in for IronSource (com.ironsource.mediationsdk.model): the placement a reward is given for. Not the real SDK; no network.
package com.ironsource.mediationsdk.model;

/**
 * Only a name, with no reward name, amount or getters, unlike the SDK's Placement.
 */
public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }
}
