/*
 * A full-screen translucent dialog that shows a title, a message and one or two buttons from
 * dialog_custom. The constructors only store values. onCreate inflates the layout, applies the
 * optional done text and color, and then wires the listeners. The constructor used decides the
 * buttons: with only doneListener the cancel button is hidden, and with both listeners both
 * buttons show.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.jalrano.spaceedge.R;

public class TitleDialog extends Dialog {
    public String title;
    public String content;
    public TextView titleView, contentView;
    public Button cancelButton, doneButton;
    public View.OnClickListener cancelListener = null;
    public View.OnClickListener doneListener = null;
    public String doneText;
    public String doneColor;
    /**
     * Stored only by the third constructor and never read inside this class; callers can reach it
     * through the public field.
     */
    public Object data;

    /**
     * 확인 버튼 Dialog
     */
    public TitleDialog(Context context, String title, String content,
                       View.OnClickListener doneListener) {

        // Theme_Translucent_NoTitleBar lets the dimmed custom layout cover the window with no
        // title bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title = title;
        this.content = content;
        this.doneListener = doneListener;
    }

    /**
     * 확인, 취소 버튼 모두 있는 Dialog
     */
    public TitleDialog(Context context, String title, String content,
                       View.OnClickListener cancelListener, View.OnClickListener doneListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.title = title;
        this.content = content;
        this.cancelListener = cancelListener;
        this.doneListener = doneListener;
    }

    /**
     * 확인 버튼의 글자와 색을 변경 할 수 있는 Dialog (취소 버튼의 좌/우 위치 변경 X)
     */
    public TitleDialog(Context context, String title, String content,
                       View.OnClickListener cancelListener, View.OnClickListener doneListener,
                       Object data, String doneTxt, String doneColor) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.title = title;
        this.content = content;
        this.cancelListener = cancelListener;
        this.doneListener = doneListener;
        this.data = data;
        this.doneText = doneTxt;
        this.doneColor = doneColor;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // FLAG_DIM_BEHIND with a dimAmount of 0.8 darkens the screen behind the dialog heavily; 0
        // would mean no dimming and 1 full black.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.dialog_custom);

        titleView = (TextView) findViewById(R.id.txt_title);
        contentView = (TextView) findViewById(R.id.txt_content);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        doneButton = (Button) findViewById(R.id.btn_done);

        titleView.setText(title);
        contentView.setText(content);

        // A null or empty doneText keeps the label defined in the layout.
        if (doneText != null && !doneText.equals("")) {
            doneButton.setText(doneText);
        }

        // The color must be in a form Color.parseColor accepts, such as "#FF0000"; any other
        // non-empty string throws IllegalArgumentException.
        if (doneColor != null && !doneColor.equals("")) {
            doneButton.setTextColor(Color.parseColor(doneColor));
        }

        // With both listeners, both buttons get handlers and the cancel button is shown. With only
        // doneListener, the cancel button is hidden. With no doneListener, the method returns
        // early and the buttons keep their layout visibility and have no handlers.
        if (cancelListener != null && doneListener != null) {
            cancelButton.setOnClickListener(cancelListener);
            doneButton.setOnClickListener(doneListener);
            cancelButton.setVisibility(View.VISIBLE);
        } else if (doneListener != null && cancelListener == null) {
            doneButton.setOnClickListener(doneListener);
            cancelButton.setVisibility(View.GONE);
        } else {
            return;
        }

        // Reached only when doneListener is set.
        doneButton.setVisibility(View.VISIBLE);

    }

}
