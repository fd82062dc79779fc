/*
 * Holds app-wide state as static fields that every activity reads and writes directly, instead of
 * passing values in intents. Each GR screen fills its boxes from its group of fields when it
 * opens, and copies the boxes back when the user moves on, so entries survive going back a step.
 * GR3 resets every group to empty strings after a submit. The login screens keep the lock code
 * here after reading it from, or writing it to, shared preferences.
 */
package common;

import android.content.SharedPreferences;

public class Common {

	/**
	 * Default shared preferences, assigned in ITCActivity.onCreate; null until that runs, so any
	 * code reading it has to run after the main screen starts.
	 */
	public static SharedPreferences prefs;
	// / shared prefs
	public static String lockPref = "";
	/**
	 * Loaded from the "lockcode" preference at startup and again on each login attempt; LockScreen
	 * sets it when a code is chosen.
	 */
	public static String lockcode;
	// lockscreen pin
	public static String org_id="ITCC";
	public static String version="1";
	public static String app_id="1";
	public static String process_id="SBWD";
	/**
	 * Read from the "seqno" preference in ITCActivity, which gives "001" when nothing has been
	 * stored yet.
	 */
	public static String seq_no;
	public static String split_no="00";
	public static String msg="";
	public static String phoneNo = "+910000000001";
	
	/**
	 * Dialled by the support button on the main screen.
	 */
	public static String supportPhoneNo = "+910000000002";
	public static String date;
	public static String gr1Val = "";
	public static String gr2Val = "";
	public static String gr3Val = "";
	public static String commonVal = "";
	
	//gr1 values
	public static String glucoseSales="";
	public static String glucoseBillsCut="";
	public static String darkFantasySales="";
	public static String darkFantasyBillsCut="";
	public static String creamsSales="";
	public static String creamsBillsCut="";
	public static String cookiesSales="";
	public static String cookiesBillsCut="";
	
	public static String pastaSales="";
	public static String pastaBillsCut="";
	public static String noodlesSales="";
	public static String noodlesBillsCut="";
	public static String confecSales="";
	public static String confecBillsCut="";
	
	//gr2 Values
	public static String agarbattiSales="";
	public static String agarbattiBillsCut="";
	public static String dhoopSales="";
	public static String dhoopBillsCut="";
	
	public static String fdwSoapsSales="";
	public static String fdwSoapsBillsCut="";
	public static String vlcSales="";
	public static String vlcBillsCut="";
	
	public static String vivelSoapsSales="";
	public static String vivelSoapsBillsCut="";
	
	public static String superiaSoapsSales="";
	public static String superiaSoapsBillsCut="";
	public static String superiaShampooSales="";
	public static String superiaShampooBillsCut="";
	public static String vafSales="";
	public static String vafBillsCut="";
	
	//gr3 values
	public static String tanglesSales = "";
	public static String tanglesBillsCut = "";
	public static String madAnglesSales = "";
	public static String madAnglesBillsCut = "";
	public static String tedheMedheSales = "";
	public static String tedheMedheBillsCut = "";
	
	
}
