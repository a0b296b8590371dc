// Stand-in for com.fangxu.allangleexpandablebutton.ButtonData (AllAngleExpandableButton): one button's icon.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ButtonData {
    private Drawable icon;
    private float iconPaddingDp;

    private ButtonData() {
    }

    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        ButtonData buttonData = new ButtonData();
        buttonData.iconPaddingDp = iconPaddingDp;
        buttonData.setIconResId(context, iconResId);
        return buttonData;
    }

    /** Takes effect on the view when it is next laid out or shown. */
    public void setIconResId(Context context, int iconResId) {
        icon = context.getResources().getDrawable(iconResId, context.getTheme());
    }

    public Drawable getIcon() {
        return icon;
    }

    public float getIconPaddingDp() {
        return iconPaddingDp;
    }
}
