/*
 * Waiting screen shown while a remote button is learned. onCreate reads the intent extras and
 * starts a poll task and a keep-alive task on their own executors. It then runs a one-second Timer
 * that counts remainSeconds down and redraws the label through countdownHandler. When the count
 * runs out, or the user presses back, "RECCAN;" plus facType is sent to "/DEV/" plus the serial
 * number, and the screen finishes.
 */
package net.jalrano.spaceedge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import app.base.LoadingActivity;
import app.core.IrLearningPollTask;
import app.core.MqttKeepAliveTask;
import app.util.LocalStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.jalrano.spaceedge.vo.Device;

public class BtnLearningWaitingActivity extends LoadingActivity{

    @BindView(R.id.txt_title) public TextView txt_title;
    @BindView(R.id.tv_remain_second) public TextView tv_remain_second;

    public Device device;
    public int facType;
    public String btnName;
    public int moveFlag;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Decremented on the Timer thread and read on the handler's thread when the label is redrawn.
     */
    public int remainSeconds = 60;

    public boolean destroyed = false;
    /**
     * Built during field initialisation, so it uses the looper of the thread that creates the
     * activity. The Timer posts messages to it instead of touching the TextView from its own
     * thread.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //UI update by handler.

            tv_remain_second.setText("(" + String.valueOf(remainSeconds) + "초 남음)");

            // Returning false lets Handler.handleMessage run after the callback.
            return false;
        }
    });

    @Override
    public void onBackPressed() {
        // Cancelling first stops the countdown from sending a second RECCAN or finishing the
        // screen again.
        timer.cancel();
        /** 학습 취소 서버 호출 **/
        LocalStore.send("/DEV/" + session.getSerialNumber(), "RECCAN;" + this.facType);

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn_leaning_waiting);
        ButterKnife.bind(this);
        txt_title.setText("버튼 학습하기");

        Intent intent = getIntent();
        device = (Device) intent.getSerializableExtra("device");
        // The value is read and discarded.
        intent.getStringExtra("remote_id");
        facType = intent.getIntExtra("fac_type", 0);
        btnName = intent.getStringExtra("btn_name");
        moveFlag = intent.getIntExtra("move_flag", 0);



        IrLearningPollTask pollTask = new IrLearningPollTask (this);
        ExecutorService pollExecutor = Executors.newFixedThreadPool(100);

        try {
            pollExecutor.submit(pollTask);
            // shutdown lets the submitted task run to completion; it only refuses new submissions.
            pollExecutor.shutdown();   // its thread ends once the task returns

        } catch (Exception e) {
            e.printStackTrace();
        }

        MqttKeepAliveTask keepAliveTask = new MqttKeepAliveTask (this);
        ExecutorService keepAliveExecutor = Executors.newFixedThreadPool(100);

        try {
            keepAliveExecutor.submit(keepAliveTask);
            keepAliveExecutor.shutdown();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

//        학습 대기 시간이 끝나면 학습 취소를 전송하는 타이머
        timerTask = new TimerTask() {

            @Override
            public void run() {

                    // The first tick comes after one second. Ticks 1 to 60 take remainSeconds from
                    // 60 to 0, and tick 61, about 61 seconds in, sends the cancel.
                    if(remainSeconds > 0){
                        --remainSeconds;
                        Message msg = countdownHandler.obtainMessage();
                        countdownHandler.sendMessage(msg);
                    }else{
                        LocalStore.send("/DEV/" + session.getSerialNumber()
                                ,"RECCAN;" + facType);    // 이벤트 로거 전송
                        // Cancelling from inside the task stops all later runs of this Timer.
                        timer.cancel ();
                        finish ();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
            }
        };

        timer = new Timer();
        timer.schedule(timerTask,1000,  1000);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that no tick updates the label or sends a cancel after the
        // activity is gone; destroyed is only ever written in this class.
        timer.cancel();
        destroyed = true;
        super.onDestroy();
    }
}
