/*
 * Runs the main screen: it loads the lock code and sequence number, gates entry, and offers
 * buttons for reports, settings and a support call. On the very first launch it opens LockScreen
 * so the user can choose a code. On later launches it shows a login dialog unless the skip flag is
 * set. The app's default preferences hold the lock code, the skip flag and the sequence number,
 * while this activity's private preferences hold only the first-run flag.
 */
package decimal.itc.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import common.Common;

public class ITCActivity extends Activity {
	SharedPreferences prefs;
	EditText etLockCode;
	Button btnLogin, btnExit;
	CheckBox cbox;
	Boolean savePwd;
	DialogInterface.OnKeyListener mainScreenKeyListener;
	private static final int FIRSTRUN = 34;
	SharedPreferences pref;
	ImageButton btnReport, btnSettings, btnSupport;
	final int front = 44, lock = 45;
	/**
	 * Counts wrong codes entered in the login dialog since this screen was created; the third one
	 * closes the screen.
	 */
	int incorrect_count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.main);
			btnReport = (ImageButton) findViewById(R.id.imgBtn1);
			btnSettings = (ImageButton) findViewById(R.id.imgBtn2);
			btnSupport = (ImageButton) findViewById(R.id.imgBtn3);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// Must be assigned here, before the reads below and before the login dialog checks the
			// code.
			Common.prefs = PreferenceManager.getDefaultSharedPreferences(this);
			pref = this.getPreferences(MODE_PRIVATE);
			Common.lockcode = Common.prefs.getString("lockcode", "");

			// True when the user ticked the login checkbox, or pressed Exit on LockScreen, which
			// stores true; either way the dialog is skipped on later launches.
			savePwd = Common.prefs.getBoolean("saveCheckboxPref", false);
			// on first launch application shud ask lockscreen
			if (pref.getBoolean("firstrun", true)) {
				// Do first run stuff here; 'firstrun' is set false once the lockscreen returns
				Intent lockIntent = new Intent(this, LockScreen.class);
				lockIntent.putExtra("firstrun", true);
				startActivityForResult(lockIntent, FIRSTRUN);
			} else {
				if (pref != null && savePwd == false) {
					// every time open login dialog
					openDialog();
				}
			}
			// Stored under "seqno"; "001" is used when no value has been saved yet.
			Common.seq_no = Common.prefs.getString("seqno", "001");

			btnReport.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent = new Intent(ITCActivity.this, Reports.class);
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			btnSettings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent = new Intent(ITCActivity.this,
								Preferences.class);
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			btnSupport.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						call(Common.supportPhoneNo);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openDialog() {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.login);
			dialog.setTitle("Confirm Login");
			dialog.show();
			etLockCode = (EditText) dialog.findViewById(R.id.etCheckPwd);
			btnLogin = (Button) dialog.findViewById(R.id.btnNextLoginL);
			btnExit = (Button) dialog.findViewById(R.id.btnCancelL);
			cbox = (CheckBox) dialog.findViewById(R.id.cboxL);
			// --set checkbox checked or unchecked---//
			cbox.setChecked(savePwd);

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// The dialog cannot be cancelled, so back or an outside tap cannot close it; only a
			// correct code, Exit, or the third wrong code does.
			dialog.setCancelable(false);

			btnLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Re-read from preferences on every tap rather than relying on the value
						// loaded at startup.
						Common.lockcode = Common.prefs.getString("lockcode", "");
						if (etLockCode.getText().toString()
								.equals(Common.lockcode)) {
							setResult(RESULT_OK);

							try {
								SharedPreferences sharedPref = PreferenceManager
										.getDefaultSharedPreferences(getApplicationContext());
								SharedPreferences.Editor prefEditor = sharedPref
										.edit();
								// The checkbox state is saved only after a correct code, so
								// ticking it and then entering a wrong code changes nothing.
								prefEditor.putBoolean("saveCheckboxPref",
										cbox.isChecked());
								prefEditor.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}

							dialog.dismiss();

						} else {
							Toast.makeText(getApplicationContext(),
									"Lockcode is incorrect", Toast.LENGTH_SHORT)
									.show();
							incorrect_count++;

							// Compared with ==, so this fires exactly on the third wrong code; the
							// dialog is dismissed before finish.
							if (incorrect_count == 3) {
								Toast.makeText(
										getApplicationContext(),
										"3 incorrect tries. Application will exit now !!!",
										Toast.LENGTH_SHORT).show();
								setResult(RESULT_CANCELED);
								dialog.dismiss();
								finish();
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			btnExit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Places the call directly with ACTION_CALL rather than opening the dialer. Only
	 * ActivityNotFoundException is caught here; any other failure reaches the catch in the button
	 * handler.
	 */
	private void call(String phNo) {
		try {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + phNo));

			startActivity(callIntent);
		} catch (ActivityNotFoundException e) {
			Log.e("", "Call failed", e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case (FIRSTRUN):
			// The first-run flag is cleared whatever LockScreen returned, so LockScreen appears
			// only once, even if the user leaves it without setting a code.
			pref.edit().putBoolean("firstrun", false).commit();

			switch (resultCode) {
			// LockScreen never calls setResult, so its finish returns RESULT_CANCELED and this
			// screen stays open.
			case (RESULT_OK):
				setResult(RESULT_OK);
				finish();

				break;
			}
			break;
		}

	}

}
