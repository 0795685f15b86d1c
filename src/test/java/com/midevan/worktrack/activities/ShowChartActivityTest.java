/*
 * Runs the full report flow against a local HTTP chart server: openFullReport stores four marked
 * days of last month, clicks through the main and selection screens and returns the container that
 * the chart activity fills. The first test starts stubs/ChartServer.java as a child JVM on the
 * proxy port, reads its printed request lines to check the chart URL, and checks the pie and its
 * legend rows. The second test starts no server and expects the connection error text in place of
 * the pie. Each readLine on the server's output blocks until the server answers its next request.
 */
package com.midevan.worktrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.DataHelper;
import com.midevan.worktrack.model.Pinarik;
import com.midevan.worktrack.view.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The app reaches the chart service through the proxy that surefire's argLine sets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowChartActivityTest {

    /** Marks three days of last month productive and one non-productive, then opens the full report. */
    private static ViewGroup openFullReport() {
        // The first day of last month becomes the setup date, so last month lies within the range
        // the screens allow.
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, 1);
        last.add(Calendar.MONTH, -1);
        DataHelper data = new DataHelper(RuntimeEnvironment.getApplication());
        data.insertSetupValue(last);
        // 28 days exist in every month; only the first four rows are marked.
        List<Pinarik> days = data.createRecordsForMonth(last.get(Calendar.MONTH), last.get(Calendar.YEAR), 28);
        for (int i = 0; i < 4; i++) {
            // Three productive days to one non-productive give shares of 75 and 25, which the URL
            // check expects as chd=t:75,25.
            days.get(i).setType(i < 3 ? Pinarik.PinarikType.PRODUCTIVE : Pinarik.PinarikType.NON_PRODUCTIVE);
            data.update(days.get(i));
        }
        WorkTrackerMainActivity main = Robolectric.setupActivity(WorkTrackerMainActivity.class);
        main.findViewById(R.id.statistic_btn).performClick();
        SelectStatisticTypeActivity select = Robolectric.buildActivity(SelectStatisticTypeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Nothing is changed on the selection screen, so the full report radio button, checked by
        // default, decides which report opens.
        select.findViewById(R.id.statistic_btn).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        ShowChartActivity chart = Robolectric.buildActivity(ShowChartActivity.class, intent).setup().get();
        assertEquals("Select report", chart.<TextView>findViewById(R.id.statistic_btn).getText().toString());
        // The first child of main_body holds the pie image followed by its legend rows.
        return (ViewGroup) chart.<ViewGroup>findViewById(R.id.main_body).getChildAt(0);
    }

    @Test
    public void fullReportShowsPieOfMarkedDays() throws Exception {
        // The child process uses the same Java binary as the tests; given a source file, java
        // compiles and runs it in one step.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The port is read from http.proxyPort, so the app's HTTP requests reach this server.
        Process server = new ProcessBuilder(java, "stubs/ChartServer.java", System.getProperty("http.proxyPort"))
                .redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // The first line arrives only after the server socket is open, so the app starts no
            // request before the server can accept it.
            assertTrue(out.readLine().startsWith("Chart stand-in listening"));
            ViewGroup pie = openFullReport();

            // The server prints each request line it answers, here the chart URL the full report
            // asked for.
            assertTrue(out.readLine().contains("cht=p3&chd=t:75,25&"));
            assertEquals(3, pie.getChildCount());
            // Child 0 must be an ImageView holding a bitmap decoded from the PNG that came back.
            assertNotNull(((BitmapDrawable) ((ImageView) pie.getChildAt(0)).getDrawable()).getBitmap());
            assertEquals("Productive", ((TextView) ((ViewGroup) pie.getChildAt(1)).getChildAt(1)).getText().toString());
            assertEquals("Non-productive", ((TextView) ((ViewGroup) pie.getChildAt(2)).getChildAt(1)).getText().toString());

            Locale locale = Locale.getDefault();
            // Under the German locale a default number format writes 62,5; the check below expects
            // 62.5 with a dot, so it passes only if the URL's numbers ignore the default locale.
            Locale.setDefault(Locale.GERMANY);
            try {
                // Constructing the view alone sends a request, as the readLine that follows shows;
                // 62.5 leaves 37.5 for the second share.
                new PieChartView(pie.getContext(), 62.5, 300);
            } finally {
                // Restored in finally so that later tests run under the original locale even if
                // construction throws.
                Locale.setDefault(locale);
            }
            assertTrue(out.readLine().contains("cht=p3&chd=t:62.5,37.5&"));
        } finally {
            // The server loops on accept forever, so it is ended here.
            server.destroy();
        }
    }

    @Test
    public void unreachableServiceShowsConnectionError() {
        ViewGroup pie = openFullReport();
        // With nothing listening on the proxy port, the container holds a single TextView in place
        // of the image and legend.
        assertEquals(1, pie.getChildCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_connection),
                ((TextView) pie.getChildAt(0)).getText().toString());
    }
}
