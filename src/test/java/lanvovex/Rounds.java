package lanvovex;

import play.Host;

/** Lets a round's threads end after a test, as leaving the game would. */
class Rounds {
	static void end(Host h) {
		if (h == null)
			return;
		MahjongGame game = ((MainActivity) h.activity).mGameView.mGame;
		for (int i = 0; i < 40 && game.GameThread != null && game.GameThread.isAlive(); i++) {
			game.EndGame = true;
			for (MahjongPlayer p : game.mPlayer)
				p.ThrowCard_i = 0;
			h.run(50);
		}
	}
}
