/*
 * Reaches three ConnectivityManager methods through reflection so callers can start a network
 * feature, route a host address over a network type, and stop the feature. Only the three checked
 * reflection exceptions are caught, and each method keeps no state between calls.
 */
package com.geetest.onepassv2.network;

import android.net.ConnectivityManager;

import java.lang.reflect.InvocationTargetException;

// Calls ConnectivityManager methods by reflection; failures are swallowed and a default is returned.
public class ConnectivityReflector {
    public static void startNetworkFeature(ConnectivityManager connectivityManager, int networkType, String feature) {
        try {
            // The lookup matches the exact (int, String) signature, and the platform's return
            // value is discarded.
            ConnectivityManager.class.getDeclaredMethod("startUsingNetworkFeature", Integer.TYPE, String.class).invoke(connectivityManager, networkType, feature);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
    }

    public static boolean requestRouteToHost(ConnectivityManager connectivityManager, int networkType, int hostAddress) {
        // false stays the result whenever the lookup or invocation throws.
        boolean success = false;
        try {
            // The host address is passed as a raw int because the reflected signature takes two
            // ints.
            success = (Boolean) ConnectivityManager.class.getDeclaredMethod("requestRouteToHost", Integer.TYPE, Integer.TYPE).invoke(connectivityManager, networkType, hostAddress);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
        return success;
    }

    public static int stopNetworkFeature(ConnectivityManager connectivityManager, int networkType, String feature) {
        // Callers get -1 when the method is absent or the invocation throws.
        int result = -1;
        try {
            result = (Integer) ConnectivityManager.class.getDeclaredMethod("stopUsingNetworkFeature", Integer.TYPE, String.class).invoke(connectivityManager, networkType, feature);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
        return result;
    }
}
