/*
 * Shows the productive share as a two-slice pie image from the remote chart service, with one
 * legend row per slice. The constructor builds the chart address, downloads and decodes the image,
 * and on any failure replaces the view contents with a connection error text.
 */
package com.midevan.worktrack.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevan.worktrack.R;

import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PieChartView extends ChartView {

    /**
     * productive is a percentage; the other slice is 100 minus it, so 62.5 gives slices of 62.5
     * and 37.5.
     */
    public PieChartView(Context context, double productive, int widht) {
        super(context);

        try {
            // Keeps up to two decimals, so 33.333 shows as 33.33, with a point in every locale as
            // the comma separates the chart values.
            DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
            String s_prod = df.format(productive);
            String s_non_prod = df.format(100 - productive);
            // The image is half as tall as it is wide, less 20: widht 300 gives 150 minus 20,
            // which is 130.
            int height = widht / 2 - 20;

            StringBuffer sb = new StringBuffer();
            sb.append(CHART_URL).append(PIE_CHART_CODE);
            sb.append(CHART_PERCENTAGE_CODE).append("t:").append(s_prod).append(",").append(s_non_prod);
            sb.append(COLOR_CODE).append(GREEN_COLOR).append("|").append(RED_COLOR);
            sb.append(PIC_SIZE_CODE).append(widht).append("x").append(height);
            // Slice labels repeat the formatted values with a percent sign, in the same order as
            // the data and colours, green first.
            sb.append(LBL_CODE).append(s_prod).append("%|").append(s_non_prod).append("%");

            URL img = new URL(sb.toString());

            ImageView imageView = new ImageView(getContext());
            InputStream stream = img.openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();

            // Null means the response did not decode as an image; throwing routes it to the error
            // text.
            if (bitmap == null)
                throw new Exception();

            imageView.setImageBitmap(bitmap);

            addView(imageView);
            addView(createLegend(R.string.productive, R.drawable.green));
            addView(createLegend(R.string.non_productive, R.drawable.red));
        }

        catch (Exception e) {
            removeAllViews();
            TextView textView = new TextView(getContext());

            textView.setTextColor(Color.BLACK);
            textView.setText(R.string.error_connection);
            textView.setPadding(5, 20, 0, 0);
            addView(textView);
        }
    }

}
