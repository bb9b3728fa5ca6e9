/*
 * Tests MahjongLogic's win, claim and discard checks on hands built straight from tile ids, with
 * no images and no game running. hand fills a fresh MahjongPlayer's HandList, and win asserts that
 * IsWinCard returns 1, returning the player so the fan flags that call set can be checked.
 */
package lanvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Tile ids: 0-8, 9-17, 18-26 the three suits, 27-30 the winds, 31-33 the dragons. */
public class RulesTest {

	static Card tile(int id) {
		// Null images; the two strings are id % 9 and id / 9, so 31 gives "4" and "3".
		return new Card(null, null, id, "" + id % 9, "" + id / 9);
	}

	static MahjongPlayer hand(int... ids) {
		MahjongPlayer p = new MahjongPlayer();
		for (int id : ids)
			p.HandList.add(tile(id));
		return p;
	}

	static MahjongPlayer win(int card, int... ids) {
		MahjongPlayer p = hand(ids);
		// IsWinCard returns 1 for a win and 0 otherwise.
		assertEquals(1, MahjongLogic.IsWinCard(p, tile(card)));
		return p;
	}

	@Test
	public void winningHandsAndTheirFan() {
		assertTrue(win(27, 0, 0, 2, 2, 4, 4, 10, 10, 12, 12, 20, 20, 27).Qidui);
		assertTrue(win(0, 0, 8, 9, 17, 18, 26, 27, 28, 29, 30, 31, 32, 33).Shisanyao);
		// Tiles 9 to 17 make one whole suit, so this hand is both one suit and a full straight,
		// and not mixed with honours.
		MahjongPlayer pure = win(17, 9, 10, 11, 12, 13, 14, 15, 16, 17, 13, 13, 13, 17);
		assertTrue(pure.Qingyise);
		assertTrue(pure.Yitiaolong);
		assertFalse(pure.Hunyise);
		MahjongPlayer half = win(8, 0, 1, 2, 3, 4, 5, 27, 27, 27, 31, 31, 31, 8);
		assertTrue(half.Hunyise);
		assertFalse(half.Qingyise);
		assertTrue(win(26, 18, 19, 20, 21, 22, 23, 28, 28, 28, 24, 25, 26, 26).Hunyise);
		assertTrue(win(5, 0, 0, 0, 10, 10, 10, 20, 20, 20, 27, 27, 27, 5).Penpenhe);
		assertTrue(win(0, 27, 27, 27, 28, 28, 28, 29, 29, 29, 30, 30, 30, 0).Dasixi);
		assertTrue(win(30, 27, 27, 27, 28, 28, 28, 29, 29, 29, 30, 0, 1, 2).Xiaosixi);
		assertTrue(win(5, 31, 31, 31, 32, 32, 32, 33, 33, 33, 0, 1, 2, 5).Dasanyuan);
		assertTrue(win(33, 31, 31, 31, 32, 32, 32, 33, 0, 1, 2, 3, 4, 5).Xiaosanyuan);
		// A scattered hand with tile 18 added does not win, so 0 comes back.
		assertEquals(0, MahjongLogic.IsWinCard(hand(0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16), tile(18)));
	}

	@Test
	public void pongKongAndEatOffers() {
		assertEquals(1, MahjongLogic.IsMeetCard(hand(5, 5, 9), tile(5)));
		assertEquals(0, MahjongLogic.IsMeetCard(hand(5, 6, 9), tile(5)));
		// A null tile never matches.
		assertEquals(0, MahjongLogic.IsMeetCard(hand(5, 5), null));
		assertEquals(1, MahjongLogic.IsGangCard(hand(5, 5, 5, 9), tile(5)));
		assertEquals(0, MahjongLogic.IsGangCard(hand(5, 5, 9), tile(5)));
		MahjongPlayer concealed = hand(7, 7, 7, 7, 1);
		// With null the hand is searched on its own: four in hand is a concealed kong, while a
		// pong in DeathList plus the fourth in hand sets Is_PenGang.
		assertEquals(1, MahjongLogic.IsGangCard(concealed, null));
		assertFalse(concealed.Is_PenGang);
		MahjongPlayer added = hand(4, 1);
		for (int i = 0; i < 3; i++)
			added.DeathList.add(tile(4));
		assertEquals(1, MahjongLogic.IsGangCard(added, null));
		assertTrue(added.Is_PenGang);
		MahjongPlayer eater = hand(0, 1, 3, 4);
		// With 0, 1, 3 and 4 held, 2 can close 0-1-2, 1-2-3 and 2-3-4, so all three eat modes are
		// set.
		assertEquals(1, MahjongLogic.IsEatCard(eater, tile(2)));
		assertTrue(eater.eat_mode[0] && eater.eat_mode[1] && eater.eat_mode[2]);
		// 7, 8 and 9 span two suits (8 ends the first, 9 begins the second), and winds form no
		// runs.
		assertEquals(0, MahjongLogic.IsEatCard(hand(7, 8), tile(9)));
		assertEquals(0, MahjongLogic.IsEatCard(hand(27, 28), tile(29)));
	}

	@Test
	public void opponentDiscardsALoneHonourFirst() {
		MahjongPlayer npc = hand(0, 1, 2, 3, 4, 5, 9, 10, 11, 27, 28, 28, 14);
		// The result is a HandList index: 9 is the lone wind 27; in the second hand, with 27 and
		// 28 both paired, index 13 is the lone 14.
		assertEquals(9, MahjongLogic.AI_GetThrowCard(npc));
		// with no lone honour, an isolated suit tile goes
		assertEquals(13, MahjongLogic.AI_GetThrowCard(hand(0, 1, 2, 3, 4, 5, 9, 10, 11, 27, 27, 28, 28, 14)));
	}

	@Test
	public void opponentClaimsTheBestOffer() {
		MahjongPlayer npc = hand(6, 6, 6, 20, 21, 27, 27, 29);
		npc.Ai = true;
		// As an AI player the best claim is marked 2: kong with three 6s, pong with a pair of 27;
		// tile 33 fits nothing.
		npc.GetCheck(tile(6));
		assertEquals(2, npc.button_State[2]);
		npc.GetCheck(tile(27));
		assertEquals(2, npc.button_State[1]);
		npc.GetCheck(tile(33));
		assertEquals(0, npc.button_State[0] + npc.button_State[1] + npc.button_State[2] + npc.button_State[3]);
	}
}
