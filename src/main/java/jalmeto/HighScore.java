/*
 * Holds one high score entry made of a score, a player name and a date. A new entry has score
 * Integer.MAX_VALUE and the current time, and LevelSelect treats that score as an empty slot.
 * setScore replaces all three values at once, and two methods render the date as text in different
 * forms.
 */
package jalmeto;

import java.util.Calendar;

/**
 * Representing a HighScore for a level
 */
public class HighScore {

    private int score;
    private String name = "Name";
    private Calendar date;

    public HighScore() {
        // Integer.MAX_VALUE marks an unused entry, and LevelSelect stops listing a period's scores
        // at the first entry holding it.
        score = Integer.MAX_VALUE;
        date = Calendar.getInstance();
    }

    public void setScore(int aScore, String aName, Calendar aDate) {
        score = aScore;
        name = aName;
        date = aDate;
    }

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public Calendar getDate() {
        return date;
    }

    /**
     * Builds a compact string of the day and the zero based month, each padded to two digits, and
     * the year, with no separators. For example, 5 March 2020 gives "05022020".
     */
    public String getDateString() {
        String day;
        if (date.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0" + date.get(Calendar.DAY_OF_MONTH);
        } else {
            day = "" + date.get(Calendar.DAY_OF_MONTH);
        }
        String month;
        if (date.get(Calendar.MONTH) < 10) {
            month = "0" + date.get(Calendar.MONTH);
        } else {
            month = "" + date.get(Calendar.MONTH);
        }

        return day + month + date.get(Calendar.YEAR);
    }

    /**
     * Joins day, month and year with dashes. The day is padded to two digits and the month is made
     * one based without padding, so 5 March 2020 gives "05-3-2020".
     */
    public String getDateFormat() {
        String day;
        if (date.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0" + date.get(Calendar.DAY_OF_MONTH);
        } else {
            day = "" + date.get(Calendar.DAY_OF_MONTH);
        }
        String month;
        if (date.get(Calendar.MONTH) < 9) {
            month = "" + (date.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (date.get(Calendar.MONTH) + 1);
        }

        return day + "-" + month + "-" + date.get(Calendar.YEAR);
    }
}
