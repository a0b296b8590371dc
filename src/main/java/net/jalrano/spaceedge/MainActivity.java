/*
 * Runs the device dashboard screen. On create it shows the date and weekday and requests the
 * weather. While the screen is resumed, a timer requests the device list every ten seconds. Each
 * device-list result builds a ViewPager of DeviceFragment pages on the first load, or rebinds only
 * the selected page on later loads. It then calls updateCurrentDevice, which records the selected
 * device, sets the arrows and the header background, and requests that device's environment data.
 * The handlers write weather and Env data into the bound views. The shared fields
 * selectedPosition, devices and currentDevice connect the callbacks, the pager helpers and the
 * click handler.
 */
package net.jalrano.spaceedge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.constants.PrefsStore;
import app.core.MainPageTransformer;
import app.core.MainPageSelectedListener;
import app.network.task.GetDeviceListTask;
import app.network.task.GetEnvTask;
import app.network.task.WeatherTask;
import app.ui.DeviceUtil;
import app.ui.TitleDialog;
import app.ui.WeatherView;
import app.ui2.DeviceFragment;
import app.util.LocalStore;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Env;
import net.jalrano.spaceedge.vo.RemoteOnOff;
import net.jalrano.spaceedge.vo.Weather;

public class MainActivity extends LoadingActivity implements WeatherTask.WeatherListener, GetEnvTask.EnvCallback, GetDeviceListTask.DeviceListCallback {

    /** MainActivity 용 멤버 변수 선언 */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds this activity so the device-list callback can call runOnUiThread on it.
     */
    public Activity activity;
    @BindView(R.id.vp_device_list)
    public ViewPager vp_device_list;
    /**
     * Index into devices for the device shown and acted on. updateCurrentDevice reads it and the
     * click handler relies on it, so it must stay within devices.size() - 1.
     */
    public int selectedPosition = DEFAULT_INDEX;
    /**
     * Replaced as a whole on every device-list result. It is null until the first result arrives.
     */
    public ArrayList<Device> devices;
    /**
     * Comes from the launching intent first, then is replaced by updateCurrentDevice. It is the
     * device passed to the AI and remote-list screens.
     */
    public Device currentDevice;
    /**
     * A null value means no list has been shown yet. onDeviceListLoaded uses that to choose
     * between building the pager and refreshing one page.
     */
    public DevicePagerAdapter pagerAdapter;

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread. handleMessage may therefore touch views.
     */
    public Handler weatherHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // A null Weather leaves every weather view unchanged and skips saving.
            Weather weather = (Weather) msg.obj;
            if (weather != null) {
                // Stores the weather locally before showing it.
                LocalStore.saveWeather(context, weather);
                // Appends the degree Celsius sign, so a temperature of "23" is shown as "23℃".
                tv_weather_temp.setText(weather.getTemp() + "\u2103");

                // The codes "1" to "8" each pick the matching weatherN drawable. Any other code
                // keeps the icon that was shown before.
                if (weather.getNowWeather().equals("1")) {
                    iv_weather_icon.setImageResource(R.drawable.weather1);
                } else if (weather.getNowWeather().equals("2")) {
                    iv_weather_icon.setImageResource(R.drawable.weather2);
                } else if (weather.getNowWeather().equals("3")) {
                    iv_weather_icon.setImageResource(R.drawable.weather3);
                } else if (weather.getNowWeather().equals("4")) {
                    iv_weather_icon.setImageResource(R.drawable.weather4);
                } else if (weather.getNowWeather().equals("5")) {
                    iv_weather_icon.setImageResource(R.drawable.weather5);
                } else if (weather.getNowWeather().equals("6")) {
                    iv_weather_icon.setImageResource(R.drawable.weather6);
                } else if (weather.getNowWeather().equals("7")) {
                    iv_weather_icon.setImageResource(R.drawable.weather7);
                } else if (weather.getNowWeather().equals("8")) {
                    iv_weather_icon.setImageResource(R.drawable.weather8);
                }
            }
            // Returning false lets the Handler's own handleMessage run too; the base Handler's
            // version does nothing.
            return false;
        }
    });

    public WeatherTask.WeatherListener weatherCallback;

    /**
     * The timer and task are created together in onResume and cancelled in onPause. A null
     * refreshTask means no refresh is scheduled.
     */
    public Timer refreshTimer;
    public DeviceRefreshTask refreshTask;

    /**
     * envCallback and deviceListCallback both point at this activity. They are passed to network
     * tasks that report back through them.
     */
    public GetEnvTask.EnvCallback envCallback;
    public GetDeviceListTask.DeviceListCallback deviceListCallback;

    /** 날짜, 요일명, 날씨 */
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_dayoftheweek)
    public TextView tv_dayoftheweek;
    @BindView(R.id.tv_weather_temp)
    public TextView tv_weather_temp;
    @BindView(R.id.iv_weather_icon)
    public ImageView iv_weather_icon;

    /** 실내 환경, 실내 온도, 습도, 실내 온도 얼굴 아이콘, 실내 습도 얼굴 아이콘, 이산화탄소/미세먼지/초미세먼지/VOC */
    @BindView(R.id.ll_space_logo_area)
    public LinearLayout ll_space_logo_area;
    @BindView(R.id.tv_temp)
    public TextView tv_temp;
    @BindView(R.id.tv_humidity)
    public TextView tv_humidity;
    @BindView(R.id.iv_temp_face_icon)
    public ImageView iv_temp_face_icon;
    @BindView(R.id.iv_humidity_face_icon)
    public ImageView iv_humidity_face_icon;
    /**
     * The trend-bar images below are chosen by getDetailsIcon from levels 1 to 10. The matching
     * text views show the raw values.
     */
    @BindView(R.id.iv_co2_trendbar)
    public ImageView iv_co2_trendbar;
    @BindView(R.id.tv_co2_value)
    public TextView tv_co2_value;
    @BindView(R.id.iv_fine_dust_trendbar)
    public ImageView iv_fine_dust_trendbar;
    @BindView(R.id.tv_fine_dust_value)
    public TextView tv_fine_dust_value;
    @BindView(R.id.tv_ultra_fine_dust_value)
    public TextView tv_ultra_fine_dust_value;
    @BindView(R.id.iv_ultra_fine_dust_trendbar)
    public ImageView iv_ultra_fine_dust_trendbar;
    @BindView(R.id.iv_voc_trendbar)
    public ImageView iv_voc_trendbar;
    @BindView(R.id.tv_voc_value)
    public TextView tv_voc_value;

    /** 리모컨 텍스트/이미지 */
    @BindView(R.id.ll_remote_list)
    public LinearLayout ll_remote_list;

    /** 이전 기기/다음 기기 */
    @BindView(R.id.iv_device_prev)
    public ImageView iv_device_prev;
    /**
     * updateCurrentDevice hides this arrow on the last device and hides the previous arrow on the
     * first device.
     */
    @BindView(R.id.iv_device_next)
    public ImageView iv_device_next;

    /** 메뉴 버튼 */
    @BindView(R.id.iv_btn_home)
    public ImageView iv_btn_home;
    /**
     * onResume marks this button as selected to show that this screen is active.
     */
    @BindView(R.id.iv_btn_inner)
    public ImageView iv_btn_inner;
    @BindView(R.id.iv_btn_ai)
    public ImageView iv_btn_ai;
    @BindView(R.id.iv_btn_self)
    public ImageView iv_btn_self;

    /** 다이얼로그 생성 */
    public TitleDialog dialog;
    /**
     * Reads the dialog field when clicked, so it closes whichever dialog was shown last.
     */
    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };


    /** onCreate 문 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up the view ids
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        activity = this;
        deviceListCallback = this;
        envCallback = this;

        Intent intent = getIntent();
        selectedPosition = intent.getIntExtra("selected_position", DEFAULT_INDEX);
        // SharedPreferences에 저장된 값으로 덮어씀
        selectedPosition = session.preferences.getInt("selected_position", DEFAULT_INDEX);
        // This is null when the intent has no "device" extra. It is replaced once the first device
        // list is loaded.
        currentDevice = (Device)intent.getSerializableExtra("device");

        weatherCallback = this;

        /** 날짜  */
        String today = DeviceUtil.getToday();
        tv_date.setText(today);

        /** 요일명 */
        String dotw = DeviceUtil.getWeekdayName();
        tv_dayoftheweek.setText(dotw);

        /** 날씨 */
        ContentValues contentValues = new ContentValues();
        contentValues.put("m_sid", mbrs.getSid());
        // The weather request carries only the member sid. Its result arrives in onWeatherReceived
        // and is passed on to weatherHandler.
        WeatherTask weatherTask = new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do",
                contentValues, weatherCallback);
        weatherTask.execute();
    }

    /** Update current device here */
    @Override
    public void onDeviceListLoaded(final ArrayList<Device> devices) {
        // The field is set on the thread that delivered the result. The posted Runnable reads it
        // again through MainActivity.this.
        this.devices = devices;
        // runOnUiThread runs the block at once on the main thread, or queues it there from any
        // other thread. The pager and views must only be changed on the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                /** 보여줄 기기가 없으면 그대로 두고, 저장된 위치가 목록을 넘으면 첫 기기를 고른다 */
                if (MainActivity.this.devices == null || MainActivity.this.devices.isEmpty()) return;
                // With 2 devices, a saved position of 2 or more resets to 0, so
                // devices.get(selectedPosition) below stays in range.
                if (selectedPosition >= MainActivity.this.devices.size()) selectedPosition = DEFAULT_INDEX;
                /** Set pager adapter here */
                if (pagerAdapter == null) {
                    // Pages are created only here, one per device, so the page count is set by the
                    // first non-empty list. Later loads only rebind the selected page.
                    pagerAdapter = new DevicePagerAdapter(getSupportFragmentManager());
                    if (MainActivity.this.devices != null) {
                        for (int i = 0; i < MainActivity.this.devices.size(); i++) {
                            Device d = MainActivity.this.devices.get(i);

                            DeviceFragment fragment = new DeviceFragment();
                            Bundle deviceBundle = new Bundle();
                            // Each fragment receives its Device as a serializable argument under
                            // the key "f_device".
                            deviceBundle.putSerializable("f_device", d);
                            fragment.setArguments(deviceBundle);

                            Log.e("test22", "env========>" + d.getEnv());

                            pagerAdapter.fragments.add(fragment);
                        }

                        pagerAdapter.notifyDataSetChanged();
                        // The adapter gets its fragments filled before setAdapter, so the pager
                        // asks getCount after the list is complete.
                        vp_device_list.setAdapter(pagerAdapter);

                        /** 페이지 사이즈 변환 (한쪽에 붙어있지 않기 위해서 페이지 사이즈를 줄여야 한다) */
                        vp_device_list.setClipToPadding(false);
                        int dpValue = 16;
                        // For example, at density 2.0 the margin is 32 px. That gives 16 px of
                        // padding on each side and a 16 px gap between cards.
                        float d = getResources().getDisplayMetrics().density;
                        int margin = (int) (dpValue * d); // 16dp를 픽셀로 변환
                        vp_device_list.setPadding(margin / 2, 0, margin / 2, 0); // 좌우 패딩을 margin 값 / 2로 해줘서 양쪽에 이웃 페이지가 보이게 함, 위아래 패딩은 주지 않음.
                        vp_device_list.setPageMargin(margin / 2); // 카드와 카드 사이의 여백을 줌

                        if (MainActivity.this.devices != null) {
                            // An offscreen limit equal to the device count keeps every page's
                            // fragment attached. This lets the refresh branch find the selected
                            // fragment by its tag.
                            vp_device_list.setOffscreenPageLimit(MainActivity.this.devices.size());
                        }
                        // The transformer and the page listener both receive this activity, so
                        // they share its fields.
                        vp_device_list.setPageTransformer(false, new MainPageTransformer(MainActivity.this));
                        vp_device_list.addOnPageChangeListener(new MainPageSelectedListener(MainActivity.this));
                    }
                } else {
                    // 선택된 위치의 프래그먼트를 태그로 찾아 기기 정보를 갱신한다.
                    DeviceFragment f = (DeviceFragment)getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp_device_list.getId() + ":" + pagerAdapter.getItemId(selectedPosition));
                    // The page is given the newly loaded Device object in place of the one from
                    // its arguments.
                    f.bindDevice(MainActivity.this.devices.get(selectedPosition));
                }

                Log.e("setMoveCurrFragment", "onSetDevice======>");
                // Runs after both branches, so every list load refreshes the arrows, the
                // background, the saved serial and the environment data.
                updateCurrentDevice(MainActivity.this);
            }
        });
    }

    /** 선택된 기기를 현재 기기로 정하고 화면과 환경 정보를 갱신함 */
    public static void updateCurrentDevice(MainActivity activity) {
        // Expects devices to be non-null and selectedPosition to be in range. onDeviceListLoaded
        // ensures both before it calls this method.
        activity.currentDevice = activity.devices.get(activity.selectedPosition);
        Log.e("setMoveCurrFragment", "=-=========>" + activity.currentDevice.getEnv());

        if (activity.selectedPosition == 0) {
            activity.iv_device_prev.setVisibility(View.INVISIBLE);
        } else {
            activity.iv_device_prev.setVisibility(View.VISIBLE);
        }
        // The next arrow shows only when a later device exists. With 3 devices at position 2, 3 -
        // 1 = 2 is not greater than 2, so the arrow is hidden.
        if (activity.devices.size() - 1 > activity.selectedPosition) {
            activity.iv_device_next.setVisibility(View.VISIBLE);
        } else {
            activity.iv_device_next.setVisibility(View.INVISIBLE);
        }

        Device device = activity.devices.get(activity.selectedPosition);
        PrefsStore session = activity.session;
        String serialNumber = device.getSNum();
        // Saves the selected device's serial number under "serial_number". commit writes it
        // synchronously before the method goes on.
        session.editor.putString("serial_number", serialNumber);
        session.editor.commit();

        /** 환경 등급에 따라 상단 배경 변경 */
        if (activity.currentDevice.getConnFlag() != null) {
            if (!device.getConnFlag().equals("1")) {
                activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_none);
            } else {
                int envLevel = Integer.parseInt(activity.currentDevice.getEnv());
                if (envLevel >= 1 && envLevel <= 4) {
                    activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_bad);
                } else if (envLevel >= 5 && envLevel <= 7) {
                    activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_normal);
                } else if (envLevel >= 8 && envLevel <= 10) {
                    activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_good);
                } else {
                    activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_none);
                }
            }
        } else {
            int envLevel = Integer.parseInt(activity.currentDevice.getEnv());
            if (envLevel >= 1 && envLevel <= 4) {
                activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_bad);
            } else if (envLevel >= 5 && envLevel <= 7) {
                activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_normal);
            } else if (envLevel >= 8 && envLevel <= 10) {
                activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_good);
            } else {
                activity.ll_space_logo_area.setBackgroundResource(R.drawable.bg_none);
            }
        }

        // Moves the pager to the selected page, so the first load opens on the saved position.
        activity.vp_device_list.setCurrentItem(activity.selectedPosition);

        ContentValues contentValues = new ContentValues();
        contentValues.put("m_sid", activity.mbrs.getSid());
        // The environment request is made for the member and the selected device's sid. Its result
        // is reported to envCallback.
        contentValues.put("did", activity.currentDevice.getSid());
        new GetEnvTask(activity.context, "http://203.0.113.10:8080/get_env.do", contentValues, activity.envCallback).execute();
    }

    /** 받은 날씨 데이터를 화면에 뿌려주기 위해 */
    @Override
    public void onWeatherReceived(Weather weather) {
        // obtainMessage takes a pooled Message bound to weatherHandler. Sending it moves the
        // display work onto that handler's thread.
        Message message = weatherHandler.obtainMessage();
        message.obj = weather;
        weatherHandler.sendMessage(message);
    }

    public Handler envHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            /** remove the all views in the linear layout */
            ll_remote_list.removeAllViews();

            Env env = (Env) msg.obj;

            tv_temp.setText(env.getTemp());
            tv_humidity.setText(env.getHumi());

            // Temperature grades follow a scale centred on 3: "1" and "5" are bad, "2" and "4"
            // normal, "3" good. Any other grade keeps the previous face icon.
            if (env.getTempEnv().equals(String.valueOf(1)) || env.getTempEnv().equals(String.valueOf(5))) {
                iv_temp_face_icon.setImageResource(R.drawable.face_icon_bad);
            } else if (env.getTempEnv().equals(String.valueOf(2)) || env.getTempEnv().equals(String.valueOf(4))) {
                iv_temp_face_icon.setImageResource(R.drawable.face_icon_normal);
            } else if (env.getTempEnv().equals(String.valueOf(3))) {
                iv_temp_face_icon.setImageResource(R.drawable.face_icon_good);

            }

            // Humidity uses the same 1–5 grading as temperature.
            if (env.getHumiEnv().equals(String.valueOf(1)) || env.getHumiEnv().equals(String.valueOf(5))) {
                iv_humidity_face_icon.setImageResource(R.drawable.face_icon_bad);
            } else if (env.getHumiEnv().equals(String.valueOf(2)) || env.getHumiEnv().equals(String.valueOf(4))) {
                iv_humidity_face_icon.setImageResource(R.drawable.face_icon_normal);
            } else if (env.getHumiEnv().equals(String.valueOf(3))) {
                iv_humidity_face_icon.setImageResource(R.drawable.face_icon_good);
            }

            // Each environment grade string is parsed to an int and mapped by getDetailsIcon. For
            // example, a CO2 grade of "2" shows details_bad_3.
            iv_co2_trendbar.setImageResource(getDetailsIcon(MainActivity.this, Integer.parseInt(env.getCo2Env())));
            tv_co2_value.setText(env.getCo2());

            iv_fine_dust_trendbar.setImageResource(getDetailsIcon(MainActivity.this, Integer.parseInt(env.getDpm10Env())));
            tv_fine_dust_value.setText(env.getDustPm10());

            iv_ultra_fine_dust_trendbar.setImageResource(getDetailsIcon(MainActivity.this, Integer.parseInt(env.getDpm25Env())));
            tv_ultra_fine_dust_value.setText(env.getDustPm25());

            iv_voc_trendbar.setImageResource(getDetailsIcon(MainActivity.this, Integer.parseInt(env.getVocEnv())));
            tv_voc_value.setText(env.getVoc());

            // When the list is null, the remote area stays empty because it was just cleared.
            ArrayList<RemoteOnOff> onOffList = env.getRemoteOnoffList();
            if (onOffList != null) {

                ArrayList<LinearLayout> layouts = new ArrayList<>();

                /** 리모컨 두 개씩 한 줄로 묶음 */
                for (int i = 0; i < onOffList.size(); i++) {

                    // One row is made for every even index, which is one per pair. Five remotes
                    // give rows at i = 0, 2 and 4, so three rows in total.
                    if (i % 2 == 0) {

                        LinearLayout txt_list = new LinearLayout(context);
                        txt_list.setOrientation(LinearLayout.HORIZONTAL); // 가로 정렬
                        LinearLayout.LayoutParams params
                                = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The margins are raw pixel values, not dp.
                        params.setMargins(30,40,10,20);
                        txt_list.setLayoutParams(params);
                        txt_list.setGravity(Gravity.START);
                        layouts.add(txt_list);
                    }
                }

                for (int i = 0; i < onOffList.size(); i++) {
                    RemoteOnOff onOffObj = onOffList.get(i);

                    int multi = i / 2; // index 0은 0, 1은 0, 2는 1로 떨어지게끔

                    ImageView imgv;
                    // Each remote fills weights 2 (icon), 5 (name) and 3 (state), 10 in total.
                    // That is why a lone remote gets a spacer of weight 10 below.
                    LinearLayout.LayoutParams layoutParamsImg =
                            new LinearLayout.LayoutParams(0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    2);
                    imgv = new ImageView(context);
                    imgv.setLayoutParams(layoutParamsImg);

                    // Factory types 1 to 5 have their own icons, and types 6 and 7 share icon 6.
                    // Any other type gets no image, but the empty view still takes its weight-2
                    // slot.
                    switch (Integer.parseInt(onOffObj.getFacType())) {
                        case 1:
                            imgv.setImageResource(R.drawable.product_icon_1);
                            break;
                        case 2:
                            imgv.setImageResource(R.drawable.product_icon_2);
                            break;
                        case 3:
                            imgv.setImageResource(R.drawable.product_icon_3);
                            break;
                        case 4:
                            imgv.setImageResource(R.drawable.product_icon_4);
                            break;
                        case 5:
                            imgv.setImageResource(R.drawable.product_icon_5);
                            break;
                        case 6:
                        case 7:
                            imgv.setImageResource(R.drawable.product_icon_6);
                            break;
                    }

                    // i / 2 picks the row that was created for this remote's pair.
                    layouts.get(multi).addView(imgv);

                    /** 리모컨 이름 텍스트 (길면 줄임) */
                    String txt;
                    TextView tv_remote_name = new TextView(context);
                    txt = onOffObj.getRemoteName();
                    // Names of 7 or more characters are cut to 5 characters plus "...", so
                    // "LivingRoom" becomes "Livin...". A name of 6 characters is shown whole.
                    if (txt.length() >= 7) {
                        txt = txt.substring(0, 5) + "...";
                    }
                    tv_remote_name.setText(txt);
                    tv_remote_name.setTextColor(Color.parseColor("#9c9fa2"));
                    tv_remote_name.setTextSize(16);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    5);
                    tv_remote_name.setLayoutParams(layoutParams);
                    layouts.get(multi).addView(tv_remote_name);

                    TextView tv_isOn = new TextView(context);
                    try {
                        // A flag of "0" shows a grey OFF, and any other value shows a green ON. A
                        // null flag is caught, so the state text stays empty but is still added.
                        if (onOffObj.getOnoffFlag().equals(String.valueOf(0))) {
                            tv_isOn.setText(": OFF");
                            tv_isOn.setTextColor(Color.parseColor("#9c9fa2"));
                        } else {
                            tv_isOn.setText(": ON");
                            tv_isOn.setTextColor(Color.parseColor("#afd917"));
                        }
                    } catch (NullPointerException ne) {
                        Log.e("Exception", ne.getMessage());
                    }
                    tv_isOn.setTextSize(16);
                    layoutParams =
                            new LinearLayout.LayoutParams(0
                                    ,LinearLayout.LayoutParams.WRAP_CONTENT
                                    ,3);
                    tv_isOn.setLayoutParams(layoutParams);
                    layouts.get(multi).addView(tv_isOn);

                    /** 줄에 리모컨이 하나뿐이면 남은 자리에 빈 여백을 더해 줌 */
                    if (i % 2 == 0) { // 짝수번째일 때
                        if(i == onOffList.size() - 1) { // 마지막 항목인 경우
                            View empty_area = new View(context);
                            // The weight of 10 matches one remote's 2 + 5 + 3, so a remote alone
                            // in the last row takes half the width, like a remote that has a
                            // partner.
                            empty_area.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 10));

                            layouts.get(multi).addView(empty_area);
                        }
                    }
                }

                /** 최종적으로 연산된 레이아웃들을 addView해줌 */
                for (LinearLayout linearLayout : layouts) {
                    // Rows are added in the order they were created, which keeps the list order of
                    // the remotes.
                    ll_remote_list.addView(linearLayout);
                }
            }
            // Returning true marks the message as handled here.
            return true;
        }
    });

    /** 주기적으로 기기 목록을 다시 받아오는 작업 */
    public class DeviceRefreshTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, not the main thread. The result goes to
            // onDeviceListLoaded, which is why that method posts to the UI thread.
            ContentValues contentValues = new ContentValues();
            contentValues.put("m_sid", mbrs.getSid());
            new GetDeviceListTask(context, "http://203.0.113.10:8080/get_device_list.do", contentValues, deviceListCallback).execute();
            Log.e("scheduledGetDeviceList", "111111");
        }
    }

    /** onResume 문 */
    @Override
    public void onResume() {
        super.onResume();
        // The null check stops a second schedule when the activity is resumed again. The first run
        // comes after 100 ms and then every 10,000 ms.
        if (refreshTask == null) {
            refreshTask = new DeviceRefreshTask();
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(refreshTask, 100, 10000);
        }

        // 날짜와 날씨 정보를 새로 표시하기 위해서
        WeatherView weatherView = new WeatherView();
        // Redraws the date, the weekday and the weather each time the screen comes back into view.
        weatherView.updateWeather(context, tv_date, tv_dayoftheweek, tv_weather_temp, iv_weather_icon);

        // Only the inner button is selected, which resets any selection a click made before
        // leaving this screen.
        iv_btn_home.setSelected(false);
        iv_btn_inner.setSelected(true);
        iv_btn_ai.setSelected(false);
        iv_btn_self.setSelected(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The task is cancelled and set to null so the next onResume schedules a new one. A
        // cancelled Timer cannot be used again, so onResume always creates a new Timer.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
            refreshTimer.cancel();
        }
    }

    /** 환경 등급(1~10)에 따른 상세 트렌드바 이미지 */
    public static int getDetailsIcon(MainActivity activity, int state) {
        // Values outside 1 to 10 fall back to details_good_3, the same image as level 8. Level 1
        // is the worst (bad_4) and level 10 the best (good_1).
        int resId = R.drawable.details_good_3;
        switch (state) {
            case 1:
                resId = R.drawable.details_bad_4;
                break;
            case 2:
                resId = R.drawable.details_bad_3;
                break;
            case 3:
                resId = R.drawable.details_bad_2;
                break;
            case 4:
                resId = R.drawable.details_bad_1;
                break;
            case 5:
                resId = R.drawable.details_normal_3;
                break;
            case 6:
                resId = R.drawable.details_normal_2;
                break;
            case 7:
                resId = R.drawable.details_normal_1;
                break;
            case 8:
                resId = R.drawable.details_good_3;
                break;
            case 9:
                resId = R.drawable.details_good_2;
                break;
            case 10:
                resId = R.drawable.details_good_1;
                break;
        }

        return resId;
    }

    /** 하단 메뉴 및 기기 이전/다음 버튼 클릭 리스너 */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_btn_home, R.id.iv_btn_inner, R.id.iv_btn_ai, R.id.iv_btn_self,
            R.id.iv_device_next, R.id.iv_device_prev})
    public void onButtonClicked(View v) {
        // Every button press vibrates for 50 ms before it acts.
        vibrator.vibrate(50);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_device_prev:
                // The pager moves one page with a smooth scroll. ViewPager keeps the target within
                // 0 to count - 1, and the arrows are already hidden at the ends.
                int prevPosition = vp_device_list.getCurrentItem();
                vp_device_list.setCurrentItem(prevPosition - 1, true);
                break;
            case R.id.iv_device_next:
                int nextPosition = vp_device_list.getCurrentItem();
                vp_device_list.setCurrentItem(nextPosition + 1, true);
                break;
            case R.id.iv_btn_home:
                iv_btn_home.setSelected(true);
                intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   // 현재 액티비티 위 스택 전부 삭제
                break;
            case R.id.iv_btn_inner:
                // Stays on this screen, so no intent is created.
                iv_btn_inner.setSelected(true);
                break;
            case R.id.iv_btn_ai:
                iv_btn_ai.setSelected(true);
                intent = new Intent(context, AiMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   // 현재 액티비티 위 스택 전부 삭제
                // The AI screen receives the current device, which is the one last set by
                // updateCurrentDevice or the intent.
                intent.putExtra("device", currentDevice);
                break;
            case R.id.iv_btn_self:
                // When the work type is "4", a dialog is shown instead of the remote list. The
                // self button is not selected and no screen is started.
                if (currentDevice.getWorkType().equals(String.valueOf(4))) {
                    dialog = new TitleDialog(context,
                            "현재 외출모드입니다.",
                            "인공지능 외출모드 일 때는 직접운전을 할 수 없습니다.",
                            dismissListener);
                    dialog.show();
                } else {

                    iv_btn_self.setSelected(true);
                    intent = new Intent(context, RemoteListActivity.class);
                    intent.putExtra("device", currentDevice);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   // 현재 액티비티 위 스택 전부 삭제
                }
                break;
        }

        // Only the home, AI and self branches create an intent. Each new screen starts with a fade
        // in and fade out.
        if (intent != null) {
            startActivity(intent);
            // 화면 전환 애니메이션 설정
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** pager adapter */
    public static class DevicePagerAdapter extends FragmentPagerAdapter {

        /**
         * Filled by onDeviceListLoaded before the adapter is attached. The list is never changed
         * afterwards.
         */
        public ArrayList<Fragment> fragments = new ArrayList<>();

        public DevicePagerAdapter(FragmentManager fm) {
            // With this behaviour, only the visible page's fragment is resumed. The other attached
            // pages are held at the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a fragment that was built earlier. FragmentPagerAdapter calls this only when
            // it finds no fragment with the page's tag.
            return fragments.get(position);
        }
    }
}
