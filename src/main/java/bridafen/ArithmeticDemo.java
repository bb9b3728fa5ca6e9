/*
 * Prints the results of integer arithmetic, increment and decrement, and comparison expressions to
 * standard output, in one straight-line main method.
 */
package bridafen;

public class ArithmeticDemo {

	public static void main(String[] args) {
		//算术运算符
		//累加与递增 累减与递减区别

		//比较运算符
		boolean flag = true;
		
		/*
		 * 1 给变量取名字
		 * 一般都是专案名的英文单词来进行的缩写
		 * 2 变量定义的名字 必须要是名词的，
		 * 3 第一个字母必须是英文字母，第一个单词首字母小写，后面的箭头单词 首字母大写
		 * 4就算报错，一般也不要用阿拉伯数字作为开头部分
		 * 下划线 也不要用来做字头
		 */
		
		System.out.println(3+5);
		System.out.println(3-5);
		System.out.println(3*5);
		// Integer division truncates, so 3/5 prints 0, while 3%5 prints 3.
		System.out.println(3/5);
		System.out.println(3%5);
		
		//3+3     3>5
		System.out.println(3+3);
		System.out.println(6-3);
		System.out.println(3*3);
		System.out.println(3*3/3);
		System.out.println(3*3/3%3);
		
		//累加  累减
		int k = 3;
		k++;
		System.out.println(k+" "+k);
		// Operands are evaluated left to right, so with k at 4 this prints "4 5" and leaves k at
		// 5.
		System.out.println(k+" "+(++k));
		k--;
		System.out.println(k+" "+k);
		System.out.println(k+" "+(--k));
		
		//比较
		
		System.out.println(k>5);
		System.out.println(k<5);
		System.out.println(k==5);
		System.out.println(k!=5);
		System.out.println(k>=5);

		System.out.println( k>5?false:flag );

	}

}
