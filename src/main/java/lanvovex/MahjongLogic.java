/*
 * Mahjong rules and a simple computer opponent, working on each player's HandList and DeathList
 * tiles. Tile ids 0..26 are three suits of nine ranks (rank is id%9), and ids from 27 up are honor
 * tiles. AI_GetCheckCard answers another player's discard by filling button_State through the eat,
 * meet, gang and win tests, and AI_GetThrowCard picks a discard index through a fixed order of
 * heuristic passes. Win detection turns the tiles into a 38-slot count array and tries seven
 * pairs, then the thirteen-terminal shape, then the recursive set search in Hu. Hu leaves the
 * chosen pair's slot in the shared static JIANG, which the scoring flags read afterwards, and
 * ReSortOut and SortOut sort the tiles and position them through GraphicsUtil.
 */
package lanvovex;

import java.util.Collections;
import java.util.Random;

/**
 * 麻将牌型判断与AI出牌逻辑
 */
public class MahjongLogic {

    /**
     * Slot in the count array of the pair that Hu picked, or -1 while no pair is picked. IsCanWin
     * sets it to -1 before calling Hu and then reads it to leave the pair out of set counts.
     * Because it is static, it is one value for all players and reflects the most recent IsCanWin
     * call. Seven-pairs and thirteen-terminal wins skip Hu, so it stays -1 for them.
     */
    public static int JIANG = 0;

    /**
     * 对别人出的牌判断
     *
     * @param Uperson 判断对象
     * @param check_p 判断的牌
     */
    public static void AI_GetCheckCard(MahjongPlayer Uperson, Card check_p) {
        // Each test writes 1 or 0. Ai_IsEatCard also fills eat_mode, and the chi branch below
        // narrows that to a single mode.
        Uperson.button_State[0] = Ai_IsEatCard(Uperson, check_p); //吃的判断
        Uperson.button_State[1] = IsMeetCard(Uperson, check_p);   //碰的判断
        Uperson.button_State[2] = IsGangCard(Uperson, check_p);   //杠的判断
        // IsWinCard goes through IsCanWin, which also raises scoring flags on the player when the
        // discard completes a hand.
        Uperson.button_State[3] = IsWinCard(Uperson, check_p);    //胡的判断
        Uperson.button_State[4] = 0;   //听牌的判断（暂时永远0）

        // Only the highest-priority available action is promoted to 2, in the order win, gang,
        // meet, eat; lower actions that tested true stay at 1.
        if (Uperson.button_State[0] == 1 || Uperson.button_State[1] == 1 || Uperson.button_State[2] == 1 || Uperson.button_State[3] == 1) {   //如果有动作


            if (Uperson.button_State[3] == 1) Uperson.button_State[3] = 2;
            else if (Uperson.button_State[2] == 1) Uperson.button_State[2] = 2;
            else if (Uperson.button_State[1] == 1) {
                Uperson.button_State[1] = 2;
                //有相邻牌时随机放弃碰
                if (Integer.parseInt(check_p.type) < 3 && (
                        (check_p.id % 9 + 1 <= 8 && IsHasNum(Uperson, check_p.id + 1) == 1) || (check_p.id % 9 - 1 >= 0 && IsHasNum(Uperson, check_p.id - 1) == 1))) {

                    // This needs a suited tile (type below 3) with exactly one copy of a
                    // neighbouring rank in hand. The guards keep the neighbours in suit: id%9+1<=8
                    // allows id+1 only up to rank 7, and id%9-1>=0 allows id-1 only from rank 1.
                    // nextInt(100) yields 0..99 and only 51..99 pass, so the pung is dropped 49
                    // times in 100.
                    if (new Random().nextInt(100) > 50) {
                        // The eat branch is an else-if, so dropping the pung does not promote eat;
                        // button_State[0] may still read 1.
                        Uperson.button_State[1] = 0;
                    } //把碰取消
                }

            } else if (Uperson.button_State[0] == 1) {
                // eat_mode[0] means the hand holds id-1 and id-2, [2] means id+1 and id+2, and [1]
                // means id-1 and id+1. The first true flag in the order 0, 2, 1 is kept and the
                // other two are cleared. Example: holding id-1, id-2 and id+1 sets [0] and [1],
                // and [0] is kept.
                if (Uperson.eat_mode[0]) {
                    Uperson.button_State[0] = 2;
                    Uperson.eat_mode[1] = false;
                    Uperson.eat_mode[2] = false;
                } else if (Uperson.eat_mode[2]) {
                    Uperson.button_State[0] = 2;
                    Uperson.eat_mode[0] = false;
                    Uperson.eat_mode[1] = false;
                } else if (Uperson.eat_mode[1]) {
                    Uperson.button_State[0] = 2;
                    Uperson.eat_mode[0] = false;
                    Uperson.eat_mode[2] = false;
                } else {
                    Uperson.button_State[0] = 0;
                    Uperson.eat_mode[0] = false;
                    Uperson.eat_mode[1] = false;
                    Uperson.eat_mode[2] = false;
                }
                // IsHasNum counts exact copies, so this veto applies only when a single copy of
                // the discard is held.
                if( IsHasNum(Uperson,check_p.id)==1 ){ //1个同牌一定不会吃
                    Uperson.button_State[0] = 0;
                    Uperson.eat_mode[0] = false;
                    Uperson.eat_mode[1] = false;
                    Uperson.eat_mode[2] = false;
                }
                // Chi is also dropped when the rank is 3 or more and the hand holds exactly one
                // tile three ranks lower, or below 6 and one three ranks higher. With those rank
                // guards, id-3 and id+3 stay inside the suit.
                if ( Uperson.button_State[0]==2&&(check_p.id%9>2&& IsHasNum(Uperson,check_p.id-3)==1) ) {
                    Uperson.button_State[0] = 0;
                    Uperson.eat_mode[0] = false;
                    Uperson.eat_mode[1] = false;
                    Uperson.eat_mode[2] = false;
                }
                if (Uperson.button_State[0] ==2&&(check_p.id%9<6&& IsHasNum(Uperson,check_p.id+3)==1)) {
                    Uperson.button_State[0] = 0;
                    Uperson.eat_mode[0] = false;
                    Uperson.eat_mode[1] = false;
                    Uperson.eat_mode[2] = false;
                }
            }

        }
    }


    /**
     * 选择要打出的牌
     *
     * @param person
     * @return 手牌下标
     */
    public static int AI_GetThrowCard(MahjongPlayer person) {
        // The passes run in a fixed order, from the most expendable pattern down. Each pass scans
        // the hand from the last index to the first and returns the first match, so later
        // positions win ties. Suited passes branch on edge ranks (0, 1, 7, 8) so that neighbour
        // lookups stay inside the tile's suit, and IsHasNum gives 0 for absent ids.
        int i = 0;

        //单张字牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 1: an honor tile (id 27 or more) held exactly once. Honors never take part in
            // runs in Hu or the eat tests, so a lone honor goes first.
            if (person.HandList.get(i).id >= 27 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
        }

        //孤张：左右两格内都没有相邻牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 2: a single suited tile with nothing within two ranks on either in-suit side.
            // Rank 8 looks only down and rank 0 only up; rank 7 skips +2 and rank 1 skips -2.
            // Example: id 4 held once, with ids 2, 3, 5 and 6 all absent, is returned.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id - 2) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id + 2) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 7) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 &&IsHasNum(person, person.HandList.get(i).id + 1) == 0&&IsHasNum(person, person.HandList.get(i).id - 2) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 &&IsHasNum(person, person.HandList.get(i).id + 1) == 0&&IsHasNum(person, person.HandList.get(i).id + 2) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id - 2) == 0 && IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id + 2) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                }
            }
        }


        //孤张：左右紧邻都没有牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 3: a single whose immediate neighbours are both absent, even if a tile two
            // ranks away is held. Example: id 4 with id 6 held but ids 3 and 5 absent.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1)  return i;
                }  else if (person.HandList.get(i).id % 9 == 7) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 &&IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 &&IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                }
            }
        }

        //四连张中多出的一张
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 4: a tile that begins a run of four singles, where it and the next three ranks
            // are each held once and the fifth is absent. Ranks below 5 look upward and ranks 5
            // and up look downward, so id±4 stays in suit. Example: ids 1, 2, 3, 4 once each with
            // id 5 absent returns id 1 and keeps 2-3-4.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 < 5) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 1 && IsHasNum(person, person.HandList.get(i).id + 2) == 1 && IsHasNum(person, person.HandList.get(i).id + 3) == 1 && IsHasNum(person, person.HandList.get(i).id + 4) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1)
                        return i;
                } else if (person.HandList.get(i).id % 9 >= 5) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 1 && IsHasNum(person, person.HandList.get(i).id - 2) == 1 && IsHasNum(person, person.HandList.get(i).id - 3) == 1 && IsHasNum(person, person.HandList.get(i).id - 4) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1)
                        return i;
                }
            }
        }

        //对子且一侧没有紧邻牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 5: a pair with an empty neighbour on one side. Rank 8 tests id-1, middle ranks
            // test id-1 and id-2 together, and ranks 0, 1 and 7 test id+1.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                } else if (person.HandList.get(i).id % 9 == 7) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                } else {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id - 2) == 0 && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                }
            }
        }

        //对子且附近缺牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 6: a looser form of pass 5, taking a pair when any one in-suit tile within two
            // ranks is missing. For a middle rank, any of id-2, id-1, id+1, id+2 absent is enough.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 0||IsHasNum(person, person.HandList.get(i).id - 2) == 0) && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                }else if(person.HandList.get(i).id%9==0){
                    if((IsHasNum(person, person.HandList.get(i).id + 1) == 0 || IsHasNum(person, person.HandList.get(i).id+2) == 0) && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                }else if(person.HandList.get(i).id%9==7) {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 0 || IsHasNum(person, person.HandList.get(i).id +1)==0 || IsHasNum(person, person.HandList.get(i).id - 2) == 0) && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                }else if(person.HandList.get(i).id%9==1) {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 0 || IsHasNum(person, person.HandList.get(i).id +1)==0 || IsHasNum(person, person.HandList.get(i).id +2) == 0) && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                }else  {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 0 || IsHasNum(person, person.HandList.get(i).id-2)==0||IsHasNum(person, person.HandList.get(i).id + 1) == 0||IsHasNum(person, person.HandList.get(i).id + 2) == 0) && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                }
            }
        }

        //单张且紧邻有对子
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 7: a single beside a pair. Middle ranks need pairs on both sides, e.g. id 4
            // once with ids 3 and 5 twice each; ranks 0, 1 and 7 test only id+1, and rank 8 only
            // id-1.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) == 2&&IsHasNum(person,person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if ((IsHasNum(person, person.HandList.get(i).id + 1) == 2) && IsHasNum(person, person.HandList.get(i).id ) == 1) return i;
                }  else if (person.HandList.get(i).id % 9 == 7) {
                    if((IsHasNum(person, person.HandList.get(i).id + 1) == 2)&&IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 2 && IsHasNum(person, person.HandList.get(i).id ) == 1) return i;
                } else {
                    if (IsHasNum(person, person.HandList.get(i).id - 1) ==2&&IsHasNum(person, person.HandList.get(i).id + 1) == 2 && IsHasNum(person, person.HandList.get(i).id ) == 1) return i;
                }
            }
        }
        //单张且附近有对子
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 8: a single with a pair anywhere within two in-suit ranks, e.g. id 4 once with
            // id 6 twice.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 2||IsHasNum(person, person.HandList.get(i).id - 2) == 2) && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if ((IsHasNum(person, person.HandList.get(i).id + 1) == 2 || IsHasNum(person, person.HandList.get(i).id + 2) == 2) && IsHasNum(person, person.HandList.get(i).id ) == 1) return i;
                }  else if (person.HandList.get(i).id % 9 == 7) {
                        if ((IsHasNum(person, person.HandList.get(i).id - 1) == 2||IsHasNum(person, person.HandList.get(i).id + 1) == 2||IsHasNum(person, person.HandList.get(i).id - 2) == 2) && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                        if ((IsHasNum(person, person.HandList.get(i).id - 1) == 2||IsHasNum(person, person.HandList.get(i).id + 1) == 2||IsHasNum(person, person.HandList.get(i).id + 2) == 2) && IsHasNum(person, person.HandList.get(i).id ) == 1) return i;
                } else {
                        if ((IsHasNum(person, person.HandList.get(i).id - 1) ==2||IsHasNum(person, person.HandList.get(i).id - 2) ==2||IsHasNum(person, person.HandList.get(i).id + 1) ==2||IsHasNum(person, person.HandList.get(i).id + 2) ==2) && IsHasNum(person, person.HandList.get(i).id ) == 1) return i;
                }
            }
        }
        //对子且已能与相邻牌组成顺子
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 9: a pair that also forms a run with two single neighbours, such as id 4 twice
            // with ids 2 and 3 once each. Throwing one copy keeps the run 2-3-4.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 1&&IsHasNum(person, person.HandList.get(i).id - 2) == 1) && (IsHasNum(person, person.HandList.get(i).id) == 2)) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if ((IsHasNum(person, person.HandList.get(i).id + 1) == 1&&IsHasNum(person, person.HandList.get(i).id + 2) == 1) && (IsHasNum(person, person.HandList.get(i).id) == 2)) return i;
                } else if (person.HandList.get(i).id % 9 == 7) {
                    if(((IsHasNum(person, person.HandList.get(i).id+1) == 1&&IsHasNum(person, person.HandList.get(i).id - 1) == 1 )||(IsHasNum(person, person.HandList.get(i).id-2) == 1&&IsHasNum(person, person.HandList.get(i).id - 1) == 1))&& IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                    if (((IsHasNum(person, person.HandList.get(i).id + 1) == 1&&IsHasNum(person, person.HandList.get(i).id - 1) == 1) ||( IsHasNum(person, person.HandList.get(i).id + 1) == 1&&IsHasNum(person, person.HandList.get(i).id + 2) == 1)) && IsHasNum(person, person.HandList.get(i).id) == 2) return i;
                } else {
                    if (((IsHasNum(person, person.HandList.get(i).id - 1) == 1&&IsHasNum(person, person.HandList.get(i).id - 2) == 1)||( IsHasNum(person, person.HandList.get(i).id - 1) == 1&&IsHasNum(person, person.HandList.get(i).id + 1) == 1)||( IsHasNum(person, person.HandList.get(i).id + 1) == 1&&IsHasNum(person, person.HandList.get(i).id + 2) == 1)) && IsHasNum(person, person.HandList.get(i).id) == 2)
                        return i;
                }
            }
        }
        //单张且紧邻都没有牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 10: a single with no held tile on either immediate in-suit side.
            if (person.HandList.get(i).id < 27)
                if (person.HandList.get(i).id % 9 == 8) {
                    if ((IsHasNum(person, person.HandList.get(i).id - 1) == 0) && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if ((IsHasNum(person, person.HandList.get(i).id + 1) == 0) && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 7) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 &&IsHasNum(person, person.HandList.get(i).id - 1) == 0&& IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 1) {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 &&IsHasNum(person, person.HandList.get(i).id - 1) == 0&& IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else {
                    if (IsHasNum(person, person.HandList.get(i).id + 1) == 0 && IsHasNum(person, person.HandList.get(i).id - 1) == 0 && IsHasNum(person, person.HandList.get(i).id) == 1) {
                        return i;
                    }
                }

        }


        //单张的幺九牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 11: any single of rank 0 or 8, whatever its neighbours.
            if (person.HandList.get(i).id < 27) {
                if (person.HandList.get(i).id % 9 == 8) {
                    if (IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                } else if (person.HandList.get(i).id % 9 == 0) {
                    if (IsHasNum(person, person.HandList.get(i).id) == 1) return i;
                }
            }
        }
        //单张且一侧缺紧邻牌
        for (i = person.HandList.size() - 1; i >= 0; i--) {
            // Pass 12: a single of rank 1..7 that lacks a neighbour on at least one side. If no
            // pass matches, the last index is thrown, which is -1 for an empty hand.
            if (person.HandList.get(i).id < 27 && person.HandList.get(i).id % 9 != 8 && person.HandList.get(i).id % 9 != 0) {
                if ((IsHasNum(person, person.HandList.get(i).id + 1) == 0 || IsHasNum(person, person.HandList.get(i).id - 1) == 0) && IsHasNum(person, person.HandList.get(i).id) == 1) return i;
            }
        }

        //都不满足就打最后一张
        return person.HandList.size()-1;
    }


    /**
     * Brief:吃的判断
     *
     * @param Uperson:被判断的人
     * @param check_p:判断牌
     * @return 1可以吃 0不能吃；
     */
    public static int Ai_IsEatCard(MahjongPlayer Uperson, Card check_p) {
        // A null card returns before the flags are cleared and leaves eat_mode as it was; every
        // other call clears all three modes first, so modes from an earlier discard do not carry
        // over.
        if (check_p == null) {
            return 0;
        }
        Uperson.eat_mode[0] = false;
        Uperson.eat_mode[1] = false;
        Uperson.eat_mode[2] = false;

        // Type 3 marks honor tiles. Name bounds which shapes fit inside the suit, while hand
        // lookups use the id. parseInt throws NumberFormatException if either string is not a
        // decimal integer.
        int check_c_type = Integer.parseInt(check_p.type);
        int check_c_name = Integer.parseInt(check_p.name);
        if (check_c_type == 3) {//是字牌 不能吃;
            return 0;
        }
        // The upper run (id+1, id+2) needs name below 7, so with name 6 the run reaches the suit's
        // last rank.
        if (check_c_name >= 7) {
            Uperson.eat_mode[2] = false;
        } else if (check_c_name < 7) {
            if (IsHas(Uperson, check_p.id + 1) && IsHas(Uperson, check_p.id + 2)) {
                Uperson.eat_mode[2] = true;
            } else Uperson.eat_mode[2] = false;
        }
        // The lower run (id-1, id-2) needs name 2 or more.
        if (check_c_name < 2) {
            Uperson.eat_mode[0] = false;
        } else if (check_c_name >= 2) {
            if (IsHas(Uperson, check_p.id - 1) && IsHas(Uperson, check_p.id - 2)) {
                Uperson.eat_mode[0] = true;
            } else Uperson.eat_mode[0] = false;

        }
        // The middle wait (id-1, id+1) needs name 1..7, because names 0 and 8 lack a neighbour on
        // one side.
        if (check_c_name == 0 || check_c_name == 8) {
            Uperson.eat_mode[1] = false;
        } else {
            if (IsHas(Uperson, check_p.id - 1) && IsHas(Uperson, check_p.id + 1)) {
                Uperson.eat_mode[1] = true;
            } else Uperson.eat_mode[1] = false;
        }

        // Several modes can be true at once; AI_GetCheckCard later keeps only one of them.
        if (Uperson.eat_mode[2] == false && Uperson.eat_mode[0] == false && Uperson.eat_mode[1] == false)
            return 0;
        else
            return 1;//返回可以吃
    }

    /**
     * Returns the index of the first hand tile whose id equals name, or -1 if none. The argument
     * is a tile id, not the Card name field.
     */
    public static int GetI(MahjongPlayer user, int name) {
        int i;
        for (i = 0; i < user.HandList.size(); i++) {
            if (user.HandList.get(i).id == name) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With turns 0 and 1, both GetLastTurn and GetNextTurn toggle; other values just move by one.
     */
    public static int GetLastTurn(int turn) {
        if (turn == 0) {
            return 1;
        }
        return turn - 1;
    }

    /**
     * Only 1 wraps, to 0, so GetNextTurn(2) gives 3.
     */
    public static int GetNextTurn(int turn) {
        if (turn == 1) {
            return 0;
        }
        return turn + 1;
    }

    /**
     * 刻子，顺子的算法（胡的第一步）
     *
     * @param m
     * @return
     */
    public static int Hu(int m[]) {
        // Backtracking search that removes quads, triplets, one pair or runs from m and undoes
        // each removal when the recursion fails, so m is restored whenever it returns 0. On
        // success it returns with the sets still removed, which is why IsCanWin rebuilds m before
        // reading it again. A pair can only be taken while JIANG is -1, so at most one pair is
        // used.
        if (Remain(m) == 0) {//如果剩余0张就能胡了
            return 1;
        }
        for (int i = 1; i < 38; i++) {
            if (m[i] == 0) {
                continue;
            }
            // A slot holding all four copies can be consumed whole as one set.
            if (m[i] == 4) {
                m[i] = 0;
                if (Hu(m) == 1) return 1;
                else m[i] = 4;
            }
            // With four copies this keeps one tile back for a pair or a run.
            if (m[i] >= 3) {
                m[i] -= 3;
                if (Hu(m) == 1) return 1;
                else m[i] += 3;
            }//刻子
            // JIANG goes back to -1 on failure so that a later slot can be tried as the pair.
            if (JIANG == -1 && m[i] >= 2) {
                JIANG = i;
                m[i] -= 2;
                if (Hu(m) == 1) return 1;
                else m[i] += 2;
                JIANG = -1;
            }//将
            // Slots above 30 hold honor tiles, which cannot start runs, so an honor slot that fits
            // no triplet or pair ends the branch.
            if (i > 30) return 0;
            // Slot i is rank+1 within its suit, so i%10 of 8 or 9 is rank 7 or 8. Those cannot
            // start a run, and slot 9 would otherwise reach slot 11 of the next suit. Example:
            // slots 7, 8, 9 (ids 6, 7, 8) form a run.
            if (i % 10 != 8 && i % 10 != 9 && m[i + 1] > 0 && m[i + 2] > 0) {
                m[i]--;
                m[i + 1]--;
                m[i + 2]--;
                if (Hu(m) == 1) {
                    return 1;
                } else {
                    m[i]++;
                    m[i + 1]++;
                    m[i + 2]++;
                }
            }//顺子
        }
        // Returns 0 when no removal at any slot leads to an empty array.
        return 0;
    }

    /**
     * Brief:能否胡牌的检测，同时标记番型
     *
     * @param wait_p 检测者
     * @param _card  检测牌
     * @return 1能胡 0不能胡
     */
    public static int IsCanWin(MahjongPlayer wait_p, Card _card) {
        // BOOL becomes 1 if seven pairs, the thirteen-terminal shape or Hu accepts the tiles.
        // Qidui and Shisanyao are set on the player when their shapes match, and Hu runs only if
        // neither did.
        int BOOL = 0;
        int m[] = new int[38];
        int hands = wait_p.HandList.size();
        for (int _i = 0; _i < hands; _i++) {
            // Slot = id/9*10 + id%9 + 1, so suits fill slots 1..9, 11..19 and 21..29 and honors
            // fill 31..37. Slots 0, 10, 20 and 30 stay empty, which stops runs from bridging
            // suits. Example: id 13 gives 1*10 + 4 + 1 = 15.
            int a = wait_p.HandList.get(_i).id / 9 * 10;
            m[wait_p.HandList.get(_i).id % 9 + a + 1]++;
        }
        // A null _card tests the hand alone.
        if (_card != null) {
            int b = _card.id / 9 * 10;
            m[(_card.id % 9) + b + 1]++;//下标0不用，所以+1
        }

        //-------------------成胡检测:
        if (QIDUI(m) == 1) {
            BOOL = 1;
            wait_p.Qidui = true;
        }
        if (SHISANYAO(m) == 1) {
            BOOL = 1;
            wait_p.Shisanyao = true;
        }
        // JIANG is reset right before Hu so the pair search starts empty. If an earlier shape
        // matched, Hu is skipped and JIANG stays -1 for the flag checks.
        JIANG = -1;
        if (BOOL == 0) {
            if (Hu(m) == 1) {
                BOOL = 1;
            } else BOOL = 0;
        }
        if (BOOL == 1) {

            // The scoring flags come from a fresh tally of HandList plus the DeathList melds;
            // _card is not added in this tally.
            for (int i = 0; i < 38; i++) {
                m[i] = 0;
            }//重置
            int hands2 = wait_p.HandList.size();
            for (int _i = 0; _i < hands2; _i++) {
                int a = wait_p.HandList.get(_i).id / 9 * 10;
                m[wait_p.HandList.get(_i).id % 9 + a + 1]++;
            }
            for (int _i = 0; _i < wait_p.DeathList.size(); _i++) {
                int a = wait_p.DeathList.get(_i).id / 9 * 10;
                m[wait_p.DeathList.get(_i).id % 9 + a + 1]++;
            }
            // Dasixi is set when each of slots 31..34 holds three or more, and Dasanyuan when each
            // of 35..37 does.
            if (m[31] >= 3 && m[32] >= 3 && m[33] >= 3 && m[34] >= 3)
                wait_p.Dasixi = true;
            if (m[35] >= 3 && m[36] >= 3 && m[37] >= 3)
                wait_p.Dasanyuan = true;
            int sum = 0;
            for (int i = 0; i < 38; i++) {
                // Sigang is set when exactly four slots, not counting the pair slot, hold four
                // copies each.
                if (m[i] == 4 && JIANG != i) sum++;//四个牌都满足
            }
            if (sum == 4) wait_p.Sigang = true;
            if (!wait_p.Dasixi) {
                int sum2 = 0;
                // Xiaosixi needs three of slots 31..34 holding three or more, with the pair on the
                // fourth of those slots; it is cleared when Dasixi is set.
                for (int i = 31; i < 35; i++) {
                    if (m[i] >= 3 && JIANG != i) sum2++;
                }
                if (sum2 == 3 && JIANG >= 31 && JIANG <= 34)
                    wait_p.Xiaosixi = true;

            } else wait_p.Xiaosixi = false;
            if (!wait_p.Dasanyuan) {
                // Xiaosanyuan needs two of slots 35..37 holding three or more, with the pair in
                // 35..37; this count does not exclude the pair slot.
                sum = 0;
                for (int i = 35; i < 38; i++) {
                    if (m[i] >= 3) sum++;
                }
                if (sum == 2 && JIANG >= 35 && JIANG <= 37)
                    wait_p.Xiaosanyuan = true;
            } else wait_p.Xiaosanyuan = false;

            //-----------------------------
            // 清一色
            wait_p.Qingyise = true;
            // Qingyise tries each suit in turn: only slots 1..9, then only 11..19, then only
            // 21..29. Any tile from slot 30 up breaks all three. Every slot read is logged through
            // GraphicsUtil.addLog.
            for (int i = 10; i < 38; i++) {
                GraphicsUtil.addLog("1-10++++PAI[" + i + "]=" + m[i]);
                if (m[i] > 0) {//有其他牌  失败
                    wait_p.Qingyise = false;
                    GraphicsUtil.addLog("1-10_NO");
                    break;
                }
            }
            // Second try for Qingyise: only suit slots 11..19 may be filled. Both loops run, and
            // either one can clear the flag.
            if (!wait_p.Qingyise) {
                wait_p.Qingyise = true;
                for (int i = 0; i < 10; i++) {
                    GraphicsUtil.addLog("1-10++++PAI[" + i + "]=" + m[i]);
                    if (m[i] > 0) {//有其他牌  失败
                        wait_p.Qingyise = false;
                        GraphicsUtil.addLog("0-10HAS");
                        break;
                    }
                }

                for (int i = 20; i < 38; i++) {
                    GraphicsUtil.addLog("1-10++++PAI[" + i + "]=" + m[i]);
                    if (m[i] > 0) {//有其他牌  失败
                        wait_p.Qingyise = false;
                        GraphicsUtil.addLog("20-38HAS");
                        break;
                    }
                }
            }
            // Third try for Qingyise: only suit slots 21..29 may be filled.
            if (!wait_p.Qingyise) {
                wait_p.Qingyise = true;
                for (int i = 0; i < 20; i++) {
                    GraphicsUtil.addLog("1-10++++PAI[" + i + "]=" + m[i]);
                    if (m[i] > 0) {//有其他牌  失败
                        wait_p.Qingyise = false;
                        GraphicsUtil.addLog("0-20HAS");
                        break;
                    }
                }

                for (int i = 30; i < 38; i++) {
                    GraphicsUtil.addLog("1-10++++PAI[" + i + "]=" + m[i]);
                    if (m[i] > 0) {//有其他牌  失败
                        wait_p.Qingyise = false;
                        GraphicsUtil.addLog("3-30HAS");
                        break;
                    }
                }
            }
            //-------------------------------------
            // 一条龙
            wait_p.Yitiaolong = true;
            // Yitiaolong is set when every slot 1..9, or every slot 11..19, or every slot 21..29
            // holds at least one tile, meaning all nine ranks of one suit are present.
            for (int i = 1; i < 10; i++) {
                if (m[i] == 0) {
                    wait_p.Yitiaolong = false;
                }
            }
            if (!wait_p.Yitiaolong) {
                wait_p.Yitiaolong = true;
                for (int i = 11; i < 20; i++) {
                    if (m[i] == 0) {
                        wait_p.Yitiaolong = false;
                    }
                }
            }
            if (!wait_p.Yitiaolong) {
                wait_p.Yitiaolong = true;
                for (int i = 21; i < 30; i++) {
                    if (m[i] == 0) {
                        wait_p.Yitiaolong = false;
                    }
                }
            }
            //--------------------------------------------------------

            // 碰碰和
            int sum2 = 0;
            // Penpenhe needs four slots other than the pair slot holding three or more; the count
            // is skipped when Dasixi is set.
            if (!wait_p.Dasixi) {
                for (int i = 0; i < 38; i++) {
                    if (m[i] >= 3 && JIANG != i) sum2++;
                }
                if (sum2 == 4) {
                    wait_p.Penpenhe = true;
                }
            }

            //-----------------------------
            // 混一色
            if (!wait_p.Qingyise) {
                // Hunyise is tested only when Qingyise is false. The first try allows slots 1..9
                // plus honors by requiring 10..29 to be empty, the second allows 11..19 plus
                // honors, and the third allows 21..29 plus honors. A tally of honors only passes
                // the first try.
                wait_p.Hunyise = true;
                for (int i = 10; i < 30; i++) {
                    if (m[i] > 0) {//有其他牌  失败
                        wait_p.Hunyise = false;
                        break;
                    }
                }
                if (!wait_p.Hunyise) {
                    wait_p.Hunyise = true;
                    for (int i = 0; i < 10; i++) {
                        if (m[i] > 0) {//有其他牌  失败
                            wait_p.Hunyise = false;
                            break;
                        }
                    }
                    for (int i = 20; i < 30; i++) {
                        if (m[i] > 0) {//有其他牌  失败
                            wait_p.Hunyise = false;
                            break;
                        }
                    }
                }
                if (!wait_p.Hunyise) {
                    wait_p.Hunyise = true;
                    for (int i = 0; i < 20; i++) {
                        if (m[i] > 0) {//有其他牌  失败
                            wait_p.Hunyise = false;
                            break;
                        }
                    }
                }
            }

            // Returns 1 for any accepted shape; the flags carry the scoring detail.
            return 1;
        }
        return 0;
    }


    /**
     * 吃牌判断，同时设置eat_mode
     *
     * @param Uperson
     * @return
     */
    public static int IsEatCard(MahjongPlayer Uperson, Card check_p) {
        // Applies the same tests as Ai_IsEatCard, writing the three eat_mode flags and returning 1
        // when any shape fits.
        if (check_p == null) {
            return 0;
        }
        Uperson.eat_mode[0] = false;
        Uperson.eat_mode[1] = false;
        Uperson.eat_mode[2] = false;

        int check_c_type = Integer.parseInt(check_p.type);
        int check_c_name = Integer.parseInt(check_p.name);
        if (check_c_type == 3) {//是字牌 不能吃;
            return 0;
        }
        if (check_c_name >= 7) {
            Uperson.eat_mode[2] = false;
        } else if (check_c_name < 7) {

            if (IsHas(Uperson, check_p.id + 1) && IsHas(Uperson, check_p.id + 2)) {
                Uperson.eat_mode[2] = true;
            } else Uperson.eat_mode[2] = false;
        }
        if (check_c_name < 2) {
            Uperson.eat_mode[0] = false;
        } else if (check_c_name >= 2) {
            if (IsHas(Uperson, check_p.id - 1) && IsHas(Uperson, check_p.id - 2)) {
                Uperson.eat_mode[0] = true;
            } else Uperson.eat_mode[0] = false;

        }
        if (check_c_name == 0 || check_c_name == 8) {
            Uperson.eat_mode[1] = false;
        } else {
            if (IsHas(Uperson, check_p.id - 1) && IsHas(Uperson, check_p.id + 1)) {
                Uperson.eat_mode[1] = true;
            } else Uperson.eat_mode[1] = false;
        }

        if (Uperson.eat_mode[2] == false && Uperson.eat_mode[0] == false && Uperson.eat_mode[1] == false)
            return 0;
        else
            return 1;//返回可以吃
    }

    /**
     * 杠的判断
     *
     * @param Uperson
     * @return
     */
    public static int IsGangCard(MahjongPlayer Uperson, Card getCard) {//getCard可能为空
        // With a null getCard, the player's own hand is checked for four copies of one id. With a
        // discard, three copies in hand are enough because the discard makes the fourth.
        int type = 4;//自摸有四张牌我们要杠！
        if (getCard != null) {
            type = 3;//别人的就三张
        }
        // Cleared first so that a true value from an earlier call cannot mark a plain gang.
        Uperson.Is_PenGang = false;//不是碰杠
        if (type == 3) {
            if (IsHasNum(Uperson, getCard.id) >= type) {
                return 1;
            }
        } else if (type == 4) {
            int i;
            for (i = 0; i < Uperson.HandList.size(); i++) {
                if (IsHasNum(Uperson, Uperson.HandList.get(i).id) == 4) {
                    return 1;
                }
            }
        }
        // With no discard only: a hand tile whose id already appears three times in DeathList
        // counts as a gang, and Is_PenGang tells the caller which kind was found.
        if (getCard == null) {
            //手里的牌是否已经碰过（碰杠）
            for (int i = 0; i < Uperson.HandList.size(); i++) {
                if (IsHasNumOnDeathList(Uperson, Uperson.HandList.get(i).id) == 3) {
                    Uperson.Is_PenGang = true;
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * @param Uperson
     * @param name
     * @return T/F 有无
     */
    public static boolean IsHas(MahjongPlayer Uperson, int name) {
        // Linear scan by id; an id that no tile carries, such as -1, gives false.
        int size = Uperson.HandList.size();
        for (int i = 0; i < size; i++) {
            if (Uperson.HandList.get(i).id == name) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param Uperson
     * @param name
     * @return int 有牌的数量
     */
    public static int IsHasNum(MahjongPlayer Uperson, int name) {
        // Counts copies of the id. Callers compare against exact counts, so one copy means a
        // single and two mean a pair, and three copies match neither test.
        int size = Uperson.HandList.size();
        int num = 0;
        for (int i = 0; i < size; i++) {
            if (Uperson.HandList.get(i).id == name) {
                num++;
            }
        }
        return num;
    }

    public static int IsHasNumOnDeathList(MahjongPlayer Doperson, int name) {
        // Same count over the DeathList melds, used by the gang check with no discard.
        int size = Doperson.DeathList.size();
        int num = 0;
        for (int i = 0; i < size; i++) {
            if (Doperson.DeathList.get(i).id == name)
                num++;
        }
        return num;
    }


    /**
     * 听牌判断，总是返回false
     *
     * @param person
     * @return
     */
    public static boolean IsListenCard(MahjongPlayer person) {
        // Always false; AI_GetCheckCard sets its listen slot to 0 on its own.
        return false;
    }


    /**
     * 碰的判断
     *
     * @param Uperson
     * @param check_p
     * @return
     */
    public static int IsMeetCard(MahjongPlayer Uperson, Card check_p) {
        // Two copies in hand plus the discard make a pung; three copies also pass.
        if (check_p == null) return 0;//未出牌啥都没有
        if (IsHasNum(Uperson, check_p.id) >= 2) return 1;//杠碰吃之中的碰
        return 0;
    }

    /**
     * 胡的判断
     *
     * @param Uperson
     * @param check_p
     * @return
     */
    public static int IsWinCard(MahjongPlayer Uperson, Card check_p) {
        // Delegates to IsCanWin, which also sets scoring flags on the player when it returns 1.
        return IsCanWin(Uperson, check_p);
    }


    /**
     * 七对的判断
     *
     * @param m
     * @return
     */
    public static int QIDUI(int m[]) {
        // Counts pairs over slots 1..37: a slot of 2 adds one, a slot of 4 adds two, and any other
        // nonzero count stops the scan. Only a total of exactly seven passes. Example: five pairs
        // and one quad give 5 + 2 = 7.
        int num = 0;
        for (int i = 1; i < 38; i++) {
            if (m[i] > 0) {
                if (m[i] == 2) num++;
                else if (m[i] == 4) num += 2;
                else {
                    break;
                }
            }
        }
        if (num == 7) return 1;
        else return 0;
    }

    /**
     * 整理手牌并设置牌的位置
     *
     * @param u_P
     */
    public static void ReSortOut(MahjongPlayer u_P, int NC) {
        // Sorts HandList with TypeNameComparator, then lays out the tiles for seat NC. Seat 0 uses
        // the row at y 242 with melds running leftward from the right edge, and seat 1 uses the
        // bottom edge with melds running from the left. Other NC values get sorting and states but
        // no new positions.
        TypeNameComparator comparator = new TypeNameComparator();
        int i;
        int size1 = u_P.DeathList.size();
        int size2 = u_P.HandList.size();
        if (u_P.HandList.size() > 0) {
            Collections.sort(u_P.HandList, comparator);
        }
        for (i = 0; i < size1; i++) {
            // Meld tiles get state 1 with rear cleared; hand tiles get state 0 below.
            u_P.DeathList.get(i).setState(1);
            u_P.DeathList.get(i).rear = false;
            if (NC == 0) {
                u_P.DeathList.get(i).setLocation(GraphicsUtil.CANVAS_W - (i + 1) * GraphicsUtil.CARD_W[2], 242);
            } else if (NC == 1) {
                u_P.DeathList.get(i).setLocation(i * GraphicsUtil.CARD_W[1], GraphicsUtil.CANVAS_H - GraphicsUtil.CARD_H[1]);
            }
        }
        for (i = 0; i < u_P.HandList.size(); i++) {

            if (NC == 0) {
                // The seat 0 hand is centred in the width left of the melds, starting at (CANVAS_W
                // - melds*CARD_W[2] - hand*CARD_W[1])/2.
                u_P.HandList.get(i).setLocation((GraphicsUtil.CANVAS_W - u_P.DeathList.size() * GraphicsUtil.CARD_W[2] - GraphicsUtil.CARD_W[1] * size2) / 2 + i * GraphicsUtil.CARD_W[1], 242);
            } else if (NC == 1) {
                // The seat 1 hand starts after the melds, measured at CARD_W[2], plus half of the
                // width that remains when the melds are counted at CARD_W[1] and the hand at
                // CARD_W[0].
                u_P.HandList.get(i).setLocation((u_P.DeathList.size() * GraphicsUtil.CARD_W[2]) + (GraphicsUtil.CANVAS_W - u_P.DeathList.size() * GraphicsUtil.CARD_W[1] - GraphicsUtil.CARD_W[0] * size2) / 2 + i * GraphicsUtil.CARD_W[0], GraphicsUtil.CANVAS_H - 58);
            }
            u_P.HandList.get(i).setState(0);
        }
        // Both selections are set to -1, so any index held from before the sort no longer points
        // into the hand.
        u_P.clicked_i = -1;
        u_P.ThrowCard_i = -1;
    }


    /**
     * Total tiles in slots 1..37; slot 0 is skipped because the slot mapping never fills it.
     */
    public static int Remain(int m[]) {
        int num = 0;
        for (int i = 1; i < 38; i++) {
            num += m[i];
        }
        return num;
    }

    /**
     * 十三幺的判断
     *
     * @param m
     * @return
     */
    public static int SHISANYAO(int m[]) {
        // Needs every terminal slot (1, 9, 11, 19, 21, 29) and every honor slot 31..37 present,
        // with at least one of them doubled; counts in other slots are not examined.
        if (m[1] < 1 || m[9] < 1 || m[11] < 1 || m[19] < 1 || m[21] < 1 || m[29] < 1 || m[31] < 1 || m[32] < 1 || m[33] < 1 || m[34] < 1 || m[35] < 1 || m[36] < 1 || m[37] < 1) {
            return 0;
        } else if (m[1] == 2 || m[9] == 2 || m[11] == 2 || m[19] == 2 || m[21] == 2 || m[29] == 2 || m[31] == 2 || m[32] == 2 || m[33] == 2 || m[34] == 2 || m[35] == 2 || m[36] == 2 || m[37] == 2) {
            return 1;
        } else return 0;
    }

    public static void SortOut(MahjongPlayer[] people) {//依次整理每个玩家
        // Each player's array index becomes the NC seat for ReSortOut, so players 0 and 1 get the
        // two layouts.
        int i;int size=people.length;
        for (i=0;i<size;i++) {
            ReSortOut(people[i], i);
        }
    }


    /**
     * 翻转
     * @param person
     */
    public static void overturn(MahjongPlayer person){
        // Toggles rear on every meld tile and hand tile, so a second call restores the previous
        // state.
        int i;
        int SIZE=person.DeathList.size();
        for(i=0;i<SIZE;i++){
            person.DeathList.get(i).rear=!person.DeathList.get(i).rear;
        }
        SIZE=person.HandList.size();
        for(i=0;i<SIZE;i++){
            person.HandList.get(i).rear=!person.HandList.get(i).rear;
        }
    }
}
