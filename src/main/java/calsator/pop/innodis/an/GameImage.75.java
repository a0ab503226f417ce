/*
 * Draws one army unit's attack and beaten animations. Drawing also advances the unit's timers and
 * combat state. Both methods read the unit at m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor] and
 * pick a frame from elapsed time. They then build a source rectangle in the sprite strip and a
 * screen rectangle from row, floor and map scroll, draw it, and add an HP bar. The attack method
 * fires a bullet or damages a monster once per attack, and when its animation time runs out it
 * sets the unit's next state and resets its timers. Each method returns true only when a draw step
 * fails, after setting m_nGameState to 9000.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Shared game-state object from GameData.getInstance; both methods read and write unit and
     * monster records through it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);
    /**
     * Sprite sets indexed [Tier - 1][ArmyNum - 1][UpgradeNum - 1], so all three unit fields are
     * used as 1-based; each entry supplies the Attack_Floor1, Attack_Floor2 and Beaten images
     * drawn here.
     */
    ARMY_IMAGE[][][] m_pArmy;

    /***阵营2-1攻击图像显示
     * 传入参数：
     * BlockNum:第几行
     * Floor:第几层
     **/
    boolean Draw_Army_2_1_Attack_Image(int BlockNum, int Floor) {
        // ScRt is the destination on screen and HsRt the source inside the sprite strip; each
        // branch fills both before drawing.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        int Add_left = 0, Add_Top = 0;
        int Image_Width = 0;
        int Image_Height = 0;

        //攻击动画总时间
        MyInt TotalAniTime = new MyInt();
        //计算攻击图像应该显示的帧序号
        int AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);   //帧序号

        // When Get_Army_Attack_AniNum returns 99999 nothing is drawn and no timer advances, and
        // false keeps the caller from treating it as a draw error.
        if (AniNum == 99999) return false;
        // Clamps the frame to 0..8, e.g. 11 becomes 8 and -1 becomes 0, so the source rectangle
        // stays within nine frames.
        if (AniNum <= 0) AniNum = 0;
        else if (AniNum >= 9) AniNum = 8;


        // Floor 0 has two layouts: a large-body ranged one using Attack_Floor2 and bullets, and a
        // normal one using Attack_Floor1 with direct damage. Floors 1 and 2 always use the ranged
        // layout, and any other floor draws nothing and returns false.
        if (Floor == 0)    //0层
        {
            //上一行同层有阵营，且本阵营为2-1时使用大身材图像
            if ((BlockNum - 1 >= 0) && (Floor == 0) && (m_pDGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0)
                    && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2)
                    && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1))  //大身材地堡
            {
                // All three upgrade levels share size 77x129 and a 40-pixel upward shift; an
                // UpgradeNum outside 1..3 leaves width and height at 0.
                if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                    Image_Width = 77;
                    Image_Height = 129;
                    Add_Top = -40;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
                    Image_Width = 77;
                    Image_Height = 129;
                    Add_Top = -40;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
                    Image_Width = 77;
                    Image_Height = 129;
                    Add_Top = -40;
                }

                //4、位图矩形
                HsRt.left = AniNum * Image_Width;
                HsRt.right = HsRt.left + Image_Width;
                HsRt.top = 0;
                HsRt.bottom = Image_Height;

                //5、屏幕矩形
                //i地堡的值，j层的值
                ScRt.left = Floor * 70 + 113;
                ScRt.right = ScRt.left + Image_Width;
                ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + Image_Height;

                //在一个特定的矩形中绘图
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    // The large-body floor-0 unit uses the Attack_Floor2 strip, the same one
                    // floors 1 and 2 use.
                    boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor2, HsRt, ScRt);
                    if (IsFailed(r)) {
                        // A failed draw sets m_nGameState to 9000 and returns at once, so the HP
                        // bar, damage and timer steps are skipped for this call.
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error");
                        return true;
                    }
                }

                //绘制血条
                if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }

                // Attack_IsDamage works as a once-per-attack latch. From frame 2 on, the first
                // frame that sees it at 0 fires one bullet and sets it; it is cleared only when
                // the attack animation ends.
                if (AniNum >= 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)   //需要
                {
                    //阵营造成攻击
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
                    //添加子弹攻击效果
                    m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);
                }
            }
            else {
                // The normal floor-0 sprite is taller, 77x144, and shifted up 70 pixels instead of
                // 40.
                if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                    Image_Width = 77;
                    Image_Height = 144;
                    Add_Top = -70;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
                    Image_Width = 77;
                    Image_Height = 144;
                    Add_Top = -70;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
                    Image_Width = 77;
                    Image_Height = 144;
                    Add_Top = -70;
                }

                //4、位图矩形
                HsRt.left = AniNum * Image_Width;
                HsRt.right = HsRt.left + Image_Width;
                HsRt.top = 0;
                HsRt.bottom = Image_Height;

                //5、屏幕矩形
                //i地堡的值，j层的值
                ScRt.left = Floor * 70 + 113;
                ScRt.right = ScRt.left + Image_Width;
                ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + Image_Height;

                //在一个特定的矩形中绘图
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor1, HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Small Army Foor 1 Attack Error");
                        return true;
                    }
                }

                //绘制血条
                if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }

                //判断是否需要对其造成伤害
                if (AniNum >= 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0) {
                    //阵营在攻击，要判断是否需要对怪物造成伤害
                    //有怪物才需要去判断

                    //查询第0层第1个怪物的编号
                    int Index_F0 = m_pDGData.Get_First_Monster_Index_In_Floor_0(BlockNum);
                    if (Index_F0 >= 0 && m_pDGData.m_MapMonsterInfo[Index_F0].Type > 0 && m_pDGData.m_MapMonsterInfo[Index_F0].NowHp > 0) {
                        //怪物编号正确
                        //1、Get_Army_DamageBox_left_nY获取阵营的伤害矩形
                        int Army_nY = m_pDGData.Get_Army_DamageBox_left_nY(BlockNum, Floor);

                        //2、判断阵营是否需要对怪物造成伤害
                        if (m_pDGData.Check_Arrmy_Attack(BlockNum, Floor, Army_nY)) {
                            //阵营对怪物造成攻击
                            //播放怪物被打声效
                            m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);
                            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;

                            // Base damage is PowerUpSum plus the AttackPower from m_BasicArmyInfo
                            // for this tier, army and upgrade. Type 1101 is checked before the
                            // family split, so at upgrade 3 it takes triple: PowerUpSum 2 and
                            // AttackPower 10 give 36.
                            if (m_pDGData.m_MapMonsterInfo[Index_F0].Type == 1101 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
                                //3级阵营打1101怪物时造成3倍攻击力的伤害
                                m_pDGData.Decrease_Monster_Hp(Index_F0, 3 * (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower));

                                //添加怪物数字伤害显示
                                m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower) * 3);
                            }
                            else if ((m_pDGData.m_MapMonsterInfo[Index_F0].Type == 302) && (m_pDGData.m_MapMonsterInfo[Index_F0].getState() == 1)) {
                                //302怪物处于状态1时不减血，只显示0伤害
                                m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, 0);
                            }
                            else  //其他怪物按类型计算伤害
                            {
                                int MonsterNum, MonsterType;
                                // The type splits on its last two digits: 305 gives MonsterNum 5
                                // and MonsterType 300.
                                MonsterNum = m_pDGData.m_MapMonsterInfo[Index_F0].Type % 100;
                                MonsterType = m_pDGData.m_MapMonsterInfo[Index_F0].Type - MonsterNum;

                                // Families 200, 300, 500 and 800 take double damage, e.g. a base
                                // of 12 becomes 24 both in HP loss and in the displayed number.
                                if (MonsterType == 200 || MonsterType == 300 || MonsterType == 500 || MonsterType == 800) {
                                    //这些类型的怪物受到两倍伤害
                                    m_pDGData.Decrease_Monster_Hp(Index_F0, 2 * (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower));
                                    m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, 2 * (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower));
                                }
                                else if (MonsterType == 400) {
                                    //400类怪物一击必死
                                    m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
                                    m_pDGData.Decrease_Monster_Hp(Index_F0, m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
                                }
                                else {
                                    // All other types, including 1101 below upgrade 3, take the
                                    // base damage once.
                                    m_pDGData.Decrease_Monster_Hp(Index_F0, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower));

                                    //添加怪物数字伤害显示
                                    m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower));
                                }
                            }
                            //怪物状态改变
                            if ((m_pDGData.m_MapMonsterInfo[Index_F0].Type == 302) && (m_pDGData.m_MapMonsterInfo[Index_F0].getState() == 1)) {
                                //302怪物处于状态1时 不改变状态
                            }
                            else {
                                // The beaten state change applies to every hit monster except 302
                                // in state 1, matching the no-damage case above.
                                m_pDGData.Check_Monster_State_Beaten_Chagne(Index_F0);
                            }

                            m_pDGData.Set_Monster_Beaten_Effect(Index_F0, -1);

                            //播放音效
                            m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);

                            //判断其是否已经死亡
                            if (m_pDGData.m_MapMonsterInfo[Index_F0].NowHp <= 0) {
                                // Death is handled last, after every step above has read the
                                // monster through Index_F0, which is then handed to
                                // Monster_Death_InMap_ReOrdering_Array.
                                m_pDGData.Monster_Death_InMap_ReOrdering_Array(Index_F0);
                            }
                        }
                    }
                }
            }

            //计算阵营的攻击效果
            //添加时间量
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

            // AniTime grows by m_nTimeTerm on each call; once it reaches the total from
            // Get_Army_Attack_AniNum, the attack ends. E.g. with a term of 20 and a total of 180,
            // the ninth call ends it.
            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val) //攻击效果结束
            {
                //攻击完成，改变状态，是否还可以用，看HP值
                if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0) {
                    // A unit whose HP reached 0 finishes its attack animation first, then moves to
                    // state 5 and lowers the stage score.
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;  //死亡状态
                    //阵营死亡，降低关卡分数
                    m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor);
                }
                else {
                    // A surviving unit returns to state 3. An IsSellUpgrade of 1 or 2 is passed
                    // through to queue the matching effect, so a pending sell or upgrade waits
                    // until the attack ends.
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;

                    //需要出售或升级时添加相应效果
                    if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) {
                        m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
                    }
                    else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) {
                        m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
                    }
                }

                //清除相应的攻击效果事件
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
                // AniTime, the damage latch and NowAttackDelay are reset together so the next
                // attack cycle starts clean; a latch left at 1 would block the next attack's
                // bullet or damage.
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;   //没有攻击

                //开始时间为0
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
            }

        }
        else if (Floor == 1 || Floor == 2)  //如果是第1/2层
        {
            // Floors 1 and 2 use the same 77x129 layout and 40-pixel shift as the large-body
            // floor-0 case, so the rectangle math matches it.
            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                Image_Width = 77;
                Image_Height = 129;
                Add_Top = -40;
            }
            else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
                Image_Width = 77;
                Image_Height = 129;
                Add_Top = -40;
            }
            else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
                Image_Width = 77;
                Image_Height = 129;
                Add_Top = -40;
            }

            //4、位图矩形
            HsRt.left = AniNum * Image_Width;
            HsRt.right = HsRt.left + Image_Width;
            HsRt.top = 0;
            HsRt.bottom = Image_Height;

            //5、屏幕矩形
            //i地堡的值，j层的值
            ScRt.left = Floor * 70 + 113;
            ScRt.right = ScRt.left + Image_Width;
            ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + Image_Height;


            //在一个特定的矩形中绘图
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor2, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error");
                    return true;
                }
            }

            //绘制血条
            if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }

            // Same latch as the floor-0 ranged case; this branch never changes monster HP itself
            // and only calls Add_Army_Bullet_Info.
            if (AniNum >= 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)   //需要
            {
                //阵营造成攻击
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
                //添加子弹攻击效果
                m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);
            }

            //计算阵营的攻击效果
            //添加时间量
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

            // End-of-attack handling identical to floor 0: state 5 with score loss, or state 3
            // with any pending sell or upgrade effect, then the timers and latch reset.
            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val) //攻击效果结束
            {
                //攻击完成，改变状态，是否还可以用，看HP值
                if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0) {
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;  //死亡状态
                    //阵营死亡，降低关卡分数
                    m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor);
                }
                else {
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;

                    //需要出售或升级时添加相应效果
                    if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) {
                        m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
                    }
                    else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) {
                        m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
                    }
                }

                //清除相应的攻击效果事件
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;   //没有攻击

                //开始时间为0
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
            }

        }

        // Reached on normal completion and for floors other than 0, 1 and 2, where nothing is
        // drawn or updated.
        return false;
    }

    //显示阵营被攻击图像
    boolean Draw_Army_2_1_Beaten_Image(int BlockNum, int Floor) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum = 0;
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;


        // The beaten sprite is 76x71 at every upgrade level and sits 17 pixels below the row top
        // instead of above it.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            Image_Width = 76;
            Image_Height = 71;
            Add_Top = 17;
        }
        else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            Image_Width = 76;
            Image_Height = 71;
            Add_Top = 17;
        }
        else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            Image_Width = 76;
            Image_Height = 71;
            Add_Top = 17;
        }

        //4、位图矩形
        HsRt.left = 0;
        HsRt.right = Image_Width;
        HsRt.top = 0;
        HsRt.bottom = Image_Height;

        //计算当前应该绘制的帧的序号
        AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        // The frame index is AniTime / 80, clamped to 0..7, then taken mod 2, so the sprite
        // position flips every 80 time units. AniTime 250 gives 3, then 1, which draws the sprite
        // 5 pixels lower.
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 8) AniNum = 7;
        AniNum = AniNum % 2;

        //5、屏幕矩形
        //i地堡的值，j层的值

        ScRt.left = Floor * 70 + 113;
        ScRt.right = ScRt.left + Image_Width;

        if (AniNum == 0) {
            ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
        }
        else if (AniNum == 1) {
            ScRt.top = BlockNum * 70 + Add_Top + 5 - m_pDGData.m_nShowMapTop;
        }

        ScRt.bottom = ScRt.top + Image_Height;

        //在一个特定的矩形中绘图
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Beaten, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 2 - 1 Beaten Error");
                return true;
            }
        }

        //如果处于眩晕状态，那么绘制眩晕特效
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0) {
            // The stun overlay is drawn on the same ScRt whenever Mon_StunTime is positive; a
            // failure here returns before AniTime advances.
            if (Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt)) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }

        //时间
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

        // Eight 80-unit steps make a 640-unit beaten animation. From then on
        // Check_Army_Beaten_Next_State decides the next state; this method does not reset AniTime
        // itself.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640) {
            //获取下次阵营的状态
            m_pDGData.Check_Army_Beaten_Next_State(BlockNum, Floor);
        }

        //绘制血条
        if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        // On normal completion the HP bar has been drawn last, after the timer update, using the
        // shaken ScRt so the bar moves with the sprite.
        return false;
    }

}
