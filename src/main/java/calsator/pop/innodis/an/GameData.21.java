package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_INFO;
import calsator.pop.innodis.an.struct.GAME_OVER_CLICK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;
import calsator.pop.innodis.an.struct.STAGE_SELECT_INFO;

/**
 * This class holds the shared game state and derives positions, hit boxes, grades and stage
 * numbers from it. All pixel values assume the fixed 70-pixel grid used below.
 */
public class GameData {

	/**
	 * This returns the damage box for the army at this block and floor, chosen by its UpgradeNum
	 * and State. BlockNum and Floor must be valid indexes into m_BlockInfo and MapArmy.
	 */
	MYRECT Get_Army_2_3_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();

        // Any UpgradeNum or State not matched below keeps this box at x -10 to -5. Every matched
        // branch starts at x Floor*70 + 113, so for a nonnegative Floor the two never overlap
        // horizontally.
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;

        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                    // Each Floor column is 70 wide starting at x 113, and each block row is 70
                    // tall. For Floor 2, BlockNum 1 this gives left 253, right 308, top 85, bottom
                    // 130.
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 55;
                    Army_DamageBox.top = BlockNum*70 + 15;
                    Army_DamageBox.bottom = Army_DamageBox.top + 45;
                } else
                if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 11) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 50;
                    Army_DamageBox.top = BlockNum*70;
                    Army_DamageBox.bottom = Army_DamageBox.top + 60;
                } else
                if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 50;
                    Army_DamageBox.top = BlockNum*70 + 15;
                    Army_DamageBox.bottom = Army_DamageBox.top + 45;
                }
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = BlockNum*70 + 2 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 11) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = BlockNum*70  -18 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = BlockNum*70 + 2 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 11) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = BlockNum*70 - 22 + 23;
                Army_DamageBox.bottom = Army_DamageBox.top + 58;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = BlockNum*70 - 3 + 13;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            }
        }
        return Army_DamageBox;
    }

    /**
     * This returns the y position used for the first army in a block, chosen by its State.
     */
    int Get_Block_First_Army_2_5_Left_Side(int FirstArmyBlock, int MonFloor) {
        // Returns 0 for any State not listed. It also returns 0 for State 4 when the attack frame
        // is outside 0..9.
        int Army_nY = 0;
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3) {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                // All three upgrade levels use the same offset, -4. An UpgradeNum outside 1..3
                // leaves 0.
                Army_nY = FirstArmyBlock*70 - 4;
            } else
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = FirstArmyBlock*70 - 4;
            } else
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = FirstArmyBlock*70 - 4;
            }
        } else
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4) {
            // Only the returned frame number is used here, so null is passed where the other
            // callers supply a MyInt.
            int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            if(Army_Attack_AniNum >= 0 && Army_Attack_AniNum <= 7) {
                    Army_nY = FirstArmyBlock*70 - 13;
            } else
            if(Army_Attack_AniNum >= 8 && Army_Attack_AniNum <= 9) {
                    Army_nY = FirstArmyBlock*70 - 13 + 35;
            }
        } else
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6) {
            Army_nY = FirstArmyBlock*70 + 8;
        } else
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5) {
            Army_nY = FirstArmyBlock*70;
        }
        return Army_nY;
    }

    /**
     * This works like Get_Army_2_3_DamageBox, except that State 4 also varies the box by the
     * current attack animation frame.
     */
    MYRECT Get_Army_2_5_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();
        // The callee fills this value, but only AniNum is read in this method.
        MyInt TotalAniTime = new MyInt();

        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;

        int AniNum;
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 110;
                Army_DamageBox.top = BlockNum*70 - 4 + 16;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                // The attack frame picks the box shape. A frame outside 0..9 keeps the default
                // off-grid box.
                AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);
                if(AniNum >= 0 && AniNum <= 1) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 110;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 93;
                } else
                if(AniNum == 2) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 69;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 110;
                } else
                if(AniNum >= 3 && AniNum <= 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 80;
                    Army_DamageBox.top = BlockNum*70 - 12 + 5;
                    Army_DamageBox.bottom = Army_DamageBox.top + 103;
                } else
                if(AniNum >= 7 && AniNum <= 9) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = BlockNum*70 - 12 + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 75;
                }
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 90;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 110;
                Army_DamageBox.top = BlockNum*70 - 4 + 16;
                Army_DamageBox.bottom = Army_DamageBox.top + 66;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor,TotalAniTime);
                if(AniNum >= 0 && AniNum <= 1) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 110;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 93;
                } else
                if(AniNum == 2) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 69;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 110;
                } else
                if(AniNum >= 3 && AniNum <= 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 80;
                    Army_DamageBox.top = BlockNum*70 - 12 + 5;
                    Army_DamageBox.bottom = Army_DamageBox.top + 103;
                } else
                if(AniNum >= 7 && AniNum <= 9) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = BlockNum*70 - 12 + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 75;
                }
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 90;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 110;
                Army_DamageBox.top = BlockNum*70 - 4 + 16;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor,TotalAniTime);
                if(AniNum >= 0 && AniNum <= 1) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 110;
                    Army_DamageBox.top = BlockNum*70 - 15 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 90;
                } else
                if(AniNum == 2) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 70;
                    Army_DamageBox.top = BlockNum*70 - 15 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 110;
                } else
                if(AniNum >= 3 && AniNum <= 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 80;
                    Army_DamageBox.top = BlockNum*70 - 15 + 5;
                    Army_DamageBox.bottom = Army_DamageBox.top + 120;
                } else
                if(AniNum >= 7 && AniNum <= 9) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = BlockNum*70 - 15 + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 90;
                }
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 90;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            }
        }

        return Army_DamageBox;

    }

	int Get_Grad_Info(int Score, int Level, int Constellation) {
        int i;
        int Grad;

        // Level is 1-based, so Level 0 would index -1 and throw. The grade is judged on the score
        // minus that level's bonus.
        i = Score-Def.StageLevelBonusAry[Level-1];

        // The grade runs from 1 for the highest adjusted score to 5 for the lowest. For
        // Constellation 1, an adjusted score of 800 is at least 750 but below 850, so it gives 3.
        if(Constellation == 1) {
		    if(i < 700)					Grad = 5;
		    else if(i < 750)	Grad = 4;
		    else if(i < 850)	    Grad = 3;
		    else if(i < 1000)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 2) {
		    if(i < 800)					Grad = 5;
		    else if(i < 950)	Grad = 4;
		    else if(i < 1100)	    Grad = 3;
		    else if(i < 1300)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 3) {
		    if(i < 900)					Grad = 5;
		    else if(i < 1100)	Grad = 4;
		    else if(i < 1300)	    Grad = 3;
		    else if(i < 1500)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 4) {
		    if(i < 1500)					Grad = 5;
		    else if(i < 2000)	Grad = 4;
		    else if(i < 2600)	    Grad = 3;
		    else if(i < 3000)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 5) {
		    if(i < 1800)					Grad = 5;
		    else if(i < 2300)	Grad = 4;
		    else if(i < 3000)	    Grad = 3;
		    else if(i < 3500)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 6) {
		    if(i < 2000)					Grad = 5;
		    else if(i < 2800)	Grad = 4;
		    else if(i < 3500)	    Grad = 3;
		    else if(i < 4000)	    Grad = 2;
		    else							Grad = 1;
        } else {
		    // Constellation 7 and any other unlisted value use the same thresholds as
		    // Constellation 2.
		    if(i < 800)					Grad = 5;
		    else if(i < 950)	Grad = 4;
		    else if(i < 1100)	    Grad = 3;
		    else if(i < 1300)	    Grad = 2;
		    else							Grad = 1;
        }

        return Grad;
    }

	/**
	 * This resets the constellation screen: it finds the first uncleared stage among the 11 and
	 * randomizes the animation start times. m_StageRunInfo and StageAniTime need at least 11
	 * entries.
	 */
	void Set_Constellation_Select_Info() {

        m_ConstellationSelectInfo.Select_Constellation = 0;
        m_ConstellationSelectInfo.StartStageNum = 0;
        m_ConstellationSelectInfo.AniTime = 0;
        int i;
        for(i = 0; i < 11; i++) {
            // A stage with no positive high score in any of the three slots counts as not yet
            // cleared. It gets -10 instead of a random animation start.
            if(
            m_StageRunInfo[i].HighScore[0] <= 0 &&
            m_StageRunInfo[i].HighScore[1] <= 0 &&
            m_StageRunInfo[i].HighScore[2] <= 0) {
                m_ConstellationSelectInfo.StageAniTime[i] = -10;
                // StartStageNum is 1-based, so 0 means "not yet found". Only the first uncleared
                // stage is recorded.
                if(m_ConstellationSelectInfo.StartStageNum == 0) {
                    m_ConstellationSelectInfo.StartStageNum = i + 1;
                    if(m_ConstellationSelectInfo.StartStageNum > 11)
                        m_ConstellationSelectInfo.StartStageNum = 11;
                }
            } else
                m_ConstellationSelectInfo.StageAniTime[i] = MyRand()%1500;
        }
        int j;
        // This fills a 6 by 12 table of random star animation offsets.
        // m_ConstellationSelectInfo.StageNumStarAniTime must be at least that size.
        for(i = 0; i < 6; i++) {
            for(j = 0; j < 12; j++) {
                m_ConstellationSelectInfo.StageNumStarAniTime[i][j] = MyRand()%2000;
            }
        }
        // When every one of the 11 stages has a score, StartStageNum becomes 12, one past the last
        // stage checked.
        if(m_ConstellationSelectInfo.StartStageNum == 0)
            m_ConstellationSelectInfo.StartStageNum = 12;
    }

	/**
	 * This opens the item shop with CurSelItem both selected and highlighted in the list. The
	 * description window shows first, and the list window is hidden.
	 */
	void Set_ItemShop_Select_Info(int CurSelItem, int GameStage) {
        m_ItemShopSelectInfo.Select_ItemShop = 7464;
        m_ItemShopSelectInfo.First_List_Item = 0;//리스트 윈도우에서 최상단에 표시된 아이템의 인덱스번호
        m_ItemShopSelectInfo.Current_Select_Item = CurSelItem;//현재 선택된 아이템의 인덱스
        m_ItemShopSelectInfo.Current_List_Item = CurSelItem;
        m_ItemShopSelectInfo.bScroll_Moving = false;
        m_ItemShopSelectInfo.bIsItemShopPopUpRun = false;
        m_ItemShopSelectInfo.Select_ItemShopPopUp = 0;

        // ItemShop_ItemCount must be nonzero before this call, or the division throws
        // ArithmeticException. The integer division truncates per item, so with 10 items each step
        // is 33, and CurSelItem 3 gives nWidth 99, left 246 and right 307. A higher selection
        // moves the button further left.
        int nWidth = (334/m_ItemShopSelectInfo.ItemShop_ItemCount)*CurSelItem;
        // The scroll button is 61 wide and sits on the fixed row from y 469 to 481.
        m_ItemShopSelectInfo.rt_ScrollButton.left = 345 - nWidth;
        m_ItemShopSelectInfo.rt_ScrollButton.right = m_ItemShopSelectInfo.rt_ScrollButton.left + 61;
        m_ItemShopSelectInfo.rt_ScrollButton.top = 469;
        m_ItemShopSelectInfo.rt_ScrollButton.bottom = 481;
        // This records the stage to return to when the shop closes.
        m_ItemShopSelectInfo.Prev_GameStage = GameStage;
        m_ItemShopSelectInfo.bDescript_Win = true;
        m_ItemShopSelectInfo.bList_Win = false;
    }

	/**
	 * This restarts the game-over animation from time 0 and the first rotation.
	 */
	void Set_GameOver_Click_Info() {
        m_GameOverClickInfo.AniTime = 0.0F;
        m_GameOverClickInfo.RotationIdx = 0;
    }

	void Set_GamePlay_Info_StageNum_By_StageSelect() {

        // The offsets are cumulative stage counts, so the constellations hold 5, 7, 10, 12, 13 and
        // 15 stages before Constellation 7. For Constellation 3 with Select_Stage 4, StageNum is
        // 16.
        if(m_StageSelectInfo.Constellation == 1) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage;
        } else if(m_StageSelectInfo.Constellation == 2) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 5;
        } else if(m_StageSelectInfo.Constellation == 3) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 12;
        } else if(m_StageSelectInfo.Constellation == 4) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 22;
        } else if(m_StageSelectInfo.Constellation == 5) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 34;
        } else if(m_StageSelectInfo.Constellation == 6) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 47;
        } else if(m_StageSelectInfo.Constellation == 7) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 62;
        }

        // This copy runs even when Constellation matched no branch above. In that case StageNum
        // keeps its previous value.
        m_GamePlayInfo.Constellation = m_StageSelectInfo.Constellation;
    }

	BLOCK_INFO[] m_BlockInfo;
	STAGE_RUN_INFO[] m_StageRunInfo;
	GAME_PLAY_INFO m_GamePlayInfo;
	STAGE_SELECT_INFO m_StageSelectInfo;
	CONSTELLATION_SELECT_INFO m_ConstellationSelectInfo;
	ITEMSHOP_SELECT_INFO m_ItemShopSelectInfo;
	GAME_OVER_CLICK_INFO m_GameOverClickInfo;
}
