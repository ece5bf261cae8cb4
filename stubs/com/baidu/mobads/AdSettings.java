// Stand-in for the ad SDK's AdSettings (no registry serves the SDK): keeps the key it is given.
package com.baidu.mobads;

public final class AdSettings {

    static String[] key;

    public static void setKey(String[] keys) {
        key = keys;
    }
}
