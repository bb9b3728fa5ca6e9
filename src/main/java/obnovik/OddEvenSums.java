/*
 * Sums the even numbers 0 to 98 (2450) and the odd numbers 1 to 99 (2500); the odd sum is computed
 * twice by identical loops.
 */
package obnovik;

public class OddEvenSums {

	public static void main(String[] args) {
		//0-100内偶数和
		int sum = 0;
		for( int i = 0;i<100 ;i++){
			if( i%2==0 ){
				sum +=i;
			}
		}
		System.out.println(sum);
		//0-100之间的奇数和
		int sum1 = 0;
		for( int i = 1;i<100 ;i+=2 ){
			sum1 +=i;
		}
		System.out.println(sum1);
		
		//再次计算0-100之间的奇数和
		int sum2 = 0;
		for( int i = 1;i<100;i+=2 ){
			sum2 += i;
		}
		System.out.println(sum2);
	}

}
