/*
 * Connects LoginInfoActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view in the source view, casts it to the field's type and assigns it to
 * the target. Four views (privacy check, join, exit and duplicate-ID) also get a debouncing click
 * listener that forwards to the single onButtonClicked, which then branches on the view ID.
 */
package net.jalrano.spaceedge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginInfoActivity_ViewBinding implements Unbinder {
    /**
     * A view ID missing from the layout or of the wrong type makes the lookup throw, using the
     * description string to name the field or method.
     */
    public LoginInfoActivity_ViewBinding(final LoginInfoActivity target, View source) {
        target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
        target.et_email = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
        target.et_pw = Utils.castView(Utils.findRequiredView(source, R.id.et_pw, "field 'et_pw'"), R.id.et_pw, "field 'et_pw'", EditText.class);
        target.et_pw_check = Utils.castView(Utils.findRequiredView(source, R.id.et_pw_check, "field 'et_pw_check'"), R.id.et_pw_check, "field 'et_pw_check'", EditText.class);
        target.et_nick = Utils.castView(Utils.findRequiredView(source, R.id.et_nick, "field 'et_nick'"), R.id.et_nick, "field 'et_nick'", EditText.class);
        target.sp_gender = Utils.castView(Utils.findRequiredView(source, R.id.sp_gender, "field 'sp_gender'"), R.id.sp_gender, "field 'sp_gender'", Spinner.class);
        target.sp_birthyear = Utils.castView(Utils.findRequiredView(source, R.id.sp_birthyear, "field 'sp_birthyear'"), R.id.sp_birthyear, "field 'sp_birthyear'", Spinner.class);
        target.sp_birthmonth = Utils.castView(Utils.findRequiredView(source, R.id.sp_birthmonth, "field 'sp_birthmonth'"), R.id.sp_birthmonth, "field 'sp_birthmonth'", Spinner.class);
        target.sp_birthday = Utils.castView(Utils.findRequiredView(source, R.id.sp_birthday, "field 'sp_birthday'"), R.id.sp_birthday, "field 'sp_birthday'", Spinner.class);
        // Reused for each view that needs both a field and a click listener, so the lookup happens
        // only once per view.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_privacy_check, "field 'iv_privacy_check' and method 'onButtonClicked'");
        target.iv_privacy_check = Utils.castView(view, R.id.iv_privacy_check, "field 'iv_privacy_check'", ImageView.class);
        // ButterKnife's debouncing listener ignores a repeat click arriving in quick succession,
        // so one tap cannot, for example, start two join requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View source) {
                target.onButtonClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_join, "field 'll_join' and method 'onButtonClicked'");
        // Looked up and type-checked, but not stored, since the activity has no field for this
        // view; only its click listener matters.
        LinearLayout joinLayout = Utils.castView(view, R.id.ll_join, "field 'll_join'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View source) {
                target.onButtonClicked(source);
            }
        });
        target.iv_pw_check = Utils.castView(Utils.findRequiredView(source, R.id.iv_pw_check, "field 'iv_pw_check'"), R.id.iv_pw_check, "field 'iv_pw_check'", ImageView.class);
        target.tv_pw_notify = Utils.castView(Utils.findRequiredView(source, R.id.tv_pw_notify, "field 'tv_pw_notify'"), R.id.tv_pw_notify, "field 'tv_pw_notify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onButtonClicked'");
        // Same as the join view: the cast checks the view type, and the exit button is used only
        // through its click listener.
        RelativeLayout exitButton = Utils.castView(view, R.id.btn_exit, "field 'btn_exit'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View source) {
                target.onButtonClicked(source);
            }
        });
        target.tv_privacy_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_privacy_text, "field 'tv_privacy_text'"), R.id.tv_privacy_text, "field 'tv_privacy_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_overlap_confirm, "field 'iv_overlap_confirm' and method 'onButtonClicked'");
        target.iv_overlap_confirm = Utils.castView(view, R.id.iv_overlap_confirm, "field 'iv_overlap_confirm'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View source) {
                target.onButtonClicked(source);
            }
        });
    }

    /**
     * Releases nothing: the target's fields and click listeners stay as set by the constructor.
     */
    @Override
    public void unbind() {
    }
}
