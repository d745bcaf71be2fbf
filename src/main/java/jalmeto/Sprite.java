/*
 * Declares an empty class with no fields or methods.
 */
package jalmeto;

public class Sprite {}
