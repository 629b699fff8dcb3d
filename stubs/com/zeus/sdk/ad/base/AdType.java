// Stand-in for the Zeus ad SDK's ad types, which are not here. NONE closes whatever ad shows.
package com.zeus.sdk.ad.base;

public enum AdType {
    NONE
}
