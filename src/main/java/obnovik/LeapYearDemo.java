/*
 * Prints one fixed message and reads no year or other input.
 */
package obnovik;

public class LeapYearDemo {

	public static void main(String[] args) {
		System.out.println("是闰年");

	}

}
