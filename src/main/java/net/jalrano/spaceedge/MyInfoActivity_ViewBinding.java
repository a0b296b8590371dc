/*
 * Connects MyInfoActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id in source, checks its type, and stores it on
 * target. ButterKnife.bind(this) in onCreate creates it, so the fields are usable only after that
 * call. Three buttons get DebouncingOnClickListener wrappers that all call onButtonClicked, which
 * tells them apart by view id.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyInfoActivity_ViewBinding implements Unbinder {
    public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
        // findRequiredView fails with a message built from the description string when the id is
        // not in the layout; castView fails when the found view is not of the given class.
        target.iv_info_user = Utils.castView(Utils.findRequiredView(source, R.id.iv_info_user, "field 'iv_info_user'"), R.id.iv_info_user, "field 'iv_info_user'", ImageView.class);
        target.et_nick = Utils.castView(Utils.findRequiredView(source, R.id.et_nick, "field 'et_nick'"), R.id.et_nick, "field 'et_nick'", EditText.class);
        target.et_pw = Utils.castView(Utils.findRequiredView(source, R.id.et_pw, "field 'et_pw'"), R.id.et_pw, "field 'et_pw'", EditText.class);
        target.et_pw_check = Utils.castView(Utils.findRequiredView(source, R.id.et_pw_check, "field 'et_pw_check'"), R.id.et_pw_check, "field 'et_pw_check'", EditText.class);
        target.sp_birthyear = Utils.castView(Utils.findRequiredView(source, R.id.sp_birthyear, "field 'sp_birthyear'"), R.id.sp_birthyear, "field 'sp_birthyear'", Spinner.class);
        target.sp_birthmonth = Utils.castView(Utils.findRequiredView(source, R.id.sp_birthmonth, "field 'sp_birthmonth'"), R.id.sp_birthmonth, "field 'sp_birthmonth'", Spinner.class);
        target.sp_birthday = Utils.castView(Utils.findRequiredView(source, R.id.sp_birthday, "field 'sp_birthday'"), R.id.sp_birthday, "field 'sp_birthday'", Spinner.class);
        target.sp_gender = Utils.castView(Utils.findRequiredView(source, R.id.sp_gender, "field 'sp_gender'"), R.id.sp_gender, "field 'sp_gender'", Spinner.class);
        target.tv_pw_notify = Utils.castView(Utils.findRequiredView(source, R.id.tv_pw_notify, "field 'tv_pw_notify'"), R.id.tv_pw_notify, "field 'tv_pw_notify'", TextView.class);
        // Save, logout and exit share one target method; the listener is set on the view only,
        // because the activity has no fields for these buttons.
        Utils.findRequiredView(source, R.id.ll_btn_save, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_logout, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_exit, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked(view);
            }
        });
    }

    /**
     * Does nothing, so target's fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {}
}
