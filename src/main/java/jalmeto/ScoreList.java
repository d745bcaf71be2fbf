package jalmeto;

import java.util.Calendar;

/**
 * Ten fixed high-score slots; positions are 1-based in the public methods and map to index
 * position - 1.
 */
public class ScoreList {

    int days;
    String ListType;
    HighScore[] scores = new HighScore[10];

    public ScoreList(String listType){
        // Any type other than "day" or "week" gets a span large enough that updateList never
        // clears it.
        if (listType.equals("day"))days = 1;
        else if (listType.equals("week"))days = 7;
        else days = 9999999;

        for (int i = 0; i < 10; i += 1){
            scores[i] = new HighScore();
        }

        ListType = listType;
    }

    public String getType(){
        return ListType;
    }

    /**
     * Position must be 1 to 10; 0 or 11 throws ArrayIndexOutOfBoundsException.
     */
    public HighScore getScore(int position){
        return scores[position - 1];
    }

    public void editScore (int position, String name, int score, Calendar date){
        scores[position - 1].setScore(score, name, date);
    }

    public void updateList (){    //Removes All Entries Which are Older Than Appropriate. Removes then only If Daily When the Day Changes, and Only Weekly if the Week Changes.

        // Entries are compared with the start of today, since a loaded date carries the time of
        // day of its loading.
        Calendar limitDate = Calendar.getInstance();
        limitDate.set(Calendar.HOUR_OF_DAY, 0);
        limitDate.set(Calendar.MINUTE, 0);
        limitDate.set(Calendar.SECOND, 0);
        limitDate.set(Calendar.MILLISECOND, 0);

        //Removing if Day List:
        
        if (days == 1){
            for (int i = 1; i < 11; i += 1){
                // Cleared slots get Integer.MAX_VALUE, so the ascending sort pushes them behind
                // every real score.
                if (getScore(i).getDate().before(limitDate))editScore(i, "Name", Integer.MAX_VALUE, Calendar.getInstance());
            }
        }

        //Removing If Week List:

        if (days == 7){

            // On days 1 to 6, the month is moved back first because roll on DAY_OF_MONTH wraps
            // inside the month instead of borrowing from it.
            if (limitDate.get(Calendar.DAY_OF_MONTH) < 7){
                if (limitDate.get(Calendar.MONTH) == Calendar.JANUARY)limitDate.roll(Calendar.YEAR, -1);
                limitDate.roll(Calendar.MONTH, -1);
            }

            // Moves the limit back 6 days: for the 20th this gives the 14th, and entries dated
            // before it are cleared.
            limitDate.roll(Calendar.DAY_OF_MONTH, -(days - 1));

            for (int i = 1; i < 11; i += 1){
                if (getScore(i).getDate().before(limitDate))editScore(i, "Name", Integer.MAX_VALUE, Calendar.getInstance());
            }
            
        }
        
        
        
    }

    /**
     * After sorting, position 1 holds the smallest score value.
     */
    public void sortList (){  // selection sort, lowest score first

        HighScore tempBest;
        int bestindex;

            for (int i = 1; i < 11; i += 1){
                tempBest = getScore(i);
                bestindex = i - 1;

                for (int j = i; j < 11; j += 1){
                    if (getScore(j).getScore() < tempBest.getScore()){
                        tempBest = getScore(j);
                        bestindex = j - 1;
                    }
                }

                // The slot found for the minimum gets the current element, then the minimum moves
                // into position i, completing the swap.
                scores[bestindex] = scores[i - 1];
                scores[i - 1] = tempBest;
            }
    }
}
