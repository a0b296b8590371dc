/*
 * Lets the signed-in member edit their password, nickname, gender and birth date, and also offers
 * logout and close. onCreate fills the year, month and day spinners, each with a blank first
 * entry. It then preselects them from the stored member, using indexOfItem to map the saved text
 * back to positions. The save button runs an ordered chain of checks; each failed check shows a
 * TitleDialog and stops. Only when every check passes are the form values packed into
 * ContentValues and sent with SetMbrEditTask. Logout clears the local mbrs and place tables before
 * opening LoginActivity.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.LoadingActivity;
import app.db.DbHelper;
import app.network.task.SetMbrEditTask;
import app.ui.TitleDialog;

import app.util.ValuesHelper;
import app.util.LocalStore;

import java.util.ArrayList;
import java.util.List;

import net.jalrano.spaceedge.vo.Mbrs;

public class MyInfoActivity extends LoadingActivity{
    @BindView(R.id.iv_info_user)
    public ImageView iv_info_user;
    @BindView(R.id.et_nick)
    public EditText et_nick;
    @BindView(R.id.et_pw)
    public EditText et_pw;
    @BindView(R.id.et_pw_check)
    public EditText et_pw_check;
    @BindView(R.id.sp_birthyear)
    public Spinner sp_birthyear;
    @BindView(R.id.sp_birthmonth)
    public Spinner sp_birthmonth;
    @BindView(R.id.sp_birthday)
    public Spinner sp_birthday;
    @BindView(R.id.sp_gender)
    public Spinner sp_gender;
    @BindView(R.id.tv_pw_notify)
    public TextView tv_pw_notify;

    /**
     * Member loaded from LocalStore in onCreate and handed to ValuesHelper.putMember with the
     * "m_sid" key on save; when it is null the form starts empty.
     */
    public Mbrs member;
    /**
     * Holds the most recent validation dialog so dismissListener can close it; it is replaced on
     * each failed check.
     */
    public TitleDialog dialog;

    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    /**
     * Handles the save, logout and exit buttons; vibrator and context come from LoadingActivity.
     */
    @OnClick({R.id.ll_btn_save, R.id.btn_logout, R.id.btn_exit})
    public void onButtonClicked(View view) {
        vibrator.vibrate(50);
        switch (view.getId()) {
            case R.id.ll_btn_save:
                // Checks run in a fixed order and only the first failure is reported: blank
                // password, password mismatch, blank nickname, then unselected year, month and
                // day. Position 0 of each birth spinner is the blank entry added in onCreate, so 0
                // means nothing chosen. The 8-character notice from the password watcher takes no
                // part in these checks.
                if (et_pw.getText().toString().trim().equals("")) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_content_pw), dismissListener);
                } else if (!et_pw.getText().toString().equals(et_pw_check.getText().toString())) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_content_pw_check), dismissListener);
                } else if (et_nick.getText().toString().trim().equals("")) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_content_nick), dismissListener);
                } else if (sp_birthyear.getSelectedItemPosition() == 0) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_content_birthyear), dismissListener);
                } else if (sp_birthmonth.getSelectedItemPosition() == 0) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_content_birthmonth), dismissListener);
                } else if (sp_birthday.getSelectedItemPosition() == 0) {
                    dialog = new TitleDialog(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_content_birthday), dismissListener);
                } else {
                    // Reached only when every check above has passed.
                    ContentValues values = new ContentValues();
                    ValuesHelper.putMember(member, values, "m_sid");
                    values.put("pw", et_pw.getText().toString());
                    values.put("nick", et_nick.getText().toString());
                    // Gender is sent as the spinner position, the same 0 or 1 that onCreate maps
                    // back with setSelection.
                    values.put("gender", sp_gender.getSelectedItemPosition());
                    // The "age" key receives the selected year text itself, e.g. "1990".
                    values.put("age", sp_birthyear.getSelectedItem().toString());
                    // Because position 0 is blank, a position equals the month or day number. For
                    // example, month position 3 and day position 9 give "03-09", the form that
                    // onCreate splits back apart.
                    values.put("birthday", String.format("%02d", sp_birthmonth.getSelectedItemPosition()) + "-" + String.format("%02d", sp_birthday.getSelectedItemPosition()));

                    new SetMbrEditTask(context, "http://203.0.113.10:8080/set_mbr_edit.do", values).execute();
                    // Breaking here skips dialog.show(), which is only for the failed-check
                    // branches.
                    break;
                }
                // Every failed branch assigned dialog above, so it is set here; focus returns to
                // the password field whichever check failed.
                dialog.show();
                et_pw.requestFocus();

                break;
            case R.id.btn_logout:
                DbHelper helper = new DbHelper(context, 1000);
                SQLiteDatabase db = helper.getWritableDatabase();
                // An empty where clause makes delete remove every row, so all stored member rows
                // are cleared.
                db.delete("mbrs", "", null);

                // 전체 스페이스 삭제
                db.delete("place", "", null);
                helper.close();

                // Opens the login screen; with no break, this case continues into btn_exit, so the
                // activity also finishes.
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            case R.id.btn_exit:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);

        // Each birth list starts with an empty string so that position 0 means unselected. Years
        // run from 2020 down to 1900, which puts year Y at position 2021 - Y (1990 at 31).
        List<String> years = new ArrayList<>();
        years.add("");
        for (int year = 2020; year >= 1900; year--) {
            years.add(String.valueOf(year));
        }
        ArrayAdapter<CharSequence> year_adapter = new ArrayAdapter(this, R.layout.spinner_item, years);
        year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_birthyear.setAdapter(year_adapter);

        // Months 1 to 12, and below them days 1 to 31, sit at positions equal to their own value.
        List<String> month = new ArrayList<>();
        month.add("");
        for (int i = 1; i <= 12; i++) {
            month.add(String.valueOf(i));
        }
        ArrayAdapter<CharSequence> month_adapter = new ArrayAdapter(this, R.layout.spinner_item, month);
        month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_birthmonth.setAdapter(month_adapter);

        List<String> day = new ArrayList<>();
        day.add("");
        for (int i = 1; i <= 31; i++) {
            day.add(String.valueOf(i));
        }
        ArrayAdapter<CharSequence> day_adapter = new ArrayAdapter(this, R.layout.spinner_item, day);
        day_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_birthday.setAdapter(day_adapter);

        member = LocalStore.getMbrs(context);
        // A stored gender of "0" selects position 0 with the info_user_w image; any other value
        // selects position 1.
        if (member != null) {
            if (member.getGender().equals(String.valueOf(0))) {
                iv_info_user.setImageResource(R.drawable.info_user_w);
                sp_gender.setSelection(0);
            } else {
                iv_info_user.setImageResource(R.drawable.info_user_m);
                sp_gender.setSelection(1);
            }
            if (member.getNick() != null) {
                et_nick.setText(member.getNick());
            }
            // The literal text "null" is treated like a missing value, just as a real null is.
            if (member.getAge() != null && !member.getAge().equals("null")) {
                sp_birthyear.setSelection(indexOfItem(sp_birthyear, member.getAge()));
            }
            if (member.getBirthday() != null && !member.getBirthday().equals("null")) {
                // Expects "MM-DD" with a "-" separator, since index 1 of the split is read. One
                // leading zero is stripped so that "03" matches the spinner item "3".
                String birthMonth = member.getBirthday().split("-")[0];
                if (birthMonth.startsWith("0")) {
                    birthMonth = birthMonth.substring(1);
                }
                String birthDay = member.getBirthday().split("-")[1];
                if (birthDay.startsWith("0")) {
                    birthDay = birthDay.substring(1);
                }
                sp_birthmonth.setSelection(indexOfItem(sp_birthmonth, birthMonth));
                sp_birthday.setSelection(indexOfItem(sp_birthday, birthDay));
            }
        }

        // Shows a notice while the password is shorter than 8 characters and clears it otherwise;
        // it only informs and does not block saving.
        et_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() < 8) {
                    tv_pw_notify.setText("최소 8자리 이상을 입력하셔야 합니다.");
                } else {
                    tv_pw_notify.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // On every edit, compares the confirmation with the current password and writes the match
        // or mismatch notice to the same tv_pw_notify the password watcher uses. The latest edit
        // in either field therefore decides the text. An empty confirmation leaves the notice as
        // it is.
        et_pw_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() > 0) {
                    if (!et_pw.getText().toString().equals(s.toString())) {
                        tv_pw_notify.setText("비밀번호와 동일하게 입력하여 주십시요");
                    } else {
                        tv_pw_notify.setText("비밀번호와 동일합니다.");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns the position of the last item equal to item, or 0 when nothing matches, which
     * selects the blank entry. For the year spinner, "1990" returns 31. The match must be exact,
     * so "03" would not find "3".
     */
    public final int indexOfItem(Spinner spinner, String item) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                index = i;
            }
        }
        return index;
    }
}
