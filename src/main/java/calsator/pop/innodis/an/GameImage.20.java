/*
 * Draws one map monster caught by the god tornado and moves it through the tornado's phases, using
 * the monster's AniTime both as a phase selector and as a clock. Values below 1000000 are the
 * landed or attached phase, 1000000 up to 2000000 is the creation animation, 2000000 up to 3000000
 * is flight along a curve, and anything higher checks for a fresh hit from the tornado. Every
 * phase reads and writes the shared monster slot in GameData, adds m_nTimeTerm each frame, and
 * jumps AniTime to the next band's base to change phase. A true return means the caller should
 * stop: either a draw failed or a delegated draw returned true.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MONSTER_COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Shared game state, holding the monster array, the tornado info, the map scroll and the frame
     * time, which every branch below reads and changes.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    // 그림 정보 저장하는 구조체.
    MONSTER_COMMON_IMAGE m_MonsterCommon;

    // 토네이도.
    boolean Draw_Monster_InMap_Tornado_Image(int MapMonIndex,int MonsterType,int MonsterNum) {
        // HsRt is the source frame in the sprite sheet and ScRt is the screen target; MyBox, MyRt
        // and TornadoRt are only used for collision tests.
        MYRECT	ScRt = new MYRECT();
        MYRECT	HsRt = new MYRECT();
        MYRECT	MyBox=new MYRECT();
        MYRECT	MyRt = new MYRECT();
        MYRECT	TornadoRt=new MYRECT();
        boolean	r;
        int	AniNum,Damage;
        int	AniTime;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime<1000000){
            // nY is set to exactly 1 only when the flight phase ends at the top (see below), so
            // this branch settles the monster once it has landed.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY			// 땅에 쳐박은 패턴...
                    ==1){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0){
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;					// 정렬을 할때나 다시할때 꼭 넣어 주어라..
                    // The state and AniTime are set before the array is reordered, so the slot
                    // already holds its final values when it is reordered.
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);	// 죽는다...
                    // 몬스터 위치 재배열...!!!!
                }
                else{
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
            }
            else{
                // 적에게 붙은 토네이드...
                AniTime=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime;
                // The standby image is drawn with time slowed fivefold, and AniTime is restored
                // right after so the tornado clock itself is not slowed.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/=5;

                // 기존 스텐바이..
                if(Draw_Monster_InMap_StandBy_Image(MapMonIndex,MonsterType,MonsterNum)){
                    return true;
                }

                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=AniTime;
                // Six 107-pixel frames, each held for 80 time units; e.g. AniTime 250 gives
                // 250/80=3, so the source x runs from 321 to 428.
                AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80%6;
                HsRt.left	=	AniNum*107;
                HsRt.right	=	HsRt.left+107;
                HsRt.top	=	0;
                HsRt.bottom	=	150;
                ScRt.left	=	m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
                ScRt.right	=	ScRt.left+107;
                ScRt.bottom	=	(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
                        -m_pDGData.m_nShowMapTop);
                ScRt.top	=	ScRt.bottom-150;

                // A nonzero result skips only the draw; the clock still advances below, so an
                // off-screen monster keeps its timing.
                if(Check_Blt_Image_Size(HsRt,ScRt)==0){
                    r=MyDrawBitmap(m_MonsterCommon.TornadoDeath,HsRt,ScRt);

                    if(IsFailed(r)){
                        // A failed draw sets this game state and ends the frame at once, before
                        // the clock advances.
                        m_pDGData.m_nGameState=9000;
                            OutputDebugString("Map Monster Tornad 1 Draw Error");
                        return true;
                    }
                }

                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
                // Once 300 units have built up, the monster leaves the tornado and is either
                // killed or put back into state 2.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=300){	// 타격.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;

                    {
                        {
                            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0){	// 이히히... 토네이도에 맞아서 죽었다... ㅋㅋㅋ
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;					// 정렬을 할때나 다시할때 꼭 넣어 주어라..
                                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);	// 죽는다...

                                // 몬스터 위치 재배열...!!!!
                            }
                            else{
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                            }
                        }
                    }
                }
            }
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime<2000000){				// 방금전에 생성..... 에니메이션...!!~!
            // The offset from the band base gives six 50-unit frames; e.g. AniTime 1000170 gives
            // 170/50=3.
            AniNum=(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-1000000)/50%6;
            if(AniNum>5)AniNum=5;
            HsRt.left	=	AniNum*107;
            HsRt.right	=	HsRt.left+107;
            HsRt.top	=	0;
            HsRt.bottom	=	108;
            ScRt.left	=	m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right	=	ScRt.left+107;
            ScRt.bottom	=	(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
                    -m_pDGData.m_nShowMapTop);
            ScRt.top	=	ScRt.bottom-108;

            if(Check_Blt_Image_Size(HsRt,ScRt)==0){
                r=MyDrawBitmap(m_MonsterCommon.TornadoCreate,HsRt,ScRt);

                if(IsFailed(r)){
                    m_pDGData.m_nGameState=9000;
                        OutputDebugString("Map Monster Tornad 2 Draw Error");
                    return true;
                }
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
            // After 300 units of creation, AniTime jumps to 2000000, so the next frame runs the
            // flight phase.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-1000000>=300){

                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=2000000;			// 타격.
                // Launch is applied only when the monster stands right of x 148.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nX>148){
                    // Damage is 1 to 3, taken from Type plus HP; e.g. Type 301 with HP 10 gives
                    // 311%3+1=3, which leaves HP unchanged. A roll of 1 or 2 is taken off HP and
                    // then rolled again with the new HP, so the launch height uses the second
                    // roll.
                    Damage=(m_pDGData.m_MapMonsterInfo[MapMonIndex].Type+m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp)%3+1;
                    if(Damage<3){
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp-=Damage;
                        Damage=(m_pDGData.m_MapMonsterInfo[MapMonIndex].Type+m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp)%3+1;
                    }

                    m_pDGData.m_MapMonsterInfo[MapMonIndex].nY=m_pDGData.m_GodTornadoInfo.nY+
                            (int)m_pDGData.MySqrt(113-m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+Damage*70)-100;
                }
            }
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime<3000000){			// 움직인다.....!
            // Java's % keeps the sign, so a negative Type+NowHp could give -1 or 0 here; the next
            // line raises that to 1.
            Damage=(m_pDGData.m_MapMonsterInfo[MapMonIndex].Type+m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp)%3+1;
            if(Damage<=0)Damage=1;
            // The monster rises by nTimeTerm*400/1000 each frame; e.g. a term of 50 lifts it by
            // 20.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-=m_pDGData.m_nTimeTerm*400/1000;
            double y=m_pDGData.MyAbs(m_pDGData.m_GodTornadoInfo.nY-m_pDGData.m_MapMonsterInfo[MapMonIndex].nY);

            // The path is a parabola in the vertical distance y from the tornado centre, peaking
            // at y=100. With Damage 2, y=100 gives 253, y=150 gives 253-2500*140/10000=218, and
            // y=0 or 200 gives 113.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = (int) (Damage * 70 + 113 - (y - 100.0) * (y - 100.0) * 70.0 * Damage / 10000.0);

            // Beyond 200 the parabola would fall below 113, so x is held at that edge.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nX<113)m_pDGData.m_MapMonsterInfo[MapMonIndex].nX=113;

            AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/30%4;
            HsRt.left	=	AniNum*57;
            HsRt.right	=	HsRt.left+57;
            HsRt.top	=	0;
            HsRt.bottom	=	75;
            ScRt.left	=	m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right	=	ScRt.left+57;
            ScRt.bottom	=	(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
                    -m_pDGData.m_nShowMapTop);
            ScRt.top	=	ScRt.bottom-75;

            if(Check_Blt_Image_Size(HsRt,ScRt)==0){
                r=MyDrawBitmap(m_MonsterCommon.TornadoMove,HsRt,ScRt);

                if(IsFailed(r)){
                    m_pDGData.m_nGameState=9000;
                        OutputDebugString("Map Monster Tornad 3 Draw Error");
                    return true;
                }
            }

            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;


            // On reaching the top of the map, the monster is placed at x 113, nY 1 with AniTime 0,
            // which sends the next frame into the landing branch, and it loses 20% of MaxHp (e.g.
            // 50 of 250).
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY<=0){			// 타격.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;


                m_pDGData.m_MapMonsterInfo[MapMonIndex].nX=113;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].nY=1;				// 돌려준다.

                m_pDGData.Decrease_Monster_Hp(MapMonIndex,m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*20/100);

            }
            else if(y>=200){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;

                // 다른 몬스터도 휩쓸리게 하자.....
                MyRt.left=m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
                MyRt.right=MyRt.left+57;
                // Unlike the drawn rectangle, this box uses the raw map nY with no map-top offset,
                // which puts it in the same space as the damage boxes.
                MyRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY;


                MyRt.top=MyRt.bottom-75;

                // Every one of the 50 slots is scanned, skipping this monster, empty types, slots
                // at or above the map top, and dead monsters.
                for(int j=0;j<50;j++){
                    if(j==MapMonIndex)continue;
                    if(m_pDGData.m_MapMonsterInfo[j].Type<=0)continue;
                    if(m_pDGData.m_MapMonsterInfo[j].nY<=0)continue;
                    if(m_pDGData.m_MapMonsterInfo[j].NowHp<=0)continue;

                    MYRECT MonsterBox = m_pDGData.Get_Monster_DamageBox(j);

                    if(m_pDGData.Check_Collision(MonsterBox,MyRt)){
                        m_pDGData.Decrease_Monster_Hp(MapMonIndex,m_pDGData.m_MapMonsterInfo[j].MaxHp*30/100);

                        // The damage number kind is 2 for the listed types and 1 for all others;
                        // the amount is 30% of the touched monster's MaxHp.
                        if((m_pDGData.m_MapMonsterInfo[j].Type!=1001)&&(m_pDGData.m_MapMonsterInfo[j].Type!=1101)&&
                                (m_pDGData.m_MapMonsterInfo[j].Type!=1103)&&(m_pDGData.m_MapMonsterInfo[j].Type!=501)&&
                                (m_pDGData.m_MapMonsterInfo[j].Type!=502)&&(m_pDGData.m_MapMonsterInfo[j].Type!=503)&&
                                (m_pDGData.m_MapMonsterInfo[j].Type!=304)&&(m_pDGData.m_MapMonsterInfo[j].Type!=403)&&
                                (m_pDGData.m_MapMonsterInfo[j].Type!=901)&&(m_pDGData.m_MapMonsterInfo[j].Type!=902)&&
                                (m_pDGData.m_MapMonsterInfo[j].Type!=903)){
                            m_pDGData.Add_MonDamageNum_Info(MapMonIndex,1,m_pDGData.m_MapMonsterInfo[j].MaxHp*30/100);
                        }
                        else{
                            m_pDGData.Add_MonDamageNum_Info(MapMonIndex,2,m_pDGData.m_MapMonsterInfo[j].MaxHp*30/100);
                        }
                    }
                }

                // The type used here is built from the arguments and not read from the slot. The
                // first group takes no self-damage, while the others take 20% of their own MaxHp,
                // with number kind 2 or 1 as in the sweep above.
                int MonInfoType=MonsterType+MonsterNum;

                if((MonInfoType==1001)||(MonInfoType==1101)||(MonInfoType==1103)){
                    // 안들어간다...
                }
                else if((MonInfoType==501)||(MonInfoType==502)||
                        (MonInfoType==503)||(MonInfoType==304)||
                        (MonInfoType==403)||(MonInfoType==901)||
                        (MonInfoType==902)||(MonInfoType==903)){
                    m_pDGData.Decrease_Monster_Hp(MapMonIndex,m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*20/100);
                    m_pDGData.Add_MonDamageNum_Info(MapMonIndex,2,m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*20/100);

                }
                else{
                    m_pDGData.Decrease_Monster_Hp(MapMonIndex,m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*20/100);
                    m_pDGData.Add_MonDamageNum_Info(MapMonIndex,1,m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*20/100);
                }
            }
        }
        else{
            // AniTime is cleared before the beaten image is drawn, so that animation starts from
            // its first frame.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
            if(Draw_Monster_InMap_Beaten_Image(MapMonIndex,MonsterType,MonsterNum)){
                return true;
            }

            if(m_pDGData.m_GodTornadoInfo.Step==2){				// 토네이도 진행중.
                // The tornado's hit area is 176 wide starting at x 113, and 149 high centred on
                // the tornado's nY (from -74 to +75).
                TornadoRt.left=113;
                TornadoRt.right=TornadoRt.left+176;

                TornadoRt.top=m_pDGData.m_GodTornadoInfo.nY-74;
                TornadoRt.bottom=TornadoRt.top+149;

                m_pDGData.Check_Monster_State_Beaten_Chagne(MapMonIndex);
                MyBox=m_pDGData.Get_Monster_DamageBox(MapMonIndex);
                // State 16 is set before the test; on a miss it is overwritten with state 2 just
                // below.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(16);

                if(m_pDGData.Check_Collision(MyBox,TornadoRt)){
                    // 4000000 stays in this last band, so the next frame runs this hit test again.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=4000000;
                }
                else{
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }

            }
            else{
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
            }
        }
        // False means the frame finished normally, including when a phase changed or the draw was
        // skipped.
        return false;
    }

}
