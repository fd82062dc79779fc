/*
 * Base class for the Robolectric tests, whose static helpers drive the app through the intents it
 * really starts rather than building screens by hand. launch resolves the main activity from the
 * package's launch intent, next builds whatever screen an activity started last, and type, click
 * and login act on views by id. clearSentSms runs before each test, so SMS assertions see only
 * that test's own message. Preferences persist across launch calls within one test, which is how
 * tests act out a later app start.
 */
package decimal.itc.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/** Starts screens as the app joins them: from the launch intent and from the intents it starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void clearSentSms() {
		// Both the single-part and multipart records are reset, because a report goes out one way
		// or the other depending on its length.
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		sms.clearLastSentTextMessageParams();
		sms.clearLastSentMultipartTextMessageParams();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static ITCActivity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("decimal.itc.app");
		// The cast at the return fails if the launcher activity is any other class, so every test
		// also pins down which screen launches.
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (ITCActivity) Robolectric.buildActivity(main, intent).setup().get();
	}

	/** Launches the app, and the lock screen that a first launch opens returns with no code. */
	static ITCActivity launchPastLockScreen() throws Exception {
		ITCActivity main = launch();
		// getNextStartedActivity removes the lock screen intent from the queue, so a later next on
		// main sees only what main starts after this.
		Intent lock = shadowOf(main).getNextStartedActivity();
		shadowOf(main).receiveResult(lock, Activity.RESULT_CANCELED, null);
		return main;
	}

	/** Opens the screen that {@code from} started last, checking that it is {@code screen}. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Peeks rather than takes, so the intent stays queued and can still be read from the same
		// activity afterwards.
		Intent intent = shadowOf(from).peekNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Types a code in the login dialog and presses its login button. */
	static void login(Dialog dialog, String code) {
		((EditText) dialog.findViewById(R.id.etCheckPwd)).setText(code);
		dialog.findViewById(R.id.btnNextLoginL).performClick();
	}
}
