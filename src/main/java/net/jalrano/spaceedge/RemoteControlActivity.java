/*
 * Shows one remote control for a device: it inflates a button layout chosen by the remote's
 * factory type, loads the remote's state from the server, and sends a control request when a
 * button is tapped. Network tasks report back through this activity's callback methods, which pass
 * results to Handlers that update the views. After each control request the server's reply is
 * drawn again, so the screen follows the returned state. onCreate must run first, because it
 * inflates the layout and looks up the per-type views that the remote-info drawing and
 * updateStatusDisplay rely on. A side menu of image buttons moves to the other screens and carries
 * the device along.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LocalStore;
import app.base.LoadingActivity;
import app.network.task.GetRemoteInfoTask;
import app.network.task.SetRemoteControlTask;
import app.network.task.WeatherTask;
import app.constants.AppTables;
import app.ui.DeviceUtil;
import app.ui.TwoButtonDialog;
import app.ui.WeatherView;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Remote;
import net.jalrano.spaceedge.vo.RemoteInfo;
import net.jalrano.spaceedge.vo.UserBtn;
import net.jalrano.spaceedge.vo.Weather;

/**
 * The activity is its own listener for all three tasks. The weather and remote-info results are
 * not drawn in the callbacks; they are handed to Handlers that do the view work.
 */
public class RemoteControlActivity extends LoadingActivity implements WeatherTask.WeatherListener, GetRemoteInfoTask.RemoteInfoCallback, SetRemoteControlTask.RemoteInfoCallback{

    /**
     * These three fields are set to this in onCreate and are handed to the task constructors. They
     * must be assigned before any task is started.
     */
    public WeatherTask.WeatherListener weatherListener;
    public GetRemoteInfoTask.RemoteInfoCallback remoteInfoListener;
    public SetRemoteControlTask.RemoteInfoCallback controlListener;

    @BindView(R.id.tv_date) public TextView tv_date;
    @BindView(R.id.tv_dayoftheweek) public TextView tv_dayoftheweek;
    @BindView(R.id.iv_weather_icon) public ImageView iv_weather_icon;
    @BindView(R.id.tv_weather_temp) public TextView tv_weather_temp;

    @BindView(R.id.iv_btn_ai) public ImageView iv_btn_ai;
    @BindView(R.id.iv_btn_inner) public ImageView iv_btn_inner;
    @BindView(R.id.iv_btn_home) public ImageView iv_btn_home;
    @BindView(R.id.iv_btn_self) public ImageView iv_btn_self;

    @BindView(R.id.tv_remote_name) public TextView tv_remote_name;
    @BindView(R.id.tv_space_name) public TextView tv_space_name;
    
    /**
     * device and remote are read from the launching intent and passed on as extras to every screen
     * opened from here. remote also supplies the factory type and IR type that pick the layout in
     * onCreate.
     */
    public Device device;
    public Remote remote;
    /**
     * Kept as a field so that modifyClickListener and editClickListener can dismiss the dialog
     * after they start their activity.
     */
    public TwoButtonDialog menuDialog;

    @OnClick({R.id.iv_btn_ai, R.id.iv_btn_home, R.id.iv_btn_inner, R.id.iv_btn_self, R.id.iv_remote_list, R.id.iv_remote_set})
    public void onButtonClicked(View v){
        // Every tap vibrates for 50 ms, including taps on the settings button that end up doing
        // nothing.
        vibrator.vibrate(50);
        Intent intent = null;
        switch(v.getId()){
            case R.id.iv_btn_ai:
                // The side button is marked selected before its target screen is started. All four
                // side buttons use FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target
                // is brought forward rather than stacked again.
                iv_btn_ai.setSelected(true);
                intent = new Intent(context, AiMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("device", device);
                break;
            case R.id.iv_btn_inner:
                iv_btn_inner.setSelected(true);
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("device", device);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.iv_btn_home:
                iv_btn_home.setSelected(true);
                // The home screen is the only target here that is started without the device
                // extra.
                intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.iv_btn_self:
                iv_btn_self.setSelected(true);
                intent = new Intent(context, RemoteListActivity.class);
                intent.putExtra("device", device);    
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.iv_remote_list:
                // Opens the same list screen as iv_btn_self with the same extra, but does not
                // change any side button's selection.
                intent = new Intent(context, RemoteListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("device", device);
                break;
            // remoteInfo is set only after onRemoteInfoLoaded has run; until then this button does
            // nothing. Control type "2" opens the info editor directly. Any other type offers a
            // dialog choosing between editing the info and editing the buttons.
            case R.id.iv_remote_set:
                if(remoteInfo == null) return;
                // The control type is logged before it is compared, so a null control type throws
                // here, not on the comparison.
                Log.e("control type", remoteInfo.getControlType());
                if(remoteInfo.getControlType().equals("2")) {
                    intent = new Intent(context, RemoteInfoModifyActivity.class);
                    intent.putExtra("remote", remote);
                    intent.putExtra("device", device);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else{
                    // The first label ("edit remote info") goes with modifyClickListener and the
                    // second ("edit remote buttons") goes with editClickListener, in that order.
                    menuDialog = new TwoButtonDialog(context, "리모컨 정보 수정하기", "리모컨 버튼 편집하기", modifyClickListener, editClickListener);
                    menuDialog.show();
                    return;
                }
                break;
            default:
                return;
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Opens the info editor with the same extras and flags as the control type "2" path, then
     * closes the menu dialog. This listener only exists in the dialog built by onButtonClicked.
     */
    public View.OnClickListener modifyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            vibrator.vibrate(50);
            Intent intent = new Intent(context, RemoteInfoModifyActivity.class);
            intent.putExtra("remote", remote);
            intent.putExtra("device", device);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            menuDialog.dismiss();
        }
    };

    /**
     * Opens the button editor for the current remote and device, then closes the menu dialog that
     * was showing it.
     */
    public View.OnClickListener editClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            vibrator.vibrate(50);
            Intent intent = new Intent(context, RemoteEditActivity.class);
            intent.putExtra("remote", remote);
            intent.putExtra("device", device);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            menuDialog.dismiss();
        }
    };

    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and can touch the views that onWeatherReceived may not reach from its calling thread.
     */
    public Handler weatherHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Weather weather = (Weather) msg.obj;
            // A null weather result leaves the current temperature and icon as they are and stores
            // nothing.
            if(weather == null) return false;
            // The weather is stored before anything is drawn, so it is saved even when its icon
            // code matches none of the cases below.
            LocalStore.saveWeather(context, weather);


            // The temperature string from the server is shown as is, followed by a Celsius sign;
            // no number parsing happens here.
            tv_weather_temp.setText(weather.getTemp() + "℃");

            // Each icon code "1" to "8" has its own drawable. Any other code returns early and
            // leaves whatever icon was already shown. Example: "3" shows weather3.
            if(weather.getNowWeather().equals("1")) iv_weather_icon.setImageResource(R.drawable.weather1);
            else if(weather.getNowWeather().equals("2")) iv_weather_icon.setImageResource(R.drawable.weather2);
            else if(weather.getNowWeather().equals("3")) iv_weather_icon.setImageResource(R.drawable.weather3);
            else if(weather.getNowWeather().equals("4")) iv_weather_icon.setImageResource(R.drawable.weather4);
            else if(weather.getNowWeather().equals("5")) iv_weather_icon.setImageResource(R.drawable.weather5);
            else if(weather.getNowWeather().equals("6")) iv_weather_icon.setImageResource(R.drawable.weather6);
            else if(weather.getNowWeather().equals("7")) iv_weather_icon.setImageResource(R.drawable.weather7);
            else if(weather.getNowWeather().equals("8")) iv_weather_icon.setImageResource(R.drawable.weather8);
            else return false;

            // Every path returns false, which tells Handler that the message was not fully
            // handled, but nothing else processes these messages.
            return false;
        }
    });

    /**
     * The stub that receives the factory-type layout. It is looked up, given a layout and inflated
     * once, in onCreate.
     */
    public ViewStub remoteControlStub;

    /**
     * Hidden in onCreate when the remote's IR type is "1"; left as laid out otherwise.
     */
    @BindView(R.id.remote_control_header) public View remote_control_header;

    @BindView(R.id.remote_btn1) public ImageView remote_btn1;
    @BindView(R.id.remote_btn2) public ImageView remote_btn2;
    @BindView(R.id.remote_btn3) public ImageView remote_btn3;
    @BindView(R.id.remote_btn4) public ImageView remote_btn4;
    @BindView(R.id.remote_btn5) public ImageView remote_btn5;
    /**
     * These status views exist only in some factory-type layouts. onCreate looks up only the ones
     * for the current type, so the others stay null, and updateStatusDisplay must only touch
     * fields that were looked up for that type.
     */
    public ImageView windSpeedImage;
    public ImageView modeImage;
    public ImageView timerImage;
    public ImageView autoImage;
    public TextView modeText;
    public TextView tempText;

    /**
     * Looked up only for factory type 5 (mode1Image) and 8 (outImage).
     */
    public ImageView mode1Image;
    public ImageView outImage;

    /**
     * Looked up only for factory type 8, where the blind and tilt levels are shown.
     */
    public TextView blindValueText;
    public TextView tiltValueText;

    /**
     * Null until onRemoteInfoLoaded or onRemoteInfo stores a server result. Replaced on every
     * load, and it is the only source the button handler and updateStatusDisplay read from.
     */
    public RemoteInfo remoteInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: the stub gets its layout, is inflated, and only then are the
        // views bound. Binding earlier would not find views that come from the chosen layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);

        Intent intent = getIntent();

        // Both extras are needed: remote is used straight away to parse the factory type, and
        // device's name is shown below, so a missing extra throws during creation.
        device = (Device) intent.getSerializableExtra("device");
        remote = (Remote) intent.getSerializableExtra("remote");
        weatherListener = this;
        remoteInfoListener = this;
        controlListener = this;

        remoteControlStub = findViewById(R.id.remote_control_box);

        // The factory type is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. Values 1 to 8 each pick layout remote_control_N; for any other
        // value no layout is set here before the stub is inflated.
        switch(Integer.parseInt(remote.getFacType())){
            case 1:
                remoteControlStub.setLayoutResource(R.layout.remote_control_1);
                break;
            case 2:
                remoteControlStub.setLayoutResource(R.layout.remote_control_2);
                break;
            case 3:
                remoteControlStub.setLayoutResource(R.layout.remote_control_3);
                break;
            case 4:
                remoteControlStub.setLayoutResource(R.layout.remote_control_4);
                break;
            case 5:
                remoteControlStub.setLayoutResource(R.layout.remote_control_5);
                break;
            case 6:
                remoteControlStub.setLayoutResource(R.layout.remote_control_6);
                break;
            case 7:
                remoteControlStub.setLayoutResource(R.layout.remote_control_7);
                break;
            case 8:
                remoteControlStub.setLayoutResource(R.layout.remote_control_8);
                break;
        }


        // Replaces the stub with the chosen layout so that the button and status views exist
        // before ButterKnife.bind and the findViewById calls below.
        remoteControlStub.inflate();

        // Fills every @BindView field in this activity, including remote_btn1 to remote_btn15 and
        // their labels, from the layout that has just been inflated.
        ButterKnife.bind(this);

        String today = DeviceUtil.getToday();
        tv_date.setText(today);

        String weekday = DeviceUtil.getWeekdayName();
        tv_dayoftheweek.setText(weekday);

        // The weather request is sent once per creation with the member id. Its result arrives in
        // onWeatherReceived and is drawn by weatherHandler.
        ContentValues post = new ContentValues();
        post.put("m_sid", mbrs.getSid());
        new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do", post, weatherListener).execute();


        // The remote's name and the device's name are shown straight from the intent extras,
        // before any server data arrives.
        tv_remote_name.setText(remote.getName());
        tv_space_name.setText(device.getName());

        // This check uses the intent's remote, not the server's RemoteInfo. The default button
        // area is shown or hidden later from the server's IR type.
        if(remote.getIrType().equals("1")){
            remote_control_header.setVisibility(View.GONE);
        }

        // Case 1 has no break, so it runs on into case 4 and also looks up timerImage. Every type
        // except 6 and 8 therefore ends with a timer view, which the shared timer block in
        // updateStatusDisplay needs.
        switch(Integer.parseInt(remote.getFacType())){
            case 1:
                windSpeedImage = findViewById(R.id.iv_wind_speed);
                modeImage = findViewById(R.id.iv_mode);
                modeText = findViewById(R.id.tv_mode);
                tempText = findViewById(R.id.tv_temp);
            case 4:
                timerImage = findViewById(R.id.iv_timer);
                break;
            case 6:
                // Type 6 only needs the temperature value and the temperature-type icon. Those
                // fields are declared further down with the type 6 views.
                tempValueText = findViewById(R.id.tv_temp_value);
                tempTypeImage = findViewById(R.id.iv_temp_type);
                break;
            case 8:
                // Type 8 needs blind and tilt text plus the out icon. It gets no timer view, which
                // is why updateStatusDisplay skips the timer for this type.
                blindValueText = findViewById(R.id.tv_blind_value);
                tiltValueText = findViewById(R.id.tv_tilt_value);
                outImage = findViewById(R.id.iv_out);
                break;
            case 2:
            case 3:
            case 7:
                // Types 2, 3 and 7 share one status set: wind speed, timer and auto icon.
                windSpeedImage = findViewById(R.id.iv_wind_speed);
                timerImage = findViewById(R.id.iv_timer);
                autoImage = findViewById(R.id.iv_auto);
                break;
            case 5:
                // Type 5 has the widest set: the type 2 views plus modeImage and mode1Image.
                windSpeedImage = findViewById(R.id.iv_wind_speed);
                modeImage = findViewById(R.id.iv_mode);
                timerImage = findViewById(R.id.iv_timer);
                autoImage = findViewById(R.id.iv_auto);
                mode1Image = findViewById(R.id.iv_mode1);
                break;
        }

        // The remote screen's own side button is marked as the current one when the screen is
        // created.
        iv_btn_self.setSelected(true);
    }

    @Override
    public void onResume() {
        // onResume runs after onCreate and again each time the screen comes back, for example
        // after returning from the editor screens, so the remote state is fetched again each time.
        super.onResume();

        WeatherView weatherView = new WeatherView();
        // The date, weekday and weather views are refreshed through WeatherView without waiting
        // for the weather request made in onCreate.
        weatherView.updateWeather(context, tv_date, tv_dayoftheweek, tv_weather_temp, iv_weather_icon);

        // With no network connection no request is sent, and the buttons keep whatever state was
        // drawn last, or none on first start.
        if(DeviceUtil.isNetworkConnected(context)) {

            ContentValues post = new ContentValues();
            post.put("m_sid", mbrs.getSid());
            post.put("remote_id", remote.getSid());

            // Asks for this remote's full state, keyed by member id and remote id. The result
            // comes back in onRemoteInfoLoaded.
            new GetRemoteInfoTask(context, "http://203.0.113.10:8080/get_remote.do", post, remoteInfoListener).execute();
        }
    }


    @Override
    public void onWeatherReceived(Weather weather) {
        Message message = weatherHandler.obtainMessage();
        message.obj = weather;
        weatherHandler.sendMessage(message);
    }

    @Override
    public void onRemoteInfoLoaded(RemoteInfo info) {
        // The result is stored even when it is null, so a failed load clears any earlier
        // remoteInfo and turns the settings button into a no-op.
        remoteInfo = info;

        if(remoteInfo != null){
            // When the server reports IR type "-1", this screen draws nothing and opens the button
            // registration screen with the remote id and the parsed factory type.
            if(remoteInfo.getIrType().equals("-1")){
                Intent intent = new Intent(context, RemoteBtnRegEtcActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("device", device);
                intent.putExtra("remote_id", remoteInfo.getSid());
                // The factory type is parsed again here; a non-numeric value throws before the
                // registration screen is started.
                intent.putExtra("fac_type", Integer.parseInt(remoteInfo.getFacType()));
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                // The message carries no payload; remoteInfoHandler reads the remoteInfo field
                // that was just set.
                Message message = remoteInfoHandler.obtainMessage();
                remoteInfoHandler.sendMessage(message);
            }
        }
    }


    @Override
    public void onRemoteInfo(RemoteInfo info) {
        Message notice = new Message();
        notice.obj = "제어 신호를 발송하였습니다. 가전기기 상태를 확인해 주세요^^";
        // arg1 1 makes toastHandler show a short toast; the Korean text tells the user that the
        // signal was sent and asks them to check the appliance.
        notice.arg1 = 1;
        toastHandler.sendMessage(notice);
        // The reply replaces the stored state before the redraw message is sent, so the handler
        // draws the state that follows the command.
        remoteInfo = info;
        Message message = remoteInfoHandler.obtainMessage();
        remoteInfoHandler.sendMessage(message);
    }

    /**
     * remote_btn6 is a default-area button like remote_btn1 to remote_btn5. remote_btn7 to
     * remote_btn15 are the slots for the remote's user buttons, in list order.
     */
    @BindView(R.id.remote_btn6) public ImageView remote_btn6;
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
     * The area that holds the default buttons. It is hidden for IR type "1" and shown for IR type
     * "0".
     */
    @BindView(R.id.ll_default_area) public LinearLayout ll_default_area;

    /**
     * Labels for user slots 7 to 15. Each is shown together with its button and set to that
     * button's description.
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
     * Type 6 status views. They are looked up only in onCreate's case 6 and stay null for every
     * other type.
     */
    public TextView tempValueText;
    public ImageView tempTypeImage;

    /**
     * Redraws the whole control from remoteInfo. It clears the user slots, wires and then enables
     * or disables the default buttons according to the factory type and state values, and finally
     * fills the user slots. It runs after every load and after every control reply.
     */
    public Handler remoteInfoHandler = new Handler(new Handler.Callback(){
        public boolean handleMessage(Message msg) {

            // The factory type from the server picks both the row of AppTables.sortOrderTable and
            // the status layout. Example: "5" gives tableIndex 5.
            int tableIndex = Integer.parseInt(remoteInfo.getFacType());

            // All nine user slots and labels are hidden first, so slots left over from a longer
            // earlier list do not stay visible when the new list is shorter.
            remote_btn7.setVisibility(View.GONE);
            remote_btn8.setVisibility(View.GONE);
            remote_btn9.setVisibility(View.GONE);
            remote_btn10.setVisibility(View.GONE);
            remote_btn11.setVisibility(View.GONE);
            remote_btn12.setVisibility(View.GONE);
            remote_btn13.setVisibility(View.GONE);
            remote_btn14.setVisibility(View.GONE);
            remote_btn15.setVisibility(View.GONE);
            tv_remote_btn7.setVisibility(View.GONE);
            tv_remote_btn8.setVisibility(View.GONE);
            tv_remote_btn9.setVisibility(View.GONE);
            tv_remote_btn10.setVisibility(View.GONE);
            tv_remote_btn11.setVisibility(View.GONE);
            tv_remote_btn12.setVisibility(View.GONE);
            tv_remote_btn13.setVisibility(View.GONE);
            tv_remote_btn14.setVisibility(View.GONE);
            tv_remote_btn15.setVisibility(View.GONE);

            // IR type "1" hides the default buttons. Any value other than "1" and "0" leaves the
            // area's visibility as it was and goes straight on to the user buttons.
            if(remoteInfo.getIrType().equals("1")){
                ll_default_area.setVisibility(View.GONE);
            } else if(remoteInfo.getIrType().equals("0")){
                ll_default_area.setVisibility(View.VISIBLE);


                // The status icons and texts are refreshed before the buttons, only for IR type
                // "0".
                updateStatusDisplay(RemoteControlActivity.this, tableIndex);

                // The six default buttons all get a listener first; the factory-type blocks below
                // then remove the listener from any button whose state disables it. The two steps
                // must stay in this order, or a disabled button would be wired again.
                remote_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vibrator.vibrate(50);

                        ContentValues post = new ContentValues();
                        post.put("m_sid", mbrs.getSid());
                        post.put("remote_id", remoteInfo.getSid());
                        // The button's command is read from the table row for this factory type,
                        // column 0 to 5 for remote_btn1 to remote_btn6. Example: with facType "5",
                        // remote_btn1 sends sortOrderTable[5][0].
                        post.put("btn_type", AppTables.sortOrderTable[tableIndex][0]);

                        // The reply arrives in onRemoteInfo, which toasts and posts another
                        // redraw.
                        new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();
                    }
                });


                remote_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vibrator.vibrate(50);

                        ContentValues post = new ContentValues();
                        post.put("m_sid", mbrs.getSid());
                        post.put("remote_id", remoteInfo.getSid());
                        post.put("btn_type", AppTables.sortOrderTable[tableIndex][1]);

                        new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();
                    }
                });


                remote_btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vibrator.vibrate(50);

                        ContentValues post = new ContentValues();
                        post.put("m_sid", mbrs.getSid());
                        post.put("remote_id", remoteInfo.getSid());
                        post.put("btn_type", AppTables.sortOrderTable[tableIndex][2]);

                        new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();
                    }
                });


                remote_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vibrator.vibrate(50);

                        ContentValues post = new ContentValues();
                        post.put("m_sid", mbrs.getSid());
                        post.put("remote_id", remoteInfo.getSid());
                        post.put("btn_type", AppTables.sortOrderTable[tableIndex][3]);

                        new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();
                    }
                });


                remote_btn5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vibrator.vibrate(50);

                        ContentValues post = new ContentValues();
                        post.put("m_sid", mbrs.getSid());
                        post.put("remote_id", remoteInfo.getSid());
                        post.put("btn_type", AppTables.sortOrderTable[tableIndex][4]);

                        new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();
                    }
                });


                remote_btn6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vibrator.vibrate(50);

                        ContentValues post = new ContentValues();
                        post.put("m_sid", mbrs.getSid());
                        post.put("remote_id", remoteInfo.getSid());
                        post.put("btn_type", AppTables.sortOrderTable[tableIndex][5]);

                        new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();
                    }
                });



                // Each branch maps state fields to buttons differently. A null field leaves its
                // button's image as laid out and its listener in place. A "-1" field, and for most
                // fields an onoffFlag of "0", switches the button to its "_0" image and removes
                // its listener.
                if(remoteInfo.getFacType().equals("4")){

                    // For type 4, btn1 controls remote_btn4 and ignores the on/off flag, so that
                    // button stays usable while the flag is "0".
                    if( remoteInfo.getBtn1() != null) {
                        if (remoteInfo.getBtn1().equals("-1")) {
                            remote_btn4.setImageResource(R.drawable.remote_btn_2_0);
                            remote_btn4.setOnClickListener(null);
                        } else {

                            remote_btn4.setImageResource(R.drawable.remote_btn_2);


                        }
                    }

                    if( remoteInfo.getBtn2() != null) {
                        if (remoteInfo.getBtn2().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn1.setImageResource(R.drawable.remote_btn_9_0);
                            remote_btn1.setOnClickListener(null);
                        } else {
                            remote_btn1.setImageResource(R.drawable.remote_btn_9);
                        }
                    }

                    if( remoteInfo.getBtn3() != null) {
                        if (remoteInfo.getBtn3().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn2.setImageResource(R.drawable.remote_btn_10_0);
                            remote_btn2.setOnClickListener(null);
                        } else {
                            remote_btn2.setImageResource(R.drawable.remote_btn_10);
                        }
                    }

                    if( remoteInfo.getBtn4() != null) {
                        if (remoteInfo.getBtn4().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn3.setImageResource(R.drawable.remote_btn_11_0);
                            remote_btn3.setOnClickListener(null);
                        } else {
                            remote_btn3.setImageResource(R.drawable.remote_btn_11);
                        }
                    }

                    // For type 4, btn7 controls remote_btn5, and the flag "0" disables it as well.
                    if( remoteInfo.getBtn7() != null) {
                        if (remoteInfo.getBtn7().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn5.setImageResource(R.drawable.remote_btn_5_0);
                            remote_btn5.setOnClickListener(null);
                        } else {
                            remote_btn5.setImageResource(R.drawable.remote_btn_5);
                        }
                    }
                } else if(remoteInfo.getFacType().equals("6")){

                    // For type 6, btn1 controls remote_btn2 and ignores the on/off flag, while
                    // btn2, btn6, btn3 and btn4 also check the flag.
                    if( remoteInfo.getBtn1() != null) {
                        if (remoteInfo.getBtn1().equals("-1")) {
                            remote_btn2.setImageResource(R.drawable.remote_btn_2_0);
                            remote_btn2.setOnClickListener(null);
                        } else {
                            remote_btn2.setImageResource(R.drawable.remote_btn_2);
                        }
                    }

                    if( remoteInfo.getBtn2() != null) {
                        if (remoteInfo.getBtn2().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn3.setImageResource(R.drawable.remote_btn_17_0);
                            remote_btn3.setOnClickListener(null);
                        } else {
                            remote_btn3.setImageResource(R.drawable.remote_btn_17);
                        }
                    }

                    // One field, btn6, enables or disables both remote_btn4 and remote_btn6
                    // together.
                    if( remoteInfo.getBtn6() != null) {
                        if (remoteInfo.getBtn6().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn4.setImageResource(R.drawable.remote_btn_4_0);
                            remote_btn4.setOnClickListener(null);
                            remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
                            remote_btn6.setOnClickListener(null);
                        } else {
                            remote_btn4.setImageResource(R.drawable.remote_btn_4);
                            remote_btn6.setImageResource(R.drawable.remote_btn_6);
                        }
                    }

                    if( remoteInfo.getBtn3() != null) {
                        if (remoteInfo.getBtn3().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn1.setImageResource(R.drawable.remote_btn_16_0);
                            remote_btn1.setOnClickListener(null);
                        } else {
                            remote_btn1.setImageResource(R.drawable.remote_btn_16);
                        }
                    }

                    if( remoteInfo.getBtn4() != null) {
                        if (remoteInfo.getBtn4().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn5.setImageResource(R.drawable.remote_btn_15_0);
                            remote_btn5.setOnClickListener(null);
                        } else {
                            remote_btn5.setImageResource(R.drawable.remote_btn_15);
                        }
                    }

                } else if(remoteInfo.getFacType().equals("8")) {
                    // Type 8 never checks onoffFlag: only a "-1" value disables a button. btn2 and
                    // btn6 each control a pair of buttons.
                    if (remoteInfo.getBtn1() != null) {
                        if (remoteInfo.getBtn1().equals("-1")) {
                            remote_btn2.setImageResource(R.drawable.remote_btn_12_0);
                            remote_btn2.setOnClickListener(null);
                        } else {
                            remote_btn2.setImageResource(R.drawable.remote_btn_12);
                        }
                    }

                    if (remoteInfo.getBtn2() != null) {
                        if (remoteInfo.getBtn2().equals("-1")) {
                            remote_btn1.setImageResource(R.drawable.remote_btn_4_0);
                            remote_btn1.setOnClickListener(null);
                            remote_btn3.setImageResource(R.drawable.remote_btn_6_0);
                            remote_btn3.setOnClickListener(null);
                        } else {
                            remote_btn1.setImageResource(R.drawable.remote_btn_4);
                            remote_btn3.setImageResource(R.drawable.remote_btn_6);
                        }
                    }

                    if (remoteInfo.getBtn3() != null) {
                        if (remoteInfo.getBtn3().equals("-1")) {
                            remote_btn5.setImageResource(R.drawable.remote_btn_15_0);
                            remote_btn5.setOnClickListener(null);
                        } else {
                            remote_btn5.setImageResource(R.drawable.remote_btn_15);
                        }
                    }

                    if (remoteInfo.getBtn6() != null) {

                        if (remoteInfo.getBtn6().equals("-1")) {
                            remote_btn4.setImageResource(R.drawable.remote_btn_13_0);
                            remote_btn4.setOnClickListener(null);
                            remote_btn6.setImageResource(R.drawable.remote_btn_14_0);
                            remote_btn6.setOnClickListener(null);
                        } else {
                            remote_btn4.setImageResource(R.drawable.remote_btn_13);
                            remote_btn6.setImageResource(R.drawable.remote_btn_14);
                        }
                    }

                } else {
                    // Types other than 4, 6 and 8 reach this branch. Type 1 and type 7 get extra
                    // rules for remote_btn1, remote_btn4 and remote_btn6; every other type here
                    // only sets remote_btn1. The btn1, btn2 and btn7 rules after this block apply
                    // to all of them.
                    if (remoteInfo.getFacType().equals("1")) {
                        if(remoteInfo.getBtn3() != null){
                            // btn3 "-1" or flag "0" disables remote_btn1. Example: btn3 "2" with
                            // flag "1" keeps it enabled with the remote_btn_1 image.
                            if (remoteInfo.getBtn3().equals("-1") ||  remoteInfo.getOnoffFlag().equals("0")) {
                                remote_btn1.setImageResource(R.drawable.remote_btn_1_0);
                                remote_btn1.setOnClickListener(null);
                            } else {
                                remote_btn1.setImageResource(R.drawable.remote_btn_1);
                            }
                        }

                        // For type 1, btn3 also chooses which field gates remote_btn4 and
                        // remote_btn6: "0" uses btn4 and "1" uses btn5. Any other btn3 value, "-1"
                        // included, disables both buttons.
                        if(remoteInfo.getBtn3() != null){
                            if(remoteInfo.getBtn3().equals("0")){
                                if(remoteInfo.getBtn4() != null) {
                                    if (remoteInfo.getBtn4().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                                        remote_btn4.setImageResource(R.drawable.remote_btn_4_0);
                                        remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
                                        remote_btn4.setOnClickListener(null);
                                        remote_btn6.setOnClickListener(null);
                                    } else {
                                        remote_btn4.setImageResource(R.drawable.remote_btn_4);
                                        remote_btn6.setImageResource(R.drawable.remote_btn_6);
                                    }
                                }
                            } else if(remoteInfo.getBtn3().equals("1")) {
                                if(remoteInfo.getBtn5() != null) {
                                    if (remoteInfo.getBtn5().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                                        remote_btn4.setImageResource(R.drawable.remote_btn_4_0);
                                        remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
                                        remote_btn4.setOnClickListener(null);
                                        remote_btn6.setOnClickListener(null);
                                    } else {
                                        remote_btn4.setImageResource(R.drawable.remote_btn_4);
                                        remote_btn6.setImageResource(R.drawable.remote_btn_6);
                                    }
                                }
                            } else {
                                // This branch is reached for every btn3 value other than "0" and
                                // "1", whatever btn4, btn5 or the flag hold.
                                remote_btn4.setImageResource(R.drawable.remote_btn_4_0);
                                remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
                                remote_btn4.setOnClickListener(null);
                                remote_btn6.setOnClickListener(null);
                            }
                        }

                    } else if(remoteInfo.getFacType().equals("7")) {

                        // For type 7, btn3 gates remote_btn1 and btn6 gates the remote_btn4 and
                        // remote_btn6 pair directly, with no mode selection.
                        if(remoteInfo.getBtn3() != null) {
                            if (remoteInfo.getBtn3().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                                remote_btn1.setImageResource(R.drawable.remote_btn_1_0);
                                remote_btn1.setOnClickListener(null);
                            } else {
                                remote_btn1.setImageResource(R.drawable.remote_btn_1);
                            }
                        }

                        if(remoteInfo.getBtn6() != null){
                            if (remoteInfo.getBtn6().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                                remote_btn4.setImageResource(R.drawable.remote_btn_4_0);
                                remote_btn6.setImageResource(R.drawable.remote_btn_6_0);
                                remote_btn4.setOnClickListener(null);
                                remote_btn6.setOnClickListener(null);
                            } else {
                                remote_btn4.setImageResource(R.drawable.remote_btn_4);
                                remote_btn6.setImageResource(R.drawable.remote_btn_6);
                            }
                        }
                    } else {
                        // Types 2, 3 and 5, and any other type that reaches here, only gate
                        // remote_btn1; remote_btn4 and remote_btn6 keep their listeners and layout
                        // images.
                        if(remoteInfo.getBtn3() != null){
                            if (remoteInfo.getBtn3().equals("-1") ||  remoteInfo.getOnoffFlag().equals("0")) {
                                remote_btn1.setImageResource(R.drawable.remote_btn_1_0);
                                remote_btn1.setOnClickListener(null);
                            } else {
                                remote_btn1.setImageResource(R.drawable.remote_btn_1);
                            }
                        }
                    }


                    // Shared by every type in this branch: btn1 gates remote_btn2 and ignores the
                    // flag, while btn2 gates remote_btn3 and btn7 gates remote_btn5, and both of
                    // those also check the flag.
                    if( remoteInfo.getBtn1() != null) {
                        if (remoteInfo.getBtn1().equals("-1")) {
                            remote_btn2.setImageResource(R.drawable.remote_btn_2_0);
                            remote_btn2.setOnClickListener(null);
                        } else {
                            remote_btn2.setImageResource(R.drawable.remote_btn_2);
                        }
                    }

                    if( remoteInfo.getBtn2() != null) {
                        if (remoteInfo.getBtn2().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn3.setImageResource(R.drawable.remote_btn_3_0);
                            remote_btn3.setOnClickListener(null);
                        } else {
                            remote_btn3.setImageResource(R.drawable.remote_btn_3);
                        }
                    }

                    if( remoteInfo.getBtn7() != null) {
                        if (remoteInfo.getBtn7().equals("-1") || remoteInfo.getOnoffFlag().equals("0")) {
                            remote_btn5.setImageResource(R.drawable.remote_btn_5_0);
                            remote_btn5.setOnClickListener(null);
                        } else {
                            remote_btn5.setImageResource(R.drawable.remote_btn_5);
                        }
                    }

                }
            }


            // 유저 버튼
            if(remoteInfo.getBtnListUser() != null) {
                // Runs for every IR type that reaches this handler, whether or not the default
                // area is shown. Each user button fills the next slot, from remote_btn7 on.
                for(int i = 0; i < remoteInfo.getBtnListUser().size(); i++){
                    UserBtn userBtn = remoteInfo.getBtnListUser().get(i);
                    Log.e("userBtn", "userBtn===>"+userBtn.getSid()+":"+userBtn.getDescription());
                    // Index 0 goes to slot 7 and index 8 to slot 15. The branches differ only in
                    // which slot and label they fill.
                    if(i==0){

                        // The image comes from the IR code and the current on/off flag. Example:
                        // code "01-01" with flag "0" shows remote_btn_2_0.
                        remote_btn7.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn7.setVisibility(View.VISIBLE);

                        // A disabled slot still shows its image and label but has no listener, so
                        // a tap does nothing.
                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn7.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);


                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    // User buttons send the button's own id as ir_id instead of a
                                    // btn_type from the table.
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn7.setOnClickListener(null);
                        }

                        tv_remote_btn7.setVisibility(View.VISIBLE);
                        tv_remote_btn7.setText(userBtn.getDescription());
                    } else if(i==1){

                        remote_btn8.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn8.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn8.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);

                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });

                        } else {
                            remote_btn8.setOnClickListener(null);
                        }

                        tv_remote_btn8.setVisibility(View.VISIBLE);
                        tv_remote_btn8.setText(userBtn.getDescription());
                    } else if(i==2){

                        remote_btn9.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn9.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);

                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn9.setOnClickListener(null);
                        }

                        tv_remote_btn9.setVisibility(View.VISIBLE);
                        tv_remote_btn9.setText(userBtn.getDescription());
                    } else if(i==3){

                        remote_btn10.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn10.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn10.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);

                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn10.setOnClickListener(null);
                        }

                        tv_remote_btn10.setVisibility(View.VISIBLE);
                        tv_remote_btn10.setText(userBtn.getDescription());
                    } else if(i==4){

                        remote_btn11.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn11.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn11.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);

                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn11.setOnClickListener(null);
                        }

                        tv_remote_btn11.setVisibility(View.VISIBLE);
                        tv_remote_btn11.setText(userBtn.getDescription());
                    } else if(i==5){

                        remote_btn12.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn12.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn12.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);

                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn12.setOnClickListener(null);
                        }

                        tv_remote_btn12.setVisibility(View.VISIBLE);
                        tv_remote_btn12.setText(userBtn.getDescription());
                    } else if(i==6){

                        remote_btn13.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn13.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn13.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);


                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn13.setOnClickListener(null);
                        }

                        tv_remote_btn13.setVisibility(View.VISIBLE);
                        tv_remote_btn13.setText(userBtn.getDescription());
                    } else if(i==7){

                        remote_btn14.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn14.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn14.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);


                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn14.setOnClickListener(null);
                        }

                        tv_remote_btn14.setVisibility(View.VISIBLE);
                        tv_remote_btn14.setText(userBtn.getDescription());
                    } else if(i==8){

                        remote_btn15.setImageResource(getButtonDrawable(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag()));
                        remote_btn15.setVisibility(View.VISIBLE);

                        if(isButtonEnabled(RemoteControlActivity.this, userBtn.getIrCode(), remoteInfo.getOnoffFlag())) {
                            remote_btn15.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    vibrator.vibrate(50);


                                    ContentValues post = new ContentValues();
                                    post.put("m_sid", mbrs.getSid());
                                    post.put("remote_id", remoteInfo.getSid());
                                    post.put("ir_id", userBtn.getSid());

                                    new SetRemoteControlTask(context, "http://203.0.113.10:8080/set_remote_control.do", post, controlListener).execute();

                                }
                            });
                        } else {
                            remote_btn15.setOnClickListener(null);
                        }

                        tv_remote_btn15.setVisibility(View.VISIBLE);
                        tv_remote_btn15.setText(userBtn.getDescription());
                    } else{
                        // A list longer than nine entries stops here, so only the first nine user
                        // buttons are shown.
                        break;
                    }
                }
            }

            // The message is never handed on, so the return value has no effect.
            return false;
        }
    });

    /**
     * Bound to the main looper explicitly, so a message sent from any thread shows its toast on
     * the main thread.
     */
    public final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 1 shows a short toast and arg1 2 a long one. Any other arg1 value shows
            // nothing, and msg.obj must be a String.
            if (msg.arg1 == 1) {
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == 2) {
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Picks a user button's image from its IR code and the remote's on/off flag. Codes "01-00" and
     * "01-02" give remote_btn_2 when the flag is "0" and the "_over" image otherwise. "01-01"
     * gives remote_btn_2_0 or remote_btn_2. Every other code gives one of the two "etc" images.
     * Both strings must be non-null; the activity argument is not read.
     */
    public static int getButtonDrawable(RemoteControlActivity activity, String irCode, String onoffFlag) {
        // 값에 따라 이미지를 설정
        if(irCode.equals("01-00")){
            if(onoffFlag.equals("0")){
                return R.drawable.remote_btn_2;
            } else {
                return R.drawable.remote_btn_2_over;
            }
        } else if(irCode.equals("01-01")){
            if(onoffFlag.equals("0")){
                return R.drawable.remote_btn_2_0;
            } else {
                return R.drawable.remote_btn_2;
            }
        } else if(irCode.equals("01-02")){
            if(onoffFlag.equals("0")){
                return R.drawable.remote_btn_2;
            } else {
                return R.drawable.remote_btn_2_over;
            }
        } else {

            // Every code other than the three "01-" codes, "00-00" included, shares the etc
            // images.
            if(onoffFlag.equals("0")){
                    return R.drawable.remote_btn_etc_0;
            } else {
                    return R.drawable.remote_btn_etc;
            }
        }
    }
    /**
     * Decides whether a user button gets a listener. Code "00-00" is always enabled. When the flag
     * is "0", only the three "01-" codes stay enabled; any other flag enables every code. Example:
     * "02-05" with flag "0" gives false, with flag "1" gives true.
     */
    public static boolean isButtonEnabled(RemoteControlActivity activity, String irCode, String onoffFlag) {
        // 버튼 활성화 여부
        if(irCode.equals("00-00")){
            return true;
        }
        if(onoffFlag.equals("0")) {
            return irCode.equals("01-00") || irCode.equals("01-01") || irCode.equals("01-02");
        }
        return true;
    }

    /**
     * Draws the status icons and texts for one factory type from the activity's remoteInfo, and
     * then the shared timer icon. It touches only the views that onCreate looked up for that type,
     * so tableIndex must match the type used there; type 4 has no case here and only reaches the
     * timer block.
     */
    public static void updateStatusDisplay(RemoteControlActivity activity, int tableIndex) {
        switch(tableIndex){
            // For type 1, btn2 picks the wind icon and btn3 picks the mode label and icon, plus
            // which field feeds the temperature text. A value that matches no case leaves that
            // view as it was.
            case 1:

                if (activity.remoteInfo.getBtn2() != null) {
                    if (activity.remoteInfo.getBtn2().equals("0")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_1);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("1")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_2);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("2")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_3);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("3")) {
                        // Wind value "3" is drawn with the mode1_4 drawable rather than one of the
                        // wind images.
                        activity.windSpeedImage.setImageResource(R.drawable.mode1_4);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("-1")) {
                        activity.windSpeedImage.setVisibility(View.INVISIBLE);
                    }
                }

                if (activity.remoteInfo.getBtn3() != null) {
                    if (activity.remoteInfo.getBtn3().equals("0")) { // 냉방
                        activity.modeText.setText("냉방");
                        activity.modeImage.setImageResource(R.drawable.mode1_1);
                        activity.modeImage.setVisibility(View.VISIBLE);
                        activity.modeText.setVisibility(View.VISIBLE);

                        // In the first mode the set temperature comes from btn4, and in the second
                        // from btn5. A null field leaves the previous temperature text in place.
                        if (activity.remoteInfo.getBtn4() != null) {
                            activity.tempText.setText(activity.remoteInfo.getBtn4() + "℃");
                        }

                    } else if (activity.remoteInfo.getBtn3().equals("1")) { // 난방
                        activity.modeText.setText("난방");
                        activity.modeImage.setImageResource(R.drawable.mode1_2);
                        activity.modeImage.setVisibility(View.VISIBLE);
                        activity.modeText.setVisibility(View.VISIBLE);

                        if (activity.remoteInfo.getBtn5() != null) {
                            activity.tempText.setText(activity.remoteInfo.getBtn5() + "℃");
                        }


                    } else if (activity.remoteInfo.getBtn3().equals("2")) { // 송풍
                        activity.modeText.setText("송풍");
                        activity.modeImage.setImageResource(R.drawable.mode1_5);
                        activity.modeImage.setVisibility(View.VISIBLE);
                        activity.modeText.setVisibility(View.VISIBLE);

                        // Modes that have no set temperature show a dash.
                        activity.tempText.setText("-");


                    } else if (activity.remoteInfo.getBtn3().equals("3")) {  // 제습
                        activity.modeText.setText("제습");
                        activity.modeImage.setImageResource(R.drawable.mode1_3);
                        activity.modeImage.setVisibility(View.VISIBLE);
                        activity.modeText.setVisibility(View.VISIBLE);

                        activity.tempText.setText("-");

                    } else if (activity.remoteInfo.getBtn3().equals("4")) {  // 자동
                        activity.modeText.setText("자동");
                        activity.modeImage.setImageResource(R.drawable.mode1_4);
                        activity.modeImage.setVisibility(View.VISIBLE);
                        activity.modeText.setVisibility(View.VISIBLE);

                        activity.tempText.setText("-");

                    } else if (activity.remoteInfo.getBtn3().equals("-1")) {
                        activity.modeImage.setVisibility(View.INVISIBLE);
                        activity.modeText.setVisibility(View.INVISIBLE);

                        activity.tempText.setText("-");
                    }
                }

                break;
            case 2:
            case 3:
            case 7:
                // Types 2, 3 and 7 share this status drawing: btn2 picks one of three wind images
                // and btn3 picks one of two auto images. "-1" hides the icon, and any other value
                // changes nothing.
                if (activity.remoteInfo.getBtn2() != null) {
                    if (activity.remoteInfo.getBtn2().equals("0")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_1);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("1")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_2);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("2")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_3);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("-1")) {
                        activity.windSpeedImage.setVisibility(View.INVISIBLE);
                    }
                }
                if (activity.remoteInfo.getBtn3() != null) {
                    if (activity.remoteInfo.getBtn3().equals("0")) {
                        activity.autoImage.setImageResource(R.drawable.mode1_4);
                        activity.autoImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn3().equals("1")) {
                        activity.autoImage.setImageResource(R.drawable.mode1_6);
                        activity.autoImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn3().equals("-1")) {
                        activity.autoImage.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 5:
                // For type 5, btn2 sets the wind icon as for types 2, 3 and 7, but btn3 switches
                // between the auto icon ("10") and the three mode1 images ("0" to "2").
                if (activity.remoteInfo.getBtn2() != null) {
                    if (activity.remoteInfo.getBtn2().equals("0")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_1);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("1")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_2);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("2")) {
                        activity.windSpeedImage.setImageResource(R.drawable.wind_3);
                        activity.windSpeedImage.setVisibility(View.VISIBLE);
                    } else if (activity.remoteInfo.getBtn2().equals("-1")) {
                        activity.windSpeedImage.setVisibility(View.INVISIBLE);
                    }
                }
                if (activity.remoteInfo.getBtn3() != null) {
                    // autoImage and mode1Image are shown one at a time: a mode1 value hides the
                    // auto icon with INVISIBLE, while "10" and "-1" remove mode1Image with GONE.
                    if(activity.remoteInfo.getBtn3().equals("10")){
                        activity.autoImage.setImageResource(R.drawable.mode1_4);
                        activity.autoImage.setVisibility(View.VISIBLE);
                        activity.mode1Image.setVisibility(View.GONE);
                    } else if (activity.remoteInfo.getBtn3().equals("0")) {
                        activity.mode1Image.setImageResource(R.drawable.mode2_1);
                        activity.mode1Image.setVisibility(View.VISIBLE);
                        activity.autoImage.setVisibility(View.INVISIBLE);
                    } else if (activity.remoteInfo.getBtn3().equals("1")) {
                        activity.mode1Image.setImageResource(R.drawable.mode2_2);
                        activity.mode1Image.setVisibility(View.VISIBLE);
                        activity.autoImage.setVisibility(View.INVISIBLE);
                    } else if (activity.remoteInfo.getBtn3().equals("2")) {
                        activity.mode1Image.setImageResource(R.drawable.mode2_3);
                        activity.mode1Image.setVisibility(View.VISIBLE);
                        activity.autoImage.setVisibility(View.INVISIBLE);
                    } else if (activity.remoteInfo.getBtn3().equals("-1")) {
                        activity.autoImage.setVisibility(View.INVISIBLE);
                        activity.mode1Image.setVisibility(View.GONE);
                    }
                }

                break;
            case 6:
                // 켜진 상태가 하나도 없으면 아이콘을 숨긴다
                boolean typeShown = false;
                // The three checks run in order and each overwrites the icon, so the last field
                // set to "1" wins. Example: btn2 and btn4 both "1" leaves the going_out image
                // showing.
                if (activity.remoteInfo.getBtn2() != null && activity.remoteInfo.getBtn2().equals("1")) {
                    activity.tempTypeImage.setImageResource(R.drawable.mode_2);
                    activity.tempTypeImage.setVisibility(View.VISIBLE);
                    typeShown = true;
                }
                if (activity.remoteInfo.getBtn3() != null && activity.remoteInfo.getBtn3().equals("1")) {
                    activity.tempTypeImage.setImageResource(R.drawable.heating);
                    activity.tempTypeImage.setVisibility(View.VISIBLE);
                    typeShown = true;
                }
                if (activity.remoteInfo.getBtn4() != null && activity.remoteInfo.getBtn4().equals("1")) {
                    activity.tempTypeImage.setImageResource(R.drawable.going_out);
                    activity.tempTypeImage.setVisibility(View.VISIBLE);
                    typeShown = true;
                }
                if (!typeShown) {
                    activity.tempTypeImage.setVisibility(View.INVISIBLE);
                }
                // btn6 is the temperature value, shown with a Celsius sign; "-1" blanks it.
                if (activity.remoteInfo.getBtn6() != null) {
                    if (activity.remoteInfo.getBtn6().equals("-1")) {
                        activity.tempValueText.setText("");
                    } else {
                        activity.tempValueText.setText(activity.remoteInfo.getBtn6() + "℃");
                    }
                }
                break;
            case 8:
                if (activity.remoteInfo.getBtn2() != null) {
                    if (activity.remoteInfo.getBtn2().equals("-1")) {
                        activity.blindValueText.setText("");
                    } else {
                        // btn2 is parsed as an index into AppTables.percentLevels, and the entry
                        // at that index is shown with a percent sign. Example: btn2 "3" shows
                        // percentLevels[3] followed by "%". A non-numeric value or one outside the
                        // table throws.
                        activity.blindValueText.setText(AppTables.percentLevels[Integer.parseInt(activity.remoteInfo.getBtn2())] + "%");
                    }
                }

                if (activity.remoteInfo.getBtn3() != null) {
                    // The out icon shows only for btn3 "1"; any other non-null value hides it.
                    if (activity.remoteInfo.getBtn3().equals("1")) {
                        activity.outImage.setImageResource(R.drawable.mode_3);
                        activity.outImage.setVisibility(View.VISIBLE);
                    } else {
                        activity.outImage.setVisibility(View.INVISIBLE);
                    }
                }

                if (activity.remoteInfo.getBtn6() != null) {
                    if (activity.remoteInfo.getBtn6().equals("-1")) {
                        activity.tiltValueText.setText("");
                    } else {
                        // btn6 is used as an index into AppTables.scaledLevels in the same way,
                        // shown with a degree sign.
                        activity.tiltValueText.setText(AppTables.scaledLevels[Integer.parseInt(activity.remoteInfo.getBtn6())] + "º");
                    }
                }

                break;
        }

        // 공통
        if (activity.remoteInfo.getBtn7() != null) { // 예약 모드
            // onCreate never looks up timerImage for types 6 and 8, so the field is null for them
            // and must not be touched.
            if(!((tableIndex==6) || (tableIndex==8))){ // 6 or 8 is exception
                // btn7 "0" or "-1" hides the timer. Values "1" to "8" each pick their own time
                // image, and any other value leaves the icon as it was.
                if (activity.remoteInfo.getBtn7().equals("0") || activity.remoteInfo.getBtn7().equals("-1")) {
                    activity.timerImage.setVisibility(View.INVISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("1")) {
                    activity.timerImage.setImageResource(R.drawable.time_10);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("2")) {
                    activity.timerImage.setImageResource(R.drawable.time_30);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("3")) {
                    activity.timerImage.setImageResource(R.drawable.time_1);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("4")) {
                    activity.timerImage.setImageResource(R.drawable.time_2);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("5")) {
                    activity.timerImage.setImageResource(R.drawable.time_3);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("6")) {
                    activity.timerImage.setImageResource(R.drawable.time_4);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("7")) {
                    activity.timerImage.setImageResource(R.drawable.time_5);
                    activity.timerImage.setVisibility(View.VISIBLE);
                } else if (activity.remoteInfo.getBtn7().equals("8")) {
                    activity.timerImage.setImageResource(R.drawable.time_6);
                    activity.timerImage.setVisibility(View.VISIBLE);
                }
            }
        }

    }


}
