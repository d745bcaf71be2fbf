/*
 * Keeps one shared static name, initially "Enter Name", which static methods read and overwrite.
 */
package jalmeto;

public class DefaultName {
    private static String _name = "Enter Name";

    private DefaultName() {
        _name = "Enter Name";
    }
    
    public static String getName() {
        return _name;
    }
    
    public static void setName(String name) {
        _name = name;
    }
}
