/*
 * Base for the chart views: a full-width, vertical, white LinearLayout that gets the shared chart
 * address constants through GlobalParams and builds legend rows for subclasses to add below their
 * images.
 */
package com.midevan.worktrack.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midevan.worktrack.helpers.GlobalParams;

public class ChartView extends LinearLayout implements GlobalParams {

    public ChartView(Context context) {
        super(context);

        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);
    }

    /**
     * Builds one legend row: the drawable image as a colour swatch, followed by the string resource
     * label.
     */
    protected LinearLayout createLegend(int label, int image) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Bottom padding of 5 separates stacked legend rows, as PieChartView adds two.
        layout.setPadding(0, 0, 0, 5);

        ImageView prod_img = new ImageView(getContext());
        prod_img.setImageBitmap(BitmapFactory.decodeResource(getResources(), image));
        // Left padding of 20 indents the swatch; the right padding of 10 spaces it from the label.
        prod_img.setPadding(20, 5, 10, 0);

        TextView prod_text = new TextView(getContext());
        // The label fills the row height and is centred, so it lines up vertically with the swatch
        // beside it.
        prod_text.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
        prod_text.setGravity(Gravity.CENTER);
        prod_text.setTextColor(Color.BLACK);
        prod_text.setTextSize(18);
        prod_text.setText(label);

        layout.addView(prod_img);
        layout.addView(prod_text);

        return layout;
    }
}
