// Stand-in for com.fangxu.allangleexpandablebutton.ButtonEventListener (AllAngleExpandableButton): told of presses, expand and collapse.
package com.fangxu.allangleexpandablebutton;

public interface ButtonEventListener {
    /** index 1.. of the pressed sub-button (0 is the main button). */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
