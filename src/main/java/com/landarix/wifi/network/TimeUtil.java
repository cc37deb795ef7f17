/*
 * Returns wall-clock milliseconds since the epoch, which the device clock can change.
 */
package com.landarix.wifi.network;

public class TimeUtil {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
