/*
 * Lets a member enter or edit a place and send it in one save request. The place has three chained
 * region spinners (area, city, dong) filled from server lists, plus building use, floor count,
 * building area with its unit, direction, completion year, resident count and a name. Each region
 * list arrives in areaHandler. A pick there records its code and asks for the level below, so the
 * codes fill in the order area, city, dong. With reg_type 1 the stored Place presets the form and
 * all three lists are requested at once; otherwise only the area list is. On save the input is
 * checked, the area is converted to ㎡ when needed, and one of two registration tasks gets the
 * values.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.network.task.AreaTask;
import app.network.task.RegSpaceInfoTask;
import app.network.task.RegSpaceTask;
import app.ui.DeviceUtil;
import app.base.LoadingActivity;
import app.util.LocalStore;
import app.util.ValuesHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.jalrano.spaceedge.vo.Area;
import net.jalrano.spaceedge.vo.Mbrs;
import net.jalrano.spaceedge.vo.Place;

/**
 * 공간 정보 (시,도), (구/군/시), (동)
 */
public class SpaceInfoActivity extends LoadingActivity implements AreaTask.AreaListener {
    @BindView(R.id.txt_title) public TextView txt_title;
    @BindView(R.id.sp_area) public Spinner sp_area;
    @BindView(R.id.sp_city) public Spinner sp_city;
    @BindView(R.id.sp_dong) public Spinner sp_dong;
    @BindView(R.id.sp_building_use) public Spinner sp_building_use; // 건물용도
    @BindView(R.id.et_floor) public EditText et_floor; // 건물층수
    @BindView(R.id.et_building_size) public EditText et_building_size; // 건물면적
    @BindView(R.id.sp_building_size_type) public Spinner sp_building_size_type; // 건물면적 형태(평 or ㎡)
    @BindView(R.id.sp_direction) public Spinner sp_direction; // 방향
    @BindView(R.id.sp_build_year) public Spinner sp_build_year; // 준공년도
    @BindView(R.id.et_man_cnt) public EditText et_man_cnt; // 상주인원
    @BindView(R.id.space_name) public EditText et_space_name; // 공간명칭

    /**
     * Holds this activity. It is set in onCreate before any AreaTask is built and is passed to
     * every AreaTask here as its result listener.
     */
    public AreaTask.AreaListener areaListListener;
    /**
     * Each code stays empty until a row other than the prompt is picked, and the save check treats
     * empty as not chosen. A new city list clears the city and dong codes, and a new dong list the
     * dong code, until a row of the new list is picked.
     */
    public String selectedAreaCode, selectedCityCode, selectedDongCode;

    // 등록된 장소정보 구분(0:없음, 1:있음)
    public int regType;

    // 등록된 장소 정보
    public Place place;

    // 지역 스피너 리스트 생성 핸들러
    public Handler areaHandler = new Handler(new Handler.Callback() {
        // Builds one spinner level per message: arg1 0 is the area list, 1 the city list for the
        // chosen area, 2 the dong list for the chosen area and city, and obj carries an ArrayList
        // of rows. Any other arg1 is ignored, and every path returns false.
        public boolean handleMessage(Message msg) {
            switch(msg.arg1) {
                case 0: // 시도(area), 코드(code)
                    // Every element of msg.obj must be an Area, since each one is cast without a
                    // check.
                    final ArrayList areas = (ArrayList) msg.obj;
                    // Index 0 of both lists is the prompt with an empty code, so spinner position
                    // i always maps to areaCodes.get(i).
                    final ArrayList areaCodes = new ArrayList();
                    ArrayList areaItems = new ArrayList();
                    areaItems.add("광역시/도");
                    areaCodes.add("");

                    for(Object o : areas) {
                        Area area = (Area) o;
                        areaItems.add(area.getArea());
                        areaCodes.add(area.getAreaCode());
                    }
                    // An empty list (only the prompt) returns before the adapter or listener is
                    // touched, so the spinner keeps whatever list and listener it had before.
                    if (areaItems.size() <= 1) return false;

                    ArrayAdapter areaAdapter = new ArrayAdapter(context, R.layout.spinner_item, areaItems);
                    areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_area.setAdapter(areaAdapter);

                    // 등록된 지역의 정보를 정상적으로 받을경우 해당 스피너 위치로 이동
                    if(regType == 1) {
                        if (place.getArea() != null) Log.e("place.getArea()", place.getArea());
                        // Selects the stored area by its display name. indexOfItem falls back to
                        // position 0, the prompt, when the name is absent or null.
                        sp_area.setSelection(indexOfItem(sp_area, place.getArea()));
                    }
                    // The listener is attached after the preset selection. If the spinner then
                    // reports that preset row, the code check below finds the stored code and
                    // sends nothing, because onCreate has already asked for that city list.
                    sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 is the prompt and sets no code, so picking it again
                            // leaves the previous area code in place.
                            if (i > 0) {
                                selectedAreaCode = (String) areaCodes.get(i);

                                // 등록된 장소값 변경여부에 따라 다음단계로 요청을 보냄
                                if(regType == 1) {
                                    // Only a change from the stored area code asks for a new city
                                    // list, and the comparison ignores case.
                                    if(!place.getAreaCode().equalsIgnoreCase(selectedAreaCode)) {
                                        ContentValues cityParams = new ContentValues();
                                        cityParams.put("area_type", 1);
                                        cityParams.put("area_code", selectedAreaCode);
                                        AreaTask cityTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", cityParams, areaListListener);
                                        cityTask.execute();
                                    }
                                } else {
                                    // Without a stored place, every area pick asks for the city
                                    // list.
                                    ContentValues cityParams = new ContentValues();
                                    cityParams.put("area_type", 1);
                                    cityParams.put("area_code", selectedAreaCode);
                                    AreaTask cityTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", cityParams, areaListListener);
                                    cityTask.execute();
                                }
                            }
                        }
                        public void onNothingSelected(AdapterView<?> adapterView) {}
                    });
                    return false;
                case 1: // 시.군.구(area), 코드(code)
                    final ArrayList cityCodes = new ArrayList();
                    ArrayList cities = (ArrayList) msg.obj;
                    ArrayList cityItems = new ArrayList();
                    cityItems.add("시/군/구");
                    cityCodes.add("");

                    for(Object o : cities) {
                        Area area = (Area) o;
                        cityItems.add(area.getCity());
                        cityCodes.add(area.getCityCode());
                    }
                    // Returning here on an empty list also leaves the old city and dong codes
                    // untouched, since they are cleared only on the next line.
                    if (cityItems.size() <= 1) return false;

                    selectedCityCode = selectedDongCode = null;
                    ArrayAdapter cityAdapter = new ArrayAdapter(context, R.layout.spinner_item, cityItems);
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_city.setAdapter(cityAdapter);

                    // 등록된 지역의 정보를 정상적으로 받을경우 해당 스피너 위치로 이동
                    if(regType == 1) {
                        // As at the area level, the stored city is matched by name and falls back
                        // to the prompt.
                        sp_city.setSelection(indexOfItem(sp_city, place.getCity()));
                    }
                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i > 0) {
                                selectedCityCode = (String) cityCodes.get(i);
                                // 등록된 장소값 변경여부에 따라 다음단계로 요청을 보냄
                                if(regType == 1) {
                                    // A city that differs from the stored one asks for its dongs
                                    // and sends the current area code along. This relies on
                                    // selectedAreaCode having been set by an area pick before any
                                    // city pick.
                                    if(!place.getCityCode().equalsIgnoreCase(selectedCityCode)) {
                                        ContentValues dongParams = new ContentValues();
                                        dongParams.put("area_type", 2);
                                        dongParams.put("area_code", selectedAreaCode);
                                        dongParams.put("city_code", selectedCityCode);
                                        AreaTask dongTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", dongParams, areaListListener);
                                        dongTask.execute();
                                    }
                                } else {
                                    ContentValues dongParams = new ContentValues();
                                    dongParams.put("area_type", 2);
                                    dongParams.put("area_code", selectedAreaCode);
                                    dongParams.put("city_code", selectedCityCode);
                                    AreaTask dongTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", dongParams, areaListListener);
                                    dongTask.execute();
                                }
                            }
                        }
                        public void onNothingSelected(AdapterView<?> adapterView) {}
                    });
                    return false;
                case 2: // 읍.면.동(area), 코드(code)
                    ArrayList dongs = (ArrayList) msg.obj;
                    final ArrayList dongCodes = new ArrayList();
                    ArrayList dongItems = new ArrayList();
                    dongItems.add("읍/면/동");
                    dongCodes.add("");

                    for(Object o : dongs) {
                        Area area = (Area) o;
                        dongItems.add(area.getDong());
                        dongCodes.add(area.getDongCode());
                    }
                    // As at the other levels, an empty dong list keeps the previous spinner and
                    // code.
                    if (dongItems.size() <= 1) return false;

                    selectedDongCode = null;
                    ArrayAdapter dongAdapter = new ArrayAdapter(context, R.layout.spinner_item, dongItems);
                    dongAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sp_dong.setAdapter(dongAdapter);
                    // Preselects the stored dong. With no match the prompt stays, and the save
                    // check will ask for a dong.
                    if(regType == 1) {
                        sp_dong.setSelection(indexOfItem(sp_dong, place.getDong()));
                    }
                    sp_dong.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The dong is the last level, so a pick only records its code and
                            // sends no request.
                            if (i > 0) {
                                selectedDongCode = (String) dongCodes.get(i);
                                Log.e("m_strSelectedDongCode", selectedDongCode);
                            }
                        }
                        public void onNothingSelected(AdapterView<?> adapterView) {}
                    });
                    return false;
            }
            return false;
        }
    });

    // 등록시 예외 및 오류 발생시 Toast 출력
    public final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        // arg1 1 shows obj as a short toast and 2 as a long one; other values show nothing. The
        // handler is bound to the main looper, so a message sent from any thread is shown on the
        // UI thread.
        public void handleMessage(Message msg) {
            switch(msg.arg1) {
                case 1:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    // 콜백리스너 : 버튼
    @OnClick({R.id.ll_save, R.id.btn_exit}) public void onButtonClicked(View v) {
        vibrator.vibrate(100);

        switch (v.getId()) {
            case R.id.btn_exit:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.ll_save:
                // A blank name is replaced before the checks run, so the default stays in the
                // field even when a later check stops the save.
                if(et_space_name.getText().toString().equals("")) {
                    et_space_name.setText("MYHOUSE");
                }

                // The checks run in screen order, and only the first failure is reported, each as
                // a short toast.
                boolean is_success = true;
                if (DeviceUtil.isEmptyString(selectedAreaCode)) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "광역시/도를 선택해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                } else if (DeviceUtil.isEmptyString(selectedCityCode)) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "시/군/구를 선택해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                } else if (DeviceUtil.isEmptyString(selectedDongCode)) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "읍/면/동을 선택해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                } else if (et_floor.getText().toString().equals("")) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "건물 총 층수를 입력해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                } else if(!et_building_size.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "건물면적을 입력해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                } else if(sp_build_year.getSelectedItemPosition() == 0) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "준공년도를 선택해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                } else if (et_man_cnt.getText().toString().equals("")) {
                    is_success = false;
                    Message send_msg = new Message();
                    send_msg.obj = "상주인원을 입력해 주십시요!";
                    send_msg.arg1 = 1;
                    toastHandler.sendMessage(send_msg);
                }

                if (is_success) {
                    Mbrs m = LocalStore.getMbrs(context);
                    ContentValues place_value = new ContentValues();
                    ValuesHelper.putMember(m, place_value, "m_sid");
                    place_value.put("name", et_space_name.getText().toString());
                    place_value.put("area_code", selectedAreaCode);
                    place_value.put("city_code", selectedCityCode);
                    place_value.put("dong_code", selectedDongCode);
                    // The display names of the current spinner rows are sent beside their codes.
                    place_value.put("area", sp_area.getSelectedItem().toString());
                    place_value.put("city", sp_city.getSelectedItem().toString());
                    place_value.put("dong", sp_dong.getSelectedItem().toString());
                    place_value.put("building_use", sp_building_use.getSelectedItem().toString());
                    place_value.put("floor", et_floor.getText().toString());

                    // ㎡ 면적 계산
                    BigDecimal size = new BigDecimal(et_building_size.getText().toString());

                    // 평일때 ㎡ 면적으로 변환
                    if(sp_building_size_type.getSelectedItemPosition() == 0) {
                        size = size.multiply(BigDecimal.valueOf(3.305785));
                    }
                    // floatValue keeps about seven significant digits, so the value sent can
                    // differ slightly from the BigDecimal product.
                    place_value.put("building_size", size.floatValue());
                    place_value.put("direction", sp_direction.getSelectedItem().toString());
                    place_value.put("build_year", sp_build_year.getSelectedItem().toString());
                    place_value.put("man_cnt", et_man_cnt.getText().toString());

                    String url = "http://203.0.113.10:8080/set_place.do";
                    // regType 0 sends through RegSpaceInfoTask and any other value through
                    // RegSpaceTask. Both get the same URL and the same values.
                    if (regType == 0) {
                        // 최초 유저의 등록일 경우
                        RegSpaceInfoTask task = new RegSpaceInfoTask(context, url, place_value);
                        task.execute();
                    } else {
                        // 기존에 등록된 유저일 경우
                        RegSpaceTask task = new RegSpaceTask(context, url, place_value);
                        task.execute();
                    }
                }
                break;
        }
    }

    /**
     * bind must run before any view field is used, and areaListListener must be set before the
     * first AreaTask is built, because each task takes that field's value when it is constructed.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_info);
        ButterKnife.bind(this);

        areaListListener = this;

        // 타이틀
        txt_title.setText(R.string.space_info_title);

        /****************************************************************************************
         * 준공년도 년도리스트 생성 (현재년도 ~ 100년전)
         */
        final int year = new GregorianCalendar(Locale.KOREA).get(Calendar.YEAR);
        ArrayList year_list = new ArrayList<>();
        year_list.add("준공 년도");
        for(int i=year; i >= year - 100; i--) {
            year_list.add(String.valueOf(i));
        }

        ArrayAdapter<String> adr = new ArrayAdapter<>(this, R.layout.spinner_item, year_list);
        adr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_build_year.setAdapter(adr);

        // 등록된 장소의 정보가 있는지 체크
        regType = getIntent().getIntExtra("reg_type", 0);
        // The three region requests go out together, the city and dong ones built from the stored
        // codes, so each spinner can be preset without waiting for a pick at the level above.
        if(regType == 1) {
            place = LocalStore.getPlace(context);
            Log.e("place", place.getAreaCode());

            // 이전 장소의 등록 정보를 기반으로 데이터 값 삽입
            // 시.도, 구.군, 동 - 지역스피너 생성
            ContentValues areaParams = new ContentValues();
            areaParams.put("area_type", 0);
            AreaTask areaTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", areaParams , areaListListener);
            areaTask.execute();

            ContentValues cityParams = new ContentValues();
            cityParams.put("area_type", 1);
            cityParams.put("area_code", place.getAreaCode());
            AreaTask cityTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", cityParams , areaListListener);
            cityTask.execute();

            ContentValues dongParams = new ContentValues();
            dongParams.put("area_type", 2);
            dongParams.put("area_code", place.getAreaCode());
            dongParams.put("city_code", place.getCityCode());
            AreaTask dongTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", dongParams, areaListListener);
            dongTask.execute();

            // 건물용도
            sp_building_use.setSelection(indexOfItem(sp_building_use, place.getBuildingUse()));
            et_floor.setText(place.getFloor());
            et_building_size.setText(place.getBuildingSize());
            sp_building_size_type.setSelection(1);      // 등록된 면적은 ㎡ 단위로 설정
            sp_direction.setSelection(indexOfItem(sp_direction, place.getDirection()));
            // The stored year is matched against the list built above. A year more than 100 years
            // back falls to the prompt and must be picked again before saving.
            sp_build_year.setSelection(indexOfItem(sp_build_year, place.getBuildYear()));
            et_man_cnt.setText(place.getManCnt());
            et_space_name.setText(place.getName());
        } else {
            // 최초 유저인 경우
            // 시.도, 구.군, 동 - 지역스피너 생성
            ContentValues areaParams = new ContentValues();
            areaParams.put("area_type", 0);
            AreaTask areaTask = new AreaTask(context, "http://203.0.113.10:8080/get_area_list.do", areaParams , areaListListener);
            areaTask.execute();
        }
    }

    /**
     * Returns the first position whose item text equals item, ignoring case. It returns 0 when
     * none does, when item is null, or when the spinner is empty. For the region and year
     * spinners, 0 is the prompt row.
     */
    public final int indexOfItem(Spinner spinner, String item) {
        int index = 0;

        for(int i=0; i<spinner.getCount(); i++) {
            if(spinner.getItemAtPosition(i).toString().equalsIgnoreCase(item)) {
                index = i;
                break;
            }
        }

        return index;
    }
}
