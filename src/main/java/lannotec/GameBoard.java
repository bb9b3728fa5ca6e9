/*
 * Holds two int arrays and a byte pair per player for four players; the constructor zeroes only
 * the byte pairs.
 */
package lannotec;

public class GameBoard {
	int[] qian=new int[4];		//单个玩家投注额
	int[] zongQian=new int[4];   //四个玩家总投注额
	byte[][] dian=new byte[4][2]; //每个玩家的两个点数值
	public GameBoard(){
		resetDian();
	}
	public void resetDian()
	{
		for(int i=0;i<4;i++){
			dian[i][0]=0;dian[i][1]=0;
		}
	}
	public void resetQian()
	{
		for(int i=0;i<4;i++){qian[i]=0;zongQian[i]=0;}
	}
}
