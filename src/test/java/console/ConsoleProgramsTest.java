/*
 * Runs each small console program's main with System.out redirected and compares its whole output
 * against one expected string, with line ends turned into '|'. RoleDemo's Gao is also called
 * directly.
 */
package console;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Each console program's printed lines, joined by '|'. */
public class ConsoleProgramsTest {

	interface Main {
		void run(String[] args) throws Exception;
	}

	/**
	 * Output is captured in UTF-8 so the Chinese lines compare exactly, and the finally restores
	 * System.out even when main throws. Removing '\r' first lets one expectation match both CRLF
	 * and LF endings, so "8\r\n" becomes "8|".
	 */
	private static String out(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			main.run(new String[0]);
		} finally {
			System.setOut(old);
		}
		return buf.toString(StandardCharsets.UTF_8).replace("\r", "").replace('\n', '|');
	}

	@Test
	public void arithmeticDemo() throws Exception {
		// A trailing '|' in each expectation means the program's last line ended with a newline.
		assertEquals("8|-2|15|0|3|6|3|9|3|0|4 4|4 5|4 4|4 3|false|true|false|true|false|true|",
				out(bridafen.ArithmeticDemo::main));
	}

	@Test
	public void literalPrintDemo() throws Exception {
		assertEquals("3|5|10|20|3.14|3.12|哈|你好|false|true|", out(bridafen.LiteralPrintDemo::main));
	}

	@Test
	public void concatPrinter() throws Exception {
		assertEquals("5 3|", out(bridafen.ConcatPrinter::main));
	}

	@Test
	public void fibonacci() throws Exception {
		assertEquals("832040|", out(obnovik.Fibonacci::main));
	}

	@Test
	public void maxNumberDemo() throws Exception {
		assertEquals("6|6|6|", out(obnovik.MaxNumberDemo::main));
	}

	@Test
	public void oddEvenSums() throws Exception {
		assertEquals("2450|2500|2500|", out(obnovik.OddEvenSums::main));
	}

	@Test
	public void leapYearDemo() throws Exception {
		assertEquals("是闰年|", out(obnovik.LeapYearDemo::main));
	}

	@Test
	public void roleDemo() throws Exception {
		assertEquals("我是新玩家|我现在100血1级|我是天下|我现在100血1级|我是地上|我现在100血1级|天下升级了 现在2级|现在的最高等级是2|",
				out(roles.RoleDemo::main));
		assertEquals(3, new roles.Role().Gao(3, 3));
	}

	@Test
	public void shiqingduo() throws Exception {
		assertEquals("Hello World|", out(velsavex.shiqingduo::main));
	}
}
