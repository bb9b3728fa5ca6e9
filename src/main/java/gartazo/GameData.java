/*
 * Static int fields, all starting at zero and grouped under the inline headings, shared by the
 * whole program with no synchronization and no persistence of their own. TongGuan sets jiqiang to
 * 2 and saves that value through Prefs under "jiqiangdengji".
 */
package gartazo;

public class GameData {
   //战役

    static int xiaoLevel1_2 = 0;
    /**
     * No xiaoLevelN_1 fields exist; each group covers sub-levels 2 to 5 only.
     */
    static int xiaoLevel1_3 = 0;
    static int xiaoLevel1_4 = 0;
    static int xiaoLevel1_5 = 0;

    static int xiaoLevel2_2 = 0;
    static int xiaoLevel2_3 = 0;
    static int xiaoLevel2_4 = 0;
    static int xiaoLevel2_5 = 0;

    static int xiaoLevel3_2 = 0;
    static int xiaoLevel3_3 = 0;
    static int xiaoLevel3_4 = 0;
    static int xiaoLevel3_5 = 0;

    static int xiaoLevel4_2 = 0;
    static int xiaoLevel4_3 = 0;
    static int xiaoLevel4_4 = 0;
    static int xiaoLevel4_5 = 0;

    static int xiaoLevel5_2 = 0;
    static int xiaoLevel5_3 = 0;
    static int xiaoLevel5_4 = 0;
    static int xiaoLevel5_5 = 0;


    //锁武器
    static int jiesuo2 = 0;
    static int jiesuo3 = 0;
    static int jiesuo4 = 0;
    static int jiesuo5 = 0;
    static int jiesuojiqiang = 0;
    static int jiesuohuo = 0;
    static int jiesuodaodan = 0;

    //武器等级
    static int shouqiang = 0;//手枪
    static int jiqiang = 0;//机枪
    static int sandan = 0;
    //子弹
    static int shouqiangZD = 0;
    static int jiqiangZD = 0;
    static int huoZD = 0;
    static int daodanZD = 0;
    static int bishaZD = 0;
    static int sandanZD = 0;
    static int shoulei = 0;//手雷
    //金币
    static int jinqian = 0;
    static int jihuo = 0;

}
