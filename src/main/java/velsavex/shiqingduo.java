package velsavex;

/**
 * Standalone entry point that references no other class in the program.
 */
public class shiqingduo {
    // Entry Main method
    public static void main(String[] args) {
        // Prints a fixed line and ignores any arguments.
        System.out.println("Hello World");
    }
}
