/*
 * Holds one calendar day's record: an id, a date packed into an int, a weekday, a productivity
 * type and an active flag. Views read the type and the flag to pick a cell colour, and change the
 * type on long click; the flag starts true and CalendarView clears it for days after today.
 */
package com.midevan.worktrack.model;

import java.util.Date;

public class Pinarik {

    public enum PinarikType {
        UNDEFINED, PRODUCTIVE, NON_PRODUCTIVE;

        /**
         * Maps a stored number to a type; 0, 1 and 2 map in order, and any other number, negative
         * included, falls back to UNDEFINED.
         */
        public static PinarikType getValue(int value) {
            switch (value) {
                case 0:
                    return UNDEFINED;
                case 1:
                    return PRODUCTIVE;
                case 2:
                    return NON_PRODUCTIVE;
                default:
                    return UNDEFINED;
            }
        }
    }

    private long id;
    private int time;
    private int weekday;
    private PinarikType type;
    private boolean isActive = true;

    public Pinarik() {
        type = PinarikType.UNDEFINED;
    }

    public Pinarik(int time, int type) {
        this.type = PinarikType.getValue(type);
        this.time = time;
    }

    public Pinarik(int time, PinarikType type) {
        this.type = type;
        this.time = time;
    }

    public Pinarik(long id, int time, int type, int weekday) {
        this.type = PinarikType.getValue(type);
        this.id = id;
        this.time = time;
        this.weekday = weekday;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Packs the date as year * 10000 + month * 100 + day, using the zero-based month that Date
     * returns, so month index 2, day 5 gives year * 10000 + 205.
     */
    public void setTime(Date date) {
        time = ((date.getYear() + 1900) * 10000) + (date.getMonth() * 100) + date.getDate();
    }

    public PinarikType getType() {
        return type;
    }

    public void setType(PinarikType type) {
        this.type = type;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

}
