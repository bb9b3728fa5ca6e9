/*
 * Builds and manages a 136-tile mahjong wall. InitCards loads the tile bitmaps once and adds four
 * cards for each of 34 ids. WashCards shuffles the wall by random swaps, and DealCards moves tiles
 * from the front of the list into players' hands, setting each tile's position and facing. Cheat
 * uses SetCard to move chosen ids into given slots, and the Eliminate methods discard tiles from
 * the tail or at random. Every Card shares the loaded bitmaps, so cards cannot be drawn after
 * UnLoadImag until LoadImag runs again.
 */
package lanvovex;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Random;
import java.util.Vector;

public class CardDeck {
	
	/**
	 * Ordered wall. Index 0 is the next tile DealCards takes.
	 */
	List<Card>	Allcards;
	/**
	 * Indexed [id][view]. Views 0, 1 and 2 come from the psmj, tablemjh and tablemjs resources
	 * numbered id+1.
	 */
	Bitmap	ImgCards[][] = new Bitmap[34 ][3];
	Bitmap	ImgCardBack[] = new Bitmap[4]; 
	/**
	 * Makes LoadImag decode only once and UnLoadImag release only loaded bitmaps.
	 */
	Boolean ImgLoad = false;
	
	public CardDeck() {
		Allcards = new Vector<Card>();
	}
	
	/**
	 * Keeps the loaded bitmaps. InitCards appends, so clear first to get a 136-card wall again.
	 */
	public void ClearCards() {
		Allcards.clear();
	}
	
	//按概率把相关的牌换到指定玩家的发牌位置上
	public void Cheat(int playerIndex , int cheatLevel)
	{
		// Triggers with probability (10 + 20*cheatLevel)/120. For example, level 1 gives 30 in 120
		// (25%), and level 6 or more always triggers. Each of three rounds i keeps the card at
		// i*8+playerIndex*4 and fills the next three slots through SetCard.
		int cheatfirstcard = 0;
		int cheatothercard=0;
		Random rnd = new Random();
		int rand  = rnd.nextInt(37);
		if( rnd.nextInt(120) < 10 + 20*cheatLevel)
		{     
			for(int i=0;i<3;i++)
			{
				// Values 94 to 99 (about 6 in 100) select copies of the first card's id. Otherwise
				// neighbouring ids are tried.
				if( rnd.nextInt(100) > 93)
					cheatfirstcard = 0;
				else 
					cheatfirstcard = 1;
				
				int cheatnum =0;
				for(int j=1;j<4;j++)
				{		
					// Ids 27 to 33 give id/9 == 3 and always get copies of the same id instead of
					// neighbours.
					if(cheatfirstcard == 0 || Allcards.get(i*8+playerIndex*4).id / 9 == 3  )
					{
						SetCard(i*8+playerIndex*4+j,Allcards.get(i*8+playerIndex*4).id);//j代表牌数   i代表单次组数						
					}
					else if(cheatfirstcard == 1) 
					{
						// Counts downward while id%9-j stays at 0 or more. For example, id 13
						// (13%9=4) with j=1 asks for id 12. Otherwise it asks for ids above,
						// offset by cheatnum.
						if(Allcards.get(i*8+playerIndex*4).id %9-j>=0)
							{SetCard(i*8+playerIndex*4+j,Allcards.get(i*8+playerIndex*4).id-j);cheatnum--;}
						else if(Allcards.get(i*8+playerIndex*4).id %9+j+cheatnum<=8)
							{SetCard(i*8+playerIndex*4+j,Allcards.get(i*8+playerIndex*4).id+j+cheatnum); }
						if(j==3)
						{
							if(rand-j >=0)
							{SetCard(i*8+playerIndex*4+j,rand-i); cheatothercard--;}
							else if(rand+i+cheatnum<=8)
							{SetCard(i*8+playerIndex*4+j,rand+i+cheatothercard); }							
						}
							
						
					}
				}		
			}
		}
		
	}
	
	/**
	 * Player 0 receives the first numCards tiles, then player 1 the next numCards, and so on. The
	 * wall must hold at least players*numCards cards, since get(0) throws on an empty list.
	 */
	public void DealCards(MahjongPlayer[] player, int numCards) {
		int numPlayers = player.length;
		for (int i=0; i < numPlayers; i++) {
			for (int j=0; j < numCards; j++) {
				Card card = Allcards.get(0);
				if(i==0)
				{
					// Uses the hand size before the add to centre a 13-tile row. For example, with
					// CANVAS_W 800 and CARD_W[1] 40, the first tile sits at (800-520)/2 = 140 and
					// the second at 180.
					card.x=GraphicsUtil.CARD_W[1]*player[i].HandList.size()+(GraphicsUtil.CANVAS_W -  GraphicsUtil.CARD_W[1]*13 )/2;
					card.y=242;
					card.rear = true;					
					card.clicked = false;
					card.direction = 0;
					card.State =0;
				}if(i==1)
				{
					card.x=GraphicsUtil.CARD_W[0]*player[i].HandList.size()+(GraphicsUtil.CANVAS_W -  GraphicsUtil.CARD_W[0]*13 )/2;
					card.y=422;
					card.rear = false;					
					card.clicked = false;
					card.direction = 1;
					card.State =0;
				}				
				player[i].HandList.add(card);
				Allcards.remove(0);			
			}
		}
	}
	
	/**
	 * Takes from the tail, the opposite end to DealCards. It throws once the wall is empty.
	 */
	public void EliminateSomeCardsByEnd(int n)//剔除一定数量的牌
	{
		for (int j=0; j < n; j++) 
		{
			Allcards.remove(Allcards.size()-1);//移除最后一张牌
		}    
	}
	
	public void EliminateSomeCardsByRandom(int n)//剔除一定数量的牌
	{
		for (int j=0; j < n; j++) 
		{
			Random rnd1 = new Random();
			// Each removal draws a new index in 0 to size-1. nextInt(0) throws if the wall empties
			// before n removals.
			int rand1  = rnd1.nextInt(Allcards.size());
			Allcards.remove(rand1);//移除随机的牌
		}    
	}
	
	/**
	 * Creates 136 cards. Each one shares its id's ImgCards row and the single ImgCardBack array.
	 * For example, id 20 gets name "2" and type "2".
	 */
	public void InitCards() {
		
		LoadImag();
		
		for (int i=0; i < 34; i++) {
			for (int j=0; j < 4; j++) {
				Card card = new Card(ImgCards[i],ImgCardBack,i,""+i%9,""+i/9);//图片,图片反面，id,名称，种类
				Allcards.add(card);
			}
		}
	}
	
	/**
	 * Resolves drawables by name with getIdentifier under the package from GraphicsUtil.activty,
	 * then decodes them through GraphicsUtil.readBitMap.
	 */
	public void LoadImag()
	{
		if(ImgLoad == false)
		{
			ApplicationInfo appInfo = GraphicsUtil.activty.getApplicationInfo();
			
			for (int i=0; i < 34; i++) 
			{		
				for(int j = 0 ;j<3 ; j++)
				{	
						String cardpath = null;					
						// i is zero-based while resource names start at 1, so id 0 loads psmj1.
						if( j== 0 )
							cardpath = "psmj" + (i+1);				
						else if( j== 1 )
							cardpath ="tablemjh" +  (i+1);//图片按数字排列
						else if( j== 2)
							cardpath = "tablemjs" + (i+1);

					ImgCards[i][j] = GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier(cardpath,"drawable",appInfo.packageName));			
				}
			}
			
			ImgCardBack[0] = GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("cemian1h","drawable",appInfo.packageName));
			ImgCardBack[1] = GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("cc2h","drawable",appInfo.packageName));
			ImgCardBack[2] = GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("cemian3h","drawable",appInfo.packageName));
			ImgCardBack[3] = GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("cemian1h1","drawable",appInfo.packageName));
			ImgLoad = true;
		}
	}
	
	/**
	 * Searches only positions after index. If any later card has the id, index ends up holding a
	 * card with that id. With no match, the list is unchanged.
	 */
	public void SetCard(int index , int id)
	{		
		for(int i=index+1;i<Allcards.size();i++)
		{
			if (Allcards.get(i).id == id) 
			{
				Card first = Allcards.get(index);
				Card second = Allcards.get(i);
				Allcards.set(index, second);
				Allcards.set(i, first);
			}
		}						
	}
	
	
	/**
	 * Cards share these arrays, so their entries become null as well. Cards cannot be painted
	 * again until LoadImag refills them.
	 */
	public void UnLoadImag()
	{
		if(ImgLoad == true)
		{
			GraphicsUtil.activty.getApplicationInfo();
			
			for (int i=0; i < 34; i++) 
			{		
				for(int j = 0 ;j<3 ; j++)
				{	
					ImgCards[i][j].recycle();	
					ImgCards[i][j] = null;
				}
			}
			
			ImgCardBack[0].recycle();	
			ImgCardBack[0] = null;
			ImgCardBack[1].recycle();	
			ImgCardBack[1] = null;
			ImgCardBack[2].recycle();	
			ImgCardBack[2] = null;
			ImgCardBack[3].recycle();	
			ImgCardBack[3] = null;
			ImgLoad = false;
		}
	}
	
	/**
	 * Performs 400 swaps of two random positions. r1 can reach 135, so the wall needs at least 136
	 * cards.
	 */
	public void WashCards() {
		for (int i=0; i < 400; i++) {
			Random rnd = new Random();
			int r1 = rnd.nextInt(136);
			int r2 = rnd.nextInt(135);
			Card first = Allcards.get(r1);
			Card second = Allcards.get(r2);
			Allcards.set(r1, second);
			Allcards.set(r2, first);
		}
	}
	
}
