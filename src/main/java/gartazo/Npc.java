/*
 * An enemy that paces left and right, turns at random every 40 frames and at the level's ends, and
 * every 60 frames while on screen switches to its throwing status and asks the bomb manager for a
 * bomb. After a hit it stands still until goT reaches 15, then faces its old direction again.
 */
package gartazo;

/** 敌兵：左右走动，在屏幕里时不时向玩家扔炸弹 */
public class Npc extends Actor {

	public Npc(int x, int y) {
		super("diren0", "diren1", Status_Left, 3, new int[] { 40, 70 });
		this.x = x;
		this.y = y;
		w = fz[0];
		h = fz[1];
		zou = true;
	}

	@Override
	public void upDate(GameView gameView) {
		goT++;
		if (Status == Status_AiDa) {
			// 挨打后停15帧，比一次射击特效长，一枪只掉一次血
			if (goT >= 15) {
				Status = fangxiang == 0 ? Status_Left : Status_Right;
				goT = 0;
			}
			return;
		}
		if (zou) {
			x += fangxiang == 0 ? -2 : 2;
		}
		// 每40帧随机转身
		if (goT % 40 == 0 && random.nextInt(2) == 0) {
			fangxiang = 1 - fangxiang;
			Status = fangxiang == 0 ? Status_Left : Status_Right;
		}
		// 走到本关的两头就转回来，留在玩家打得到的地方
		if (x < 0 || x + w > MapBackground.LEVEL_W[GameView.level]) {
			// The edge check runs after the random turn, so it overrides that turn.
			fangxiang = x < 0 ? 1 : 0;
			Status = fangxiang == 0 ? Status_Left : Status_Right;
		}
		// 每60帧，在屏幕里时，朝屏幕下方中间的玩家扔一颗炸弹（约36帧后落到250以下）
		if (goT % 60 == 0 && x - GameView.cx > 0 && x - GameView.cx < GameView.KF_SW) {
			Status = fangxiang == 0 ? Status_LeftShe : Status_RightShe;
			gameView.zhaDanManager.createNPC(0, (int) x, (int) y, 0,
					(GameView.cx + GameView.KF_SW / 2 - x) / 36);
		}
	}
}
