package bridafen;

public class LiteralPrintDemo {

	public static void main(String[] args) {
		//1 print输出 懂java代码格式
		//2 java里面有8种基本数据类型
		//byte  int  long
		//float double
		//char
		//String
		//boolean
		//基本数据类型的输出规则是
		//原样输出
		//字符 String 原样输出 不显示引号 boolean
		//双引号 字符串
		//单引号     英文字母，英文标点符号，数字，其他语言字符
		//分号  所有语句必须用分号结束
		//大括号  外大括号里面保存类相关内容 
		//小括号  保存函数相关内容  使用函数、定义函数、
		//中括号 数组
		System.out.println(3);
		System.out.println(5);
		System.out.println(10);
		// The l suffix makes a long; it prints as 20.
		System.out.println(20l);
		// The f suffix makes a float, printed as 3.14.
		System.out.println(3.14f);
		System.out.println(3.12);
		// A char prints without its quotes.
		System.out.println('哈');
		System.out.println("你好");
		System.out.println(false);
		System.out.println(true);

	}

}
