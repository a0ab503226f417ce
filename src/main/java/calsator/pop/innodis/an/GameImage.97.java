/*
 * Draws the animation frames of one boss-type map monster (attack, death and beaten poses), its
 * thrown weapon, a boss HP gauge and a shrinking moving pose, each by cutting a frame rectangle
 * out of a sprite strip and mapping it to screen coordinates. Every draw method follows the same
 * path: pick a frame from the monster's or bullet's AniTime, fill source (HsRt) and screen (ScRt)
 * rectangles, call MyDrawBitmap only when Check_Blt_Image_Size returns 0, then advance AniTime by
 * m_nTimeTerm and change state when the clip ends. All shared state lives in m_pDGData, so these
 * methods are meant to run once per frame per monster. A failed draw sets m_nGameState to 9000 and
 * returns true; false means the caller keeps going.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Every method reads and writes monster, bullet, timing and scroll state through this one
     * object, so the state changes made here are what the rest of the game sees.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds the shared bitmaps used by the boss HP gauge; it must be set before
     * Draw_Boss_Monster_Hp_GaugeBar_Image runs.
     */
    MONSTER_COMMON_IMAGE m_MonsterCommon;        //各種怪物的共同GDI+bitmap object

    ////////////////////////////////////////////////////////////////////////地圖怪物 [ 據點戰 → 怪物: Tier 3 ] - Boss Monster
    boolean Draw_Monster_B_3_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        // ScRt is the screen rectangle and HsRt the source rectangle in the sprite strip, used the
        // same way by every method below.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MyInt TotalAniTime = new MyInt();
        int i = 0;

        // The frame number comes back from GameData, which also fills TotalAniTime with the clip
        // length used at the end of this method; a return of 99999 makes this method return false
        // without drawing or advancing time.
        i = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        if (i == 99999)
            return false;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);                //取得怪物圖像的記憶體位址 (骨架)

        //依照目前的時間位置, 決定要顯示的動畫編號 (0 ~ 6)
        if (i <= 0)
            i = 0;
        else if (i >= 7)
            i = 6;

        //在大圖上的圖像位置 (大小為 84×105 )
        HsRt.left = 84 * i;
        // Frames sit side by side in one strip, so frame 3 starts at x = 84 * 3 = 252 and ends at
        // 336.
        HsRt.right = HsRt.left + 84;
        HsRt.top = 0;
        HsRt.bottom = 105;

        //在螢幕上要顯示的座標位置
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 84;
        // The sprite bottom sits 6 px below the monster's map y after subtracting the scroll
        // offset m_nShowMapTop, and the top is found by going 105 px up from there.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 6;
        ScRt.top = ScRt.bottom - 105;

        // When the rectangle check does not return 0 the frame is skipped, but time still advances
        // and state still changes below, so an off-screen monster keeps attacking.
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)                //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);        //顯示怪物動畫

            //如果顯示失敗
            if (IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-3 Attack Draw Error");
                return true;
            }
        }

        //攻擊武器
        if (i >= 5 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0) {
            // Attack_IsDamage is set to 1 as soon as one bullet is spawned, so frames 5 and 6 on
            // later ticks do not add more bullets; it is cleared when the clip ends.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 &&
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
                m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
            }
        }

        //時間往下繼續
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        //如果攻擊動畫已經結束, 重新設定位置
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
            // Clearing AniTime, Attack_IsDamage and AttackDelayTime together lets the next attack
            // clip start from frame 0 and spawn a new bullet.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;        //攻擊過後的時間 (ms)歸零
            //如果目前 HP > 0, 執行重新攻擊的循環
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
                    // On the first pass, a true check sets IsDoubleAttack and leaves the state
                    // unchanged, so the attack clip replays once; the second pass clears the flag
                    // and switches to state 1, so at most two attacks run back to back.
                    if (m_pDGData.Check_MonDoubleAttack(MapMonIndex))        //第二次攻擊的判斷
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    else
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            //如果目前 HP <= 0, 代表怪物死掉了, 準備執行倒地動畫
            else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                // The state change comes before the array reorder so the monster is already marked
                // as dying when it is moved.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);    //怪物狀態 -> 死亡
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);        //從即時怪物Array裡以MapMonIndex爲刪除對象, 重新排序Array
            }

        }

        return false;
    }

    //地圖怪物 [ 據點戰 → 怪物: Tier 3 ] - Boss Monster
    boolean Draw_Monster_B_3_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int i = 0;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);    //取得怪物圖像的記憶體位址 (骨架)
        // A missing image set ends the call with false and without advancing AniTime, so the death
        // clip never finishes for this monster.
        if (MonsterImage == null)        //如果沒有讀取成功
            return false;

        //依照目前的時間位置, 決定要顯示的動畫編號 (0~4)
        i = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (i < 0)
            i = 0;
        else if (i >= 5)
            i = 4;

        //在大圖上的圖像位置 (大小為 95×116)
        HsRt.left = 95 * i;
        HsRt.right = HsRt.left + 95;
        HsRt.top = 0;
        HsRt.bottom = 116;

        //在螢幕上要顯示的座標位置
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 95;
        // The death sprite is 116 px tall and sits 15 px below the map y, against 6 px for the
        // attack pose.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 15;
        ScRt.top = ScRt.bottom - 116;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)                //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);        //顯示怪物動畫

            if (IsFailed(r))                //如果顯示失敗
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-3 Death Draw Error");
                return true;
            }
        }

        //時間往下繼續
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        //如果死掉動畫已經結束, 重新排序Array
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400) {
            Monster_Death_Add_StarPoint(MapMonIndex);
            // The counter is lowered once per monster because AniTime is not reset here; the entry
            // is removed by Monster_Del_InMap_ReOrdering_Array below, so this branch does not
            // repeat for the same index.
            m_pDGData.m_GamePlayInfo.TotalMonNum--;        //代表場面上 怪物 人數少一隻

            //如果場面上的所有怪物都死亡了
            if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
                //如果目前屬於 Tier 0 的關卡
                if (m_pDGData.m_ArmyCardInfo.Tier == 0)        //顯示 Loading => Stage Clear 畫面
                {
                    // When the stage-clear call returns true the method returns at once and the
                    // monster entry is not removed from the array.
                    if (Loading_Stage_Clear_Msg())
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                //否則, 執行角色抽卡功能
                else m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
            }

            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }

        return false;
    }

    //地圖怪物 [ 據點戰 → 怪物: Tier 3 ] - Boss Monster
    boolean Draw_Monster_B_3_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int i = 0;

        // Only type 200 with number 2 has this beaten pose; any other pair returns false with no
        // drawing and no state change.
        if ((MonsterType == 200 && MonsterNum == 2) == false)
            return false;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);                //取得怪物圖像的記憶體位址 (骨架)
        BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);    //取得怪物的基本資料

        //依照目前的時間位置, 決定要顯示的動畫編號 (0~1)
        i = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80) % 2;

        // The source rectangle never moves, so both steps draw the same 80×90 image and only the
        // screen position changes.
        HsRt.left = 0;
        HsRt.right = 80;
        HsRt.top = 0;
        HsRt.bottom = 90;

        //在螢幕上要顯示的座標位置, 調整上下以達到上下襬動的效果
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 80;
        // Frame 0 puts the bottom 4 px above the map y and frame 1 puts it 2 px below, a 6 px bob
        // between the two.
        if (i == 0)        //代表要顯示動畫的第1個Frame (上)
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1 - 3;
        else        //代表要顯示動畫的第2個Frame (下)
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1 + 3;
        ScRt.top = ScRt.bottom - 90;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)                            //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);        //顯示怪物動畫

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2 - 3 Beaten  Draw Error");
                return true;
            }
        }

        // Zero or negative HP sends the monster to state 5 and resets its clip and damage flag
        // before the reorder, so the death clip starts at frame 0.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)        //如果目前 HP <= 0, 執行倒地動畫
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        } else                //否則繼續執行攻擊
        {
            // This branch reads AttackDelayTime but does not increase it; the value must grow
            // elsewhere for the attack check to be reached.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)        //如果攻擊下一個的時間到了
            {
                int Army_nY = 0;

                //取得攻擊目標區塊中左側第一個士兵的位置
                Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
                // The target y comes from the first soldier on the left of the block stored in
                // Attack_Army_BlockNum; a true result restarts the delay timer and keeps this
                // pose, a false result changes the state to 2.
                if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)        //如果找到了!!
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;        //重新設定與下一次攻擊的間隔
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;        //重新設定目前沒有攻擊過目標
                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;                //重新設定動畫時間
            } else        //繼續執行與下一次攻擊的間隔時間
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

                // After 320 ms (four 80 ms steps) without an attack, the clip resets and the state
                // becomes 2 when nY is below 300, else 1.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    else
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
        }
        return false;
    }

    //地圖怪物 [ 據點戰 → 怪物: Tier 3 ] - Boss Monster 攻擊所使用的武器
    boolean Draw_Mon_2_3_Bullet_Image(int BulletIndex) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Type packs kind and number; for example 202 gives MonsterNum 2 and MonsterType 200, and
        // the decrement below turns the number into array index 1.
        int MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;        //目前顯示的是第幾個 [ 怪物骨架 ]
        int MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;    //目前顯示的怪物種類
        MonsterNum--;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);        //取得怪物圖像的記憶體位址 (骨架)
        if (MonsterImage == null)                                //如果沒有讀取成功
            return false;

        // Four frames of 50 ms each; AniTime wraps at 200 below, so the weapon loops through
        // frames 0 to 3 for as long as the bullet lives.
        int i = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;

        if (i < 0) i = 0;
        else if (i >= 4) i = 3;

        //在大圖上的圖像位置 (大小為 47×51)
        HsRt.left = 47 * i;
        HsRt.right = HsRt.left + 47;
        HsRt.top = 0;
        HsRt.bottom = 51;

        //在螢幕上要顯示的座標位置
        ScRt.left = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nX - 23.0);
        ScRt.right = ScRt.left + 47;
        ScRt.bottom = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop - 25.0);
        ScRt.top = ScRt.bottom - 51;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)                            //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt, ScRt);        //顯示怪物動畫

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Monster 2-3 Attack Weapon Error");
                return true;
            }
        }

        //時間往下繼續
        m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200) {
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
        }

        return false;
    }

    ////////////////////////////////////////////////////////////////////////About Boss的攻擊血條
    //Boss怪物血條圖像
    boolean Draw_Boss_Monster_Hp_GaugeBar_Image(int MapMonIndex, int Bg_Left, int Bg_Bottom) {
        // The gauge is a fixed 6×77 background with a 4 px wide life bar drawn inside it, 1 px in
        // from the left and top edges.
        MYRECT ScRt = new MYRECT();        //目標方框，繪圖的從這裡開始
        MYRECT HsRt = new MYRECT();        //來源的繪圖方框範圍

        HsRt.left = 0;
        HsRt.right = 6;
        HsRt.top = 0;
        HsRt.bottom = 77;

        ScRt.left = Bg_Left;
        ScRt.right = ScRt.left + 6;
        ScRt.bottom = Bg_Bottom;
        ScRt.top = ScRt.bottom - 77;

        //先繪製血條圖像的背景
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)        //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(m_MonsterCommon.Boss_Lifegauge_Bg, HsRt, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Boss Monster Lifegauge Background Error");
                return true;
            }
        }

        //再來繪製目前Boss Monster的血條圖片
        double Ratio = ((double) m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp / m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp);
        if (Ratio <= 0.0) Ratio = 0.0;
        else if (Ratio >= 1.0) Ratio = 1.0;

        HsRt.left = 0;
        HsRt.right = 4;
        HsRt.top = 0;
        // With ratio 0.25 this gives (int) 18.75 = 18 rows, cut from the top of the life image.
        HsRt.bottom = (int) (75.0 * Ratio);        //依據血條的長度，準備從原圖像上取出的區域高度
        // A nearly empty gauge still shows HP left: NowHp 1 of MaxHp 100 gives (int) 0.75 = 0,
        // which is raised to 1 px.
        if (HsRt.bottom <= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)        //如果計算過後的圖像長度是0，但實際上怪物血條還有的時候，顯示1像素
            HsRt.bottom = 1;

        ScRt.left = Bg_Left + 1;
        ScRt.right = ScRt.left + 4;
        // The bar starts 1 px below the background top and grows downward by HsRt's height, so the
        // empty part is at the bottom.
        ScRt.top = Bg_Bottom - 77 + 1;
        ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)        //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(m_MonsterCommon.Boss_Lifegauge_Life, HsRt, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Boss Monster Lifegauge Life Error");
                return true;
            }
        }

        return false;
    }

    ////////////////////////////////////////////////////////////////////////地圖怪物 [ 據點戰 → 怪物: Tier 4 ] - Boss Monster
    boolean Draw_Monster_D_2_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        double ratio = 0.0;

        // Unlike the other draw methods, the image set here is not checked for null before it is
        // used.
        BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
        if (MonsterInfo[MonsterNum].Army_Rush_Num > 0) {
            // The ratio is RushNum / Army_Rush_Num scaled by 0.7 and again below, so by 0.49
            // overall; for example RushNum 2 of 4 gives 0.5 * 0.49 = 0.245.
            ratio = ((double) m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double) MonsterInfo[MonsterNum].Army_Rush_Num) * 0.7;
            ratio = ratio * 0.7;
        }
        // When ratio reaches 1.0 the method returns before drawing or advancing time, so nothing
        // is drawn from that point on.
        if (ratio <= 0.0) ratio = 0.0;
        else if (ratio >= 1.0) return false;

        // With ratio 0.245 the sprite shrinks to (int) (87 * 0.755) = 65 px wide and (int) (117 *
        // 0.755) = 88 px tall, while the full 87×117 source frame is still used.
        int Image_Width = (int) ((double) (87) * (1.0 - ratio));
        int Image_Height = (int) ((double) (117) * (1.0 - ratio));

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);        //取得怪物圖像的記憶體位址 (骨架)

        //依照目前的時間位置，決定要顯示的動畫編號 (0~5)
        int i = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (i < 0) i = 0;
        else if (i >= 6) i = 5;

        //在大圖上的圖像位置 (大小為 87×117)
        HsRt.left = 87 * i;
        HsRt.right = HsRt.left + 87;
        HsRt.top = 0;
        HsRt.bottom = 117;

        //在螢幕上要顯示的座標位置 (圖像底部對齊怪物的 y 座標, 寬高依衝刺次數縮小)
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + Image_Width;
        // Only the top and right edges move in as the sprite shrinks, so its bottom-left corner
        // stays on the monster's position.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - Image_Height;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)        //確認是否有座標超出範圍??
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 4-2 Moving Draw Error");
                return true;
            }
        }
        //時間往下繼續
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;        //[ 怪物動畫時間 ] 會不停的持續下去

        // The moving clip loops every 480 ms, six frames of 80 ms, and this method never changes
        // the monster's state.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 80 * 6) {

            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        return false;
    }

}
