/*
 * Holds one seat's mahjong state: the hand, the melded cards (DeathList), the discards (OutList),
 * money and scoring flags, and moves Card objects between these lists. TakeCard draws from the
 * front of the deck into HandList, ThrowCard moves one hand card to OutList, and GetCheck fills
 * button_State so a claim on another seat's discard can follow through EatCard, MeetCard or
 * GangCard. After each discard or meld, MahjongLogic.ReSortOut lays the cards out again. Seat id 0
 * is the computer side and id 1 the local user; clear resets everything between rounds.
 */
package lanvovex;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import java.util.List;
import java.util.Random;
import java.util.Vector;

public class MahjongPlayer {
	List<Card> HandList=new Vector<Card>();//手牌
	/**
	 * Melded cards; paint draws them with State 1, while HandList uses State 0 and OutList uses
	 * State 2.
	 */
	List<Card> DeathList=new Vector<Card>();//死牌
	List<Card> OutList=new Vector<Card>();//出牌
	List<Card> ReceiveCard=new Vector<Card>();//胡牌
	String name;//名字
	Thread GameTipsleepThread=null;//电脑玩家聊天线程
	boolean GameTipsleepThread_end=false;//是否结束了该线程
	int Money=1000;//金钱
	int id=0;//id
	/**
	 * For seat 1, -1 means nothing chosen yet; ThrowCard waits until other code stores a valid
	 * HandList index here.
	 */
	int ThrowCard_i;//(出牌时间 打出的牌 HandList的id)
	int clicked_i=-1;//	当前点击的牌
	/**
	 * Only GetCheck's user branch sets index 4, and only to 1, when any of 0..3 is 1; clear is
	 * what sets it back to 0.
	 */
	int[]button_State=new int[5];//自己当前的判断状态(0吃、1碰、2杠、3胡、总的状态)
	Rect ThrowCardButoon=new Rect(-1, -1, -1, -1);//出牌按钮区域
	/**
	 * Chow variants for a claimed card n: [0] uses n-2 and n-1, [1] uses n-1 and n+1, [2] uses n+1
	 * and n+2.
	 */
	boolean[] eat_mode=new boolean[3];
	int eat_mode_num=0;
	boolean Banker=false;//是否为庄
	boolean Ai=false;
	

	//番型
	boolean Dasixi=false;
	boolean Dasanyuan=false;
	boolean Sigang=false;
	boolean Shisanyao=false;
	boolean Xiaosixi=false;
	boolean Xiaosanyuan=false;
	boolean Qidui=false;
	boolean Qingyise=false;
	boolean Yitiaolong=false;
	boolean Gangshangkaihua=false;
	boolean Penpenhe=false;
	boolean Hunyise=false;
	
	//原子番型
	boolean Angang=false;//暗杠
	boolean  Minggang=false;//明杠
	boolean Zimo=false;//自摸
	boolean Qiangzhijiabei=false;//枪旨加倍
	boolean Tiaopai=false;//调牌 调牌后不能胡出
	
	boolean Is_PenGang=false;//是否是碰杠类型
	public MahjongPlayer() {
		ThrowCard_i=0;
	}
	
	/**
	 * Always returns false; on the user path the call blocks the calling thread until a choice
	 * arrives.
	 */
	public boolean ThrowCard(){
  	  	if(id==0){//电脑打出牌
  	  		if(Ai){
  	  			ThrowCard_i=MahjongLogic.AI_GetThrowCard(this);
  	  			GraphicsUtil.mSound.PlayerSound_Card(HandList.get(ThrowCard_i).id);
	  			Card p=HandList.get(ThrowCard_i);
	  	  		// Computer discards run left to right, e.g. with two cards already out the next is
	  	  		// placed at 140 + 2 * CARD_W[2].
	  	  		p.x=140+ OutList.size()*GraphicsUtil.CARD_W[2];
	  			p.y=293;
	  			p.rear=false;
	  			p.direction=id;
	  			p.State=2;
	  	  		OutList.add(p);
	  	  		HandList.remove(ThrowCard_i);
  	  		}
  	  	}
  	  	if(id==1){//玩家打出牌
            ThrowCard_i = -1;
            final Random mRandom=new Random();
            // Starts a new chat thread only when none is running; it sleeps 5000 to 10999 ms, then
            // shows one of six tips for 5000 ms.
            if ((GameTipsleepThread == null || !GameTipsleepThread.isAlive())&& mRandom.nextInt(100) >= 0) {//休眠线程 说话调节频率
                GameTipsleepThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(mRandom.nextInt(6000) + 5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        GraphicsUtil.view.mGame.mTip.Tip_Show(mRandom.nextInt(6), 0, false,  5000);
                    }
                });
                GameTipsleepThread.start();
            }
            // Spins until ThrowCard_i lies inside HandList, so the index must be set from another
            // thread.
            while(!(ThrowCard_i>=0&&ThrowCard_i<HandList.size()))//电脑等用户出牌
            	Log.v("wat", 	"sec");
	  			Card p=HandList.get(ThrowCard_i);

	  			GraphicsUtil.mSound.PlayerSound_Send();
	  	  		
	  	  		// User discards grow right to left, starting one card width left of x = 660.
	  	  		p.x=660-GraphicsUtil.CARD_W[2]-OutList.size()*GraphicsUtil.CARD_W[2];
	  			p.y=370;
	  			p.rear=false;
	  			p.direction=id;
	  			p.State=2;
	  			OutList.add(p);
	  			HandList.remove(ThrowCard_i);
	  			clicked_i=-1;
		}
  	  	MahjongLogic.ReSortOut(this,id);//排列打出牌
  	  	return false;
  	}
    /**
     * Returns button_State[4]; in AI mode that is whatever AI_GetCheckCard left there.
     */
    public int GetCheck(Card mCard){
	    if(Ai){
	    	MahjongLogic.AI_GetCheckCard(this, mCard);
	    }else{
	    	button_State[0]=MahjongLogic.IsEatCard(this, mCard);
	    	button_State[1]=MahjongLogic.IsMeetCard(this,mCard);
	    	button_State[2]=MahjongLogic.IsGangCard(this,mCard);
	    	button_State[3]=MahjongLogic.IsWinCard(this, mCard);
	    	if(button_State[0]==1||button_State[1]==1||button_State[2]==1||button_State[3]==1)
	    		button_State[4]=1;
	    }
	    return button_State[4];
	}
    /**
     * Recounts from scratch, so the result lies between 0 and 3.
     */
    public int GetEat_mode_num(){
    	eat_mode_num=0;
	    for(int i=0;i<3;i++){
	    	if(eat_mode[i])
	    		eat_mode_num++;
	    }
	    return eat_mode_num;
	}
    /**
     * Resets hands, scoring flags, selection and claim state for a new round; Money, name, id and
     * Ai are kept.
     */
    public boolean clear(){//初始化
	    HandList.clear();
	    DeathList.clear();
	    OutList.clear();
	    ReceiveCard.clear();
	    ThrowCard_i=-1;
	    Banker=false;
	    Dasixi=false;
	    Dasanyuan=false;
	    Sigang=false;
	    Shisanyao=false;
	    Xiaosixi=false;
	    Xiaosanyuan=false;
	    Qidui=false;
	    Qingyise=false;
	    Yitiaolong=false;
	    Gangshangkaihua=false;
	    Penpenhe=false;
	    Hunyise=false;

	    Angang=false;//暗杠
	    Minggang=false;//明杠
	    Zimo=false;//自摸
	    Qiangzhijiabei=false;//枪旨加倍
	    Tiaopai=false;//调牌 调牌后不能胡出
	    
    	button_State[0]=0;
    	button_State[1]=0;
    	button_State[2]=0;
    	button_State[3]=0;
    	button_State[4]=0;
    	ThrowCard_i = -1;
    	clicked_i = -1;
    	eat_mode[0]=false;
    	eat_mode[1]=false;
    	eat_mode[2]=false;
	    return false;
	}
    public void SetName(String mName) {
        name=mName;
    }
    
    /**
     * Places a 124-pixel-wide button above the chosen hand card, from x-46 and from y-105 down to
     * y-15.
     */
    public void SetThrowCardButoon(int i) {
    	ThrowCardButoon.left=HandList.get(i).x-46;
    	ThrowCardButoon.top=HandList.get(i).y-30-60-15;
    	ThrowCardButoon.right=HandList.get(i).x-46+124;
    	ThrowCardButoon.bottom=HandList.get(i).y-30+15;
	}
    int SelectButoon_X=442;
	/**
	 * Each set eat_mode flag runs its block in turn, so exactly one should be set. Cards enter
	 * DeathList in ascending order, e.g. with mode 1 and a claimed id 5 the order is 4, 5, 6, with
	 * 4 and 6 taken from HandList. All flags are then cleared.
	 */
	public boolean EatCard(Card mCard){
		if(Ai)GraphicsUtil.mSound.PlayerSound_Eat();
		GraphicsUtil.addLog("tijiaid="+mCard.State);
		int p;
		Card mcard;
		if(eat_mode[0]){
			p=MahjongLogic.GetI(this,mCard.id-2);
			mcard=HandList.get(p);
			DeathList.add(mcard);
			HandList.remove(p);
			p=MahjongLogic.GetI(this,mCard.id-1);
			mcard=HandList.get(p);
			DeathList.add(mcard);
			HandList.remove(p);
			DeathList.add(mCard);

		}
		if(eat_mode[1]){
			p=MahjongLogic.GetI(this,mCard.id-1);
			mcard=HandList.get(p);
			DeathList.add(mcard);//底牌移入死牌
			HandList.remove(p);//底牌位置
			DeathList.add(mCard);//新增牌移入死牌
			p=MahjongLogic.GetI(this,mCard.id+1);
	  		mcard=HandList.get(p);
	  		DeathList.add(mcard);//底牌2移入死牌
	  		HandList.remove(p);
		}
		if(eat_mode[2]){
			DeathList.add(mCard);
			p=MahjongLogic.GetI(this,mCard.id+1);
	  		mcard=HandList.get(p);
	  		DeathList.add(mcard);
	  		HandList.remove(p);
	  		p=MahjongLogic.GetI(this,mCard.id+2);
	  		mcard=HandList.get(p);
	  		DeathList.add(mcard);
	  		HandList.remove(p);
		}
		eat_mode_num=0;
		eat_mode[0]=false;
    	eat_mode[1]=false;
    	eat_mode[2]=false;
	    MahjongLogic.ReSortOut(this,id);//排列打出牌
		return true;
	}
	/**
	 * Takes two hand cards of the claimed id, looking each one up again after the first removal
	 * shifts indices, and appends them with the claimed card in the middle.
	 */
	public boolean MeetCard(Card mCard){
		if(Ai)GraphicsUtil.mSound.PlayerSound_Meet();
		GraphicsUtil.addLog("tijiaid="+mCard.State);
		Card p;
		int mid=MahjongLogic.GetI(this,mCard.id);
  		p=HandList.get(mid);
  		DeathList.add(p);
  		HandList.remove(mid);
  		DeathList.add(mCard);
  		mid=MahjongLogic.GetI(this,mCard.id);
  		p=HandList.get(mid);
  		DeathList.add(p);
  		HandList.remove(mid);
  		MahjongLogic.ReSortOut(this,id);//排列打出牌
		return true;
	}
	/**
	 * A null card means a kong from the player's own cards and returns false; a claimed card
	 * returns true.
	 */
	public boolean GangCard(Card mCard){
		GraphicsUtil.view.mGame.mTx.Start_Draw(0);
		if(Ai)
			GraphicsUtil.mSound.PlayerSound_Gang();
	  	Card p;
	  	int mid;
	  	if(mCard==null){//暗杠 or 明杠

	  		// Upgrades an existing pung: finds the first hand card whose id already appears three
	  		// times in DeathList and moves that single card.
	  		if(Is_PenGang){
	  			Minggang=true;
	  			Is_PenGang=false;
	  			int gangID=0;
	  			for(int i=0;i<HandList.size();i++){
	  				// If no card matches, gangID stays 0 and the lookup below is made with id 0.
	  				if(3==MahjongLogic.IsHasNumOnDeathList(this, HandList.get(i).id)){
	  					gangID=HandList.get(i).id;
		  				break;
	  				}
	  			}
	  			//移最后一张
	  			mid=MahjongLogic.GetI(this,gangID);
	  			p=HandList.get(mid);
	  			DeathList.add(p);
	  			HandList.remove(mid);
	  			MahjongLogic.ReSortOut(this,id);//排列打出牌
	  			return false;
	  		}else{
	  			// Concealed kong: finds the first id held four times in HandList and moves all
	  			// four copies, looking up the index again after each removal.
	  			Angang=true;
	  			//给岗id
		  		int gangID=0;
		  		for(int i=0;i<HandList.size();i++){
	  				if(4==MahjongLogic.IsHasNum(this, HandList.get(i).id)){
	  					gangID=HandList.get(i).id;
		  				break;
	  				}
	  			}
	  			//移4张
	  			mid=MahjongLogic.GetI(this,gangID);
		  		p=HandList.get(mid);
		  		DeathList.add(p);
		  		HandList.remove(mid);

		  		mid=MahjongLogic.GetI(this,gangID);
		  		p=HandList.get(mid);
		  		DeathList.add(p);
		  		HandList.remove(mid);
		  		
		  		mid=MahjongLogic.GetI(this,gangID);
		  		p=HandList.get(mid);
		  		DeathList.add(p);
		  		HandList.remove(mid);
		  		
		  		mid=MahjongLogic.GetI(this,gangID);
		  		p=HandList.get(mid);
		  		DeathList.add(p);
		  		HandList.remove(mid);
		  		MahjongLogic.ReSortOut(this,id);//排列打出牌
		  		return false;
	  		}
	  		
	  	}else{//明杠
	  		// Claimed kong: three hand copies plus the claimed card, which is the second card
	  		// appended.
	  		Minggang=true;
	  		mid=MahjongLogic.GetI(this,mCard.id);
	  		p=HandList.get(mid);
	  		DeathList.add(p);
	  		HandList.remove(mid);
	  		DeathList.add(mCard);
	  		
	  		mid=MahjongLogic.GetI(this,mCard.id);
	  		p=HandList.get(mid);
	  		DeathList.add(p);
	  		HandList.remove(mid);
	  		
	  		mid=MahjongLogic.GetI(this,mCard.id);
	  		p=HandList.get(mid);
	  		DeathList.add(p);
	  		HandList.remove(mid);
	  		MahjongLogic.ReSortOut(this,id);//排列打出牌
	  		return true;
	  	}
	}
	//自摸
	public boolean TakeCard(CardDeck mCardDeck){
	  	Card p=mCardDeck.Allcards.get(0);
	  	if(id==0){
	  		// Computer draws go face down, half a card's gap to the left of the first hand card.
	  		p.x=HandList.get(0).x-GraphicsUtil.CARD_W[1]-GraphicsUtil.CARD_W[1]/2;
	  		p.y=242;
	  		p.rear=true;
	  		p.clicked=false;
	  		p.direction=id;
	  		p.State=0;
	  	}
	  	if(id==1){
	  		// User draws go face up, half a card's gap to the right of the last hand card.
	  		p.x=HandList.get(HandList.size()-1).x+GraphicsUtil.CARD_W[0]+GraphicsUtil.CARD_W[0]/2;
	  		p.y=422;
	  		p.rear=false;
	  		p.clicked=false;
	  		p.direction=1;
	  		p.State=0;
	  	}
	  	HandList.add(p);
	  	mCardDeck.Allcards.remove(0);
	  	return false;
	}
	/**
	 * Shows every hand card face up at round end; the sound depends on whether this seat is
	 * AI-driven.
	 */
	public boolean Overturn(Card mCard){
		if(Ai)GraphicsUtil.mSound.PlayerSound_Lose();
		else GraphicsUtil.mSound.PlayerSound_Win();
	    clicked_i=-1;
	    ThrowCard_i=-1;
	    	for(int i=0;i<HandList.size();i++){
	    		HandList.get(i).rear = false;//转过来
	    	}
	    return false;
	}
	/**
	 * Draw order is discards, then hand, then melds; State is reset on every frame so each card's
	 * style follows the list it currently sits in.
	 */
	public void paint(Canvas g) {
		for(int i=0;i<OutList.size();i++){
			OutList.get(i).State=2;
	    	OutList.get(i).Paint(g);
	    }
        for(int i=0;i<HandList.size();i++){
        	HandList.get(i).State=0;
        	if(clicked_i==i)
        		HandList.get(i).Paint_Click(g);
        	else
        		HandList.get(i).Paint(g);
        }
	    for(int i=0;i<DeathList.size();i++){
	    	DeathList.get(i).State=1;
	    	DeathList.get(i).Paint(g);
	    }
		
	}

}
