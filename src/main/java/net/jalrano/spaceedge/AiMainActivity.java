/*
 * Runs the AI-mode screen for the device passed in the "device" intent extra. onCreate binds the
 * views and starts a weather request and an AI-state request. onResume rebuilds the five-entry
 * expandable mode button, and aiHandler later re-skins that button from m_ai, so it relies on
 * onResume having set expandButton. Weather results reach weatherHandler as a Message. aiHandler
 * paints the mode icons, environment badges, season buttons, toggle and status list from the
 * shared fields m_ai and m_dvc. StatusAdapter turns each String[] status row into weighted bar and
 * range widths.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;

import app.network.task.AiModeTask;
import app.network.task.AiOnOffTask;
import app.network.task.AiTask;
import app.network.task.SetAiSeasonTask;
import app.network.task.WeatherTask;
import app.base.LoadingActivity;
import app.ui.DeviceUtil;
import app.ui.TitleDialog;
import app.ui.WeatherView;
import app.util.LocalStore;
import app.core.AiOnOffListener;
import app.core.AiModeButtonListener;

import java.util.ArrayList;
import java.util.List;

import net.jalrano.spaceedge.vo.Ai;
import net.jalrano.spaceedge.vo.Device;
import net.jalrano.spaceedge.vo.Weather;

/**
 * Implements every task's listener interface so each request can call back into this activity; the
 * listener fields below all hold this same instance.
 */
public class AiMainActivity extends LoadingActivity implements WeatherTask.WeatherListener, AiTask.AiListener, AiOnOffTask.AiOnOffListener, AiModeTask.AiModeListener, SetAiSeasonTask.SeasonCallback {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and stay null until then, so no
     * code may touch them earlier.
     */
    @BindView(R.id.iv_weather_icon) public ImageView iv_weather_icon;
    @BindView(R.id.iv_btn_home) public ImageView iv_btn_home;
    @BindView(R.id.iv_btn_inner) public ImageView iv_btn_inner;
    @BindView(R.id.iv_btn_ai) public ImageView iv_btn_ai;
    @BindView(R.id.iv_btn_self) public ImageView iv_btn_self;
    @BindView(R.id.iv_btn_cold) public ImageView iv_btn_cold;
    @BindView(R.id.iv_btn_hot) public ImageView iv_btn_hot;
    @BindView(R.id.tv_date) public TextView tv_date;
    @BindView(R.id.tv_dayoftheweek) public TextView tv_dayoftheweek;

    @BindView(R.id.tv_weather_temp) public TextView tv_weather_temp;
    /**
     * Shows a static image while the work type is "0" and an animated drawable otherwise;
     * aiHandler loads it through Glide.
     */
    @BindView(R.id.iv_status_bg) public ImageView iv_status_bg;
    @BindView(R.id.lv_status_view) public ListView lv_status_view;
    /**
     * aiHandler sets this toggle programmatically to match the AI state, and onResume attaches its
     * change listener.
     */
    @BindView(R.id.tgbtn_onoff) public ToggleButton tgbtn_onoff;
    @BindView(R.id.iv_temp) public ImageView iv_temp;
    @BindView(R.id.iv_hum) public ImageView iv_hum;
    @BindView(R.id.iv_co2) public ImageView iv_co2;
    @BindView(R.id.iv_pm10) public ImageView iv_pm10;
    @BindView(R.id.iv_pm2_5) public ImageView iv_pm2_5;
    @BindView(R.id.tv_ai_mode) public TextView tv_ai_mode;
    /**
     * aiHandler gives this area a background by environment grade: good, normal, bad or none.
     */
    @BindView(R.id.ll_space_logo_area) public LinearLayout ll_space_logo_area;
    /**
     * Hidden together with the five environment badges while the work type is "0", and shown again
     * for any other type.
     */
    @BindView(R.id.ll_3step_button) public LinearLayout ll_3step_button;
    @BindView(R.id.iv_ai_off_text) public ImageView iv_ai_off_text;
    @BindView(R.id.tv_device_name) public TextView tv_device_name;

    /**
     * Found with findViewById in onResume rather than bound. aiHandler reads its ButtonData list,
     * so it must be set before an AI result is painted.
     */
    public AllAngleExpandableButton expandButton;
    /**
     * Created only when the self button is pressed in work type "4"; dismissListener closes it.
     */
    public TitleDialog confirmDialog;

    /**
     * Numeric copy of m_ai's work type, parsed in aiHandler; it stays 1 until the first AI result
     * is painted.
     */
    public int workType = 1;

    /**
     * onCreate sets each of these to this activity before building the task that takes it.
     */
    public AiTask.AiListener aiListener;
    public AiOnOffTask.AiOnOffListener onOffListener;
    public WeatherTask.WeatherListener weatherListener;
    public AiModeTask.AiModeListener modeListener;
    public SetAiSeasonTask.SeasonCallback seasonListener;

    /**
     * Starts true. The only writes in this class set it to false, and aiHandler does that right
     * before it flips the toggle to match the AI state.
     */
    public boolean powerOn = true;
    /**
     * Season flags, set only by aiHandler: season type "1" sets coldOn, "2" sets hotOn, and "0"
     * clears both. onTopButtonClicked reads them to choose the season_type it sends.
     */
    public boolean coldOn = false;
    public boolean hotOn = false;
    /**
     * AI state read by aiHandler and by the work-type "4" check in onButtonClicked.
     */
    public Ai m_ai;
    public StatusAdapter statusAdapter;

    /**
     * Rows for StatusAdapter: [0] metric key, [1] value text, [2] level "1" to "5", [3] low and
     * [4] high bound of the range (range not read for "illuminance").
     */
    public ArrayList<String[]> statusItems;
    /**
     * Read from the intent in onCreate. Its sid is sent as "did" in each request, and the object
     * is forwarded to the other screens.
     */
    public Device m_dvc;

    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmDialog.dismiss();
        }
    };

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity (the
     * main thread), and handleMessage runs there.
     */
    public Handler weatherHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A null Weather leaves the screen unchanged and saves nothing.
            Weather weather = (Weather) msg.obj;
            if (weather != null) {
                // Stored through LocalStore before the views are drawn.
                LocalStore.saveWeather(context, weather);

                tv_weather_temp.setText(weather.getTemp() + "");
                // Codes "1" to "8" each pick one icon. Any other code keeps the icon already
                // shown.
                switch (weather.getNowWeather()) {
                    case "1":
                        iv_weather_icon.setImageResource(R.drawable.weather1);
                        break;
                    case "2":
                        iv_weather_icon.setImageResource(R.drawable.weather2);
                        break;
                    case "3":
                        iv_weather_icon.setImageResource(R.drawable.weather3);
                        break;
                    case "4":
                        iv_weather_icon.setImageResource(R.drawable.weather4);
                        break;
                    case "5":
                        iv_weather_icon.setImageResource(R.drawable.weather5);
                        break;
                    case "6":
                        iv_weather_icon.setImageResource(R.drawable.weather6);
                        break;
                    case "7":
                        iv_weather_icon.setImageResource(R.drawable.weather7);
                        break;
                    case "8":
                        iv_weather_icon.setImageResource(R.drawable.weather8);
                        break;
                }
            }
            // Returning false also lets the Handler's own handleMessage run, and a plain Handler's
            // does nothing.
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_ai_main);
        ButterKnife.bind(this);

        aiListener = this;
        onOffListener = this;
        modeListener = this;
        seasonListener = this;

        // The "device" extra is required: its name is shown at once, and its sid goes into the AI
        // request.
        m_dvc = (Device) getIntent().getSerializableExtra("device");
        tv_device_name.setText(m_dvc.getName());

        weatherListener = this;
        // 날씨 및 시간 업데이트
        tv_date.setText(DeviceUtil.getToday());
        tv_dayoftheweek.setText(DeviceUtil.getWeekdayName());

        // weather Api
        ContentValues contentValues = new ContentValues();
        // Both requests carry the member sid as m_sid.
        contentValues.put("m_sid", mbrs.getSid());
        // This activity is the listener, so the reply arrives in onWeatherReceived.
        WeatherTask weatherTask = new WeatherTask(context, "http://203.0.113.10:8080/get_weather.do", contentValues, weatherListener);
        weatherTask.execute();

        // the device's AI state
        ContentValues aiValues = new ContentValues();
        aiValues.put("m_sid", mbrs.getSid());
        // "did" scopes the AI state to this one device.
        aiValues.put("did", m_dvc.getSid());
        AiTask aiTask = new AiTask(context, "http://203.0.113.10:8080/get_ai.do", aiValues, aiListener);

        // The result comes back through the AiListener interface this activity implements.
        aiTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the screen returns, the date, weekday, temperature and icon views are handed
        // to WeatherView.
        WeatherView weatherView = new WeatherView();
        weatherView.updateWeather(context, tv_date, tv_dayoftheweek, tv_weather_temp, iv_weather_icon);

        // onButtonClicked clears all four tabs before navigating, so this sets the AI tab's
        // highlight again when the screen comes back.
        iv_btn_home.setSelected(false);
        iv_btn_inner.setSelected(false);
        iv_btn_ai.setSelected(true);
        iv_btn_self.setSelected(false);

        Log.e("findViewByIds", "findViewByIds");
        // Looked up again on every resume, together with fresh button data and listeners.
        expandButton = findViewById(R.id.button_expandable);

        // For this expandable button, index 0 is the main button shown when collapsed and indexes
        // 1 to 4 are the four modes. Index 0 repeats mode 1's icon until aiHandler sets it from
        // the current work type.
        int[] drawable = new int[]{R.drawable.ai_mode_1, R.drawable.ai_mode_1, R.drawable.ai_mode_2, R.drawable.ai_mode_3, R.drawable.ai_mode_4};
        final List<ButtonData> buttonDatas = new ArrayList<>();
        // The bound 5 must match drawable's length and indexes 0 to 4, which aiHandler writes
        // through buttonDatas.get.
        for (int i = 0; i < 5; i++) {
            ButtonData buttonData = ButtonData.buildIconButton(context, drawable[i], 0);
            buttonDatas.add(buttonData);
        }

        // hand the buttons to the expandable button
        expandButton.setButtonDatas(buttonDatas);

        // AiModeButtonListener is given this activity and the same list instance that the button
        // holds.
        AiModeButtonListener modeButtonListener = new AiModeButtonListener(this, buttonDatas);
        expandButton.setButtonEventListener(modeButtonListener);
        Log.e("findViewByIds", "findViewByIds22");

        // Attached only after the rest of the screen has been set up on resume.
        tgbtn_onoff.setOnCheckedChangeListener(new AiOnOffListener(this));
    }

    /**
     * Bottom tab bar: clears every tab, then opens the screen for the tapped one, carrying m_dvc
     * where that screen needs it.
     */
    @OnClick({R.id.iv_btn_home, R.id.iv_btn_inner, R.id.iv_btn_ai, R.id.iv_btn_self})
    public void onButtonClicked(View v) {
        // 50 ms vibration as click feedback.
        vibrator.vibrate(50);

        // 먼저 모든 버튼을 unselect
        iv_btn_home.setSelected(false);
        iv_btn_inner.setSelected(false);
        iv_btn_ai.setSelected(false);
        iv_btn_self.setSelected(false);

        // i stays null for an unknown id, but the default branch returns before startActivity.
        Intent i = null;

        switch (v.getId()) {
            case R.id.iv_btn_home:
                i = new Intent(context, HomeActivity.class);
                // With CLEAR_TOP, if the target is already in the back stack, the activities above
                // it are finished and that instance comes to the front.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.iv_btn_inner:
                i = new Intent(context, MainActivity.class);
                i.putExtra("device", m_dvc);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.iv_btn_ai:
                // Tapping the current tab still relaunches this screen with the same device.
                i = new Intent(context, AiMainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("device", m_dvc);
                break;
            case R.id.iv_btn_self:
                // Work type "4" blocks direct operation. A dialog opens and the method returns
                // with all four tabs left unselected.
                if (m_ai.getWorkType().equals(String.valueOf(4))) {
                    confirmDialog = new TitleDialog(context, "현재 외출모드입니다.", "인공지능 외출모드 일 때는 직접운전을 할 수 없습니다.", dismissListener);
                    confirmDialog.show();
                    return;
                }

                // This branch starts its own activity and returns, selecting the tab before the
                // transition rather than after it as the shared path below does.
                v.setSelected(true);
                i = new Intent(context, RemoteListActivity.class);
                i.putExtra("device", m_dvc);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            default:
                return;
        }

        // Shared path for home, inner and AI: open the screen, fade, then mark the tapped tab
        // selected.
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        v.setSelected(true);
    }

    /**
     * Season toggles and the menu button. The season icons change at once, while coldOn and hotOn
     * change only when aiHandler paints a new season type.
     */
    @OnClick({R.id.iv_btn_cold, R.id.iv_btn_hot, R.id.ll_menu})
    public void onTopButtonClicked(View v) {
        vibrator.vibrate(50);

        switch (v.getId()) {
            case R.id.iv_btn_cold:
                // An active season is turned off with season_type "0"; an inactive one is chosen
                // with "1" (cold) or "2" (hot). Example: coldOn false leads to btn_cold_over,
                // season_type "1", and the hot icon reset to btn_hot.
                if (coldOn) {
                    iv_btn_cold.setImageResource(R.drawable.btn_cold);
                    ContentValues values = new ContentValues();
                    values.put("m_sid", mbrs.getSid());
                    values.put("did", m_dvc.getSid());
                    values.put("season_type", "0");
                    SetAiSeasonTask seasonTask = new SetAiSeasonTask(context, "http://203.0.113.10:8080/set_ai_season.do", values, seasonListener);
                    seasonTask.execute();
                } else {
                    iv_btn_cold.setImageResource(R.drawable.btn_cold_over);
                    ContentValues values = new ContentValues();
                    values.put("m_sid", mbrs.getSid());
                    values.put("did", m_dvc.getSid());
                    values.put("season_type", "1");
                    SetAiSeasonTask seasonTask = new SetAiSeasonTask(context, "http://203.0.113.10:8080/set_ai_season.do", values, seasonListener);
                    seasonTask.execute();
                }
                // Choosing cold resets the hot icon, since at most one season can be on.
                if (!coldOn) {
                    iv_btn_hot.setImageResource(R.drawable.btn_hot);
                }
                break;
            case R.id.iv_btn_hot:
                // Mirrors the cold case: an active hot season sends "0", and an inactive one sends
                // "2".
                if (hotOn) {
                    iv_btn_hot.setImageResource(R.drawable.btn_hot);
                    ContentValues values = new ContentValues();
                    values.put("m_sid", mbrs.getSid());
                    values.put("did", m_dvc.getSid());
                    values.put("season_type", "0");
                    SetAiSeasonTask seasonTask = new SetAiSeasonTask(context, "http://203.0.113.10:8080/set_ai_season.do", values, seasonListener);
                    seasonTask.execute();
                } else {
                    iv_btn_hot.setImageResource(R.drawable.btn_hot_over);
                    ContentValues values = new ContentValues();
                    values.put("m_sid", mbrs.getSid());
                    values.put("did", m_dvc.getSid());
                    values.put("season_type", "2");
                    SetAiSeasonTask seasonTask = new SetAiSeasonTask(context, "http://203.0.113.10:8080/set_ai_season.do", values, seasonListener);
                    seasonTask.execute();
                }
                // Choosing hot resets the cold icon.
                if (!hotOn) {
                    iv_btn_cold.setImageResource(R.drawable.btn_cold);
                }
                break;
            case R.id.ll_menu:
                Intent intent = new Intent(context, MbrInfoActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing member-info screen instead of
                // creating a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // The menu slides in from the left while this screen holds still.
                overridePendingTransition(R.anim.slide_in_left, R.anim.hold);
                break;
        }
    }

    /**
     * Draws each status row as a value bar plus a low/high range strip. All widths are
     * LinearLayout weights out of about 100.
     */
    public class StatusAdapter extends ArrayAdapter<String[]> {
        public ArrayList<String[]> items;

        /**
         * Uses the outer activity's context to get the inflater.
         */
        public LayoutInflater inflater = (LayoutInflater) AiMainActivity.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public StatusAdapter(Context context, int textViewResourceId,
                             ArrayList<String[]> objects) {
            super(context, textViewResourceId, objects);
            // Keeps the same list that was handed to super, so later edits show after
            // notifyDataSetChanged.
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;

            // Inflates and caches child views only for a new row. Recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.status_list_item, parent, false);
                viewHolder.graphLayout = view.findViewById(R.id.ll_graph);
                viewHolder.attrView = view.findViewById(R.id.tv_attr);
                viewHolder.valuePadding = view.findViewById(R.id.view_value_padding);
                viewHolder.valueView = view.findViewById(R.id.tv_value);
                viewHolder.graphView = view.findViewById(R.id.view_graph);
                viewHolder.graphPadding = view.findViewById(R.id.view_graph_padding);
                viewHolder.lowValueView = view.findViewById(R.id.tv_low_value);
                viewHolder.middlePadding = view.findViewById(R.id.view_middle_padding);
                viewHolder.highValueView = view.findViewById(R.id.tv_high_value);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            String[] items = this.items.get(position);
            // Picks the label and box background from the key. "illuminance" gets its own box; an
            // unknown key keeps whatever the recycled row showed.
            switch (items[0]) {
                case "co2":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_box);
                    viewHolder.attrView.setText(R.string.status_co2);
                    break;
                case "humidity":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_box);
                    viewHolder.attrView.setText(R.string.status_humidity);
                    break;
                case "temp":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_box);
                    viewHolder.attrView.setText(R.string.status_temp);
                    break;
                case "dust":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_box);
                    viewHolder.attrView.setText(R.string.status_finedust);
                    break;
                case "ultradust":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_box);
                    viewHolder.attrView.setText(R.string.status_ultrafinedust);
                    break;
                case "illuminance":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_lux_box);
                    viewHolder.attrView.setText(R.string.status_illuminance);
                    break;
                case "TVOC":
                    viewHolder.graphLayout.setBackgroundResource(R.drawable.status_box);
                    viewHolder.attrView.setText(R.string.status_voc);
                    break;
                default: break;
            }
            // Level sets the bar colour: "1" and "5" red, "2" and "4" yellow, "3" blue. Any other
            // level keeps the previous colour.
            switch (items[2]) {
                case "1":
                case "5":
                    viewHolder.graphView.setBackgroundResource(R.drawable.view_rounded_red);
                    break;
                case "2":
                case "4":
                    viewHolder.graphView.setBackgroundResource(R.drawable.view_rounded_yellow);
                    break;
                case "3":
                    viewHolder.graphView.setBackgroundResource(R.drawable.view_rounded_blue);
                    break;
            }

            int[] nPaddings = {0, 0};
            // items[1] must parse as a float, or Float.parseFloat throws NumberFormatException.
            float fValue = Float.parseFloat(items[1]);

            Log.e("items[1]", "" + fValue);
            int nMaxValue = 0;
            int nMinValue = 0;
            int nResultValue = 0;
            // Scale for each metric; an unknown key leaves both bounds at 0.
            switch (items[0]) {
                case "co2":
                    nMaxValue = 3000;
                    nMinValue = 0;
                    break;
                case "humidity":
                    nMaxValue = 100;
                    nMinValue = 0;
                    break;
                case "temp":
                    nMaxValue = 70;
                    nMinValue = -40;
                    break;
                case "dust":
                    nMaxValue = 150;
                    nMinValue = 0;
                    break;
                case "ultradust":
                    nMaxValue = 100;
                    nMinValue = 0;
                    break;
                case "illuminance":
                    nMaxValue = 2000;
                    nMinValue = 0;
                    break;
                case "TVOC":
                    nMaxValue = 1500;
                    nMinValue = 0;
                    break;
            }

            // Clamps to the scale. A value at or above max fills the bar; one at or below min
            // empties it.
            if (fValue >= nMaxValue) {
                nPaddings[0] = 0;
                nPaddings[1] = 100;
            } else if (fValue <= nMinValue) {
                nPaddings[0] = 100;
                nPaddings[1] = 0;
            } else {
                // Percent of the scale, rounded. Example: co2 750 gives round(750/3000*100) = 25,
                // so paddings become [75, 25]. Temp 15 gives round(55/110*100) = 50.
                nResultValue = Math.round(((fValue - nMinValue) / (nMaxValue - nMinValue)) * 100);
                Log.e("result_value", "" + nResultValue + ":");
                nPaddings[0] = 100 - nResultValue;
                nPaddings[1] = nResultValue;
            }

            // An empty bar is widened to 5 so a sliver still shows. A value at min gives [95, 5].
            if (nPaddings[0] == 100 && nPaddings[1] == 0) {
                nPaddings[0] = 95;
                nPaddings[1] = 5;
            }

            Log.e("nPaddings", "" + nPaddings[0] + ":" + nPaddings[1]);
            // Width 0 plus a weight makes LinearLayout split the free width in proportion.
            // Example: [75, 25] gives the bar a quarter of its row.
            viewHolder.valuePadding.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, nPaddings[0]));

            viewHolder.graphView.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, nPaddings[1]));

            viewHolder.graphPadding.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, nPaddings[0]));

            // The label's weight is raised to at least 10, and to 20 when the text has three or
            // more characters. Example: humidity "5.5" gives bar weight 6 and label weight 20. The
            // bar itself is already sized with the smaller value.
            if (nPaddings[1] < 10) nPaddings[1] = 10;
            if (nPaddings[1] < 20 && items[1].length() >= 3) {
                nPaddings[1] = 20;
            }
            viewHolder.valueView.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, nPaddings[1]));
            viewHolder.valueView.setText(items[1]);

            // Only non-illuminance rows get the low/high range strip, drawn from items[3] and
            // items[4].
            if (!items[0].equals("illuminance")) {
                viewHolder.lowValueView.setText(items[3] + "|");
                viewHolder.highValueView.setText("" + items[4]);

                int[] nMiddlePaddings = {0, 0, 0};

                float fLowValue = Float.parseFloat(items[3]);
                float fHighValue = Float.parseFloat(items[4]);
                float fSRangeRatio = 0;

                // The same scale table as above, looked up again for the range strip.
                switch (items[0]) {
                    case "co2":
                        nMaxValue = 3000;
                        nMinValue = 0;
                        break;
                    case "humidity":
                        nMaxValue = 100;
                        nMinValue = 0;
                        break;
                    case "temp":
                        nMaxValue = 70;
                        nMinValue = -40;
                        break;
                    case "dust":
                        nMaxValue = 150;
                        nMinValue = 0;
                        break;
                    case "ultradust":
                        nMaxValue = 100;
                        nMinValue = 0;
                        break;
                    case "illuminance":
                        nMaxValue = 2000;
                        nMinValue = 0;
                        break;
                    case "TVOC":
                        nMaxValue = 1500;
                        nMinValue = 0;
                        break;
                }

                // The cast to float keeps the fraction. Temp gives 110/100 = 1.1, not 1, so each
                // weight unit stands for 1.1 degrees.
                fSRangeRatio = (float) (nMaxValue - nMinValue) / 100;

                // Three weights for below-low, low-to-high and above-high. Example: co2 400 to
                // 1000 with ratio 30 gives 13, 20 and 67. Temp 18 to 26 with ratio 1.1 gives 53, 7
                // and 40.
                nMiddlePaddings[0] = Math.round((fLowValue - nMinValue) / fSRangeRatio);
                nMiddlePaddings[1] = Math.round((fHighValue - fLowValue) / fSRangeRatio);
                nMiddlePaddings[2] = Math.round((nMaxValue - fHighValue) / fSRangeRatio);

                viewHolder.lowValueView.setLayoutParams(new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, nMiddlePaddings[0]));
                viewHolder.middlePadding.setLayoutParams(new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, nMiddlePaddings[1]));
                viewHolder.highValueView.setLayoutParams(new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, nMiddlePaddings[2]));
            } else {
                // Illuminance rows hide both range labels.
                viewHolder.lowValueView.setVisibility(View.GONE);
                viewHolder.highValueView.setVisibility(View.GONE);
            }

            return view;
        }
    }

    /**
     * Caches the row's child views so getView skips findViewById on recycled rows.
     */
    public static class ViewHolder {
        public LinearLayout graphLayout;
        public TextView attrView;
        public View valuePadding;
        public TextView valueView;
        public View graphView;
        public View graphPadding;
        public TextView lowValueView;
        public View middlePadding;
        public TextView highValueView;
    }

    @Override
    public void onWeatherReceived(Weather weather) {
        Message msg = weatherHandler.obtainMessage();
        msg.obj = weather;
        weatherHandler.sendMessage(msg);
    }

    /**
     * Ignores the message contents and paints everything from m_ai and m_dvc. It needs
     * expandButton from onResume and statusItems for the list.
     */
    public Handler aiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // getWorkType must be a numeric string, or parseInt throws.
            workType = Integer.parseInt(m_ai.getWorkType());

            // This is the list built in onResume, so changing its icons changes the expandable
            // button.
            final List<ButtonData> buttonDatas = expandButton.getButtonDatas();
            Log.e("m_ai.getWork_type()", "" + m_ai.getWorkType());

            // Each of the five known work types sets tv_ai_mode to an empty string.
            switch (m_ai.getWorkType()) {
                case "0":
                    tv_ai_mode.setText("");
                    break;
                case "1":
                    tv_ai_mode.setText("");
                    break;
                case "2":
                    tv_ai_mode.setText("");
                    break;
                case "3":
                    tv_ai_mode.setText("");
                    break;
                case "4":
                    tv_ai_mode.setText("");
                    break;
            }

            // Buckets the device's env score: 1 to 4 gives "1" (bad), 5 to 7 gives "2" (normal), 8
            // to 10 gives "3", and anything else gives "0" (none). Example: env 9 gives "3".
            int nIntegrated_env = Integer.parseInt(m_dvc.getEnv());
            String strEnv;

            if (nIntegrated_env >= 1 && nIntegrated_env <= 4) {
                strEnv = "1";
            } else if (nIntegrated_env >= 5 && nIntegrated_env <= 7) {
                strEnv = "2";
            } else if (nIntegrated_env >= 8 && nIntegrated_env <= 10) {
                strEnv = "3";
            } else {
                strEnv = "0";
            }

            // A connection flag of "0" forces the none styling whatever the score.
            if (m_dvc.getConnFlag() != null && m_dvc.getConnFlag().equals("0")) {
                strEnv = "0";
            }

            // background
            switch (strEnv) {
                // Catches "3" and any other value, since no case names them. Example: env 9 lands
                // here as good.
                default:       // good
                    ll_space_logo_area.setBackgroundResource(R.drawable.bg_good);
                    // Index 0 shows the current work type's icon; indexes 1 to 4 always show modes
                    // 1 to 4 in the same grade's style.
                    switch (m_ai.getWorkType()) {
                        case "0":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_off_good);
                            break;
                        case "1":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_1_good);
                            break;
                        case "2":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_2_good);
                            break;
                        case "3":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_3_good);
                            break;
                        case "4":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_4_good);
                            break;
                    }
                    buttonDatas.get(1).setIconResId(context, R.drawable.ai_mode_1_good);
                    buttonDatas.get(2).setIconResId(context, R.drawable.ai_mode_2_good);
                    buttonDatas.get(3).setIconResId(context, R.drawable.ai_mode_3_good);
                    buttonDatas.get(4).setIconResId(context, R.drawable.ai_mode_4_good);
                    break;
                case "2":       // normal
                    ll_space_logo_area.setBackgroundResource(R.drawable.bg_normal);
                    switch (m_ai.getWorkType()) {
                        case "0":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_off_normal);
                            break;
                        case "1":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_1_normal);
                            break;
                        case "2":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_2_normal);
                            break;
                        case "3":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_3_normal);
                            break;
                        case "4":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_4_normal);
                            break;
                    }
                    buttonDatas.get(1).setIconResId(context, R.drawable.ai_mode_1_normal);
                    buttonDatas.get(2).setIconResId(context, R.drawable.ai_mode_2_normal);
                    buttonDatas.get(3).setIconResId(context, R.drawable.ai_mode_3_normal);
                    buttonDatas.get(4).setIconResId(context, R.drawable.ai_mode_4_normal);
                    break;
                case "1":      // bad
                    ll_space_logo_area.setBackgroundResource(R.drawable.bg_bad);
                    switch (m_ai.getWorkType()) {
                        case "0":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_off_bad);
                            break;
                        case "1":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_1_bad);
                            break;
                        case "2":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_2_bad);
                            break;
                        case "3":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_3_bad);
                            break;
                        case "4":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_4_bad);
                            break;
                    }
                    buttonDatas.get(1).setIconResId(context, R.drawable.ai_mode_1_bad);
                    buttonDatas.get(2).setIconResId(context, R.drawable.ai_mode_2_bad);
                    buttonDatas.get(3).setIconResId(context, R.drawable.ai_mode_3_bad);
                    buttonDatas.get(4).setIconResId(context, R.drawable.ai_mode_4_bad);
                    break;
                case "0":      // none
                    ll_space_logo_area.setBackgroundResource(R.drawable.bg_none);
                    switch (m_ai.getWorkType()) {
                        case "0":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_off);
                            break;
                        case "1":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_1);
                            break;
                        case "2":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_2);
                            break;
                        case "3":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_3);
                            break;
                        case "4":
                            buttonDatas.get(0).setIconResId(context, R.drawable.ai_mode_4);
                            break;
                    }
                    buttonDatas.get(1).setIconResId(context, R.drawable.ai_mode_1);
                    buttonDatas.get(2).setIconResId(context, R.drawable.ai_mode_2);
                    buttonDatas.get(3).setIconResId(context, R.drawable.ai_mode_3);
                    buttonDatas.get(4).setIconResId(context, R.drawable.ai_mode_4);
                    break;
            }

            // Hidden and shown again so the button is redrawn with the changed icons.
            expandButton.setVisibility(View.INVISIBLE);
            expandButton.setVisibility(View.VISIBLE);

            // Levels "1" to "5" run from bad-low to bad-high, with "3" good; other values keep the
            // current image.
            switch (m_ai.getTempEnv()) {
                case "1":
                    iv_temp.setImageResource(R.drawable.bad_temp_low);
                    break;
                case "2":
                    iv_temp.setImageResource(R.drawable.normal_temp_low);
                    break;
                case "3":
                    iv_temp.setImageResource(R.drawable.good_temp);
                    break;
                case "4":
                    iv_temp.setImageResource(R.drawable.normal_temp_high);
                    break;
                case "5":
                    iv_temp.setImageResource(R.drawable.bad_temp_high);
                    break;
            }

            // The same five-level scheme as temperature, applied to humidity.
            switch (m_ai.getHumiEnv()) {
                case "1":
                    iv_hum.setImageResource(R.drawable.bad_hum_low);
                    break;
                case "2":
                    iv_hum.setImageResource(R.drawable.normal_hum_low);
                    break;
                case "3":
                    iv_hum.setImageResource(R.drawable.good_hum);
                    break;
                case "4":
                    iv_hum.setImageResource(R.drawable.normal_hum_high);
                    break;
                case "5":
                    iv_hum.setImageResource(R.drawable.bad_hum_high);
                    break;
            }

            // CO2 has three levels: "1" bad, "2" normal, "3" good.
            switch (m_ai.getCo2Env()) {
                case "1":
                    iv_co2.setImageResource(R.drawable.bad_co2);
                    break;
                case "2":
                    iv_co2.setImageResource(R.drawable.normal_co2);
                    break;
                case "3":
                    iv_co2.setImageResource(R.drawable.good_co2);
                    break;
            }

            // Levels "1" to "3" all show the bad PM10 icon; any other value keeps the current
            // image.
            switch (m_ai.getDustPm10()) {
                case "1":
                case "2":
                case "3":
                    iv_pm10.setImageResource(R.drawable.bad_pm10);
                    break;
            }

            // The same rule as PM10, applied to PM2.5.
            switch (m_ai.getDustPm25()) {
                case "1":
                case "2":
                case "3":
                    iv_pm2_5.setImageResource(R.drawable.bad_pm2_5);
                    break;
            }

            // Work type "0" means AI off: badges and the three-step buttons are hidden, and the
            // off text is shown.
            if (m_ai.getWorkType().equals("0")) {
                ll_3step_button.setVisibility(View.GONE);
                iv_temp.setVisibility(View.GONE);
                iv_hum.setVisibility(View.GONE);
                iv_co2.setVisibility(View.GONE);
                iv_pm10.setVisibility(View.GONE);
                iv_pm2_5.setVisibility(View.GONE);

                iv_ai_off_text.setVisibility(View.VISIBLE);

                if (tgbtn_onoff.isChecked()) {
                    // powerOn is cleared before setChecked, which calls the toggle's change
                    // listener only when the checked state really changes.
                    powerOn = false;
                    tgbtn_onoff.setChecked(false);
                }
            } else {
                // Any nonzero work type shows the controls again and turns the toggle on if it is
                // off.
                ll_3step_button.setVisibility(View.VISIBLE);
                iv_temp.setVisibility(View.VISIBLE);
                iv_hum.setVisibility(View.VISIBLE);
                iv_co2.setVisibility(View.VISIBLE);
                iv_pm10.setVisibility(View.VISIBLE);
                iv_pm2_5.setVisibility(View.VISIBLE);

                iv_ai_off_text.setVisibility(View.GONE);

                if (!tgbtn_onoff.isChecked()) {
                    powerOn = false;
                    tgbtn_onoff.setChecked(true);
                }
            }

            //season type
            if (m_ai.getSeasonType().equals("0")) {
                // Season "0" clears both flags and icons, while "1" and "2" turn one on. Any other
                // value leaves flags and icons unchanged.
                coldOn = false;
                hotOn = false;
                iv_btn_cold.setImageResource(R.drawable.btn_cold);
                iv_btn_hot.setImageResource(R.drawable.btn_hot);
            } else if (m_ai.getSeasonType().equals("1")) {
                coldOn = true;
                hotOn = false;
                iv_btn_cold.setImageResource(R.drawable.btn_cold_over);
                iv_btn_hot.setImageResource(R.drawable.btn_hot);
            } else if (m_ai.getSeasonType().equals("2")) {
                coldOn = false;
                hotOn = true;
                iv_btn_cold.setImageResource(R.drawable.btn_cold);
                iv_btn_hot.setImageResource(R.drawable.btn_hot_over);
            }

            // Glide shows the static background while AI is off and otherwise loads the animated
            // drawable into a DrawableImageViewTarget.
            AiMainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ai.getWorkType().equals("0")) {
                        Glide.with(context).load(R.drawable.ai_status_bg).into(iv_status_bg);
                    } else {
                        DrawableImageViewTarget target = new DrawableImageViewTarget(iv_status_bg);
                        Glide.with(context).load(R.drawable.gif_sample).into(target);
                    }
                }
            });

            // A new adapter is built from statusItems on every AI result and set on the list.
            statusAdapter = new StatusAdapter(context, R.layout.status_list_item, statusItems);
            lv_status_view.setAdapter(statusAdapter);
            statusAdapter.notifyDataSetChanged();

            return false;
        }
    });
}
