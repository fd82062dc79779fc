/*
 * Lets the user choose the lock code on first launch. Next stores a non-empty entry in
 * Common.lockcode and under "lockcode" in the default preferences, then closes. Exit closes
 * without storing a code but sets the skip-login flag to true, so ITCActivity will not show its
 * login dialog on later launches.
 */
package decimal.itc.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import common.Common;

public class LockScreen extends Activity {

	Button btnNext, btnExit;
	EditText etPwd;
	SharedPreferences prefs;
	String userNameVal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.lockscreen);

			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			etPwd = (EditText) findViewById(R.id.etPwd);

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			btnExit = (Button) findViewById(R.id.btnCancelLS);
			btnExit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					SharedPreferences sharedPref = PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor prefEditor = sharedPref.edit();
					prefEditor.putBoolean("saveCheckboxPref", true);
					prefEditor.commit();
					finish();
				}
			});
			btnNext = (Button) findViewById(R.id.btnNextLS);
			btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the empty string is rejected; any other text, including spaces, is
					// accepted as the code.
					if (etPwd.getText().toString().equalsIgnoreCase("")) {
						Toast.makeText(getApplicationContext(),
								"Set Lockcode", Toast.LENGTH_SHORT).show();
						
					} else {
						Common.lockcode = etPwd.getText().toString();

						SharedPreferences sharedPref = PreferenceManager
								.getDefaultSharedPreferences(getApplicationContext());
						SharedPreferences.Editor prefEditor = sharedPref.edit();
						// commit writes synchronously, so the code is stored before finish hands
						// control back to ITCActivity.
						prefEditor.putString("lockcode", Common.lockcode);
						prefEditor.commit();

						// lockcode is set, return to the main screen
						finish();

					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Back is ignored, which leaves Next or Exit as the only ways off this screen.
	 */
	@Override
	public void onBackPressed() {

	}	
}
