/*
 * Checks that Settings edits the same preference keys the login dialog reads, and that Support
 * Request starts a phone call. Setting lockcode to 2468 and unticking saveCheckboxPref makes the
 * next launch show the dialog again and accept only the new code.
 */
package decimal.itc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import common.Common;

public class SettingsSupportTest extends AppTest {

	@Test
	public void lockcodeChangedInSettingsIsTheOneTheNextLoginAccepts() throws Exception {
		prefs().edit().putString("lockcode", "4321").putBoolean("saveCheckboxPref", true).commit();
		ITCActivity main = launchPastLockScreen();
		click(main, R.id.imgBtn2);
		Preferences settings = next(main, Preferences.class);
		// The seqno preference shows the current Common.seq_no as its summary.
		assertEquals(Common.seq_no, settings.findPreference("seqno").getSummary());
		((EditTextPreference) settings.findPreference("lockcode")).setText("2468");
		((CheckBoxPreference) settings.findPreference("saveCheckboxPref")).setChecked(false);

		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		login(dialog, "4321");
		// The old code is now rejected, so the dialog stays up.
		assertTrue(dialog.isShowing());
		login(dialog, "2468");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void supportRequestCallsTheSupportNumber() throws Exception {
		ITCActivity main = launchPastLockScreen();
		click(main, R.id.imgBtn3);
		Intent call = shadowOf(main).getNextStartedActivity();
		// ACTION_CALL places the call itself rather than opening the dialer with the number.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+910000000002", call.getDataString());
	}
}
