package gartazo;

import java.util.Random;

//角色
public abstract class Actor {
	public int fangxiang;
	/**
	 * Values stored in Status.
	 */
	public static final int Status_Left=0;//左移
	public static final int Status_AiDa=1;//挨打
	public static final int Status_Shoot=2;//发射子弹
	public static final int Status_Right=3;//右移
	public static final int Status_LeftShe=4;//左射
	public static final int Status_RightShe=5;//右射
	public int Status;//状态
	public Random random=new Random();	
	public float hp;//生命
	public boolean zou;
	public int goT;
	
	/**
	 * The arguments are ignored, so every field keeps its Java default.
	 */
	public Actor(String fileUrlWholeLeft, String fileUrlWholeRight,
			int Status, int hp, int[] fz) {
	}
	public abstract void upDate(GameView gameView);//更新	
}
