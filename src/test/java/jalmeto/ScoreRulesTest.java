/*
 * Tests the date rules of the score lists. The day list is updated in process. The week list is
 * updated in a child JVM whose clock faketime sets, so "today" can fall on chosen days, including
 * across a month and a year boundary. An October date is saved to a level file and read back.
 * Dropped entries come back as Integer.MAX_VALUE scores, which both the day test and main check
 * for.
 */
package jalmeto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScoreRulesTest {

    @BeforeEach
    void setUp() throws Exception {
        Gui.reset();
    }

    @Test
    void dayListKeepsTodaysScoresAndDropsYesterdays() {
        Calendar today = Calendar.getInstance();
        // Setting the time to just after midnight puts the two entries exactly one calendar day
        // and 24 hours apart.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 1);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ScoreList day = new ScoreList("day");
        day.editScore(1, "Today", 5, today);
        day.editScore(2, "Yesterday", 3, yesterday);

        day.updateList();
        assertEquals("Today", day.getScore(1).getName());
        // The dropped entry becomes an empty slot with score Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, day.getScore(2).getScore());
    }

    /**
     * Runs main below in a JVM whose clock faketime sets to noon of the given day, and gives the
     * dates whose scores the week list keeps.
     */
    private static List<String> keptByWeekListOn(String today, String... dates) throws Exception {
        // The command runs this class's main under faketime, with the same java binary and class
        // path, and passes the dates as arguments.
        List<String> command = new ArrayList<String>(List.of("faketime", today + " 12:00:00",
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                ScoreRulesTest.class.getName()));
        command.addAll(List.of(dates));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // This keeps faketime from faking the monotonic clock, so only the wall-clock time moves.
        builder.environment().put("FAKETIME_DONT_FAKE_MONOTONIC", "1");
        Process process = builder.start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        // A nonzero exit fails the test and shows the child's output.
        assertEquals(0, process.waitFor(), out);
        // Empty output gives an empty list rather than a list holding one empty string.
        return out.isEmpty() ? List.of() : List.of(out.split("\n"));
    }

    /** Puts a score of each date (yyyy-mm-dd) in a week list, updates it and prints those kept. */
    public static void main(String[] dates) {
        ScoreList week = new ScoreList("week");
        for (int i = 0; i < dates.length; i++) {
            String[] ymd = dates[i].split("-");
            // As readScores gives it: the day, at the time of day of the loading.
            Calendar date = Calendar.getInstance();
            // The input month counts from 1 but Calendar counts from 0, hence the minus 1.
            date.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            // Each score is named after its date, so the names main prints are the kept dates.
            week.editScore(i + 1, dates[i], i, date);
        }
        week.updateList();
        for (int i = 1; i <= dates.length; i++) {
            if (week.getScore(i).getScore() != Integer.MAX_VALUE) {
                System.out.println(week.getScore(i).getName());
            }
        }
    }

    @Test
    void weekListKeepsTodayAndTheSixDaysBefore() throws Exception {
        // A score seven days before today is dropped, while one six days before and today's are
        // kept. The next two cases repeat this across a month end and a year end.
        assertEquals(List.of("2026-12-01", "2026-12-07"), keptByWeekListOn("2026-12-07", "2026-11-30", "2026-12-01", "2026-12-07"));
        assertEquals(List.of("2026-11-27"), keptByWeekListOn("2026-12-03", "2026-11-26", "2026-11-27"));
        assertEquals(List.of("2026-12-28"), keptByWeekListOn("2027-01-03", "2026-12-27", "2026-12-28"));
    }

    @Test
    void anOctoberDateIsReadBackAsSaved() {
        Calendar october = Calendar.getInstance();
        // October is the first month with two digits, which getDateFormat must give back in
        // day-month-year form.
        october.set(2026, Calendar.OCTOBER, 15);
        ScoreList all = new ScoreList("all");
        all.editScore(1, "Olga", 12, october);
        String file = new File(Gui.MAZES, "october.ply").getPath();
        // An empty Maze is saved because only the all-time list is read back.
        MazeIO.saveMaze(new Maze(), all, new ScoreList("week"), new ScoreList("day"), file);

        HighScore read = MazeIO.loadAllTimeScores(file).getScore(1);
        assertEquals("Olga", read.getName());
        assertEquals("15-10-2026", read.getDateFormat());
    }
}
