/*
 * Sorts Pinarik records in ascending order of their date ID, which places the days in calendar
 * order.
 */
package com.midevan.worktrack.helpers;

import com.midevan.worktrack.model.Pinarik;

import java.util.Comparator;

/**
 * Used to sort pinariks in increasing order.
 * 
 * 
 */
public class PinarikComparator implements Comparator<Pinarik> {

    @Override
    public int compare(Pinarik pin1, Pinarik pin2) {

        return (pin1.getTime() > pin2.getTime() ? 1 : (pin1.getTime() < pin2.getTime() ? -1 : 0));
    }
}
