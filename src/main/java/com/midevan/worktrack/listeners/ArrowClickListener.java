/*
 * Callback for the calendar's month arrows; true means left arrow.
 */
package com.midevan.worktrack.listeners;

public interface ArrowClickListener {

    void onArrowClick(boolean isLeftClick);

}
