/*
 * Shows the settings screen from R.xml.preferences with the soft keyboard kept hidden, and labels
 * the "seqno" entry with the sequence number held in memory.
 */
package decimal.itc.app;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

import common.Common;

public class Preferences extends PreferenceActivity {
	EditTextPreference lockCodePref,seqNoPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.preferences);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			lockCodePref=(EditTextPreference)findPreference("lockcode");

			seqNoPref = (EditTextPreference)findPreference("seqno");
			// The summary comes from Common.seq_no, not from the stored preference, so it shows
			// the in-memory value.
			seqNoPref.setSummary(Common.seq_no);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
