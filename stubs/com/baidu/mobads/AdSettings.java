// Stand-in for the ad SDK's AdSettings (no registry serves the SDK): with no ad service to
// identify to, the key is accepted and not used.
package com.baidu.mobads;

public final class AdSettings {

    public static void setKey(String[] keys) {
    }
}
