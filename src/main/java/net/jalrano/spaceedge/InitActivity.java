/*
 * Routes the app at start-up. It checks the member already loaded, then waits for PlaceTask to
 * call back through PlaceCallback. Each route ends in go, which replaces this screen with the next
 * one.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import app.base.LoadingActivity;
import app.network.task.PlaceTask;

/**
 * The launcher: with no stored member it opens LoginActivity; otherwise PlaceTask fetches the
 * member's place and posts placeRunnable (HomeActivity) or noPlaceRunnable (SpaceInfoActivity).
 */
public class InitActivity extends LoadingActivity implements PlaceTask.PlaceCallback {

    /**
     * Run when PlaceTask finds a place for the member.
     */
    public Runnable placeRunnable = new Runnable() {
        public void run() {
            go(HomeActivity.class);
        }
    };

    public Runnable noPlaceRunnable = new Runnable() {
        public void run() {
            go(SpaceInfoActivity.class);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        // mbrs comes from LoadingActivity; the early return keeps a place request from being built
        // with no sid.
        if (mbrs == null) {
            go(LoginActivity.class);
            return;
        }

        ContentValues params = new ContentValues();
        params.put("m_sid", mbrs.getSid());
        // The task needs the sid as m_sid and answers through this activity as its PlaceCallback.
        new PlaceTask(context, "http://203.0.113.10:8080/get_place.do", params, this).execute();
    }

    /**
     * Opens the next screen with a fade, then finishes this one so Back does not return to the
     * launcher.
     */
    public void go(Class<?> next) {
        startActivity(new Intent(context, next));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
