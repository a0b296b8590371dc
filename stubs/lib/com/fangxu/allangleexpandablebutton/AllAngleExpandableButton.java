// Stand-in for com.fangxu.allangleexpandablebutton.AllAngleExpandableButton (AllAngleExpandableButton): a main button that shows or hides a row of sub-buttons.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub lays the buttons out in a LinearLayout row and only switches the sub-buttons'
 * visibility, with no animation. The library's button instead draws them itself, fanned out around
 * the main button, and animates the expansion.
 */
public class AllAngleExpandableButton extends LinearLayout {
    private final List<ButtonData> buttonDatas = new ArrayList<>();
    private final List<ImageView> buttonViews = new ArrayList<>();
    private ButtonEventListener listener;
    private boolean expanded;

    public AllAngleExpandableButton(Context context) {
        super(context);
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The first button is the main one, the others are the sub-buttons it expands to. */
    public void setButtonDatas(List<ButtonData> datas) {
        buttonDatas.clear();
        buttonDatas.addAll(datas);
        removeAllViews();
        buttonViews.clear();
        expanded = false;
        for (int i = 0; i < buttonDatas.size(); i++) {
            final int index = i;
            ImageView view = new ImageView(getContext());
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    buttonDatas.get(i).getIconPaddingDp(), getResources().getDisplayMetrics()));
            view.setPadding(padding, padding, padding, padding);
            view.setVisibility(i == 0 ? VISIBLE : GONE);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonPressed(index);
                }
            });
            buttonViews.add(view);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refreshIcons();
    }

    public List<ButtonData> getButtonDatas() {
        return buttonDatas;
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    private void onButtonPressed(int index) {
        if (index == 0) {
            if (expanded) collapse(); else expand();
            return;
        }
        collapse();
        if (listener != null) listener.onButtonClicked(index);
    }

    private void expand() {
        expanded = true;
        showSubButtons(VISIBLE);
        if (listener != null) listener.onExpand();
    }

    private void collapse() {
        expanded = false;
        showSubButtons(GONE);
        if (listener != null) listener.onCollapse();
    }

    private void showSubButtons(int visibility) {
        for (int i = 1; i < buttonViews.size(); i++) {
            buttonViews.get(i).setVisibility(visibility);
        }
    }

    /** Shows the icons that ButtonData.setIconResId changed (the view may be shown before its fields are set). */
    private void refreshIcons() {
        if (buttonViews == null) return;
        for (int i = 0; i < buttonViews.size(); i++) {
            buttonViews.get(i).setImageDrawable(buttonDatas.get(i).getIcon());
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        refreshIcons();
    }
}
