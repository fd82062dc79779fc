/*
 * Makes every SmsManager report subscription 1, so message division and sending can run in the
 * tests.
 */
package decimal.itc.app;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Test-side stand-in for the host's telephony service: a one-SIM device. At sdk 35 the host's
 * SmsManager asks that service for its subscription and, lacking it, cannot divide or send a
 * message. Registered for all tests in robolectric.properties.
 */
@Implements(SmsManager.class)
public class ShadowOneSimSmsManager extends ShadowSmsManager {

	@Implementation
	protected int getSubscriptionId() {
		return 1;
	}
}
