package jalmeto;

import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Scanner;

/**
 *
 * This class implements all methods for loading and saving files
 */
public class MazeIO {

    /**
     * Saves the maze layout, pacman and ghost positions and the three score lists to a file
     * @param maze The maze to save
     * @param all The all-time score list
     * @param week The week score list
     * @param day The day score list
     * @param filePath The file path to save to
     */
    public static void saveMaze(Maze maze, ScoreList all, ScoreList week, ScoreList day, String filePath) {
        
        // The file format is one line of 600 status values, then pacman's "x y", then ghost lists
        // after header lines, then ten score lines under each of "all", "week" and "day". loadMaze
        // and readScores expect this order.
        String mazeCode = "";
        String pacman = "";
        String stghost = "";
        String smartghost = "";
        
        for (Tile t : maze.getTiles()) {
            int statusValue = t.getStatus().getValue();
            // Each value gets a leading space, so the line starts with a space; Scanner skips it.
            mazeCode += " " + statusValue;
        }
        
        // With no pacman the line is left empty; loadMaze then finds no integer and skips pacman.
        if (maze.getPacman() != null) {
            Point pacmanLocation = maze.getPacman().getTile().getLocation();
            pacman = pacmanLocation.x + " " + pacmanLocation.y + " ";
        }
        
        for (StupidGhost stg : maze.getStupidGhosts()) {
            Point stupidGhostLocation = stg.getTile().getLocation();
            stghost = stghost + stupidGhostLocation.x + " " + stupidGhostLocation.y + " ";
        }
        
        for (SmartGhost smg : maze.getSmartGhosts()) {
            Point smartGhostLocation = smg.getTile().getLocation();
            smartghost = smartghost + smartGhostLocation.x + " " + smartGhostLocation.y + " ";
        }
        
        File target = new File(filePath);
        
        try {
            PrintWriter pw = new PrintWriter(target);
            pw.println(mazeCode);
            pw.println(pacman);

            pw.println("stupidghosts");
            pw.println(stghost);
            
            pw.println("smartghosts");
            pw.println(smartghost);
            
            pw.println("all");
            // Score ranks run from 1 to 10, and all ten must exist in each list.
            for (int i = 1; i < 11; i++) {
                int score = all.getScore(i).getScore();
                String date = all.getScore(i).getDateString();
                String name   = all.getScore(i).getName();
                pw.println(score + " " + date + " " + name);
            }
            pw.println("week");
            for (int i = 1; i < 11; i++) {
                int score = week.getScore(i).getScore();
                String date = week.getScore(i).getDateString();
                String name   = week.getScore(i).getName();
                pw.println(score + " " + date + " " + name);
            }
            pw.println("day");
            for (int i = 1; i < 11; i++) {
                int score = day.getScore(i).getScore();
                String date = day.getScore(i).getDateString();
                String name   = day.getScore(i).getName();
                pw.println(score + " " + date + " " + name);
            }
                
            pw.flush();
            pw.close();
            
        } catch (FileNotFoundException e) {
            // A failed open only shows a popup; nothing is written.
            Popup.ok("Error: File not found");
        }
    }
    
    /**
     * Attempts to rename a specified level from ".unp" to ".ply"
     * @requires The file specified by <code>filepath</code> exists and has the ".unp" extension
     * @param filepath The filepath of the level to be renamed
     * @return The new name of the level
     */
       
    public static String makePlayable(String filepath) {
        // The renamed file always goes into the mazes folder, whatever folder filepath is in.
        String newname = getFileName(filepath) + ".ply";
        String returnname = Path.getMazesPath() + newname;
        return renameLevel(filepath, returnname);
    }
    
    /**
     * Attempts to rename a specified level from ".ply" to ".unp"
     * @requires The file specified by <code>filepath</code> exists and has the ".ply" extension
     * @param filepath The filepath of the level to be renamed
     * @return The new name of the level
     */
    public static String makeUnPlayable(String filepath) {
        String newname = getFileName(filepath) + ".unp";
        String returnname = Path.getMazesPath() + newname;
        return renameLevel(filepath, returnname);
    }
    
    public static String renameLevel(String oldpath, String newpath) {
        // copyFile reports errors through a popup and returns false; the source is then kept.
        boolean copied = copyFile(oldpath, newpath);
        
        File oldFile = new File(oldpath);
        if (copied) oldFile.delete();
        
        return newpath;
    }
    
    /**
     * This method retrieves the file name from a file path
     * @param filepath The filepath from which to retrieve the name of the file
     */
    
    public static String getFileName(String filepath) {
        // Only the system's separator counts; a name without a dot makes substring throw.
        int dotPos   = filepath.lastIndexOf(".");
        int slashPos = filepath.lastIndexOf(File.separator);
        
        // For example, a path ending in "mazes/level1.unp" gives "level1".
        return filepath.substring(slashPos + 1, dotPos);
    }

    /**
     * This method loads a maze from a specified file path
     * @param maze The maze to load a level from
     * @param filePath The file path to load a level from
     */
    
    public static void loadMaze(Maze maze, String filePath) {
        // Exactly 600 values are read, one per tile; fewer makes nextInt throw.
        int[] statusValues = new int[600];
        int x = 0, y = 0;
        File mazefile = new File(filePath);
        try {
            Scanner scanner = new Scanner(mazefile);
            for (int i = 0; i < 600; i++) {
                statusValues[i] = scanner.nextInt();
            }

            for (int statusValue : statusValues) {
                Status s = new Status();
                s.setValue(statusValue);
                Tile t;
                // A wall takes priority over one-way when both are in a status.
                if(s.containsWall()) {
                    t = new WallTile(maze, x, y);
                } else if(s.containsOneWayTile()) {
                    t = new OneWayTile(maze, x, y);
                } else {
                    t = new EmptyTile(maze, x, y);
                }
                t.setStatus(s);
                maze.setTile(t, x, y);
                // Row-major order: x runs from 0 to 29, then y moves to the next row.
                if (x==29) {
                    x = 0;
                    y++;
                } else {
                    x++;
                }
            }
            scanner.nextLine();//Skip the rest of the status line
            // The pacman line is optional; an empty line leaves pacman unset.
            if(scanner.hasNextInt()) {
                int pacmanX = scanner.nextInt();
                int pacmanY = scanner.nextInt();
                Tile pacmanTile = maze.getTile(pacmanX, pacmanY);
                PacmanEntity pacman = new PacmanEntity(maze);
                pacman.setTile(pacmanTile);
                maze.setPacman(pacman);
            }
            scanner.nextLine();//Skip the rest of the pacman line and the following header line
            scanner.nextLine();
            // Ghost positions are read in pairs until a non-integer such as the next header.
            while (scanner.hasNextInt()) {
                int stGhostX   = scanner.nextInt();
                int stGhostY   = scanner.nextInt();
                
                maze.addStupidGhost(stGhostX, stGhostY);
            }
            scanner.nextLine(); //Skip the rest of the current line and the "smartghosts" header line
            scanner.nextLine();
            while (scanner.hasNextInt()) {
                int smartGhostX   = scanner.nextInt();
                int smartGhostY   = scanner.nextInt();
                
                maze.addSmartGhost(smartGhostX, smartGhostY);
            }
            scanner.close();
        } catch (FileNotFoundException e) {
            Popup.ok("Error: File not found: " + filePath);
        }
    }
    
    /**
     * Loads an all-time highscore list
     * @param filepath The filepath of the highscore list
     * @return A highscore list
     */

    public static ScoreList loadAllTimeScores(String filepath) {
        return readScores(filepath, "all");
    }

    /**
     * Loads a day highscore list
     * @param filepath The filepath of the highscore list
     * @return A highscore list
     */
    
    public static ScoreList loadDayScores(String filepath) {
        return readScores(filepath, "day");
    }
    
    /**
     * Loads a week highscore list
     * @param filepath The filepath of the highscore list
     * @return A highscore list
     */

    public static ScoreList loadWeekScores(String filepath) {
        return readScores(filepath, "week");
    }

    /**
     * This method loads a highscore list from a specified filepath. The type of highscore list (common list;
     * day highscores, etc.) must also be specified
     * @param filepath The filepath of the highscore list
     * @param listType The type of the list, also the header line it starts after
     * @return A highscore list object
     */
    public static ScoreList readScores(String filepath, String listType) {
        File    mazefile = new File(filepath);
        // If the list header is missing, nextLine throws NoSuchElementException once the end of
        // file is reached.
        ScoreList scorelist = new ScoreList(listType);
        
        try {
            Scanner scanner = new Scanner(mazefile);
            
            while (!scanner.nextLine().equals(listType));
            
            for (int i = 1; i < 11; i++) {
                int score      = scanner.nextInt();
                String dateString = scanner.nextInt() + ""; 
                // A date is stored as a number in day, month, year form, so a leading zero is
                // lost; 7 digits are padded back, so 1052010 becomes 01052010.
                if (dateString.length() == 7) { dateString = "0" + dateString; }
                String dayString   = dateString.charAt(0) + "" + dateString.charAt(1);
                int day        = Integer.parseInt(dayString);
                String monthString = dateString.charAt(2) + "" + dateString.charAt(3);
                int month      = Integer.parseInt(monthString);
                String yearString  = dateString.charAt(4) + "" + dateString.charAt(5) + "" +
                                  dateString.charAt(6) + "" + dateString.charAt(7);
                int year       = Integer.parseInt(yearString);
                    
                String name    = scanner.nextLine();
                // Drops the space between the date and the name.
                name = name.substring(1);
                
                Calendar date = Calendar.getInstance();
                // The month is passed to Calendar unchanged, and Calendar months count from 0.
                date.set(year, month, day);
                
                scorelist.editScore(i, name, score, date);
            }
            scanner.close();
            scorelist.updateList();
            scorelist.sortList();
            
            return scorelist;
        } catch (FileNotFoundException e) {
            Popup.ok("Error: File not found");
            return new ScoreList(listType);
        }
    }
    
    public static void saveScoreList(ScoreList scorelist) {
        // TODO: Implement
    }
    
    /**
     * This method clears all tiles from a maze
     * @param maze The maze to fill with empty tiles
     */
    
    public static void emptyMaze(Maze maze) {
        // Status values are all 0 here, but the tiles are new EmptyTiles and the Status objects
        // are not used.
        int[] statusValues = new int[600];
        int x = 0, y = 0;

        for (int i = 0; i < 600; i++) {
            statusValues[i] = 0;
        }

        for (int statusValue : statusValues) {
            Status s = new Status();
            s.setValue(statusValue);
            Tile t = new EmptyTile(maze, x, y);
            maze.setTile(t, x, y);
            if (x==29) {
                x = 0;
                y++;
            } else {
                x++;
            }
        }
    }

    /**
     * This method checks if a file exists
     * @param filepath The filepath to check
     * @return True if file exists, false if not
     */
    
    public static boolean doesFileExist(String filepath){
        // Checks both level extensions, so filepath must not include one.
        File fileply=new File(filepath + ".ply");
        File fileunp=new File(filepath + ".unp");
        if(fileply.exists()||fileunp.exists()){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * This method copies a file from one path to another path
     * @param oldpath The file path where to copy from
     * @param newpath The file path where to copy to
     * @return True if the copy was written, false if a file could not be opened
     */
    
    public static boolean copyFile(String oldpath, String newpath) {
        File oldFile = new File(oldpath);
        File newFile = new File(newpath);
        
        try (Scanner scanner = new Scanner(oldFile);
             PrintWriter pw  = new PrintWriter(newFile)) {
            // Copies line by line; a trailing empty line and the original line endings are not
            // kept.
            while (scanner.hasNext()){
                pw.println(scanner.nextLine());
            }
            return true;
        } catch (IOException e) {
            Popup.ok("Error: Copying failed");
            return false;
        }
    }
    
    /**
     * This method deletes a file from its path
     * @param path The path of the file to be deleted
     */
    
    public static void deleteFile(String path) {
        File file = new File(path);
        file.delete();
    }
}
