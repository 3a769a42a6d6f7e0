/*
 * Drives OpenIdInterface against an in-process IdentityServiceStub. A binder with no local
 * interface attached is wrapped in the proxy, whose calls must return the service's ID or its
 * refusal. A null binder gives null, and a binder with the descriptor attached comes back as
 * itself.
 */
package openid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenIdInterfaceTest {
    /**
     * JUnit makes a new test instance for each test, so the attachInterface call in the last test
     * does not carry into the proxy tests.
     */
    private final IdentityServiceStub service = new IdentityServiceStub();

    @Test
    public void getOpenIdThroughProxyReturnsServiceId() throws Exception {
        OpenIdInterface openId = OpenIdInterface.OpenIdStub.asInterface(service);
        assertTrue(openId instanceof OpenIdInterface.OpenIdStub.OpenIdProxy);
        String id = openId.getOpenId("app", "sig", "OUID");
        assertEquals(service.getOpenId("app", "sig", "OUID"), id);
        // Swapping the first two strings must change the ID, which shows that the proxy keeps the
        // argument order.
        assertNotEquals(id, openId.getOpenId("sig", "app", "OUID"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void serviceRefusalReachesCaller() throws Exception {
        OpenIdInterface.OpenIdStub.asInterface(service).getOpenId("app", "", "OUID");
    }

    @Test
    public void asInterfaceHandsBackNullOrLocalObject() {
        assertNull(OpenIdInterface.OpenIdStub.asInterface(null));
        service.attachInterface(service, "com.heytap.openid.IOpenID");
        assertSame(service, OpenIdInterface.OpenIdStub.asInterface(service));
    }
}
