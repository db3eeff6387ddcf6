// Stand-in for TalkingData analytics (com.tendcloud.tenddata): the player account; each call is one log line. Not the real SDK; no network.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    /**
     * Only ANONYMOUS here; TalkingData defines more account types.
     */
    public enum AccountType {ANONYMOUS}

    public static TDGAAccount setAccount(String id) {
        Log.i("TalkingData", "setAccount " + id);
        return new TDGAAccount();
    }

    public void setAccountType(AccountType type) {
        Log.i("TalkingData", "setAccountType " + type);
    }
}
