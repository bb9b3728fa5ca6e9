/*
 * Builds three roles. Giving zhang1 200 experience lets one Up call lift it to level 2, so the
 * higher level printed is 2.
 */
package roles;

public class RoleDemo {

	public static void main(String[] args) {
		//创建一个角色
		Role zhang = new Role();
		//查看角色信息
		zhang.Look();
		
		Role zhang1 = new Role();
		Role zhang2 = new Role();
		zhang1.name="天下";
		zhang2.name="地上";
		
		zhang1.Look();
		zhang2.Look();
		
		//经验值
		zhang1.Exp(200);
		zhang1.Up();
		
		
		
		System.out.println( "现在的最高等级是"+zhang1.Gao(zhang1.Level , zhang2.Level) );

	}

}
