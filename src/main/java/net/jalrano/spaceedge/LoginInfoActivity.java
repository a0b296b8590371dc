/*
 * Collects sign-up or social-login profile details, checks them and sends them to the server.
 * onCreate fills the birth year, month and day spinners, each with a placeholder at position 0,
 * and pre-fills the form from the Mbrs stored in LocalStore. A non-zero login_type extra hides the
 * password fields and the duplicate-ID button and locks the email. Every tap goes through
 * onButtonClicked: the duplicate-ID button starts IdCheckTask, and the join button checks fields
 * in a fixed order, showing one TitleDialog for the first failure, before sending a ContentValues
 * payload to SnsLoginTask or SignUpTask.
 */
package net.jalrano.spaceedge;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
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
import app.network.task.IdCheckTask;
import app.network.task.SignUpTask;
import app.network.task.SnsLoginTask;
import app.ui.TitleDialog;
import app.util.LocalStore;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jalrano.spaceedge.vo.Mbrs;

/**
 * Implements IdCheckTask.IdCheckListener so IdCheckTask can report back to this activity, which is
 * passed to it as the listener.
 */
public class LoginInfoActivity extends LoadingActivity implements IdCheckTask.IdCheckListener {

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_pw)
    public EditText et_pw;
    @BindView(R.id.et_pw_check)
    public EditText et_pw_check;
    @BindView(R.id.et_nick)
    public EditText et_nick;
    @BindView(R.id.sp_gender)
    public Spinner sp_gender;
    @BindView(R.id.sp_birthyear)
    public Spinner sp_birthyear;
    @BindView(R.id.sp_birthmonth)
    public Spinner sp_birthmonth;
    @BindView(R.id.sp_birthday)
    public Spinner sp_birthday;
    @BindView(R.id.iv_privacy_check)
    public ImageView iv_privacy_check;
    @BindView(R.id.iv_pw_check)
    public ImageView iv_pw_check;
    @BindView(R.id.tv_pw_notify)
    public TextView tv_pw_notify;
    @BindView(R.id.tv_privacy_text)
    public TextView tv_privacy_text;
    @BindView(R.id.iv_overlap_confirm)
    public ImageView iv_overlap_confirm;

    /**
     * Holds the most recent alert only; each validation failure replaces it, and dismissListener
     * always closes whichever dialog is stored here.
     */
    public TitleDialog dialog;

    /**
     * Read from LocalStore in onCreate; when it is null the form starts empty and the login-type
     * field hiding is skipped.
     */
    public Mbrs member;

    /**
     * Written only by setIdChecked; the join path does not read it.
     */
    public boolean idChecked = false;
    /**
     * Flipped by each tap on iv_privacy_check; join is refused while it is false.
     */
    public boolean privacyChecked = false;

    /**
     * 0 selects the email/password sign-up path; any other value from the login_type extra selects
     * the social-login path and is sent as-is.
     */
    public int loginType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_info);
        ButterKnife.bind(this);
        txt_title.setText(R.string.user_info_title);
        tv_privacy_text.setMovementMethod(new ScrollingMovementMethod());

        // Position 0 holds a placeholder label, so a selected position of 0 means no year was
        // chosen.
        ArrayList<String> birthYearList = new ArrayList<String>();
        birthYearList.add("출생년도");

        int year = 2020;
        // Adds years newest first: position 1 is 2020 and position 121 is 1900.
        for(year = 2020 ; year >= 1900 ; year--){
            birthYearList.add(String.valueOf(year));
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, birthYearList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_birthyear.setAdapter(spinnerAdapter);

        // As with years, position 0 is a placeholder, so position i is month i, and the join
        // payload relies on that.
        ArrayList<String> birthMonthList = new ArrayList<String>();
        birthMonthList.add("월");
        for(int i = 1 ; i <= 12 ; i++)
            birthMonthList.add(String.valueOf(i));
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, birthMonthList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_birthmonth.setAdapter(spinnerAdapter);

        // Always offers 1 to 31, whatever month is chosen; position i is day i.
        ArrayList<String> birthDayList = new ArrayList<String>();
        birthDayList.add("일");
        for(int i = 1 ; i <= 31 ; i++)
            birthDayList.add(String.valueOf(i));
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, birthDayList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_birthday.setAdapter(spinnerAdapter);

        loginType = getIntent().getIntExtra("login_type", 0);

        member = LocalStore.getMbrs(context);

        // Stored values equal to the text "null" are treated like missing ones and leave the
        // spinner at its placeholder.
        if(member != null) {
            et_email.setText(member.getId());
            et_nick.setText(member.getNick());

            // The stored gender is used directly as a spinner position, and it is sent back on
            // join as the selected position, so the two stay in step.
            if(member.getGender() != null && !member.getGender().equals("null"))
                sp_gender.setSelection(Integer.parseInt(member.getGender()));

            if(member.getAge() != null && !member.getAge().equals("null"))
                sp_birthyear.setSelection(findSpinnerPosition(sp_birthyear, member.getAge()));

            // Expects "MM-DD"; e.g. "03-07" becomes "3" and "7", the leading zero being dropped so
            // the text matches the list entries, which select positions 3 and 7.
            if(member.getBirthday() != null && !member.getBirthday().equals("null")){
                String month = member.getBirthday().split("-")[0];
                if(month.startsWith("0"))
                    month = month.substring(1);
                String day = member.getBirthday().split("-")[1];
                if(day.startsWith("0"))
                    day = day.substring(1);

                sp_birthmonth.setSelection(findSpinnerPosition(sp_birthmonth, month));
                sp_birthday.setSelection(findSpinnerPosition(sp_birthday, day));
            }

            // For social login the account ID comes from the provider, so the email is locked and
            // the password and duplicate-check controls are hidden; join skips the password checks
            // to match.
            if(loginType!=0){
                et_email.setEnabled(false);

                iv_overlap_confirm.setVisibility(View.GONE);
                et_pw.setVisibility(View.GONE);
                et_pw_check.setVisibility(View.GONE);
                iv_pw_check.setVisibility(View.GONE);
            }
        }

        // Shows the length hint while the password is under 8 characters and clears it otherwise;
        // this is a hint only, since join checks only non-empty and matching.
        et_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() < 8)
                    tv_pw_notify.setText("최소 8자리 이상을 입력하셔야 합니다.");
                else
                    tv_pw_notify.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Shares tv_pw_notify with the length hint; clearing the confirm field leaves whichever
        // message was last shown.
        et_pw_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0){
                    if(!et_pw.getText().toString().equals(charSequence.toString()))
                        tv_pw_notify.setText("비밀번호와 동일하게 입력하여 주십시요");
                    else
                        tv_pw_notify.setText("비밀번호와 동일합니다.");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Scans every item and keeps the last exact match, returning 0 (the placeholder) when nothing
     * matches.
     */
    public final int findSpinnerPosition(Spinner sp, String itemName){
        int pos = 0;
        for(int i = 0 ; i < sp.getCount() ; i++)
            if(sp.getItemAtPosition(i).equals(itemName))
                pos = i;
        return pos;
    }

    /**
     * Shared by every alert built here, so it must read the dialog field at click time rather than
     * capture one dialog.
     */
    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    /**
     * Handles the exit, privacy toggle, join and duplicate-ID views.
     */
    @OnClick({R.id.btn_exit, R.id.iv_privacy_check, R.id.ll_join, R.id.iv_overlap_confirm})
    public void onButtonClicked(View view) {
        vibrator.vibrate(50);
        switch(view.getId()) {
            case R.id.btn_exit:
                vibrator.vibrate(50);
                finish();
                break;
            // An empty or blank email shows an alert and returns before any request is made.
            case R.id.iv_overlap_confirm:{
                vibrator.vibrate(50);
                if(et_email.getText().toString().trim().equals("")) {
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_user_email),
                            dismissListener);
                    dialog.show();

                    return;
                }

                ContentValues data = new ContentValues();
                data.put("id", et_email.getText().toString());

                // Sends only the untrimmed email and passes this activity as the listener for the
                // result.
                new IdCheckTask(context, "http://203.0.113.10:8080/id_check.do", data, LoginInfoActivity.this).execute();
            } break;
            case R.id.iv_privacy_check:{
                vibrator.vibrate(50);
                if(privacyChecked){
                    privacyChecked = false;
                    iv_privacy_check.setImageResource(R.drawable.btn_agree);
                }else{
                    privacyChecked = true;
                    iv_privacy_check.setImageResource(R.drawable.btn_agree_click);
                }
            } break;
            // Checks run in a fixed order and stop at the first failure, so the user sees one
            // alert at a time.
            case R.id.ll_join:{
                if (et_email.getText().toString().trim().equals("")) {
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_user_email),
                            dismissListener);
                    dialog.show();

                    et_email.requestFocus();
                    return;
                }else{
                    String ID_PATTERN = "^[_a-z0-9-]+(\\.[_a-z0-9-]+)*@(?:\\w+\\.)+\\w+$";
                    Pattern p = Pattern.compile(ID_PATTERN);
                    Matcher m = p.matcher(et_email.getText().toString());

                    if(m.matches() == false)
                    {
                        dialog = new TitleDialog(context,
                                getResources().getString(R.string.alert_title),
                                getResources().getString(R.string.alert_content_user_email_regex),
                                dismissListener);
                        dialog.show();

                        et_email.requestFocus();
                        return;
                    }
                }

                // The password is rejected when blank after trimming, while the comparison with
                // the confirmation uses the untrimmed text.
                if(loginType == 0) {
                    if (et_pw.getText().toString().trim().equals("")) {
                        dialog = new TitleDialog(context,
                                getResources().getString(R.string.alert_title),
                                getResources().getString(R.string.alert_content_pw),
                                dismissListener);
                        dialog.show();

                        et_pw.requestFocus();
                        return;
                    } else if (!et_pw.getText().toString().equals(et_pw_check.getText().toString())) {
                        dialog = new TitleDialog(context,
                                getResources().getString(R.string.alert_title),
                                getResources().getString(R.string.alert_content_pw_check),
                                dismissListener);
                        dialog.show();

                        et_pw.requestFocus();

                        return;
                    }
                }

                if(et_nick.getText().toString().trim().equals("")) {
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_nick),
                            dismissListener);
                    dialog.show();

                    et_nick.requestFocus();

                    return;
                }

                // Position 0 is the placeholder added in onCreate, so 0 means no choice; the month
                // and day checks below work the same way.
                if(sp_birthyear.getSelectedItemPosition() == 0){
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_birthyear),
                            dismissListener);
                    dialog.show();

                    et_pw.requestFocus();

                    return;
                }

                if(sp_birthmonth.getSelectedItemPosition() == 0){
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_birthmonth),
                            dismissListener);
                    dialog.show();

                    et_pw.requestFocus();

                    return;
                }

                if(sp_birthday.getSelectedItemPosition() == 0){
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_birthday),
                            dismissListener);
                    dialog.show();

                    et_pw.requestFocus();

                    return;
                }

                if(privacyChecked == false){
                    dialog = new TitleDialog(context,
                            getResources().getString(R.string.alert_title),
                            getResources().getString(R.string.alert_content_privacy),
                            dismissListener);
                    dialog.show();

                    et_pw.requestFocus();

                    return;
                }

                // Built only after every check passed; for social login the password value is
                // whatever et_pw still holds.
                ContentValues data = new ContentValues();
                data.put("id", et_email.getText().toString());
                data.put("pw", et_pw.getText().toString());
                data.put("login_type", loginType);
                data.put("nick", et_nick.getText().toString());
                data.put("gender", sp_gender.getSelectedItemPosition());
                // Sends the year text itself (e.g. "1990"), not its position, since year positions
                // count down from 2020.
                data.put("age", sp_birthyear.getSelectedItem().toString());
                // Positions equal month and day numbers, so month 3 and day 7 give "03-07", the
                // same form onCreate parses back.
                data.put("birthday", String.format("%02d", sp_birthmonth.getSelectedItemPosition()) + "-" + String.format("%02d", sp_birthday.getSelectedItemPosition()));

                data.put("os", 0);
                data.put("os_ver", android.os.Build.VERSION.SDK_INT);
                data.put("model", android.os.Build.MODEL);

                // Social login and sign-up post the same payload; only the task and its endpoint
                // differ.
                if(loginType != 0)
                    new SnsLoginTask(context, "http://203.0.113.10:8080/sns_login.do", data).execute();
                else
                    new SignUpTask(context, "http://203.0.113.10:8080/sign_up.do", data).execute();
            } break;
        }
    }

    /**
     * Only records the flag and logs it; nothing here refreshes the UI.
     */
    public void setIdChecked(boolean bIdChecked){
        idChecked = bIdChecked;

        Log.e("idcheck", "" + idChecked);
    }
}
