/*
 * Draws one calendar cell, coloured by the record's type and state, with the day of month as text;
 * a null record gives an empty, unlabelled filler cell. A long click on an active record cycles
 * its type, redraws the background and passes the changed record to the listener.
 */
package com.midevan.worktrack.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.listeners.PinarikClickListener;
import com.midevan.worktrack.model.Pinarik;

public class PinarikView extends LinearLayout implements View.OnLongClickListener {

    private PinarikClickListener pinarikClickListener = null;
    private TextView textView;
    private Pinarik pinarik = null;

    public PinarikView(Context context, Pinarik pinarik) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);

        setBackgroundResource(getBitmap(pinarik));

        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);

        if (pinarik != null) {
            // The view id comes from the record id cut to int.
            setId(Long.valueOf(pinarik.getId()).intValue());

            // The last two digits of the packed time are the day: a time ending 05 gives "05",
            // shown as 5.
            String time = String.valueOf(pinarik.getTime());
            time = time.substring(time.length() - 2, time.length());

            if (time.startsWith("0"))
                time = time.substring(1);

            textView.setText(time);
        }
        this.pinarik = pinarik;

        setOnLongClickListener(this);

        addView(textView);
    }

    public void setText(int text) {
        textView.setText(text);
    }

    public void setPinarikClickListener(PinarikClickListener pinarikClickListener) {
        this.pinarikClickListener = pinarikClickListener;
    }

    /**
     * Chooses the background: empty for no record or no type, grey for an inactive record before
     * the type is looked at, otherwise by type.
     */
    private int getBitmap(Pinarik pinarik) {
        if (pinarik == null || pinarik.getType() == null)
            return R.drawable.empty;

        if (!pinarik.isActive())
            return R.drawable.gray;

        switch (pinarik.getType()) {
            case UNDEFINED:
                return R.drawable.white;
            case PRODUCTIVE:
                return R.drawable.green;
            case NON_PRODUCTIVE:
                return R.drawable.red;
            default:
                return R.drawable.white;
        }
    }

    @Override
    public boolean onLongClick(View view) {

        // Returning false leaves filler and inactive cells unhandled, so the long click is not
        // consumed.
        if (pinarik == null || !pinarik.isActive())
            return false;

        // Each branch returns, so one long click moves a single step: UNDEFINED to PRODUCTIVE to
        // NON_PRODUCTIVE and back to UNDEFINED. The listener gets the record after its type and
        // background have changed.
        if (pinarik.getType() == Pinarik.PinarikType.UNDEFINED) {
            pinarik.setType(Pinarik.PinarikType.PRODUCTIVE);
            setBackgroundResource(getBitmap(pinarik));
            pinarikClickListener.onPinarikLongClick(pinarik);
            return true;
        }

        if (pinarik.getType() == Pinarik.PinarikType.PRODUCTIVE) {
            pinarik.setType(Pinarik.PinarikType.NON_PRODUCTIVE);
            setBackgroundResource(getBitmap(pinarik));
            pinarikClickListener.onPinarikLongClick(pinarik);
            return true;
        }

        if (pinarik.getType() == Pinarik.PinarikType.NON_PRODUCTIVE) {
            pinarik.setType(Pinarik.PinarikType.UNDEFINED);
            setBackgroundResource(getBitmap(pinarik));
            pinarikClickListener.onPinarikLongClick(pinarik);
            return true;
        }

        return false;
    }

}
