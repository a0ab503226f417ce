package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameData {
    /**
     * Indexed by Mon_Linker_index. The index must lie inside this array, or the first access
     * throws ArrayIndexOutOfBoundsException.
     */
    MAP_MONSTER_INFO m_MapMonsterInfo[];

    /*
     * Fills Mon_DamageBox with the hit boxes of the map monster for its current state
     * and animation frame, and stores the number of boxes in Total_Check_DamageBox_Num.
     * Dead, hidden or closed monsters (states 8 and 9) get no boxes.
     */
    void Get_Monster_J_1_Multi_DamageBox(int Mon_Linker_index,MYRECT Mon_DamageBox[], MyInt Total_Check_DamageBox_Num)
    {
        // j is both the next slot to fill and the final box count. It reaches 6 at most (state 3,
        // frame 2). Mon_DamageBox must therefore hold at least six MYRECT objects that already
        // exist, because this method only sets their fields and never creates them.
        int j=0;
        // This return leaves Total_Check_DamageBox_Num.val unchanged, so the caller sees whatever
        // value it held before. The same is true for any state not handled below, such as 5, 6 or
        // 10, where the method falls off the end without writing anything.
        if(m_MapMonsterInfo[Mon_Linker_index].NowHp <= 0 || m_MapMonsterInfo[Mon_Linker_index].nY <= 5 || m_MapMonsterInfo[Mon_Linker_index].getState() == 8 || m_MapMonsterInfo[Mon_Linker_index].getState() == 9) return;

        if(m_MapMonsterInfo[Mon_Linker_index].getState() ==1)
        {
            int AttackInterval=100;
            // Integer division gives one frame per 100 units of AniTime. For example, 250 gives
            // frame 2, and 470 gives 4, which is clamped to 3. Java truncates toward zero, so -1
            // to -99 already give 0, and lower values are clamped to 0.
            int AniNum=m_MapMonsterInfo[Mon_Linker_index].AniTime/AttackInterval;

            if(AniNum<0){ AniNum=0;}
            else if(AniNum>=4){ AniNum=3;}

            if(AniNum==0){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+3;
                // Every box is built the same way: right = left + width and top = bottom - height,
                // so top is numerically smaller than bottom. Example with nX 100 and nY 300 in
                // frame 0: the first box has left 96, right 218, bottom 126 and top 73.
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+122;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-174;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+3;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+132;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-57;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-117;	j++;
            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+3;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+93;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-13;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-44;	j++;
            }
            else if(AniNum==1){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+116;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-172;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-50;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+129;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-57;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-115;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+90;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-8;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;
            }
            else if(AniNum==2){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+8;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+113;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-178;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+8;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+125;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-54;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-124;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+8;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+90;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-7;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;	j++;
            }
            else if(AniNum==3){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+6;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+115;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-174;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-50;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+6;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+128;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-56;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-118;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+6;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+89;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-8;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-48;	j++;
            }
            // Only the first val entries of Mon_DamageBox hold boxes for this call, and later
            // entries keep earlier contents. State 1 always reports 3.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==2 || m_MapMonsterInfo[Mon_Linker_index].getState() ==7 )
        {
            int AttackInterval=100;
            // This uses the same 100-per-frame rule, but with six frames. States 2 and 7 share
            // these boxes. For example, 530 gives frame 5, and 800 gives 8, which is clamped to 5.
            int AniNum=m_MapMonsterInfo[Mon_Linker_index].AniTime/AttackInterval;

            if(AniNum<0){ AniNum=0;}
            else if(AniNum>=6){ AniNum=5;}

            if(AniNum==0){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+106;
                // The +29 is a base shift shared by every box in states 2 and 7, so this bottom is
                // nY-173. With nY 300 that gives bottom 127 and top 79.
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-202;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-48;	j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+136;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-83;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-119;j++;
            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+84;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-34;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;
            }
            else if(AniNum==1){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+109;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-207;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+134;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-83;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-124;j++;
            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+89;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-34;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;
            }
            else if(AniNum==2){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+42;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+44;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-252;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-32;	j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+23;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+84;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-206;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-46;j++;

            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+132;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-88;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-118;j++;
                // Frame 2 of states 2 and 7 adds a fourth box here, so this frame reports 4 boxes
                // instead of 3.
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+85;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-20;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-68;j++;
            }
            else if(AniNum==3){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+110;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-202;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+134;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-79;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-123;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+22;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+65;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-9;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-70;	j++;
            }
            else if(AniNum==4){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+108;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-204;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+133;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-85;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-119;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+87;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-37;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-48;	j++;
            }
            else if(AniNum==5){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+110;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-201;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-51;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+135;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-85;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-116;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+85;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-35;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-50;	j++;
            }
            // States 2 and 7 report 3, or 4 in frame 2.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==3 )
        {
            MyInt Total_AniSpeed = new MyInt();
            // Type splits into hundreds and units. For example, Type 305 gives MonsterNum 5 and
            // Type 300, and the units are passed as the zero-based index 4. A Type that is an
            // exact multiple of 100 passes -1.
            int MonsterNum=m_MapMonsterInfo[Mon_Linker_index].Type%100;
            int Type=m_MapMonsterInfo[Mon_Linker_index].Type-MonsterNum;
            // In this state the frame comes from Get_Mon_Attack_AniNum, not from AniTime.
            // Total_AniSpeed is handed over but not read again in this method.
            int AniNum=Get_Mon_Attack_AniNum(Mon_Linker_index,Type,MonsterNum-1,Total_AniSpeed);

            // Values at or below 0 map to frame 0, and values at or above 6 map to frame 5. Frames
            // 3 and 4 share one set of boxes below.
            if(AniNum<=0){ AniNum=0;}
            else if(AniNum>=6){ AniNum=5;}

            if(AniNum==0){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+97;
                // In state 3 the shared base is nX-51 and nY+78. With nX 100 and nY 300 this box
                // has left 97, right 194, bottom 125 and top 78.
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-253;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+129;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-129;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom - 124;
                j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+87;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-84;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -45;	j++;
            }
            else if(AniNum==1){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+49;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+108;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-258;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+67;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+128;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-145;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-113;j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+67;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+90;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-86;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -59;
                j++;
            }
            else if(AniNum==2){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+50;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+86;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-184;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-131;	j++;
                // Frame 2 of state 3 writes six boxes, the most of any branch. This branch sets
                // the minimum length of Mon_DamageBox.
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+136;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+26;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-291;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;	j++;
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+136;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+74;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-184;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom - 107;
                j++;


                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+90;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+82;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-96;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-88;j++;
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+183;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+28;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-161;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -23;
                j++;
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+211;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+32;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-133;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -35;
                j++;
            }
            else if(AniNum==3 || AniNum==4){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+116;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-255;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-56;j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+132;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-140;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-115;j++;


                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+30;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+85;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-68;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-72;j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+130;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+52;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-128;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-12;
                j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+169;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+67;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-111;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-17;
                j++;

            }
            else if(AniNum == 5){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+50;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+114;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-252;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-55;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+50;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+129;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-127;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-125;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+30;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+118;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-67;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-60;	j++;
            }
            // State 3 reports 3 boxes in frames 0, 1 and 5, 6 boxes in frame 2, and 5 boxes in
            // frames 3 and 4.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==4 )
        {
            // State 4 ignores animation time and always gives three side-by-side columns. Their
            // widths are 79, 27 and 26, and they start at nX-4, nX+75 and nX+102. They touch each
            // other and span 132 units in total. Their bottoms are nY-6, nY-25 and nY-54. The
            // first two tops are both nY-222, and the third top is nY-175.
            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+79;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+16-22;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-216;	j++;

            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+79;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+27;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+16-41;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-197;	j++;

            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+106;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+26;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+16-70;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-121;	j++;

            // State 4 always reports 3.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==11 )
        {
            // State 11 also has no frames and always gives two boxes. The upper box runs from
            // nY-119 down to nY-58, and the lower box runs from nY-58 down to nY-5, so the two
            // meet at nY-58.
            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+133;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-1-57;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-61;	j++;

            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+95;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-1-4;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;

            // State 11 always reports 2.
            Total_Check_DamageBox_Num.val = j;
            return;
        }

    }

}
