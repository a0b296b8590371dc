/*
 * Shows a remote's user-defined buttons in up to nine fixed slots, and lets the user open an
 * editor for an existing button or a registration screen for a new one. On every resume with a
 * network connection, it requests the remote's info through GetRemoteInfoTask, using the remote id
 * from the launching intent. The task's callback stores the result in remoteInfo and posts a
 * message to handler, which rebuilds all slots from that data. Click listeners read remoteInfo
 * when they fire, so they follow the latest load. onCreate must fill remote before onResume reads
 * its sid, and the Android lifecycle keeps that order.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.network.task.GetRemoteInfoTask;
import app.ui.DeviceUtil;
import app.base.LoadingActivity;
import app.util.ValuesHelper;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.RemoteInfo;
import net.jalrano.spaceedge.vo.UserBtn;

/**
 * The activity is its own RemoteInfoCallback, so loaded data comes straight back to
 * onRemoteInfoLoaded; context, vibrator and mbrs used below are not declared here and come from
 * the LoadingActivity hierarchy.
 */
public class RemoteEditActivity extends LoadingActivity implements GetRemoteInfoTask.RemoteInfoCallback {
    /**
     * Bound by ButterKnife.bind in onCreate and null before that, so it must not be touched
     * earlier in the lifecycle.
     */
    @BindView(R.id.txt_title)
    public TextView txt_title;
    /**
     * Nine image slots for user buttons, where list index i maps to remote_btn(7+i): index 0 is
     * remote_btn7 and index 8 is remote_btn15; the same view serves as either an existing button
     * or the add button, told apart only by drawable and listener.
     */
    @BindView(R.id.remote_btn7) public ImageView remote_btn7;
    @BindView(R.id.remote_btn8) public ImageView remote_btn8;
    @BindView(R.id.remote_btn9) public ImageView remote_btn9;
    @BindView(R.id.remote_btn10) public ImageView remote_btn10;
    @BindView(R.id.remote_btn11) public ImageView remote_btn11;
    @BindView(R.id.remote_btn12) public ImageView remote_btn12;
    @BindView(R.id.remote_btn13) public ImageView remote_btn13;
    @BindView(R.id.remote_btn14) public ImageView remote_btn14;
    @BindView(R.id.remote_btn15) public ImageView remote_btn15;
    /**
     * Labels paired with the slots above, where tv_remote_btn(7+i) shows the description of user
     * button i; the add slot's label stays hidden.
     */
    @BindView(R.id.tv_remote_btn7) public TextView tv_remote_btn7;
    @BindView(R.id.tv_remote_btn8) public TextView tv_remote_btn8;
    @BindView(R.id.tv_remote_btn9) public TextView tv_remote_btn9;
    @BindView(R.id.tv_remote_btn10) public TextView tv_remote_btn10;
    @BindView(R.id.tv_remote_btn11) public TextView tv_remote_btn11;
    @BindView(R.id.tv_remote_btn12) public TextView tv_remote_btn12;
    @BindView(R.id.tv_remote_btn13) public TextView tv_remote_btn13;
    @BindView(R.id.tv_remote_btn14) public TextView tv_remote_btn14;
    @BindView(R.id.tv_remote_btn15) public TextView tv_remote_btn15;

    /**
     * Set to this in onCreate and handed to every GetRemoteInfoTask created in onResume.
     */
    public GetRemoteInfoTask.RemoteInfoCallback callback;

    /**
     * Read from the "device" extra in onCreate and only forwarded as an extra to the registration
     * screen.
     */
    public Device device;
    /**
     * Read from the "remote" extra; its sid is the remote_id sent with each request, so the extra
     * must be present or onResume fails at remote.getSid().
     */
    public Remote remote;
    /**
     * Null until the first onRemoteInfoLoaded and replaced on each later load; the handler and
     * every click listener dereference it, so they must only run after a load.
     */
    public RemoteInfo remoteInfo;
    // Shows the user buttons, then an add button in the first free slot
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Read once per rebuild and used both to fill slots and to pick the add slot; for
            // example 3 user buttons fill slots 7 to 9 and put the add button in slot 10.
            final int nUserBtnSize = remoteInfo.getBtnListUser().size();

            // Hiding every slot first clears what a previous load left behind: if the count drops
            // from 5 to 4, slot 11 turns into the add button and slot 12 stays hidden instead of
            // showing an old button.
            remote_btn7.setVisibility(View.GONE);
            remote_btn8.setVisibility(View.GONE);
            remote_btn9.setVisibility(View.GONE);
            remote_btn10.setVisibility(View.GONE);
            remote_btn11.setVisibility(View.GONE);
            remote_btn12.setVisibility(View.GONE);
            remote_btn13.setVisibility(View.GONE);
            remote_btn14.setVisibility(View.GONE);
            remote_btn15.setVisibility(View.GONE);

            // Labels are hidden too, so the add slot and unused slots never show a stale
            // description.
            tv_remote_btn7.setVisibility(View.GONE);
            tv_remote_btn8.setVisibility(View.GONE);
            tv_remote_btn9.setVisibility(View.GONE);
            tv_remote_btn10.setVisibility(View.GONE);
            tv_remote_btn11.setVisibility(View.GONE);
            tv_remote_btn12.setVisibility(View.GONE);
            tv_remote_btn13.setVisibility(View.GONE);
            tv_remote_btn14.setVisibility(View.GONE);
            tv_remote_btn15.setVisibility(View.GONE);

            Log.e( "nUserBtnSize", "nUserBtnSize===>"+nUserBtnSize);
            // Only indices 0 to 8 match a branch, so user buttons past the ninth are neither shown
            // nor reachable here.
            for(int i=0;i<nUserBtnSize;i++) {
                // Used only for the label text; each listener fetches its button again when
                // clicked.
                final UserBtn userBtn = remoteInfo.getBtnListUser().get(i);
                if(i==0) {
                    remote_btn7.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn7.setVisibility(View.VISIBLE);
                    // setOnClickListener replaces any listener set on this slot by an earlier
                    // rebuild, so a slot that used to be the add button now opens the editor.
                    remote_btn7.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            // Fetched by fixed index at click time rather than captured, so the
                            // click uses whatever remoteInfo holds then; a rebuild after a shorter
                            // load hides slots past the new count.
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(0);
                            Log.e( "nUserBtnSize", ValuesHelper.newBuilder("userBtn.getSid()===>").append(clickedBtn.getSid()).append(":").append(clickedBtn.getDescription()).toString());
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            // The editor gets remote_id and ir_id as ints parsed from string sids;
                            // a non-numeric sid throws NumberFormatException out of onClick before
                            // the editor starts.
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            // With NO_HISTORY the editor is dropped from the back stack once the
                            // user leaves it, and coming back here runs onResume, which reloads
                            // the list so edits appear.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            // Applied right after startActivity so the switch to the editor fades
                            // instead of using the default animation.
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    // The label for index 0 shows the button's description; branches for indices 1
                    // to 8 repeat this with only the index and slot changed.
                    tv_remote_btn7.setVisibility(View.VISIBLE);
                    tv_remote_btn7.setText(userBtn.getDescription());
                } else if(i==1) {
                    remote_btn8.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn8.setVisibility(View.VISIBLE);
                    remote_btn8.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(1);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn8.setVisibility(View.VISIBLE);
                    tv_remote_btn8.setText(userBtn.getDescription());
                } else if(i==2) {
                    remote_btn9.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn9.setVisibility(View.VISIBLE);
                    remote_btn9.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(2);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn9.setVisibility(View.VISIBLE);
                    tv_remote_btn9.setText(userBtn.getDescription());
                } else if(i==3) {
                    remote_btn10.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn10.setVisibility(View.VISIBLE);
                    remote_btn10.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(3);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn10.setVisibility(View.VISIBLE);
                    tv_remote_btn10.setText(userBtn.getDescription());
                } else if(i==4) {
                    remote_btn11.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn11.setVisibility(View.VISIBLE);
                    remote_btn11.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(4);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn11.setVisibility(View.VISIBLE);
                    tv_remote_btn11.setText(userBtn.getDescription());
                } else if(i==5) {
                    remote_btn12.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn12.setVisibility(View.VISIBLE);
                    remote_btn12.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(5);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn12.setVisibility(View.VISIBLE);
                    tv_remote_btn12.setText(userBtn.getDescription());
                } else if(i==6) {
                    remote_btn13.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn13.setVisibility(View.VISIBLE);
                    remote_btn13.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(6);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn13.setVisibility(View.VISIBLE);
                    tv_remote_btn13.setText(userBtn.getDescription());
                } else if(i==7) {
                    remote_btn14.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn14.setVisibility(View.VISIBLE);
                    remote_btn14.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(7);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn14.setVisibility(View.VISIBLE);
                    tv_remote_btn14.setText(userBtn.getDescription());
                } else if(i==8) {
                    remote_btn15.setImageResource(R.drawable.remote_btn_etc);
                    remote_btn15.setVisibility(View.VISIBLE);
                    remote_btn15.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(100);
                            UserBtn clickedBtn = remoteInfo.getBtnListUser().get(8);
                            Intent intent = new Intent(context, RemoteBtnEditActivity.class);
                            intent.putExtra("remote_id", Integer.parseInt(remoteInfo.getSid()));
                            intent.putExtra("ir_id",Integer.parseInt(clickedBtn.getSid()));
                            intent.putExtra("btn_name",clickedBtn.getDescription());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    tv_remote_btn15.setVisibility(View.VISIBLE);
                    tv_remote_btn15.setText(userBtn.getDescription());
                }
            }

            Log.e( "m_remoteInfo", remoteInfo.getFacType());
            // The add button goes in slot 7+count, the first slot the loop left hidden: count 0
            // gives remote_btn7 and count 8 gives remote_btn15, while a count of 9 or more matches
            // no case, so no add button appears.
            switch (nUserBtnSize) {
                case 0:
                    // This slot was hidden at the start and skipped by the loop, so setting the
                    // add drawable here cannot overwrite a user button.
                    remote_btn7.setImageResource(R.drawable.remote_btn_add);
                    remote_btn7.setVisibility(View.VISIBLE);
                    remote_btn7.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Adding vibrates for 50 ms, while opening an existing button vibrates
                            // for 100 ms.
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            // device is passed on as received in onCreate, where it was read with
                            // getSerializableExtra.
                            intent.putExtra("device", device);
                            // Unlike the editor intents, remote_id goes to the registration screen
                            // as the raw sid string, so the receiver must read it with the
                            // matching type.
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            // fac_type is parsed to an int at click time; a non-numeric value
                            // throws NumberFormatException and the registration screen does not
                            // open.
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            // The registration screen is also kept out of history, so returning
                            // here reloads through onResume and the new button shows up.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    // Each case ends with break, so at most one add button is placed per rebuild.
                    break;
                case 1:
                    // Count 1 puts the add button in slot 8; the later cases follow the same shift
                    // up to count 8.
                    remote_btn8.setImageResource(R.drawable.remote_btn_add);
                    remote_btn8.setVisibility(View.VISIBLE);
                    remote_btn8.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                case 2:
                    remote_btn9.setImageResource(R.drawable.remote_btn_add);
                    remote_btn9.setVisibility(View.VISIBLE);
                    remote_btn9.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                case 3:
                    remote_btn10.setImageResource(R.drawable.remote_btn_add);
                    remote_btn10.setVisibility(View.VISIBLE);
                    remote_btn10.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                case 4:
                    remote_btn11.setImageResource(R.drawable.remote_btn_add);
                    remote_btn11.setVisibility(View.VISIBLE);
                    remote_btn11.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                case 5:
                    remote_btn12.setImageResource(R.drawable.remote_btn_add);
                    remote_btn12.setVisibility(View.VISIBLE);
                    remote_btn12.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                case 6:
                    remote_btn13.setImageResource(R.drawable.remote_btn_add);
                    remote_btn13.setVisibility(View.VISIBLE);
                    remote_btn13.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                case 7:
                    remote_btn14.setImageResource(R.drawable.remote_btn_add);
                    remote_btn14.setVisibility(View.VISIBLE);
                    remote_btn14.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
                // Count 8 uses the last slot, 15, and no slot is left for a tenth entry.
                case 8:
                    remote_btn15.setImageResource(R.drawable.remote_btn_add);
                    remote_btn15.setVisibility(View.VISIBLE);
                    remote_btn15.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            vibrator.vibrate(50);
                            Intent intent = new Intent(context, RemoteBtnRegActivity.class);
                            intent.putExtra("device", device);
                            intent.putExtra("remote_id", remoteInfo.getSid());
                            intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                            intent.putExtra("move_flag", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                    break;
            }

            // Returning false lets the Handler go on to its own handleMessage, which is empty in
            // the base Handler, so the result has no further effect here.
            return false;
        };


    });

    @Override
    public void onRemoteInfoLoaded(RemoteInfo info) {
        // The result is stored before the message is posted, so the handler always reads the info
        // that triggered it.
        remoteInfo = info;
        Log.e( "m_remoteInfo", remoteInfo.getFacType());

        // An empty pooled message is enough because the handler ignores its contents; posting
        // moves the UI rebuild onto the handler's thread whichever thread delivers this callback.
        Message msg = handler.obtainMessage();
        handler.sendMessage(msg);
    }

    /**
     * Exit and save behave the same: both just close the screen, and no data is sent from here
     * because edits and additions happen in the screens launched from the slots.
     */
    @OnClick({R.id.btn_exit, R.id.ll_save})
    public void onButtonClicked(View v) {
        vibrator.vibrate(50);
        switch(v.getId()) {
            case R.id.btn_exit:
            case R.id.ll_save:
                // finish() comes before the transition override so the closing animation is a
                // fade.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_remote_edit);
        ButterKnife.bind(this);

        // Stored once here and reused by every request started in onResume.
        callback = this;

        // A fixed title string set in code rather than from resources.
        txt_title.setText("리모컨 관리");

        Intent intent = getIntent( );

        // Both extras are cast straight to their types; a missing extra gives null and a different
        // type throws ClassCastException.
        device = (Device) intent.getSerializableExtra("device");
        remote = (Remote) intent.getSerializableExtra("remote");

    }

    @Override
    public void onResume() {
        // Runs on first display and on every return from the launched editor or registration
        // screens, so the slots are rebuilt from fresh server data each time.
        super.onResume();
        // When offline, no request is made and the slots keep whatever state they last had, with
        // remoteInfo unchanged.
        if(DeviceUtil.isNetworkConnected(context)) {
            ContentValues cv = new ContentValues();
            // ValuesHelper fills cv from mbrs under the "m_sid" key before the remote id is added.
            ValuesHelper.putMember(mbrs, cv, "m_sid");
            cv.put("remote_id", remote.getSid());
            // A new task is created for every resume, and its result arrives through callback,
            // which onRemoteInfoLoaded implements.
            new GetRemoteInfoTask(context, "http://203.0.113.10:8080/get_remote.do", cv, callback).execute();
        }
    }
}
