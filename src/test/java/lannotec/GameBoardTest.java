/*
 * Checks that GameBoard's two resets touch different arrays: resetDian zeroes each dian pair and
 * leaves qian as set, while resetQian zeroes both qian and zongQian.
 */
package lannotec;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class GameBoardTest {

	@Test
	public void resetsClearPointsAndBetsSeparately() {
		GameBoard board = new GameBoard();
		for (int i = 0; i < 4; i++) {
			board.qian[i] = 10 + i;
			board.zongQian[i] = 100 + i;
			board.dian[i][0] = 3;
			board.dian[i][1] = 6;
		}
		board.resetDian();
		for (byte[] d : board.dian)
			assertArrayEquals(new byte[] { 0, 0 }, d);
		assertArrayEquals(new int[] { 10, 11, 12, 13 }, board.qian);
		board.resetQian();
		assertArrayEquals(new int[4], board.qian);
		assertArrayEquals(new int[4], board.zongQian);
	}
}
