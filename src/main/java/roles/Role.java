package roles;

public class Role {
	String name="新玩家";
	int Hp=100;
	int Level=1;
	int Exp=0;
	int maxLevel=0;
	
	public void Exp(int num)
	{
		this.Exp=this.Exp+num;
	}
	public void Up(){
		// Strictly over 100; each level up uses 100 of it.
		if( this.Exp>100 ){
			this.Exp=this.Exp-100;
			this.Level++;
			System.out.println(this.name+"升级了 现在"+this.Level+"级");
		}
	}
	public int Gao( int levelA , int levelB )
	{
		// On equal levels that shared level is returned.
		if( levelA>=levelB ){
			this.maxLevel=levelA;
		}
		if( levelB>levelA ){
			this.maxLevel=levelB;
		}
		return this.maxLevel;
	}

	public void Look()
	{
		System.out.println("我是"+this.name);
		System.out.println("我现在"+this.Hp+"血"+this.Level+"级");
	}

}
