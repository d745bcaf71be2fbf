/*
 * String constants for every message the game shows: tooltips for the level editor's tools,
 * warnings and refusals in editor popups, game popups, the status line during play, and the
 * level-selection header. Several constants are halves of one sentence. They read correctly only
 * when joined in order, with a number or a second line placed between them. The class holds only
 * static final fields, so the values are fixed at compile time.
 */
package jalmeto;

public class Messages {

		/**
		 * Tooltip texts for the editor's drawing tools: one for each placeable item, plus the
		 * fill-coins and clear-coins actions and the multiple-walls option.
		 */
		public static final String EDITOR_MULTIPLE_WALLS_TOOLTIP = "If selected, straight walls are drawn from the previous placement to the current, skipping occupied tiles.";
		public static final String EDITOR_WALL_TOOLTIP = "Wall";
		public static final String EDITOR_DOWN_TOOLTIP = "One-way tile - Down";
		public static final String EDITOR_LEFT_TOOLTIP = "One-way tile - Left";
		public static final String EDITOR_RIGHT_TOOLTIP = "One-way tile - Right";
		public static final String EDITOR_UP_TOOLTIP = "One-way tile - Up";
		public static final String EDITOR_PACMAN_TOOLTIP = "Pacman";
		public static final String EDITOR_SMART_TOOLTIP = "Smart ghost";
		public static final String EDITOR_STUPID_TOOLTIP = "Stupid ghost";
		public static final String EDITOR_BOX_TOOLTIP = "Box";
		public static final String EDITOR_COIN_TOOLTIP = "Coin";
		public static final String EDITOR_EMPTY_TOOLTIP = "Empty tile [Right clicking in the maze has the same effect]";
		public static final String EDITOR_FILL_COINS_TOOLTIP = "Fills all one-way and empty tiles with coins.";
		public static final String EDITOR_CLEAR_COINS_TOOLTIP = "Removes all coins from the maze.";
		
		
		/**
		 * Confirmation texts before discarding or overwriting a maze, and the reasons a test run
		 * is refused (no pacman, no coins).
		 */
		public static final String EDITOR_POPUP_EXIT = "Warning: Any unsaved changes will be lost. Are you sure you want to return to the main menu?";
		public static final String EDITOR_POPUP_RESET = "Warning: Any unsaved changes will be lost. Are you sure you want to continue?";
		public static final String EDITOR_POPUP_OVERWRITE = "A maze with this name already exists, are you sure you want to overwrite?";
		public static final String EDITOR_POPUP_NOPACMAN = "Cannot test file: there is no pacman in the maze.";
		public static final String EDITOR_POPUP_NOCOINS = "Cannot test file: there are no coins in the maze.";
		public static final String EDITOR_POPUP_LEVEL_NAME = "Enter a name for you maze.";
		public static final String EDITOR_POPUP_NO_LEVEL_NAME = "Incorrect level name.";
		
		/**
		 * GAME_POPUP_COMPLETE1 ends with "in " and GAME_POPUP_COMPLETE2 begins with " seconds!",
		 * so with a number between them they read, for example, "...finished the level in 42
		 * seconds!".
		 */
		public static final String GAME_POPUP_TEST_COMPLETE = "Congratulations, the level is playable and has been saved.";
		public static final String GAME_POPUP_COMPLETE1 = "Congratulations, you finished the level in ";
		public static final String GAME_POPUP_COMPLETE2 = " seconds!";
		public static final String GAME_POPUP_GAME_OVER = "Game over. A Ghost has caught you.";
		public static final String GAME_POPUP_CHECK_LENGHT = "Can not enter more than 15 characters";
		public static final String GAME_POPUP_NONAME = "Enter a valid name.";
		
		/**
		 * GAME_SCORE1 and GAME_SCORE2 wrap a number the same way, for example "Playtime: 12
		 * Seconds.".
		 */
		public static final String GAME_PAUSED = "Game Paused. Press Enter to unpause the game.";
		public static final String GAME_START = "Press Enter to start the game.";
		public static final String GAME_UNPAUSED = "Press Enter to pause the game.";
		public static final String GAME_SCORE1 = "Playtime: ";
		public static final String GAME_SCORE2 = " Seconds.";

		
		/**
		 * HEADER1 stops mid-sentence and HEADER2 completes it, so they must be shown as two
		 * consecutive lines in this order.
		 */
		public static final String LEVELSELECT_LIST_HEADER1 = "Double-click on one of the following level names to start the";
		public static final String LEVELSELECT_LIST_HEADER2 = "clicked level. Or select it and click Start Game.";
}
