package jalmeto;

/**
 * This class represents a player
 *
 */
public class Player {
}
