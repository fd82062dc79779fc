/*
 * Runs the second entry screen, with sales and bills-cut boxes for eight products, using the same
 * pattern as GR1 against its own group of Common fields: load on open, save on Next. Next saves
 * all sixteen boxes and starts GR3 for a result. A RESULT_OK from GR3 is passed back to GR1 and
 * this screen closes, so one submit unwinds the whole chain.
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

public class GR2 extends Activity {

	EditText et11, et12, et21, et22, et31, et32, et41, et42, et51, et52, et61,
			et62, et71, et72, et81, et82;
	Button nextBtn;

	/**
	 * Request code used when starting GR3. It is 0 here and 1 in GR1, but each screen compares
	 * results only against its own value, so the two never clash.
	 */
	final int Next = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.gr2);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			et11 = (EditText) findViewById(R.id.sales1Gr2);
			et12 = (EditText) findViewById(R.id.billsCut1Gr2);
			et21 = (EditText) findViewById(R.id.sales2Gr2);
			et22 = (EditText) findViewById(R.id.billsCut2Gr2);
			et31 = (EditText) findViewById(R.id.sales3Gr2);
			et32 = (EditText) findViewById(R.id.billsCut3Gr2);
			et41 = (EditText) findViewById(R.id.sales4Gr2);
			et42 = (EditText) findViewById(R.id.billsCut4Gr2);
			et51 = (EditText) findViewById(R.id.sales5Gr2);
			et52 = (EditText) findViewById(R.id.billsCut5Gr2);
			et61 = (EditText) findViewById(R.id.sales6Gr2);
			et62 = (EditText) findViewById(R.id.billsCut6Gr2);
			// Rows seven and eight are looked up interleaved; the order of the findViewById calls
			// has no effect, only which id is assigned to which field.
			et71 = (EditText) findViewById(R.id.sales7Gr2);
			et81 = (EditText) findViewById(R.id.sales8Gr2);
			et72 = (EditText) findViewById(R.id.billsCut7Gr2);
			et82 = (EditText) findViewById(R.id.billsCut8Gr2);

			// Rows map to Common fields by position: row 1 agarbatti, 2 dhoop, 3 fdwSoaps, 4 vlc,
			// 5 vivelSoaps, 6 superiaSoaps, 7 superiaShampoo, 8 vaf. The save in onClick must keep
			// the same pairing.
			et11.setText(Common.agarbattiSales);
			et12.setText(Common.agarbattiBillsCut);
			et21.setText(Common.dhoopSales);
			et22.setText(Common.dhoopBillsCut);
			et31.setText(Common.fdwSoapsSales);
			et32.setText(Common.fdwSoapsBillsCut);
			et41.setText(Common.vlcSales);
			et42.setText(Common.vlcBillsCut);
			et51.setText(Common.vivelSoapsSales);
			et52.setText(Common.vivelSoapsBillsCut);
			et61.setText(Common.superiaSoapsSales);
			et62.setText(Common.superiaSoapsBillsCut);
			et71.setText(Common.superiaShampooSales);
			et72.setText(Common.superiaShampooBillsCut);
			et81.setText(Common.vafSales);
			et82.setText(Common.vafBillsCut);

			nextBtn = (Button) findViewById(R.id.btnNextGr2);
			nextBtn.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// All boxes are saved before moving on, so the text is in Common when GR3
						// opens and is still there after a return from GR3. If an exception is
						// thrown here, GR3 is not started and only a stack trace is printed.
						Common.agarbattiSales = et11.getText().toString();
						Common.agarbattiBillsCut = et12.getText().toString();
						Common.dhoopSales = et21.getText().toString();
						Common.dhoopBillsCut = et22.getText().toString();
						Common.fdwSoapsSales = et31.getText().toString();
						Common.fdwSoapsBillsCut = et32.getText().toString();
						Common.vlcSales = et41.getText().toString();
						Common.vlcBillsCut = et42.getText().toString();
						Common.vivelSoapsSales = et51.getText().toString();
						Common.vivelSoapsBillsCut = et52.getText().toString();
						Common.superiaSoapsSales = et61.getText().toString();
						Common.superiaSoapsBillsCut = et62.getText().toString();
						Common.superiaShampooSales = et71.getText().toString();
						Common.superiaShampooBillsCut = et72.getText()
								.toString();
						Common.vafSales = et81.getText().toString();
						Common.vafBillsCut = et82.getText().toString();
						Intent intent = new Intent(GR2.this, GR3.class);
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

			// Any other result, such as backing out of GR3, leaves this screen open with its boxes
			// unchanged.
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
		}

	}
}
