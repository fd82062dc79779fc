/*
 * Checks what a start of the app shows: the main screen's three buttons and labels, a lock screen
 * request on a first start, and a login dialog once a lock screen result has been received. Each
 * launch in a test shares the preferences left by the ones before it. Which of the two prompts
 * appears therefore depends on the earlier steps of that test.
 */
package decimal.itc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import common.Common;

public class LaunchTest extends AppTest {

	@Test
	public void firstLaunchShowsMainScreenAndAsksForLockcode() throws Exception {
		ITCActivity main = launch();

		int[] buttons = { R.id.imgBtn1, R.id.imgBtn2, R.id.imgBtn3 };
		for (int id : buttons) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		assertEquals("Reports", ((TextView) main.findViewById(R.id.tv1)).getText().toString());
		assertEquals("Settings", ((TextView) main.findViewById(R.id.tv2)).getText().toString());
		assertEquals("Support Request", ((TextView) main.findViewById(R.id.tv3)).getText().toString());
		// With nothing stored, the sequence number starts at 001.
		assertEquals("001", Common.seq_no);

		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LockScreen.class.getName(), started.intent.getComponent().getClassName());
		// The request code main uses when it starts the lock screen.
		assertEquals(34, started.requestCode);
		assertTrue(started.intent.getBooleanExtra("firstrun", false));

		// Left before the lock screen returns: the next launch asks for a lockcode again.
		started = shadowOf(launch()).getNextStartedActivityForResult();
		assertEquals(LockScreen.class.getName(), started.intent.getComponent().getClassName());
	}

	@Test
	public void secondLaunchAsksToConfirmLogin() throws Exception {
		// Feeding main the lock screen's result is what ends the first-run state, so the following
		// launch opens the dialog instead.
		launchPastLockScreen();
		launch();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Confirm Login", shadowOf(dialog).getTitle().toString());
	}
}
