/*
 * Collects the first four report figures and today's date into static fields on Common, then
 * starts GR1 for a result. The fields are filled from Common on create, so values typed earlier in
 * this run reappear. The click writes them back before GR1 starts. When the chain returns
 * RESULT_OK this screen finishes with RESULT_OK too. Any other result leaves it open for editing.
 */
package decimal.itc.app;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import common.Common;

public class Reports extends Activity {

	EditText et1, et2, et3, etCommon;
	TextView tvDateVal;
	Button nextBtn;
	/**
	 * Request code for GR1; onActivityResult compares against it, so only that chain's result can
	 * close this screen.
	 */
	final int Next = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.reports);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// The SMS header joins its fields with no separator, so the date is digits only.
			Common.date = new SimpleDateFormat("ddMMyyyy").format(new Date());
			tvDateVal = (TextView) findViewById(R.id.tvDateVal);
			tvDateVal.setText(Common.date);

			et1 = (EditText) findViewById(R.id.et1);
			et2 = (EditText) findViewById(R.id.et2);
			et3 = (EditText) findViewById(R.id.et3);
			etCommon = (EditText) findViewById(R.id.etCommon);

			et1.setText(Common.gr1Val);
			et2.setText(Common.gr2Val);
			et3.setText(Common.gr3Val);
			etCommon.setText(Common.commonVal);

			nextBtn = (Button) findViewById(R.id.btnNext);
			nextBtn.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The intent below carries no extras, so these static fields are the only
						// way the values reach the later screens; they must be saved before the
						// start.
						Common.gr1Val = et1.getText().toString();
						Common.gr2Val = et2.getText().toString();
						Common.gr3Val = et3.getText().toString();
						Common.commonVal = etCommon.getText().toString();
						Intent intent = new Intent(Reports.this, GR1.class);
						startActivityForResult(intent, Next);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Submit on GR3 closes GR2 and GR1 with RESULT_OK, and this screen with them.
		if (requestCode == Next && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
