/*
 * Declares a class with no fields or methods.
 */
package jalmeto;

public class Game {
}
