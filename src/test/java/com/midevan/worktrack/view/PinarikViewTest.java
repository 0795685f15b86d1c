/*
 * Checks that a PinarikView cycles its day's type and background on each long press and tells its
 * listener, and that a view with no day draws the empty background and ignores long presses.
 */
package com.midevan.worktrack.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.midevan.worktrack.R;
import com.midevan.worktrack.model.Pinarik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinarikViewTest {

    @Test
    public void longPressCyclesTypeAndColour() {
        List<Pinarik.PinarikType> told = new ArrayList<>();
        PinarikView view = new PinarikView(RuntimeEnvironment.getApplication(), new Pinarik(20260005, 0));
        // The listener records the type after each press, so the list shows the order of the
        // cycle.
        view.setPinarikClickListener(pinarik -> told.add(pinarik.getType()));
        int[] colours = { R.drawable.green, R.drawable.red, R.drawable.white };
        // Each press moves one step: productive with green, non-productive with red, then
        // undefined with white.
        for (int colour : colours) {
            assertTrue(view.performLongClick());
            assertEquals(colour, shadowOf(view.getBackground()).getCreatedFromResId());
        }
        assertEquals(List.of(Pinarik.PinarikType.PRODUCTIVE, Pinarik.PinarikType.NON_PRODUCTIVE,
                Pinarik.PinarikType.UNDEFINED), told);

        PinarikView blank = new PinarikView(RuntimeEnvironment.getApplication(), null);
        assertEquals(R.drawable.empty, shadowOf(blank.getBackground()).getCreatedFromResId());
        // With no day the long press is not handled and returns false.
        assertFalse(blank.onLongClick(blank));
    }
}
