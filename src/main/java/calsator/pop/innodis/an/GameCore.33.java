package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

// ============================== GAME LOOP ============================ //
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
    public class GameThread extends Thread{
        GameData m_DGData = null;
        GameSound m_DGSound = null;
        GameImage m_DGImage = null;

        boolean Check_Guardian_3_Bullet_Info_And_Action(int BulletIndex){
            final double MoveSpeed = 35;
            if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1)
                return false;
            if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0)
                return false;
            MYRECT Arms_DamageBox = new MYRECT();
            double refX;
            // Undo last frame's sideways sway to recover the centre line. The phase runs 0..23;
            // its fold (0..6, then 7→4 down to 11→0) times 5 gives 0..30 px, taken off in the
            // first half and added back in the second, the reverse of the step below.
            int AniNum = (m_DGData.m_ArmyBulletInfo[BulletIndex].mShiftDir - 1) % 24;
            if(AniNum /12==0){
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                refX = m_DGData.m_ArmyBulletInfo[BulletIndex].nX - AniNum * 5;
            }else{
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                refX = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + AniNum * 5;
            }
            // Steering only ever pulls right, toward a target that is right of the centre line. It
            // closes 1/maxTern of the gap per frame: guardian nY 500, target y 150 gives 350/35 -
            // 2 = 8, so 1/8 of the gap.
            if(refX < m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.x) {
                double maxTern = (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y) / MoveSpeed
                        - 2.0;
                // Clamped so the divisor never drops under 1 and the step never overshoots the
                // target.
                if (maxTern < 1.0) maxTern = 1.0;
                refX += (m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.x - refX) / maxTern;
            }

            // Reapply the sway at the new phase mShiftDir, which is one past the phase undone
            // above.
            AniNum = (m_DGData.m_ArmyBulletInfo[BulletIndex].mShiftDir) % 24;
            if(AniNum/12==0){
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX = AniNum*5 + refX;
            }else{
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX =refX - AniNum*5;
            }
            m_DGData.m_ArmyBulletInfo[BulletIndex].mShiftDir++;
            m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= MoveSpeed;
            // Until nY passes above the target y, the bullet deals damage on its way up. It
            // reports false on every path.
            if(m_DGData.m_ArmyBulletInfo[BulletIndex].nY  > m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y){
                // Damage per hit is split by Level + 2 (at most 10), so raising the level lowers
                // each hit.
                int BulletCnt = m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level + 2;
                if(BulletCnt > 10) BulletCnt = 10;
                // Damage box is 29 by 25 px, anchored 14 left of and 19 above the bullet position.
                Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 14);
                Arms_DamageBox.right = Arms_DamageBox.left+29;
                Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 19);
                Arms_DamageBox.bottom = Arms_DamageBox.top+25;
                for(int i = 0 ; i < 50 ; i++){
                    // A monster takes only one hit per bullet id, while the bullet keeps flying on
                    // to other monsters.
                    if(m_DGData.m_MapMonsterInfo[i].HitBulletId == m_DGData.m_ArmyBulletInfo[BulletIndex].id ) continue;
                    if(m_DGData.m_MapMonsterInfo[i].Type <= 0 || m_DGData.m_MapMonsterInfo[i].NowHp <= 0) continue;
                    if(m_DGData.m_MapMonsterInfo[i].nY <= 0) continue;
                    int IsCollision = 0;
                    // type 601 monsters are never hit by this bullet
                    if(	m_DGData.m_MapMonsterInfo[i].Type == 601){
                        continue;
                    }else{
                        if(m_DGData.m_MapMonsterInfo[i].Type==1101 || m_DGData.m_MapMonsterInfo[i].Type==1001 ||
                                m_DGData.m_MapMonsterInfo[i].Type==1103){
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
                            if(m_DGData.Check_Collision(Monster_DamageBox,Arms_DamageBox) == true){
                                IsCollision = 1;
                                m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
                            }
                        }else{
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
                            if(m_DGData.Check_Collision(Monster_DamageBox,Arms_DamageBox) == true){
                                IsCollision = 1;
                                m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
                            }

                        }
                    }
                    if(IsCollision ==1){
                        m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                        // Type 302 in state 1 shows a 0 damage number and loses no HP.
                        if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1){
                            m_DGData.Add_MonDamageNum_Info(i, 1, 0);
                        }else{
                            int NumInt = m_DGData.m_MapMonsterInfo[i].Type%100;
                            int NumOne = m_DGData.m_MapMonsterInfo[i].Type - NumInt;
                            // Types 400..499 lose their whole MaxHp in one hit. For example, 412 -
                            // 12 = 400.
                            if(NumOne == 400){
                                m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                            }else{
                                // Integer maths, multiplied before dividing, so MaxHp *
                                // Attack_Power must fit in an int. MaxHp 1000, power 50, BulletCnt
                                // 5 gives 50000/100/10/5 = 10. Anything that rounds to 0 becomes
                                // 1.
                                int monster_dmg = m_DGData.m_MapMonsterInfo[i].MaxHp * m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power / 100 / 10 / BulletCnt;
                                if(monster_dmg < 1) monster_dmg = 1;
                                m_DGData.Decrease_Monster_Hp(i, monster_dmg);
                                m_DGData.Add_MonDamageNum_Info(i, 1, monster_dmg);
                            }
                            m_DGData.Check_Monster_State_Beaten_Chagne(i);
                            if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0){
                                m_DGData.m_MapMonsterInfo[i].NowHp = 0;
                                m_DGData.m_MapMonsterInfo[i].AniTime = 0;
                                m_DGData.Monster_Death_InMap_ReOrdering_Array(i);
                                // Lp stops growing at level 15, and a level-up needs the guardian
                                // to still have HP.
                                if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level < 15)
                                    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now++;
                                if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now >= m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Total &&
                                        m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > 0){
                                    m_DGData.Set_Guardian_LevelUp_Info();
                                }
                            }
                        }
                    }
                }
                return false;
            }
            // target reached: stop moving and place the bullet near the target
            m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
            m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 0;
            // For non-negative MyRand, the bullet settles between 25 above and 4 below the target
            // y.
            m_DGData.m_ArmyBulletInfo[BulletIndex].nY = m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y - 25 + m_DGData.MyRand() % 30;
            return false;
        }

        // priority attack
        boolean Check_Priority_Attack(int TouchIndex){
            if(m_DGData.m_PriorityAttackInfo.nY>0 &&
                    m_DGData.m_PriorityAttackInfo.AniTime > 0){
                // Both the press and the release must fall within x 217..258 and within 45 px of
                // the marker's screen y (map y minus m_nShowMapTop), or the marker is not cleared.
                if(	m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 217 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 258 &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_Y >=m_DGData.m_PriorityAttackInfo.nY - 45 - m_DGData.m_nShowMapTop &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=m_DGData.m_PriorityAttackInfo.nY + 45 - m_DGData.m_nShowMapTop &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 217 &&  m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 258 &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_Y >=m_DGData.m_PriorityAttackInfo.nY - 45 - m_DGData.m_nShowMapTop &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_Y <=m_DGData.m_PriorityAttackInfo.nY + 45 - m_DGData.m_nShowMapTop){
                    m_DGData.Init_Priority_Attack_Info();
                }else if( m_DGData.m_ClickPosition[TouchIndex].nIsLongPressed == 1 &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 193 &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 193 &&
                        m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nUp_Y - m_DGData.m_ClickPosition[TouchIndex].nDown_Y) <= 10 &&
                        m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0){
                    // Stored in map coordinates, so the marker stays put when the view scrolls.
                    m_DGData.m_PriorityAttackInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop;
                    m_DGData.m_PriorityAttackInfo.AniTime = 10000;
                }
            }else if(m_DGData.m_ClickPosition[TouchIndex].nIsLongPressed == 1 &&
                    m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 193 &&
                    m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 193 &&
                    m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nUp_Y - m_DGData.m_ClickPosition[TouchIndex].nDown_Y) <= 10 &&
                    m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0){
                m_DGData.m_PriorityAttackInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop;
                m_DGData.m_PriorityAttackInfo.AniTime = 10000;
            }
            return false;
        }

        // tutorial-button
        boolean Check_Tutorial_Click(int TouchIndex){
            if(m_DGData.m_nIsTutorial==1 || m_DGData.m_nIsTutorial==3 ||  m_DGData.m_nIsTutorial==7 ||
                    m_DGData.m_nIsTutorial==10 || m_DGData.m_nIsTutorial==12 ||  m_DGData.m_nIsTutorial==15 ||
                    m_DGData.m_nIsTutorial==18 || m_DGData.m_nIsTutorial==21 ||  m_DGData.m_nIsTutorial==22 ||
                    m_DGData.m_nIsTutorial==23 || m_DGData.m_nIsTutorial==100){
                if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 162 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 249 &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_Y >=560 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 646
                        ) {
                    m_DGData.m_TutorialInfo.Continue_Button_AniTime = 10000;
                    return false;
                }
            }else if((m_DGData.m_nIsTutorial==5 || m_DGData.m_nIsTutorial==8) &&
                    Check_Tutorial_Army_Create_InMap(TouchIndex)){
                return false;
            }else if((m_DGData.m_nIsTutorial==13 || m_DGData.m_nIsTutorial==16 || m_DGData.m_nIsTutorial==19) &&
                    Check_Tutorial_Army_Sell_Upgrade_Button(TouchIndex)){
                // This is the only path that returns true, and it happens only when the
                // sell/upgrade handler consumed the touch.
                return true;
            }

            return false;
        }

        // tutorial-tier army select
        boolean Check_Tutorial_Tier_Army_Select(int TouchIndex){
            boolean IsRun = false;
            for(int i = 0;i < 6 ;i++){
                // Slots with Tier 0 or less cannot be selected.
                if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier > 0){
                    //tier
                    int y1 = 254 + 86*i;
                    int y2 = 254 + 86*(i+1);
                    if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 0+110 &&
                            m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= y1 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= y2) {
                        m_DGData.m_ClickPosition[TouchIndex].State = 4;
                        m_DGData.m_UIbottomUserArmyInfo.TouchIndex = TouchIndex;
                        m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = i;
                        m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
                        m_DGData.m_ShotOfMoneyAniTime[i] = 0;
                        m_DGData.m_UIbottomUserArmyInfo.AniTime = 800;
                        IsRun = true;
                        // Tutorial step 4 advances to 5 on the first selection. When the image
                        // load returns true, the game state becomes 9000 and the method returns
                        // straight away.
                        if(m_DGData.m_nIsTutorial == 4){
                            m_DGData.m_nIsTutorial = 5;
                            if(m_DGImage.Loading_Tutorial_Image(0, 1, 2)){
                                m_DGData.m_nGameState = 9000;
                                return  true;
                            }
                        }
                        break;
                    }
                }
            }
            // True whenever a slot was selected.
            return IsRun;
        }


    }


}
