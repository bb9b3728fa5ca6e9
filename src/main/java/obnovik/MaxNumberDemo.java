/*
 * Prints the largest of 5, 6 and 3 with three forms of if statement; each form picks 6, so 6 is
 * printed three times.
 */
package obnovik;

public class MaxNumberDemo {

	public static void main(String[] args) {
		//if简写
		if( 5>6&&5>3 ){
			System.out.println(5);
		}
		if( 6>5&&6>3 ){
			System.out.println(6);
		}
		if( 3>5&&3>6 ){
			System.out.println(3);
		}
		
		//if else 语句
		if( 5>6 ){
			if( 5>3 ){
				System.out.println(5);
			}else{
				System.out.println(3);
			}
		}else{
			if( 6>3 ){
				System.out.println(6);
			}else{
				System.out.println(3);
			}
		}
		//简写if else
		if(5>6&&5>3){
			System.out.println(5);
		}else if(6>5&&6>3){
			System.out.println(6);
		}else{
			System.out.println(3);
		}
	}

}
