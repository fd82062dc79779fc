/*
 * Runs the final entry screen, with sales and bills-cut boxes for three products. Submit saves
 * them to Common and calls SendSMS.createSMS; once that returns, it marks the chain done and wipes
 * every stored entry. The fields are written before createSMS is called and cleared only after it
 * returns. Because setResult(RESULT_OK) here reaches GR2 and then GR1, all three screens close
 * after a single submit.
 */
package decimal.itc.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import common.Common;

public class GR3 extends Activity {

	EditText et11, et12, et21, et22, et31, et32;
	Button submitBtn;
	final int GR3 = 66;
	SendSMS sendSMS;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gr3);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			submitBtn = (Button) findViewById(R.id.btnSubmit);
			et11 = (EditText) findViewById(R.id.sales1Gr3);
			et12 = (EditText) findViewById(R.id.billsCut1Gr3);
			et21 = (EditText) findViewById(R.id.sales2Gr3);
			et22 = (EditText) findViewById(R.id.billsCut2Gr3);
			et31 = (EditText) findViewById(R.id.sales3Gr3);
			et32 = (EditText) findViewById(R.id.billsCut3Gr3);
			et11.setText(Common.tanglesSales);
			et12.setText(Common.tanglesBillsCut);
			et21.setText(Common.madAnglesSales);
			et22.setText(Common.madAnglesBillsCut);
			et31.setText(Common.tedheMedheSales);
			et32.setText(Common.tedheMedheBillsCut);
			// Created once per screen and reused on every Submit tap.
			sendSMS = new SendSMS();
			submitBtn.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						Common.tanglesSales = et11.getText().toString();
						Common.tanglesBillsCut = et12.getText().toString();
						Common.madAnglesSales = et21.getText().toString();
						Common.madAnglesBillsCut = et22.getText().toString();
						Common.tedheMedheSales = et31.getText().toString();
						Common.tedheMedheBillsCut = et32.getText().toString();
						// If createSMS throws, nothing below it runs: no result is set, the
						// entries stay in Common and on screen, and the screen stays open. A
						// "Report not sent" toast is shown so the user can tap Submit again.
						sendSMS.createSMS();
						setResult(RESULT_OK);
						// clear all stored values
						Common.gr1Val = "";
						Common.gr2Val = "";
						Common.gr3Val = "";
						Common.commonVal = "";

						Common.agarbattiSales = "";
						Common.agarbattiBillsCut = "";
						Common.dhoopSales = "";
						Common.dhoopBillsCut = "";
						Common.fdwSoapsSales = "";
						Common.fdwSoapsBillsCut = "";
						Common.vlcSales = "";
						Common.vlcBillsCut = "";
						Common.vivelSoapsSales = "";
						Common.vivelSoapsBillsCut = "";
						Common.superiaSoapsSales = "";
						Common.superiaSoapsBillsCut = "";
						Common.superiaShampooSales = "";
						Common.superiaShampooBillsCut = "";
						Common.vafSales = "";
						Common.vafBillsCut = "";
						Common.glucoseSales = "";
						Common.glucoseBillsCut = "";
						Common.darkFantasySales = "";
						Common.darkFantasyBillsCut = "";
						Common.creamsSales = "";
						Common.creamsBillsCut = "";
						Common.cookiesSales = "";
						Common.cookiesBillsCut = "";
						Common.pastaSales = "";
						Common.pastaBillsCut = "";
						Common.noodlesSales = "";
						Common.noodlesBillsCut = "";
						Common.confecSales = "";
						Common.confecBillsCut = "";
						Common.tanglesSales = "";
						Common.tanglesBillsCut = "";
						Common.madAnglesSales = "";
						Common.madAnglesBillsCut = "";
						Common.tedheMedheSales = "";
						Common.tedheMedheBillsCut = "";

						// Finishing with RESULT_OK makes GR2, and then GR1, finish as well.
						finish();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Report not sent",
								Toast.LENGTH_SHORT).show();
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
