/*
 * Shows the first of three entry screens, with a sales box and a bills-cut box for each of seven
 * products, each pair backed by the matching Common fields. Opening the screen fills the boxes
 * from Common, and Next writes every box back to Common before starting GR2 for a result. A
 * RESULT_OK from GR2 means the chain ended in a submit, so this screen passes RESULT_OK up and
 * closes. Any other result leaves it open with the entries still in place.
 */
package decimal.itc.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import common.Common;

public class GR1 extends Activity {

	EditText et11, et12, et21, et22, et31, et32, et41, et42, et51, et52, et61,
			et62, et71, et72;
	Button nextBtn;
	/**
	 * Request code used when starting GR2; onActivityResult acts only on results tagged with it.
	 */
	final int Next = 1;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// The keyboard mode is requested both before and after setContentView; both calls ask
			// for the soft keyboard to stay hidden when the screen opens.
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.gr1);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			et11 = (EditText) findViewById(R.id.sales1Gr1);
			et12 = (EditText) findViewById(R.id.billsCut1GR1);
			et21 = (EditText) findViewById(R.id.sales2Gr1);
			et22 = (EditText) findViewById(R.id.billsCut2Gr1);
			et31 = (EditText) findViewById(R.id.sales3Gr1);
			et32 = (EditText) findViewById(R.id.billsCut3Gr1);
			et41 = (EditText) findViewById(R.id.sales4Gr1);
			et42 = (EditText) findViewById(R.id.billsCut4Gr1);

			et51 = (EditText) findViewById(R.id.sales5Gr1);
			et52 = (EditText) findViewById(R.id.billsCut5Gr1);
			et61 = (EditText) findViewById(R.id.sales6Gr1);
			et62 = (EditText) findViewById(R.id.billsCut6Gr1);
			et71 = (EditText) findViewById(R.id.sales7Gr1);
			et72 = (EditText) findViewById(R.id.billsCut7Gr1);

			// Restores what was typed on an earlier visit; the empty strings present on first use
			// or after a submit leave the boxes blank.
			et11.setText(Common.glucoseSales);
			et12.setText(Common.glucoseBillsCut);
			et21.setText(Common.darkFantasySales);
			et22.setText(Common.darkFantasyBillsCut);
			et31.setText(Common.creamsSales);
			et32.setText(Common.creamsBillsCut);
			et41.setText(Common.cookiesSales);
			et42.setText(Common.cookiesBillsCut);
			et51.setText(Common.pastaSales);
			et52.setText(Common.pastaBillsCut);
			et61.setText(Common.noodlesSales);
			et62.setText(Common.noodlesBillsCut);
			et71.setText(Common.confecSales);
			et72.setText(Common.confecBillsCut);

			nextBtn = (Button) findViewById(R.id.btnNextGr1);
			nextBtn.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Every box is copied into Common before leaving, so a later return to
						// this screen sees the latest text. Values are stored exactly as typed,
						// with no number check, and may be empty.
						Common.glucoseSales = et11.getText().toString();
						Common.glucoseBillsCut = et12.getText().toString();
						Common.darkFantasySales = et21.getText().toString();
						Common.darkFantasyBillsCut = et22.getText().toString();
						Common.creamsSales = et31.getText().toString();
						Common.creamsBillsCut = et32.getText().toString();
						Common.cookiesSales = et41.getText().toString();
						Common.cookiesBillsCut = et42.getText().toString();
						Common.pastaSales = et51.getText().toString();
						Common.pastaBillsCut = et52.getText().toString();
						Common.noodlesSales = et61.getText().toString();
						Common.noodlesBillsCut = et62.getText().toString();
						Common.confecSales = et71.getText().toString();
						Common.confecBillsCut = et72.getText().toString();
						Intent intent = new Intent(GR1.this, GR2.class);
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

		switch (requestCode) {
		case (Next):

			// RESULT_CANCELED, for example from pressing back on GR2, falls to the default case,
			// and this screen stays open for edits.
			switch (resultCode) {
			case (RESULT_OK): {
				setResult(RESULT_OK);
				finish();
				break;
			}
			default: {

				break;
			}
			}

			break;
		}

	}

}
