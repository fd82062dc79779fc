/*
 * Runs a report from the main screen through Reports, GR1, GR2 and GR3 to the sent SMS, and checks
 * the sequence-number rules in SendSMS. fill numbers fields from one counter in the order the SMS
 * lists them, so the expected body is just 100 to 4000 joined by commas after the header. The
 * sequence-number tests call SendSMS directly with Common's static fields set by hand.
 */
package decimal.itc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager.TextMultipartParams;
import org.robolectric.shadows.ShadowToast;

import common.Common;

public class ReportTest extends AppTest {

	/**
	 * JUnit makes a new instance for each test, so this counter starts at 0 every time.
	 */
	private int value;

	/** Types 100, 200, 300, ... into the fields, in the order of the SMS. */
	private void fill(Activity screen, int... ids) {
		for (int id : ids) {
			// The counter is incremented before multiplying, so the first field gets 100. Reports
			// takes 100 to 400, GR1 500 to 1800, GR2 1900 to 3400 and GR3 3500 to 4000, which is
			// 40 values.
			type(screen, id, String.valueOf(++value * 100));
		}
	}

	@Test
	public void reportFromMainScreenGoesOutAsOneSms() throws Exception {
		ITCActivity main = launchPastLockScreen();
		click(main, R.id.imgBtn1);
		Reports reports = next(main, Reports.class);
		String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
		assertEquals(today, ((TextView) reports.findViewById(R.id.tvDateVal)).getText().toString());
		fill(reports, R.id.et1, R.id.et2, R.id.et3, R.id.etCommon);
		click(reports, R.id.btnNext);

		GR1 gr1 = next(reports, GR1.class);
		fill(gr1, R.id.sales1Gr1, R.id.billsCut1GR1, R.id.sales2Gr1, R.id.billsCut2Gr1,
				R.id.sales3Gr1, R.id.billsCut3Gr1, R.id.sales4Gr1, R.id.billsCut4Gr1,
				R.id.sales5Gr1, R.id.billsCut5Gr1, R.id.sales6Gr1, R.id.billsCut6Gr1,
				R.id.sales7Gr1, R.id.billsCut7Gr1);
		click(gr1, R.id.btnNextGr1);

		GR2 gr2 = next(gr1, GR2.class);
		fill(gr2, R.id.sales1Gr2, R.id.billsCut1Gr2, R.id.sales2Gr2, R.id.billsCut2Gr2,
				R.id.sales3Gr2, R.id.billsCut3Gr2, R.id.sales4Gr2, R.id.billsCut4Gr2,
				R.id.sales5Gr2, R.id.billsCut5Gr2, R.id.sales6Gr2, R.id.billsCut6Gr2,
				R.id.sales7Gr2, R.id.billsCut7Gr2, R.id.sales8Gr2, R.id.billsCut8Gr2);
		click(gr2, R.id.btnNextGr2);

		GR3 gr3 = next(gr2, GR3.class);
		fill(gr3, R.id.sales1Gr3, R.id.billsCut1Gr3, R.id.sales2Gr3, R.id.billsCut2Gr3,
				R.id.sales3Gr3, R.id.billsCut3Gr3);
		click(gr3, R.id.btnSubmit);

		// The sequence number 002 follows the 001 set at launch, as in the null case below; the
		// header, number and date have no separators.
		StringBuilder expected = new StringBuilder("ITCC11SBWD00002" + today);
		for (int i = 1; i <= 40; i++) {
			expected.append(',').append(i * 100);
		}
		TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("+910000000001", sms.getDestinationAddress());
		// Joining the parts undoes the multipart division, so only the content is checked, not
		// where it was split.
		assertEquals(expected.toString(), String.join("", sms.getParts()));
		// After a successful send the stored figures are emptied.
		assertEquals("", Common.gr1Val);
		assertEquals("", Common.tedheMedheBillsCut);

		assertTrue(gr3.isFinishing());
		// Results are passed up by hand from GR3 to Reports, checking that each level finishes in
		// turn while main stays open.
		shadowOf(gr2).receiveResult(gr3.getIntent(), Activity.RESULT_OK, null);
		assertTrue(gr2.isFinishing());
		shadowOf(gr1).receiveResult(gr2.getIntent(), Activity.RESULT_OK, null);
		assertTrue(gr1.isFinishing());
		shadowOf(reports).receiveResult(gr1.getIntent(), Activity.RESULT_OK, null);
		assertTrue(reports.isFinishing());
		assertFalse(main.isFinishing());
	}

	/** Sends a report with no values, as GR3's Submit does, with {@code stored} as seqno. */
	private String sendWithStoredSeqNo(String stored) {
		prefs().edit().clear().putString("seqno", stored).commit();
		Common.prefs = prefs();
		// 003 here shows the new number comes from the stored value, not from this field, except
		// when that value is not numeric.
		Common.seq_no = "003";
		Common.date = "15122026";
		new SendSMS().createSMS();
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	@Test
	public void sequenceNumberCountsOnFromTheStoredValue() {
		// null counts on to 002. 009 to 010 keeps three zero-padded digits, 150 gives 151, and 999
		// wraps to 001. The 40 commas follow an empty value each.
		String[][] cases = { { null, "002" }, { "009", "010" }, { "150", "151" }, { "999", "001" } };
		for (String[] c : cases) {
			assertEquals("ITCC11SBWD00" + c[1] + "15122026" + ",".repeat(40), sendWithStoredSeqNo(c[0]));
			assertEquals(c[1], Common.seq_no);
			assertEquals(c[1], prefs().getString("seqno", ""));
		}
	}

	@Test
	public void nonNumericSeqNoKeepsTheNumberAndStillSends() {
		// A stored value that is not numeric leaves the number at 003 and the stored text
		// unchanged, and the message still goes out.
		assertEquals("ITCC11SBWD00003" + "15122026" + ",".repeat(40), sendWithStoredSeqNo("abc"));
		assertEquals("003", Common.seq_no);
		assertEquals("abc", prefs().getString("seqno", ""));
	}

	@Test
	public void failedSendKeepsTheFiguresAndTheSequenceNumber() {
		prefs().edit().clear().putString("seqno", "009").commit();
		Common.prefs = prefs();
		// An empty number makes the send fail. The finally block restores the static fields, which
		// outlive this test instance.
		Common.phoneNo = "";
		try {
			GR3 gr3 = Robolectric.buildActivity(GR3.class).setup().get();
			type(gr3, R.id.sales1Gr3, "100");
			click(gr3, R.id.btnSubmit);
			assertEquals("Report not sent", ShadowToast.getTextOfLatestToast());
			assertFalse(gr3.isFinishing());
			// After the failure the figure stays in Common and seqno is not advanced from 009.
			assertEquals("100", Common.tanglesSales);
			assertEquals("009", prefs().getString("seqno", ""));
		} finally {
			Common.phoneNo = "+910000000001";
			Common.tanglesSales = "";
		}
	}
}
