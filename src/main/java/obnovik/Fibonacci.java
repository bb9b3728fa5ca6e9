/*
 * Prints the 30th term: two seeded terms plus 28 loop steps, printed when i is 27, giving 832040.
 */
package obnovik;

public class Fibonacci {
	
	public static void main( String[] args ){
		//用程序处理斐波那切数列 求数列里的第30位数是几
		//斐波那切数列是指  1  1   2   3    5    8
		
		int a = 1;
		int b = 1;
		for( int i = 0 ;i<28;i++ ){
			int c = a+b;
			a = b;
			b = c;
			if( i==27 ){
				System.out.println(c);
			}
		}
		
		
	}

}
