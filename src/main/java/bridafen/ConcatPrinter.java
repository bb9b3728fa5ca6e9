/*
 * Prints 5 and 3 joined by a space, as the string "5 3".
 */
package bridafen;

public class ConcatPrinter {

	public static void main(String[] args) {
		//不同类型的数据，连接输出时 用+连接，系统会自动转换

		System.out.println(5+" "+3);

	}

}
