/*
 * A full-screen translucent dialog from dialog_custom2 with two text buttons, top and bottom,
 * shown over a background dimmed to 0.8. The constructor only stores the labels and listeners, and
 * onCreate applies them.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import net.jalrano.spaceedge.R;

public class TwoButtonDialog extends Dialog {

    public String topText;
    public String bottomText;
    public TextView topButton;
    public TextView bottomButton;

    public View.OnClickListener topListener;
    public View.OnClickListener bottomListener;

    public TwoButtonDialog(Context context, String topText, String bottomText,
                           View.OnClickListener topListener,
                           View.OnClickListener bottomListener) {

        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.topText = topText;
        this.bottomText = bottomText;
        this.topListener = topListener;
        this.bottomListener = bottomListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8f;
        getWindow().setAttributes(layoutParams);

        // The buttons are cast to TextView, so txt_top_btn and txt_bottom_btn in the layout must
        // be TextViews or subclasses of TextView.
        setContentView(R.layout.dialog_custom2);

        topButton = (TextView) findViewById(R.id.txt_top_btn);
        bottomButton = (TextView) findViewById(R.id.txt_bottom_btn);

        topButton.setText(topText);
        bottomButton.setText(bottomText);

        // Labels are always set, but handlers are attached only when both listeners are non-null;
        // if either one is null, neither button responds to clicks.
        if (topListener != null && bottomListener != null) {
            topButton.setOnClickListener(topListener);
            bottomButton.setOnClickListener(bottomListener);
        }
    }
}
