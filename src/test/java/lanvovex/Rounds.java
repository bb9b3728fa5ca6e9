package lanvovex;

import play.Host;

/** Lets a round's threads end after a test, as leaving the game would. */
class Rounds {
	static void end(Host h) {
		if (h == null)
			return;
		MahjongGame game = ((MainActivity) h.activity).mGameView.mGame;
		game.EndGame = true;
		if (game.mPlayer != null)
			for (MahjongPlayer p : game.mPlayer)
				p.ThrowCard_i = 0;
	}
}
