/*
 * Plays mahjong rounds in level 1 of MainActivity through Host, with the game's own threads
 * running in real time. deal and startLevel wait for the deal, toMyDiscard waits for the player's
 * turn to discard, and then set and wall overwrite both hands and the wall so that the next
 * discards, draws and claims are fixed. Claims show up in me.button_State and are taken by tapping
 * the button from button(); results are read from g's fields and the game's preferences.
 * Billing.paid is static, so it is cleared before and after each test and set only where a
 * purchase must succeed.
 */
package lanvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.cmgame.billing.api.Billing;
import play.Host;

/** Rounds of play, driven by taps; hands and wall are laid out at the player's first discard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTest {
	/**
	 * Indices into button_State and, through button(), the order of the claim buttons on screen.
	 */
	static final int EAT = 0, PONG = 1, KONG = 2, WIN = 3, PASS = 4;
	Host h;
	MahjongGame g;
	MahjongPlayer npc, me;

	@Before
	public void freshProcess() {
		GraphicsUtil.mAppState = AppState.LOADMENU;
		GraphicsUtil.mSound = null;
		Billing.paid(false);
	}

	@After
	public void endRound() {
		Billing.paid(false);
		if (h != null)
			h.close();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("lanvovex.MainActivity", 0);
	}


	void toMenu() {
		h = new Host(MainActivity.class, false);
		// g is read as soon as the activity is up; the wait allows 4 s for the logo.
		g = ((MainActivity) h.activity).mGameView.mGame;
		h.until("menu", () -> GraphicsUtil.mAppState == AppState.MENU, 4000);
	}

	/** Opens level 1 and waits for its deal. */
	void deal() {
		toMenu();
		// Opens the level list, then the first level.
		h.tap(190, 295);
		h.tap(167, 234);
		// SORTOUT is the state right after the deal; mPlayer[0] is the opponent and mPlayer[1] the
		// player.
		h.until("deal", () -> g.mGameState == GameStep.SORTOUT, 10000);
		npc = g.mPlayer[0];
		me = g.mPlayer[1];
	}

	void startLevel() {
		deal();
		h.until("play", () -> g.mGameState == GameStep.PLAY, 5000);
	}

	boolean myDiscard() {
		// Turn 1 is the player's; a hand size of 2 mod 3 means a drawn tile is held (14 before any
		// meld, 11 after one), and button_State[4] 0 means no claim is up.
		return g.mGameState == GameStep.PLAY && g.turn == 1 && me.HandList.size() % 3 == 2 && me.button_State[4] == 0;
	}

	/** Waits for the player's discard, passing on any offer on the way. */
	void toMyDiscard() {
		do {
			// Any claim offered on the way is passed, so the round reaches the player's discard.
			h.until("my discard", () -> {
				if (g.turn == 1 && me.button_State[4] == 1)
					h.tap(button(PASS), 347);
				return myDiscard();
			}, 10000);
			// After 300 ms the check runs again, so a state that holds only for a moment doesn't
			// count.
			h.run(300);
		} while (!myDiscard());
	}

	static int button(int i) {
		// Spreads five buttons over 358 px from x 477 in integer arithmetic: EAT gives 477, KONG
		// 716 / 5 = 143 so 620, PASS 1432 / 5 = 286 so 763.
		return i * 358 / 5 + 442 + 35;
	}

	Card card(int id) {
		// Uses the dealt tile images, with id % 9 and id / 9 as strings: id 29 gives "2" and "3".
		return new Card(g.mCards.ImgCards[id], g.mCards.ImgCardBack, id, "" + id % 9, "" + id / 9);
	}

	/**
	 * Opponent tiles are face down (rear), each tile carries its owner's id, and ReSortOut orders
	 * and places the hand as the game would.
	 */
	void set(MahjongPlayer p, int... ids) {
		p.HandList.clear();
		for (int id : ids) {
			Card c = card(id);
			c.rear = p == npc;
			c.direction = p.id;
			p.HandList.add(c);
		}
		MahjongLogic.ReSortOut(p, p.id);
	}

	/**
	 * Replaces the wall; with no ids it is left empty.
	 */
	void wall(int... ids) {
		g.mCards.Allcards.clear();
		for (int id : ids)
			g.mCards.Allcards.add(card(id));
	}

	void discard(int id) {
		for (Card c : me.HandList)
			if (c.id == id) {
				// The tile must be laid out before its position is tapped; (x + 20, y + 29) falls
				// inside it, then the discard button commits the pick.
				h.until("tile drawn", () -> c.width > 0, 3000);
				h.tap(c.x + 20, c.y + 29);
				h.until("tile picked", () -> me.clicked_i >= 0, 3000);
				h.tap(me.ThrowCardButoon.centerX(), me.ThrowCardButoon.top + 30);
				h.until("discard", () -> !me.HandList.contains(c), 3000);
				return;
			}
		// Reached only when no tile in the hand has that id.
		throw new AssertionError("no tile " + id);
	}

	/** Waits until the button is offered and the buttons are up (the game sets index 4 last). */
	void awaitOffer(int button) {
		h.until("offer " + button, () -> g.turn == 1 && me.button_State[button] == 1 && me.button_State[4] == 1, 10000);
	}

	/** Waits for the offer, then taps it. */
	void offered(int button) {
		awaitOffer(button);
		h.tap(button(button), 347);
	}

	/**
	 * Counts tiles with that id, used to see a meld of three or four land in DeathList.
	 */
	int count(java.util.List<Card> cards, int id) {
		int n = 0;
		for (Card c : cards)
			if (c.id == id)
				n++;
		return n;
	}

	@Test
	public void aRoundDealsAndTurnsAlternate() {
		deal();
		// After the deal each hand holds 13 and the wall 44.
		assertEquals(13, npc.HandList.size());
		assertEquals(13, me.HandList.size());
		assertEquals(44, g.mCards.Allcards.size());
		toMyDiscard();
		// When the opponent is banker (0) it has already discarded once.
		assertEquals(g.Banker == 0 ? 1 : 0, npc.OutList.size());
		int npcOut = npc.OutList.size();
		Card first = me.HandList.get(0);
		discard(first.id);
		assertEquals(13, me.HandList.size());
		toMyDiscard();
		// The opponent has acted in between, by discarding or melding.
		assertTrue(npc.OutList.size() + npc.DeathList.size() > npcOut);
	}

	@Test
	public void opponentsDiscardIsPongedThenAddedKong() {
		startLevel();
		toMyDiscard();
		set(me, 27, 27, 0, 1, 2, 3, 4, 5, 9, 10, 11, 12, 13, 20);
		set(npc, 27, 28, 28, 29, 29, 30, 30, 31, 31, 32, 32, 33, 33);
		// The player holds a pair of 27 and the opponent one 27, so a pong of 27 can be offered;
		// with the wall holding the fourth 27, an added kong follows and sets Minggang.
		wall(6, 26, 27, 8, 15, 15, 15, 15);
		discard(20);
		offered(PONG);
		h.until("pong", () -> count(me.DeathList, 27) == 3, 5000);
		toMyDiscard();
		discard(13);
		offered(KONG);
		h.until("kong", () -> count(me.DeathList, 27) == 4, 5000);
		assertTrue(me.Minggang);
	}

	@Test
	public void playerWinsOnDiscardAndEmptiesHerPurse() {
		// The opponent's purse is set to 100 so that the win empties it.
		prefs().edit().putInt("npc_0", 100).commit();
		startLevel();
		toMyDiscard();
		set(me, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 27, 20);
		set(npc, 27, 28, 28, 29, 29, 30, 30, 31, 31, 32, 32, 33, 33);
		// The player holds 0 to 8 of one suit, 9 10 11 and a lone 27, so the opponent's 27
		// completes a hand with the straight named in zhangdan.
		wall(6, 26, 15, 15);
		discard(20);
		offered(WIN);
		h.until("accounts", () -> g.ShowStartbutton && g.mGameState == GameStep.ACCOUNTS, 15000);
		assertEquals(1, g.WhoWin);
		assertTrue(g.zhangdan.contains("一条龙"));
		// The round scores 1700; the player's starting 1000 (as the shop test shows) plus 1700
		// gives 2700, and the opponent's 100 falls to 0.
		assertEquals(1700, g.Tongji_fen);
		assertEquals(2700, prefs().getInt("myself", 0));
		assertEquals(0, prefs().getInt("npc_0", -1));
		// Winning unlocks the next level, and the tap after the accounts shows the opponent's
		// picture and unlocks it.
		assertTrue(prefs().getBoolean("Root_1", false));
		h.tap(400, 400);
		h.until("her picture", () -> GraphicsUtil.mAppState == AppState.MENU && ((MainActivity) h.activity).mGameView.mMenu.ShowGirl, 5000);
		assertTrue(prefs().getBoolean("GirlRoot_0", false));
	}

	@Test
	public void opponentWinsAndABrokePlayerIsOfferedGold() {
		// With only 100 the player can lose no more than that.
		prefs().edit().putInt("myself", 100).commit();
		startLevel();
		toMyDiscard();
		set(me, 33, 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24);
		set(npc, 27, 27, 27, 28, 28, 28, 29, 29, 29, 31, 31, 31, 33);
		// Discarding 33 completes the opponent's four triples and its wait on 33.
		discard(33);
		h.until("accounts", () -> g.ShowStartbutton && g.mGameState == GameStep.ACCOUNTS, 15000);
		assertEquals(0, g.WhoWin);
		// The round scores 1300, but the purse only drops to 0.
		assertEquals(1300, g.Tongji_fen);
		assertEquals(0, prefs().getInt("myself", -1));
		h.tap(400, 400);
		// A broke player gets the gold offer with id -1; declining it still returns to the menu
		// with the purse set to 1000.
		h.until("gold offer", () -> g.m_charging.state == 1, 3000);
		assertEquals(-1, g.m_charging.current_id);
		h.tap(383, 300);
		h.until("menu", () -> GraphicsUtil.mAppState == AppState.MENU, 5000);
		assertTrue(h.said.toString().contains("toast: 购买失败！"));
		assertEquals(1000, prefs().getInt("myself", -1));
	}

	/** Lays out a hand whose next draw offers a concealed kong of 9s, a win after it, and discards. */
	void toAConcealedKongOffer() {
		startLevel();
		toMyDiscard();
		set(me, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 9, 9, 27, 20);
		set(npc, 28, 29, 29, 30, 30, 31, 31, 32, 32, 33, 33, 12, 12);
		// The wall brings the fourth 9 and then a 27 to pair with the lone 27 for the win.
		wall(14, 9, 27, 15);
		discard(20);
	}

	@Test
	public void concealedKongThenSelfDrawnWin() {
		toAConcealedKongOffer();
		offered(KONG);
		h.until("kong", () -> count(me.DeathList, 9) == 4, 5000);
		assertTrue(me.Angang);
		offered(WIN);
		h.until("accounts", () -> g.ShowStartbutton && g.mGameState == GameStep.ACCOUNTS, 15000);
		assertTrue(me.Zimo);
		assertTrue(g.zhangdan.contains("自摸"));
		// A win on the tile drawn after a kong is named along with the self-drawn win and the
		// concealed kong.
		assertTrue(g.zhangdan.contains("槓上开花"));
		assertTrue(g.zhangdan.contains("暗槓"));
	}

	@Test
	public void leavingWhileAKongIsOfferedEndsTheRound() {
		toAConcealedKongOffer();
		awaitOffer(KONG);
		// (30, 30) opens the in-game menu, (400, 364) asks to leave and (316, 312) confirms, as in
		// the in-game menu test.
		h.tap(30, 30);
		h.tap(400, 364);
		h.tap(316, 312);
		h.until("menu", () -> GraphicsUtil.mAppState == AppState.MENU, 5000);
		// The round's thread must end too, even though a claim was pending.
		h.until("round's thread ends", () -> !g.GameThread.isAlive(), 3000);
	}

	@Test
	public void anEmptyWallEndsDrawnAndATapDealsAgain() {
		startLevel();
		toMyDiscard();
		set(me, 33, 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24);
		set(npc, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25);
		// An empty wall ends the round drawn: WhoWin 100, money unchanged at 1000, and a tap deals
		// again with WhoWin back at -1.
		wall();
		discard(33);
		h.until("accounts", () -> g.ShowStartbutton && g.mGameState == GameStep.ACCOUNTS, 10000);
		assertEquals(100, g.WhoWin);
		assertTrue(g.zhangdan.contains("流局"));
		assertEquals(1000, prefs().getInt("myself", -1));
		h.tap(400, 400);
		h.until("next round", () -> g.mGameState == GameStep.PLAY && g.WhoWin == -1, 10000);
	}

	@Test
	public void itemsAndTheChatBubble() throws InterruptedException {
		startLevel();
		toMyDiscard();
		// Items sit at x 35, 105 and 175; using the first drops djnum_0 from 3 to 2 (the shop test
		// shows 3 + 3 = 6).
		h.tap(35, 350);
		assertTrue(me.Qiangzhijiabei);
		assertEquals(2, prefs().getInt("djnum_0", -1));
		assertTrue(h.said.toString().contains("toast: 使用成功"));
		// The second item turns the opponent's tiles face up until KanpaiT reaches 0, within 7 s.
		h.tap(105, 350);
		h.run(200);
		assertFalse(npc.HandList.get(0).rear);
		h.until("reveal ends", () -> g.KanpaiT == 0, 7000);
		h.run(100);
		assertTrue(npc.HandList.get(0).rear);
		h.tap(175, 350);
		assertTrue(me.Tiaopai);
		// hands that can't claim each other's discards
		set(me, 33, 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24);
		set(npc, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25);
		// With Tiaopai set, the opponent's discard count is unchanged and its hand back at 13 when
		// the player's turn comes again.
		int npcOut = npc.OutList.size();
		discard(33);
		toMyDiscard();
		assertEquals(npcOut, npc.OutList.size());
		assertEquals(13, npc.HandList.size());
		// the bubble offers an item and fades after its life; the game's own pending bubble
		// (shown 5 to 11 s after a discard) comes first, so it can't take the place of these
		me.GameTipsleepThread.interrupt();
		me.GameTipsleepThread.join();
		g.mTip.Tip_Hide();
		g.mTip.Tip_Show(2, 0, false, 5000);
		// Tapping the bubble's offer at (590, 167) ends its life at once and leaves Tiaopai set.
		h.tap(590, 167);
		assertTrue(g.mTip.life <= 0);
		assertTrue(me.Tiaopai);
		g.mTip.Tip_Hide();
		// A 600 ms bubble is still up at 300 ms and gone within 1.5 s after that.
		g.mTip.Tip_Show(4, 0, false, 600);
		h.run(300);
		assertTrue(g.mTip.life > 0);
		h.until("bubble fades", () -> g.mTip.life <= 0, 1500);
	}

	@Test
	public void inGameMenuContinuesSetsAndLeaves() {
		startLevel();
		// (400, 205) continues, back reopens the menu, (400, 285) opens settings, (40, 36) closes
		// them, (400, 364) asks to leave, (485, 312) declines and (316, 312) leaves.
		h.tap(30, 30);
		assertTrue(g.IsOnNMenu);
		h.tap(400, 205);
		assertFalse(g.IsOnNMenu);
		h.back();
		assertTrue(g.IsOnNMenu);
		h.tap(400, 285);
		assertTrue(g.IsOnSeting);
		h.tap(489, 311);
		assertEquals(0f, GraphicsUtil.mSound.Sound_Volume, 0);
		h.tap(40, 36);
		assertFalse(g.IsOnSeting);
		h.tap(400, 364);
		assertTrue(g.IsOnTip);
		h.tap(485, 312);
		assertFalse(g.IsOnTip);
		assertTrue(g.IsOnNMenu);
		h.tap(400, 364);
		h.tap(316, 312);
		h.until("menu", () -> GraphicsUtil.mAppState == AppState.MENU, 5000);
	}

	@Test
	public void shopPurchasesGrantOnlyWhenPaid() {
		startLevel();
		// (770, 30) opens the shop; (232, 258) buys gold and (347, 258) the doubling item, each
		// confirmed at (383, 300).
		h.tap(770, 30);
		assertTrue(g.IsOnShop);
		h.tap(232, 258);
		h.until("gold overlay", () -> g.m_charging.state == 1, 2000);
		h.tap(383, 300);
		h.until("unpaid", () -> g.m_charging.state == 0, 3000);
		assertTrue(h.said.toString().contains("toast: 购买失败！"));
		// Unpaid, money stays at 1000; paid, it rises by 2000 to 3000, and the item count from 3
		// to 6.
		assertEquals(1000, g.MySelfMoney);
		Billing.paid(true);
		h.tap(232, 258);
		h.until("gold overlay", () -> g.m_charging.state == 1, 2000);
		h.tap(383, 300);
		h.until("paid", () -> g.m_charging.state == 0, 3000);
		assertEquals(3000, prefs().getInt("myself", -1));
		h.run(500);
		h.tap(347, 258);
		h.until("double overlay", () -> g.m_charging.state == 1, 2000);
		h.tap(383, 300);
		h.until("paid", () -> g.m_charging.state == 0, 3000);
		assertEquals(6, prefs().getInt("djnum_0", -1));
		assertTrue(h.said.toString().contains("toast: 道具“加倍”+3"));
		h.run(500);
		// (400, 377) closes the shop.
		h.tap(400, 377);
		assertFalse(g.IsOnShop);
	}

	@Test
	public void paidLevelPurchaseOpensEveryLevel() {
		Billing.paid(true);
		toMenu();
		h.tap(190, 295);
		// Once paid, the locked level's purchase writes Root_5 and play starts in level index 1.
		h.tap(400, 234);
		h.tap(383, 300);
		h.until("opened", () -> prefs().getBoolean("Root_5", false), 3000);
		assertTrue(h.said.toString().contains("toast: 开启成功"));
		h.until("level 2", () -> g.mGameState == GameStep.PLAY && g.Lev == 1, 10000);
	}

	@Test
	public void trialGateAsksForRegistration() {
		// A trial value of 2 makes the game ask for registration, id 100, after the deal; both
		// hands still hold 13 tiles.
		prefs().edit().putInt("trial", 2).commit();
		startLevel();
		h.until("registration", () -> g.m_charging.state == 1, 3000);
		assertEquals(100, g.m_charging.current_id);
		h.run(1500);
		assertEquals(26, npc.HandList.size() + me.HandList.size());
		// Declining while unpaid returns to the menu without isreg.
		h.tap(407, 418);
		h.until("menu", () -> GraphicsUtil.mAppState == AppState.MENU, 5000);
		assertFalse(prefs().getBoolean("isreg", false));
		// paid, the round goes on; the level list is still up
		Billing.paid(true);
		// Once paid, starting again brings the same request, which now sets isreg and lets play
		// draw from the wall.
		h.run(300);
		h.tap(167, 234);
		h.until("registration", () -> g.m_charging.state == 1 && g.m_charging.current_id == 100, 10000);
		h.tap(407, 418);
		h.until("registered", () -> prefs().getBoolean("isreg", false), 3000);
		h.until("play goes on", () -> g.mCards.Allcards.size() < 44, 5000);
	}

	@Test
	public void trialGateAsksOnceAnotherPurchaseIsClosed() {
		prefs().edit().putInt("trial", 2).commit();
		toMenu();
		h.tap(190, 295);
		// a locked level's purchase is up when the open level beside it starts
		h.tap(400, 234);
		h.tap(167, 234);
		h.until("play", () -> g.mGameState == GameStep.PLAY, 15000);
		h.run(1000);
		// The locked level's overlay, id 5, is still up once play starts; only after it closes
		// does the registration request appear, with the wall still at 44.
		assertEquals(5, g.m_charging.current_id);
		h.tap(565, 136);
		h.until("registration", () -> g.m_charging.state == 1 && g.m_charging.current_id == 100, 3000);
		assertEquals(44, g.mCards.Allcards.size());
		h.tap(407, 418);
		h.until("menu", () -> GraphicsUtil.mAppState == AppState.MENU, 5000);
	}
}
