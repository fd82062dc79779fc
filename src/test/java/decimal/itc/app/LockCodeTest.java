/*
 * Covers the lockcode from end to end. It is set on LockScreen at first launch and saved under
 * "lockcode", then asked for in a dialog on later launches, and it is also checked by the separate
 * Login activity. Preferences carry over between launch calls in one test, so the order of steps
 * matters. The saved code and the remember checkbox from one launch decide what the next launch
 * shows. Toast texts are compared exactly.
 */
package decimal.itc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.Common;

public class LockCodeTest extends AppTest {

	@Test
	public void lockcodeSetOnFirstLaunchIsAskedForOnTheNext() throws Exception {
		ITCActivity main = launch();
		LockScreen lock = next(main, LockScreen.class);
		type(lock, R.id.etPwd, "4321");
		click(lock, R.id.btnNextLS);
		assertTrue(lock.isFinishing());
		// The empty default makes a missing key fail the assertion rather than pass.
		assertEquals("4321", prefs().getString("lockcode", ""));
		shadowOf(main).receiveResult(lock.getIntent(), Activity.RESULT_CANCELED, null);
		assertFalse(main.isFinishing());

		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.cboxL)).setChecked(true);
		login(dialog, "4321");
		assertFalse(dialog.isShowing());
		assertTrue(prefs().getBoolean("saveCheckboxPref", false));

		// Equal counts before and after the third launch mean it opened no new dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		launch();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void lockScreenWantsACodeIgnoresBackAndCancelSkipsLogin() throws Exception {
		LockScreen lock = next(launch(), LockScreen.class);
		// An empty code gives only a toast, and the screen stays open.
		click(lock, R.id.btnNextLS);
		assertEquals("Set Lockcode", ShadowToast.getTextOfLatestToast());
		lock.onBackPressed();
		assertFalse(lock.isFinishing());

		click(lock, R.id.btnCancelLS);
		assertTrue(lock.isFinishing());
		// Cancel also sets saveCheckboxPref, so skipping the lock screen turns off the login
		// prompt as well.
		assertTrue(prefs().getBoolean("saveCheckboxPref", false));
	}

	@Test
	public void loginDialogExitsAfterThreeWrongCodesOrOnExit() throws Exception {
		launchPastLockScreen();
		prefs().edit().putString("lockcode", "4321").commit();
		ITCActivity main = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		login(dialog, "1111");
		// A trailing space counts as wrong, so the code is compared as typed. Two wrong tries
		// still leave the app running.
		login(dialog, "4321 ");
		assertEquals("Lockcode is incorrect", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The third wrong try exits: main finishes and the dialog is dismissed.
		login(dialog, "1234");
		assertEquals("3 incorrect tries. Application will exit now !!!",
				ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
		assertFalse(dialog.isShowing());

		main = launch();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelL).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void loginScreenAcceptsTheCode() {
		// Login checks against Common.lockcode, so the static is set directly instead of
		// preferences.
		Common.lockcode = "4321";
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.etCheckPwd, "4321");
		click(login, R.id.btnNextLoginL);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void loginScreenCancelsOnSecondWrongCodeOrCancel() {
		Common.lockcode = "4321";
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.etCheckPwd, "1111");
		click(login, R.id.btnNextLoginL);
		assertEquals("Lockcode is incorrect", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// The same wrong text again: Login cancels on its second miss, where the dialog allows
		// three.
		click(login, R.id.btnNextLoginL);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());

		login = Robolectric.buildActivity(Login.class).setup().get();
		click(login, R.id.btnCancelL);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
	}
}
