/*
 * Guards entry with a lockcode. The typed text is compared with Common.lockcode: a match returns
 * RESULT_OK, and a second wrong try returns RESULT_CANCELED. Before either button is used, the
 * shared Common.prefs is set to the default preferences.
 */
package decimal.itc.app;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import common.Common;

public class Login extends Activity {

	/**
	 * This counts wrong tries and is never reset, so the second miss during this activity's life
	 * ends it.
	 */
	int incorrect_count=0;
	EditText et;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.login);

			et=(EditText)findViewById(R.id.etCheckPwd);

			Common.prefs=PreferenceManager.getDefaultSharedPreferences(this);

			Button btnLogin=(Button)findViewById(R.id.btnNextLoginL);
			btnLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						if(et.getText().toString().equals(Common.lockcode)){
							Login.this.setResult(Activity.RESULT_OK);
								finish();
						}else{
							Toast.makeText(getApplicationContext(), "Lockcode is incorrect", Toast.LENGTH_SHORT).show();

							incorrect_count++;
							if(incorrect_count==2){
								Login.this.setResult(Activity.RESULT_CANCELED);
								finish();
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});

			Button btnExit=(Button)findViewById(R.id.btnCancelL);
			btnExit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// This finishes without setting a result, so the caller gets the platform
					// default, RESULT_CANCELED.
					finish();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}

	}
}
