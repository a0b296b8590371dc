/*
 * Wraps one SharedPreferences file with typed getters and setters for alarm status, serial number,
 * member sid and token.
 */
package app.constants;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

  public Context context;
  public SharedPreferences preferences;
  public SharedPreferences.Editor editor;

  /**
   * One Editor is created here and shared by every setter, so each setter's commit also writes
   * anything else put on that editor.
   */
  public PrefsStore(Context context) {
    this.context = context;
    preferences = context.getSharedPreferences("SPACEEDGE_SHARED_PREF_NAME", Context.MODE_MULTI_PROCESS);
    editor = preferences.edit();
  }

  /**
   * Unset keys fall back to defaults: alarm true, serial and token null, mbr_sid 0.
   */
  public boolean getAlarmStatus() {return preferences.getBoolean("alarm_status", true);}
  public String getSerialNumber() {return preferences.getString("serial_number", null);}
  public int getMbrSid() {return preferences.getInt("mbr_sid", 0);}
  public String getToken() {return preferences.getString("token", null);}

  /**
   * commit writes synchronously and returns a success flag, which is not checked here.
   */
  public void setAlarmStatus(boolean alarmStatus) {
    editor.putBoolean("alarm_status", alarmStatus);
    editor.commit();
  }

  public void setMbrSid(int mbrSid) {
    editor.putInt("mbr_sid", mbrSid);
    editor.commit();
  }

}
