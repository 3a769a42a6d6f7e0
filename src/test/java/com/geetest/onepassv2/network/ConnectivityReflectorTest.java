/*
 * Checks that ConnectivityReflector passes its network-feature and route calls to a
 * ConnectivityManager and returns the manager's answers, and that with Robolectric's manager it
 * gives false and -1, then 1 once the app's target SDK is lowered to 22.
 */
package com.geetest.onepassv2.network;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReflectorTest {
    @Test
    public void callsReachManagerAndReturnItsAnswers() {
        ConnectivityManager cm = mock(ConnectivityManager.class);
        // Only these exact arguments are stubbed, so the true and 3 coming back also show that the
        // reflector forwards type, host and feature unchanged; other arguments would get Mockito's
        // defaults, false and 0.
        when(cm.requestRouteToHost(5, 0x0100007f)).thenReturn(true);
        when(cm.stopUsingNetworkFeature(0, "enableHIPRI")).thenReturn(3);
        ConnectivityReflector.startNetworkFeature(cm, 0, "enableHIPRI");
        verify(cm).startUsingNetworkFeature(0, "enableHIPRI");
        assertTrue(ConnectivityReflector.requestRouteToHost(cm, 5, 0x0100007f));
        assertEquals(3, ConnectivityReflector.stopNetworkFeature(cm, 0, "enableHIPRI"));
    }

    @Test
    public void frameworkRefusalGivesDefaultsUntilLegacyTarget() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityReflector.startNetworkFeature(cm, TYPE_MOBILE, "enableHIPRI");
        assertFalse(ConnectivityReflector.requestRouteToHost(cm, TYPE_MOBILE, 0x0100007f));
        assertEquals(-1, ConnectivityReflector.stopNetworkFeature(cm, TYPE_MOBILE, "enableHIPRI"));
        // This comes after the -1 check because the test expects only the later stop call to see
        // the lowered target and return 1; moving it earlier would change what the first stop call
        // is expected to give.
        context.getApplicationInfo().targetSdkVersion = 22;
        assertEquals(1, ConnectivityReflector.stopNetworkFeature(cm, TYPE_MOBILE, "enableHIPRI"));
    }
}
