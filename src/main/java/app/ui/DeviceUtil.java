/*
 * Static helpers: a blank-string test, today's date and Korean weekday label, a Base64 digest of
 * the app's signing certificate, and two connectivity checks. A private handler bound to the main
 * looper turns a message into a toast, with the length chosen by the message bundle. Apart from
 * that handler the methods share no state.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeviceUtil {

    public final static int NONE = 0;

    /**
     * Bound to the main looper, so the toast is created on the UI thread whichever thread sent the
     * message; msg.obj must be a Context.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // A length_type of 1 shows the bundle's "content" string as a short toast and 2 shows
            // a long toast. Any other value, including a missing key for which getInt returns 0,
            // shows nothing.
            if (msg.getData().getInt("length_type") == 1) {
                Toast.makeText((Context) msg.obj, msg.getData().getString("content"), Toast.LENGTH_SHORT).show();
            } else if (msg.getData().getInt("length_type") == 2) {
                Toast.makeText((Context) msg.obj, (String) msg.obj, Toast.LENGTH_LONG).show();
            } else {
                return;
            }
        }
    };

    public static boolean isEmptyString(String str) {
        // Treats null, "", the literal text "null" and a single space as empty; two spaces or a
        // tab count as non-empty.
        if (str == null || str.equals("") || str.equals("null") || str.equals(" ")) {
            return true;
        } else {
            return false;
        }
    }

    public static String getToday() {
        // Gives a zero-padded year.month.day string joined by dots, using the default locale and
        // time zone.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
    }

    public static String getWeekdayName() {
        Calendar cal = Calendar.getInstance();

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value maps to its
        // one-syllable Korean label; the empty string is returned only for a value outside that
        // range.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1: // 일요일
                return "일";
            case 2: // 월요일
                return "월";
            case 3: // 화요일
                return "화";
            case 4: // 수요일
                return "수";
            case 5: // 목요일
                return "목";
            case 6: // 금요일
                return "금";
            case 7: // 토요일
                return "토";
        }
        return "";
    }

    public static String getAppSignature(Context context) {
        try {
            // GET_SIGNATURES yields the signing certificates. The first one that hashes
            // successfully is returned, so any later signatures are ignored.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if ( packageInfo == null ) return null;

            for (Signature signature : packageInfo.signatures) {
                try {
                    // "SHA" resolves to SHA-1, which gives a 20-byte digest that NO_WRAP Base64
                    // turns into a 28-character string with no line break. If the algorithm is
                    // missing, the error is logged and the next signature is tried. The method
                    // returns null when no signature hashes or the package is not found.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());

                    return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                } catch (NoSuchAlgorithmException e) {
                    Log.e("TEST", "Unable to get MessageDigest. signature=" + signature, e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each legacy network type is queried separately, and a null entry means the device has no
        // network of that type.
        NetworkInfo Mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo Wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo Wimax = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

        boolean blnIswimax = false;
        if (Wimax != null) {
            blnIswimax = Wimax.isConnected();
        }

        // The result is true if mobile, Wi-Fi or WiMAX is connected, checked in that order; the
        // two branches differ only in skipping a null mobile entry.
        if (Mobile != null) {
            if (Mobile.isConnected() == true) {
                return true;

            } else if (Wifi != null && Wifi.isConnected() == true) {
                return true;

            } else if (blnIswimax == true) {
                return true;
            }
        } else {
            if (Wifi != null && Wifi.isConnected() == true) {
                return true;

            } else if (blnIswimax == true) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the currently active network is examined. A null capabilities object, such as when
        // no network is active, gives false.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

        if (capabilities == null)
            return false;

        // Only a Wi-Fi transport returns true; cellular and every other transport return false,
        // each logged with its own message.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            Log.e("isWifiConnected", "WIFI=========");
            return true;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            Log.e("isWifiConnected", "Celluar=========");
            return false;
        } else {
            Log.e("isWifiConnected", "etc=========");
            return false;
        }
    }
}
