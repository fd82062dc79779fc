/*
 * Builds and sends one report text. createSMS advances and saves the sequence number through
 * getNextSeqNo, joins the report values from Common into a comma list, and prefixes a header
 * holding the new number and the date. It then passes the text to sendSMS. If any step throws, the
 * earlier number is restored and the error is rethrown unchecked. Common.prefs must be set first,
 * since the first read happens outside the try.
 */
package decimal.itc.app;

import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import common.Common;

import java.util.ArrayList;

public class SendSMS {
	int i=0;

	public void createSMS(){
		// This is read before getNextSeqNo stores the next number, so a failure can roll back both
		// copies.
		String preSeqNo = Common.prefs.getString("seqno", "001");
		try{
			getNextSeqNo();

			Common.msg =Common.gr1Val+","+Common.gr2Val+","+Common.gr3Val+","+
					Common.commonVal+","+Common.glucoseSales+","+Common.glucoseBillsCut+","+
					Common.darkFantasySales+","+Common.darkFantasyBillsCut+","+Common.creamsSales+","+
					Common.creamsBillsCut+","+Common.cookiesSales+","+Common.cookiesBillsCut+","+
					Common.pastaSales+","+Common.pastaBillsCut+","+Common.noodlesSales+","+
					Common.noodlesBillsCut+","+Common.confecSales+","+Common.confecBillsCut+","+
					Common.agarbattiSales+","+Common.agarbattiBillsCut+","+Common.dhoopSales+","+
					Common.dhoopBillsCut+","+Common.fdwSoapsSales+","+Common.fdwSoapsBillsCut+","+
					Common.vlcSales+","+Common.vlcBillsCut+","+Common.vivelSoapsSales+","+
					Common.vivelSoapsBillsCut+","+Common.superiaSoapsSales+","+Common.superiaSoapsBillsCut+","+
					Common.superiaShampooSales+","+Common.superiaShampooBillsCut+","+Common.vafSales+","+
					Common.vafBillsCut+","+Common.tanglesSales+","+Common.tanglesBillsCut+","+
					Common.madAnglesSales+","+Common.madAnglesBillsCut+","+Common.tedheMedheSales+","+
					Common.tedheMedheBillsCut;

			// The header fields are joined with no separators, then the date, a single comma and
			// the body; seq_no is already the advanced number.
			String msg=Common.org_id+Common.version+Common.app_id+Common.process_id
					+Common.split_no+Common.seq_no+Common.date+","+Common.msg;

			sendSMS(Common.phoneNo,msg);
		}catch (Exception e) {
			e.printStackTrace();
			// The report was not sent: its sequence number is given back and the caller told.
			Common.seq_no = preSeqNo;
			Common.prefs.edit().putString("seqno", preSeqNo).commit();
			throw new RuntimeException(e);
		}
	}

	private void getNextSeqNo(){
		try{
			int preNum;
			String preNumStr;

			preNumStr = Common.prefs.getString("seqno", "001");
			// A stored value that is not a number throws here, and the catch below swallows it.
			// Nothing is updated, and createSMS still sends with the old seq_no.
			preNum = Integer.parseInt(preNumStr);

			Common.seq_no = String.valueOf(preNum+1);

			// The number is padded to three digits, so a stored "009" gives "010". After 999 it
			// wraps to "001". From 100 to 999 no branch applies, so seq_no keeps the stored
			// value plus one, set just above.
			if(++preNum<=9){
				Common.seq_no ="00"+preNum;
			}else if(preNum>=10 && preNum<=99){
				Common.seq_no ="0"+preNum;
			}else if(preNum>999){
				Common.seq_no ="001";
			}

			final SharedPreferences.Editor edit = Common.prefs.edit();
			edit.putString("seqno",Common.seq_no);
			// commit writes synchronously, so the new number is saved before the message goes out.
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void sendSMS(String phone, String message){
		try{
			SmsManager sms=SmsManager.getDefault();
			ArrayList<String> messageParts = sms.divideMessage(message);

			// Length is counted in characters against the single-message septet limit; longer text
			// is sent as the parts from divideMessage.
			if(message.length()>SmsMessage.MAX_USER_DATA_SEPTETS){
				sms.sendMultipartTextMessage(phone,null, messageParts, null, null);
			}else{
				sms.sendTextMessage(phone,null, message,null,null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown so that createSMS's catch restores the sequence number.
			throw e;
		}
	}
}
