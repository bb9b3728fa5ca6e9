/*
 * Holds one mahjong tile's id, name, type, position and bitmaps, and draws it onto a Canvas using
 * an image chosen from three fields: rear, direction and State. Paint and Paint_Click pick the
 * same bitmap for each combination, and Paint_Click draws it 30 pixels higher. Each draw stores
 * the drawn bitmap's size in width and height, so getDST and getSRC describe the image last
 * painted. Before the first paint they return zero-size rectangles.
 */
package lanvovex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Card {
	/**
	 * Face-side images. Paint reads indexes 0 to 2, so the array needs at least three entries.
	 */
	Bitmap[] bitmap=null;  //记载图片 正面图片
	/**
	 * Back and side images. Paint reads indexes 0 to 3, so four entries are needed. CardDeck gives
	 * every card the same ImgCardBack array.
	 */
	Bitmap[] back=null; //记载图片 反面及侧身图片
	/**
	 * Top-left drawing position in canvas pixels. getDST starts from this point.
	 */
	int x=0,y=0;
	/**
	 * CardDeck assigns ids 0 to 33, with name id%9 and type id/9.
	 */
	int id = 0; //牌的id
	String name; //牌的名称
	String type; //牌的类型
	/**
	 * Only 0 and 1 select an image set. Any other value makes Paint draw nothing and leaves width
	 * and height unchanged.
	 */
	int direction = 0 ;
	/**
	 * Only 0, 1 and 2 select an image. Any other value draws nothing, as with direction.
	 */
	int State = 0;
	int width,height; //图片的宽高
	/**
	 * True draws from back and false from bitmap. DealCards sets it for each player.
	 */
	boolean rear=true;
	boolean clicked = false;
	
	/**
	 * Stores the given arrays without copying. Cards built by CardDeck therefore share bitmap
	 * objects, and recycling them elsewhere affects every such card.
	 */
	public Card(Bitmap[] bitmap,Bitmap[] back, int id,String name,String type)
	{
		this.bitmap=bitmap;
		this.back=back;
		this.id = id;
		this.name = name;
		this.type = type;
	}
	//得到牌的名称 
	public String  GetName() { return name; }
	//得到牌的种类
	public String  GetType() { return type; }
	//得到牌的id
	public int  GetId() { return id; }
	/**
	 * Chooses one bitmap from rear, direction and State, records its size, then draws it at (x,
	 * y). For example, rear=false, direction=1, State=0 draws bitmap[0].
	 */
	public void Paint(Canvas canvas)
	{

		// Among the back images, direction 0 uses back[2] for State 0 and back[1] otherwise.
		// Direction 1 uses back[3], back[0] and back[1] for States 0, 1 and 2.
		if(rear){
			if(direction == 0){
				if(State == 0){
					width=back[2].getWidth();
					height= back[2].getHeight();
					GraphicsUtil.drawimage(canvas, back[2], x, y);
				}					
				else if(State == 1){
					width=back[1].getWidth();
					height= back[1].getHeight();
					GraphicsUtil.drawimage(canvas, back[1], x, y);
				}
				else if(State == 2){
					width=back[1].getWidth();
					height= back[1].getHeight();
					GraphicsUtil.drawimage(canvas, back[1], x, y);					
				}
			}
			else if(direction == 1){
				if(State == 0){
					width=back[3].getWidth();
					height= back[3].getHeight();
					GraphicsUtil.drawimage(canvas, back[3], x, y);
				}					
				else if(State == 1){
					width=back[0].getWidth();
					height= back[0].getHeight();
					GraphicsUtil.drawimage(canvas, back[0], x, y);
				}
				else if(State == 2){
					width=back[1].getWidth();
					height= back[1].getHeight();
					GraphicsUtil.drawimage(canvas, back[1], x, y);					
				}
			}
			
		}
		else {
			// Face side: direction 0 uses bitmap[1] for State 0 and bitmap[2] for States 1 and 2.
			// Direction 1 simply uses bitmap[State].
			if(direction == 0){
				if(State == 0){
					width=bitmap[1].getWidth();
					height= bitmap[1].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[1], x, y);
				}					
				else if(State == 1){
					width=bitmap[2].getWidth();
					height= bitmap[2].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[2], x, y);
				}
				else if(State == 2){
					width=bitmap[2].getWidth();
					height= bitmap[2].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[2], x, y);					
				}
			}
			else if(direction == 1){
				if(State == 0){
					width=bitmap[0].getWidth();
					height= bitmap[0].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[0], x, y);
				}					
				else if(State == 1){
					width=bitmap[1].getWidth();
					height= bitmap[1].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[1], x, y);
				}
				else if(State == 2){
					width=bitmap[2].getWidth();
					height= bitmap[2].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[2], x, y);					
				}
			}
			
		}
	}
	
	//与Paint相同，但图像上移30像素
	public void Paint_Click(Canvas canvas)
	{

		// The 30-pixel lift applies only to the drawn position. x and y are not changed, so getDST
		// still describes the unraised place.
		if(rear){
			if(direction == 0){
				if(State == 0){
					width=back[2].getWidth();
					height= back[2].getHeight();
					GraphicsUtil.drawimage(canvas, back[2], x, y-30);
				}					
				else if(State == 1){
					width=back[1].getWidth();
					height= back[1].getHeight();
					GraphicsUtil.drawimage(canvas, back[1], x, y-30);
				}
				else if(State == 2){
					width=back[1].getWidth();
					height= back[1].getHeight();
					GraphicsUtil.drawimage(canvas, back[1], x, y-30);					
				}
			}
			else if(direction == 1){
				if(State == 0){
					width=back[3].getWidth();
					height= back[3].getHeight();
					GraphicsUtil.drawimage(canvas, back[3], x, y-30);
				}					
				else if(State == 1){
					width=back[0].getWidth();
					height= back[0].getHeight();
					GraphicsUtil.drawimage(canvas, back[0], x, y-30);
				}
				else if(State == 2){
					width=back[1].getWidth();
					height= back[1].getHeight();
					GraphicsUtil.drawimage(canvas, back[1], x, y-30);					
				}
			}
			
		}
		else {
			if(direction == 0){
				if(State == 0){
					width=bitmap[1].getWidth();
					height= bitmap[1].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[1], x, y-30);
				}					
				else if(State == 1){
					width=bitmap[2].getWidth();
					height= bitmap[2].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[2], x, y-30);
				}
				else if(State == 2){
					width=bitmap[2].getWidth();
					height= bitmap[2].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[2], x, y-30);					
				}
			}
			else if(direction == 1){
				if(State == 0){
					width=bitmap[0].getWidth();
					height= bitmap[0].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[0], x, y-30);
				}					
				else if(State == 1){
					width=bitmap[1].getWidth();
					height= bitmap[1].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[1], x, y-30);
				}
				else if(State == 2){
					width=bitmap[2].getWidth();
					height= bitmap[2].getHeight();
					GraphicsUtil.drawimage(canvas, bitmap[2], x, y-30);					
				}
			}
			
		}
		
	}
	
	
	

	/**
	 * Combines the current position with the last painted size. For example, x=100, y=242 and a
	 * 40x60 image give (100,242)-(140,302).
	 */
	public Rect  getDST() {
		return new Rect(x, y , x+width, y+height);
		}
	//获取图片大小（相对于图片部分区域而言）
	public Rect  getSRC() {
		// Meaningful only after Paint or Paint_Click has set width and height.
		return new Rect(0, 0, width, height);
		}
	//	设置图像坐标
	public void  setLocation(int x,int y) {
		this.x=x;
		this.y=y;
		}
	//设置牌的名称
	public void  setName(String name) {
		this.name=name;
		}

	
	/**
	 * Any int is accepted. Only 0, 1 and 2 make Paint draw something.
	 */
	public void  setState(int State){ this.State=State;}
	
	/**
	 * Changes only x. y is left as it was.
	 */
	public void  setX(int x){this.x=x;}
	
	
}
