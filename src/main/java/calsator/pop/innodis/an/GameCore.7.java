package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
	public class GameThread extends Thread {
		GameData m_DGData = null;
		GameSound m_DGSound = null;

		boolean Check_Army_1_2_Bullet_Info_And_Action(int BulletIndex) {
			double MoveSpeed = 2.0;

			if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {

				// Each tick, nY moves by Fx while Fy falls by 0.98 per unit of speed and is added
				// to nX. So nX eventually decreases until it reaches the 113 limit.
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (0.98 * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
				// A near-zero Fx would make the Fy/Fx division blow up, so a fixed angle of 270 is
				// used instead.
				if ((m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001)
						&& (m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001))
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				else {
					double radian = m_DGData.MyArcTan(m_DGData.m_ArmyBulletInfo[BulletIndex].Fy
							/ m_DGData.m_ArmyBulletInfo[BulletIndex].Fx);
					// 57.295828 is roughly 180/π and turns the arc tangent from radians into
					// degrees.
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int) (57.295828 * radian);
				}
				// The bullet stops at 105 with TotalTime 1000. Since the whole update needs
				// TotalTime 0, the bullet is never moved or checked again.
				if (m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 105;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 1000;
				} else {
					// 攻击框
					MYRECT Weapon_DamageBox = new MYRECT();

					Weapon_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 5);
					Weapon_DamageBox.right = Weapon_DamageBox.left + 10;
					Weapon_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 5);
					Weapon_DamageBox.bottom = Weapon_DamageBox.top + 10;
					// There are 50 monster slots. A slot counts only if its Type and NowHp are
					// positive and nY is above 0; Type 601 is never hit.
					for (int i = 0; i < 50; i++) {
						if ((m_DGData.m_MapMonsterInfo[i].Type > 0) && (m_DGData.m_MapMonsterInfo[i].NowHp > 0)
								&& (m_DGData.m_MapMonsterInfo[i].nY > 0)) {
							MYRECT Monster_DamageBox;
							int IsCollision = 0;
							// Type 1001 is checked against several boxes rather than a single
							// damage box.
							if (m_DGData.m_MapMonsterInfo[i].Type == 601)
								continue;
							else if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
								// 보스몬스터가 아닐경우
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								if (m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox)) {
									IsCollision = 1;
								}
							} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1001)
									&& (m_DGData.Check_Multi_Monster_DamageBox(i, Weapon_DamageBox))) {
								IsCollision = 1;
							}

							if (IsCollision == 1) {
								// Type 1103 in state 12 stops the search without clearing the
								// bullet, so it keeps moving next frame.
								if ((m_DGData.m_MapMonsterInfo[i].Type == 1103)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == 12))
									return false;

								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

								// Type is read as hundreds plus number. For example, 302 gives
								// MonsterNum 2 and MonsterType 300.
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;

								int i1 = MonsterNum - 1;
								// The 200 series takes half damage, truncated, so Attack_Power 7
								// deals 3. This is checked before the 1101 triple-damage case.
								if (MonsterType == 200) {
									m_DGData.Decrease_Monster_Hp(i,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
									m_DGData.Add_MonDamageNum_Info(i, 1,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1101)
										&& (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)) {
									m_DGData.Decrease_Monster_Hp(i,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									m_DGData.Add_MonDamageNum_Info(i, 1,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == 1)) {
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);
								} else {
									m_DGData.Decrease_Monster_Hp(i,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									m_DGData.Add_MonDamageNum_Info(i, 1,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								}

								// The state-1 302 case took zero damage, so its beaten state is
								// left unchanged.
								if ((m_DGData.m_MapMonsterInfo[i].Type != 302)
										|| (m_DGData.m_MapMonsterInfo[i]
												.getState() != 1))
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
								// Clearing the slot ends the bullet, so each bullet hits at most
								// one monster.
								m_DGData.m_ArmyBulletInfo[BulletIndex].memset(0);
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								return false;
							}
						}
					}
				}
			}
			// Every path returns false.
			return false;
		}

		boolean Check_Army_1_101_Bullet_Info_And_Action(int BulletIndex) {
			double MoveSpeed = 1.0;

			// IsHit 1 stops all further movement and hits, but the slot is not cleared here.
			if ((m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit != 1)
					&& (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)) {
				// 공격프레임
				MYRECT Arms_DamageBox = new MYRECT();
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx *  MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (0.98 * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

				if (m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				} else {
					// This box is anchored at nX, nY as its top-left corner, not centered, and its
					// size depends on the upgrade level.
					if (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) {
						Arms_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
						Arms_DamageBox.right = Arms_DamageBox.left + 63;
						Arms_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY);
						Arms_DamageBox.bottom = Arms_DamageBox.top + 63;
					} else if (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) {
						Arms_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
						Arms_DamageBox.right = Arms_DamageBox.left + 61;
						Arms_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY);
						Arms_DamageBox.bottom = Arms_DamageBox.top + 61;
					} else if (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
						Arms_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
						Arms_DamageBox.right = Arms_DamageBox.left + 72;
						Arms_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY);
						Arms_DamageBox.bottom = Arms_DamageBox.top + 72;
					}

					for (int i = 0; i < 50; i++) {
						if ((m_DGData.m_MapMonsterInfo[i].Type > 0) && (m_DGData.m_MapMonsterInfo[i].NowHp > 0)
								&& (m_DGData.m_MapMonsterInfo[i].nY > 0)) {
							MYRECT Monster_DamageBox;
							int IsCollision = 0;

							if ((m_DGData.m_MapMonsterInfo[i].Type == 601))
								continue;
							else if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								if (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox))
									IsCollision = 1;
								// 보스몬스터
							} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1001)
									&& (m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))) {
								IsCollision = 1;
							}

							if (IsCollision == 1) {
								if ((m_DGData.m_MapMonsterInfo[i].Type == 1103)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == 12))
									return false;
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								if ((m_DGData.m_MapMonsterInfo[i].Type == 1101)
										&& (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)) {
									m_DGData.Decrease_Monster_Hp(i,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									m_DGData.Add_MonDamageNum_Info(i, 1,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == 1)) {
									// 죽은 좀비에게 쏘면 안깍이도록
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);
								} else {
									int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
									int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
									// Hundreds 200, 300, 500 and 800 take double damage from this
									// weapon.
									if ((MonsterType == 200)
											|| (MonsterType == 300)
											|| (MonsterType == 500)
											|| (MonsterType == 800)) {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
									} else if (MonsterType == 400) {
										m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
										m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
									} else {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									}
								}
								if ((m_DGData.m_MapMonsterInfo[i].Type != 302)
										|| (m_DGData.m_MapMonsterInfo[i]
												.getState() != 1))
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								m_DGData.Set_Monster_Beaten_Effect(i, -1);
								// The bullet is marked hit rather than cleared, so it still hits
								// at most one monster.
								m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								return false;
							}
						}
					}
				}
			}
			return false;
		}

		boolean Check_Army_1_5_Bullet_Info_And_Action(int BulletIndex) {
			double MoveSpeed = 2.0;
			if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {
				// 공격프레임
				MYRECT BombRect = new MYRECT();
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (0.98 * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

				// The frame is taken from AniTime before it advances, so it lags one tick. Each of
				// the 4 frames lasts 320/4 = 80; for example, AniTime 250 gives 250/80 = 3, which
				// is frame 3.
				int AniNum = (m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime / (320 / 4)) % 4;
				m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime
						+ m_DGData.m_nTimeTerm;
				if (m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 320) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
				}

				// The box alternates between 39x20 and 20x39 as the bomb turns through 0, 90, 180
				// and 270 degrees.
				if (AniNum == 0) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 0;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 20);
					BombRect.right = BombRect.left + 39;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 10);
					BombRect.bottom = BombRect.top + 20;

				} else if (AniNum == 1) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 90;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 10);
					BombRect.right = BombRect.left + 20;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 20);
					BombRect.bottom = BombRect.top + 39;

				} else if (AniNum == 2) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 180;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 20);
					BombRect.right = BombRect.left + 39;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 10);
					BombRect.bottom = BombRect.top + 20;

				} else if (AniNum == 3) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 10);
					BombRect.right = BombRect.left + 20;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 20);
					BombRect.bottom = BombRect.top + 39;
				}

				// Once the bomb's left edge reaches 113 it lands: TotalTime becomes 1000 and the
				// box is rebuilt as a column starting at x 113. The loop below then runs in this
				// same call with TotalTime 1000 and damages every monster in the column. Later
				// calls skip the whole body, so the landing blast hits only once.
				if (BombRect.left <= 113) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 1000;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					BombRect.left = 113;

					BombRect.right = BombRect.left
							+ m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier - 1][m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum
									- 1][m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].AttackBound;
					BombRect.bottom = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY + 20);
					// The column is AttackBound tall, ending 20 below nY. For example, nY 50 and
					// AttackBound 100 give bottom 70 and top -30, which is raised to 10 below.
					// Tier, ArmyNum and UpgradeNum must each be at least 1 for these table
					// indexes.
					BombRect.top = BombRect.bottom
							- m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier - 1][m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum
									- 1][m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].AttackBound;
					if (BombRect.top < 10)
						BombRect.top = 10;
					if (BombRect.bottom < BombRect.top)
						BombRect.bottom = BombRect.top;
				}

				for (int i = 0; i < 50; i++) {
					if ((m_DGData.m_MapMonsterInfo[i].Type > 0) && (m_DGData.m_MapMonsterInfo[i].NowHp > 0)
							&& (m_DGData.m_MapMonsterInfo[i].nY > 5)) {
						MYRECT Monster_DamageBox;
						int IsCollision = 0;
						if ((m_DGData.m_MapMonsterInfo[i].Type == 601))
							continue;
						else if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
							Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
							if (m_DGData.Check_Collision(Monster_DamageBox, BombRect))
								IsCollision = 1;
							// 보스몬스터
						} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1001)
								&& (m_DGData.Check_Multi_Monster_DamageBox(i, BombRect))) {
							IsCollision = 1;
						}

						if (IsCollision == 1) {
							// Type 1103 in state 12 blocks only the in-flight bomb. It returns
							// without using up the bomb, while the landed blast still damages it.
							if ((m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
									&& (m_DGData.m_MapMonsterInfo[i].Type == 1103)
									&& (m_DGData.m_MapMonsterInfo[i].getState() == 12))
								return false;

							m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {
								// In flight the bomb damages only the first monster it touches,
								// for 30% (Attack_Power 7 gives (int)2.1 = 2). IsHit then stays 1,
								// so later overlaps in flight deal nothing and the bomb keeps
								// falling.
								if (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0) {
									if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
											&& (m_DGData.m_MapMonsterInfo[i]
													.getState() == 1)) {
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);
									} else {
										m_DGData.Decrease_Monster_Hp(i,
												(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Add_MonDamageNum_Info(i, 1,
												(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Check_Monster_State_Beaten_Chagne(i);
										m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
									}
									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									return false;
								}
							} else if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 1000) {
								// 일직선상의 모두에게 데미지입힌다
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int i1 = MonsterNum - 1;
								// Type 302 has hundreds 300, so its state-1 zero-damage case must
								// be checked inside the 300/500 branch. Other 300 and 500 monsters
								// take half damage.
								if ((MonsterType != 300)
										&& (MonsterType != 500)) {
									if ((m_DGData.m_MapMonsterInfo[i].Type == 1101)
											&& (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)) {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									} else {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									}
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
										&& (m_DGData.m_MapMonsterInfo[i]
												.getState() == 1)) {
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);
								} else {
									m_DGData.Decrease_Monster_Hp(i,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
									m_DGData.Add_MonDamageNum_Info(i, 1,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
								}
								if ((m_DGData.m_MapMonsterInfo[i].Type != 302)
										|| (m_DGData.m_MapMonsterInfo[i]
												.getState() != 1))
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
							}
						}
					}
				}
			}
			return false;
		}
	}
}
