/*
 * Callback receiving a day cell after a long click changed its type.
 */
package com.midevan.worktrack.listeners;

import com.midevan.worktrack.model.Pinarik;

public interface PinarikClickListener {

    void onPinarikLongClick(Pinarik pinarik);

}
