/*
 * Base activity whose onCreate builds helpers that subclasses read from public fields: a
 * preferences store, a cancelable dialog holding only a spinning ProgressBar, the system vibrator
 * and the Mbrs value loaded from LocalStore. Each field stays null until onCreate runs, so
 * subclasses must call super.onCreate before using any of them.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.constants.PrefsStore;

import app.util.LocalStore;

import net.jalrano.spaceedge.R;
import net.jalrano.spaceedge.vo.Mbrs;

@SuppressLint("Registered")
public class LoadingActivity extends AppCompatActivity {

    public Context context;
    public Dialog progressDialog;
    public Vibrator vibrator;
    public PrefsStore session;

    public Mbrs mbrs;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        session = new PrefsStore(this);
        // The dialog is only built here and never shown in this class; callers show and dismiss it
        // themselves.
        progressDialog = new Dialog(this, R.style.NewDialog);

        progressDialog.addContentView(new ProgressBar(this),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        progressDialog.setCancelable(true);

        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        // Loaded once per creation, so later changes in LocalStore are not seen until the activity
        // is created again.
        mbrs = LocalStore.getMbrs(context);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

}
