/*
 * Shows productive values as bar-chart images fetched from a remote chart service, with a legend
 * below, all inside a scroll view. The constructor picks a layout by array length and asks
 * prepareURL for each image address, built from the shared chart constants. It then downloads and
 * decodes each image and adds the views. Any failure on the way replaces everything with a
 * connection error text.
 */
package com.midevan.worktrack.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.StringHelper;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class BarChartView extends ChartView {

    public BarChartView(Context context, double[] values, int height) {
        super(context);

        setGravity(Gravity.CENTER_HORIZONTAL);
        // Exactly seven values are read as a week; any other length takes the month path, which
        // reads indexes 0 to 11, so it needs at least twelve values.
        boolean is_week = values.length == 7;

        try {

            if (is_week) {
                URL img = prepareURL(values, StringHelper.getWeekArray(getResources()), 240);
                ImageView imageView = new ImageView(getContext());
                InputStream stream = img.openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();

                // A response that does not decode as an image gives null; throwing sends it to the
                // same error text as a network failure.
                if (bitmap == null)
                    throw new Exception();

                imageView.setImageBitmap(bitmap);

                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);


                linearLayout.addView(imageView);
                linearLayout.addView(createLegend(R.string.productive, R.drawable.green));


                ScrollView scrollView = new ScrollView(getContext());
                scrollView.addView(linearLayout);

                addView(scrollView);
            }

            else {
                // The twelve values are split into two charts of six, indexes 0 to 5 and 6 to 11,
                // each 220 pixels wide and labelled with the month arrays for true and false
                // respectively.
                URL img1 = prepareURL(new double[]{values[0], values[1], values[2], values[3], values[4], values[5]}, StringHelper.getMonthArray(getResources(), true), 220);
                URL img2 = prepareURL(new double[]{values[6], values[7], values[8], values[9], values[10], values[11]}, StringHelper.getMonthArray(getResources(), false), 220);
                InputStream stream1 = img1.openStream();
                Bitmap bitmap1 = BitmapFactory.decodeStream(stream1);
                stream1.close();
                InputStream stream2 = img2.openStream();
                Bitmap bitmap2 = BitmapFactory.decodeStream(stream2);
                stream2.close();

                if (bitmap1 == null || bitmap2 == null)
                    throw new Exception();

                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                ScrollView scrollView = new ScrollView(getContext());

                ImageView imageView1 = new ImageView(getContext());
                ImageView imageView2 = new ImageView(getContext());
                imageView1.setImageBitmap(bitmap1);
                imageView2.setImageBitmap(bitmap2);
                imageView2.setPadding(0, 5, 0, 0);

                linearLayout.addView(imageView1);
                linearLayout.addView(imageView2);
                linearLayout.addView(createLegend(R.string.productive, R.drawable.green));

                scrollView.addView(linearLayout);

                addView(scrollView);
            }

        }
        catch (Exception e) {
            // Removes whatever the try block already added, so the error text is shown alone.
            removeAllViews();
            TextView textView = new TextView(getContext());

            textView.setTextColor(Color.BLACK);
            textView.setText(R.string.error_connection);
            textView.setPadding(5, 20, 0, 0);
            addView(textView);
        }
    }

    /**
     * Builds the chart address: type, colour and width codes, then the values as text-encoded data
     * separated by commas, then four axes, with axis 0 labelled by types and axis 2 by the values.
     * Data values use Java's default double text, so 5 becomes 5.0, while the labels use the 0.#
     * pattern, so 5.0 shows as 5 and 4.56 as 4.6.
     */
    private URL prepareURL(double[] values, String[] types, int widht) throws MalformedURLException {
        StringBuffer sb = new StringBuffer();
        sb.append(CHART_URL).append(BAR_CHART_CODE);
        sb.append(COLOR_CODE).append(GREEN_COLOR);
        sb.append(PIC_SIZE_CODE).append(widht);

        sb.append(CHART_PERCENTAGE_CODE).append("t:");

        for (int i = 0; i < values.length; i++) {
            if (i !=0)
                sb.append(",");
            sb.append(values[i]);
        }

        sb.append(AXIS_CODE).append("x,y,t,r");
        sb.append("&chxl=").append("0:");

        for (String s : types) {
            sb.append("|").append(s);
        }

        sb.append("|2:");

        for (int i = 0; i < values.length; i++) {
            DecimalFormat df = new DecimalFormat("0.#");
            String s_prod = df.format(values[i]);
            sb.append("|").append(s_prod);
        }

        return new URL(sb.toString());
    }

}
