/*
 * Queues bitmap draw requests, picks each frame's drawing from the shared game state, and releases
 * or loads the game's image resources. The MyDrawBitmap family never touches a Canvas itself: each
 * call builds a CGameObject holding the bitmap, its source and destination rectangles and, for the
 * rotating forms, a pivot and angle, and appends it to mObjects. Draw_Game_Full_Screen reads and
 * writes the shared GameData singleton, choosing which screen routines run from m_nGameState and
 * the popup slots. Bitmaps are loaded through a new BitmapManager built from mContext on each
 * call, so mContext must be set before any load.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import calsator.pop.innodis.an.manager.BitmapManager;
import calsator.pop.innodis.an.object.CGameObject;
import calsator.pop.innodis.an.struct.MYRECT;
import java.util.ArrayList;

public class GameImage {

    /**
     * Back-buffer canvas reference; FreeSurface_All_Image only drops this reference.
     */
    Canvas m_pBackBuffer;
    /**
     * Its m_lp is nulled in FreeSurface_All_Image, so this field must be non-null by then or that
     * call throws.
     */
    IMG m_pTestGreed;

    /**
     * Drawing is gated on this being exactly 1; any other value makes Draw_Game_Full_Screen return
     * false without drawing.
     */
    int m_nIsScreenOn;

    public Context mContext = null;
    /**
     * Shared game-state singleton; the draw dispatcher both reads the state code from it and
     * writes the state 9000 into it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    private BitmapManager mBitmapManager;

    /**
     * Pending draw requests in the order they were queued; the methods here only append to it and
     * never remove entries.
     */
    public ArrayList<CGameObject> mObjects = new ArrayList<CGameObject>();

    /**
     * Queues the whole bitmap stretched into ScreenRect and returns true once queued, or false
     * when the bitmap is null. For a 64x32 bitmap the source is (0,0)-(64,32) whatever the size of
     * ScreenRect.
     */
    boolean MyDrawBitmap(Bitmap DrawBmp, MYRECT ScreenRect) {
        boolean bError = true;
        if (DrawBmp == null) {
            bError = false; //메모리 문제 !
        } else {
            Rect srcU = new Rect();

            if (DrawBmp != null) {
                srcU.left = 0;
                srcU.right = DrawBmp.getWidth();
                srcU.top = 0;
                srcU.bottom = DrawBmp.getHeight();
            }

            // A new Rect is filled from the MYRECT so the queued object holds its own Rect rather
            // than the caller's struct.
            Rect dests = new Rect();
            dests.left = ScreenRect.left;
            dests.right = ScreenRect.right;
            dests.top = ScreenRect.top;
            dests.bottom = ScreenRect.bottom;

            if (DrawBmp != null) {
                CGameObject objBitmap_U = new CGameObject(DrawBmp, srcU, dests);
                mObjects.add(objBitmap_U);
            }

        }
        return bError;
    }

    /**
     * Places the bitmap unscaled so that BitmapPoint, a point inside the bitmap, lands on
     * CanvasPoint, and passes the point and Angle on with the request. Example: a 32x32 bitmap
     * with BitmapPoint (16,8) and CanvasPoint (100,200) gives dest left 84, top 192, right 116,
     * bottom 224.
     */
    boolean MyRotateDrawBitmap(Point CanvasPoint, Bitmap DrawBmp, Point BitmapPoint,
                               int Angle) {
        boolean bError = true;
        if (DrawBmp == null) {
            bError = false; //메모리 문제 !
        } else {
            Rect srcU = new Rect();
            Rect dests = new Rect();

            if (DrawBmp != null) {
                srcU.left = 0;
                srcU.right = DrawBmp.getWidth();
                srcU.top = 0;
                srcU.bottom = DrawBmp.getHeight();
            }

            dests.left = CanvasPoint.x - BitmapPoint.x;
            // Width and height come from the bitmap itself, so this form never scales.
            dests.right = dests.left + DrawBmp.getWidth();
            dests.top = CanvasPoint.y - BitmapPoint.y;
            dests.bottom = dests.top + DrawBmp.getHeight();

            if (DrawBmp != null) {
                CGameObject objBitmap_U = new CGameObject(DrawBmp, srcU, dests, BitmapPoint, Angle);
                mObjects.add(objBitmap_U);
            }

        }
        return bError;
    }

    /**
     * Uses caller-supplied source and destination rectangles. Rect.offset changes the caller's
     * dests in place, so reusing the same Rect across calls adds the shift again each time.
     */
    boolean MyRotateDrawBitmap(Bitmap DrawBmp, Rect srcU, Rect dests, Point BitmapPoint,
                               int Angle) {
        boolean bError = true;

        if (DrawBmp == null) {
            bError = false; //메모리 문제 !
        } else {

            if (DrawBmp != null) {
                dests.offset(-BitmapPoint.x, BitmapPoint.y);
                CGameObject objBitmap_U = new CGameObject(DrawBmp, srcU, dests, BitmapPoint, Angle);
                mObjects.add(objBitmap_U);
            }
        }
        return bError;
    }

    /**
     * Releases every image group one after another; the numeric arguments are passed through
     * unchanged to each group's own release routine.
     */
    void FreeSurface_All_Image() {

        FreeSurface_Game_Play_Image();
        FreeSurface_BackGround_Image();
        FreeSurface_MapOB_Image();
        FreeSurface_Bottom_UI_Image();
        FreeSurface_UserSkill_Image();
        FreeSurface_Wave_Image();
        FreeSurface_GodSpell_UI_Image();
        FreeSurface_StarPoint_Image();
        FreeSurface_Tier_Image();
        FreeSurface_All_Army_Image();
        FreeSurface_Common_Image();
        FreeSurface_All_Monster_Type_A_Image();
        FreeSurface_All_Monster_Type_B_Image();
        FreeSurface_All_Monster_Type_C_Image();
        FreeSurface_All_Monster_Type_D_Image();
        FreeSurface_All_Monster_Type_E_Image();
        FreeSurface_All_Monster_Type_F_Image();
        FreeSurface_All_Monster_Type_G_Image();
        FreeSurface_All_Monster_Type_H_Image();
        FreeSurface_All_Monster_Type_I_Image();
        FreeSurface_All_Monster_Type_J_Image();
        FreeSurface_All_Monster_Type_K_Image();
        FreeSurface_All_Monster_Type_A_S_Image();
        FreeSurface_All_Monster_Type_B_S_Image();
        FreeSurface_All_Monster_Type_C_S_Image();
        FreeSurface_All_Monster_Type_G_M_Image();
        FreeSurface_Bom_Army_Image(0, 1);
        FreeSurface_Monster_Common_Image();
        FreeSurface_Main_Menu_Image();
        FreeSurface_Game_Play_Message_Image();
        FreeSurface_Game_Play_Common_Message_Image();
        FreeSurface_EndLine_Image();
        FreeSurface_GameOver_Image();
        FreeSurface_ExpText_Image();
        FreeSurface_GodTower_Image(1);
        FreeSurface_Stage_Result_Image();
        FreeSurface_Monster_Weapon_Effect_Image();
        FreeSurface_Stage_Select_Image();
        FreeSurface_Hp_Attack_Info_Image();
        FreeSurface_Constellation_Select_Image();
        FreeSurface_ItemCard_Image();
        FreeSurface_MonDamageNum_Image();
        FreeSurface_Army_Table_Image();
        FreeSurface_Middle_Boss_Kaiser_Image();
        FreeSurface_Last_Boss_Tetis_Image();
        FreeSurface_Last_Boss_Titan_Image();
        FreeSurface_Game_Ending_Image(0, 1);
        FreeSurface_Loading_BackGround();
        FreeSurface_Monster_Start_Location_Msg_Image();
        FreeSurface_Tutorial_Image();
        FreeSurface_Infinity_Info_Image();
        FreeSurface_Guardian_Image();
        FreeSurface_ItemShop_Select_Image();
        FreeSurface_ItemShop_PopUp_Select_Image();
        FreeSurface_Event_PopUp_GiveItem_Image();
        Free_Help_Image();
        Free_Rank_Image();
        Free_Scenario_Image(1);
        FreeSurface_Full_Version_Info_Image();
        // Popup window slots 0, 1 and 2 are the same three slots that Draw_Game_Full_Screen reads
        // from m_PopUpWindow.
        for (int i = 0; i < 3; i++) {
            FreeSurface_PopUp_Window_Image(i);
        }
        FreeSurface_Skip_Button_Image();
        FreeSurface_Attack_Range_Image();

        if (m_pTestGreed.m_lp != null)
            m_pTestGreed.m_lp = null;


        if (m_pBackBuffer != null)
            m_pBackBuffer = null;


    }

    // Returns true when the image could not be loaded.
    boolean Loading_Image_And_Change_Bmp_Image(Bitmap LoadImage, int OnloadImage, int MaskingColorType) {
        boolean bError = false;

        // A load is attempted only when LoadImage is null; a non-null bitmap returns false without
        // loading anything.
        if (LoadImage == null) {
            // A fresh BitmapManager is built from mContext for every call and kept in
            // mBitmapManager, replacing the previous one.
            mBitmapManager = new BitmapManager(mContext);
            Bitmap Temp_Bitmap = mBitmapManager.load(OnloadImage);

            if (Temp_Bitmap == null) {
                bError = true; //메모리 문제 !
            }
        }

        return bError;
    }

    /**
     * Returns whatever BitmapManager.load gives for the resource id, which may be null; callers
     * must check it.
     */
    Bitmap Loading_Image_And_Change_Bmp_Image(int OnloadImage) {

        Bitmap NewBmpImage = null;

        mBitmapManager = new BitmapManager(mContext);
        NewBmpImage =  mBitmapManager.load(OnloadImage);

        return NewBmpImage;
    }

    // Returns true when a draw step fails; most failures also move the game state to 9000.
    boolean Draw_Game_Full_Screen() {

        int m_nTimeTerm;

        // Nothing is drawn unless the screen is on and the game is in the foreground, both flagged
        // as exactly 1.
        if (m_nIsScreenOn != 1 || m_pDGData.m_nIsForeground != 1)
            return false;

        m_nTimeTerm = m_pDGData.m_nTimeTerm;

            // Only one state branch runs per frame. Failures in states 10, 100, 150, 200 and
            // 300–302 return true without moving the state to 9000; every other branch sets 9000
            // first.
            if (m_pDGData.m_nGameState == 10){
                if (Draw_Expiration_Term_Image() == true)
                    return	true;
            }
            else if (m_pDGData.m_nGameState == 100){
                if (Draw_Innodis_CI() == true)
                    return	true;
            }
            else if (m_pDGData.m_nGameState == 150){
                if (Draw_Title_Image() == true)
                    return	true;
            }
            else if (m_pDGData.m_nGameState == 200){
                if (Draw_Main_Menu() == true)
                    return	true;
            }
            else if (m_pDGData.m_nGameState >= 300 && m_pDGData.m_nGameState <= 302){
                if (Draw_Prolog() == true)
                    return	true;
            }
            else if (m_pDGData.m_nGameState == 1100 ||
                    m_pDGData.m_nGameState == 7000	){

                // In states 1100 and 7000 the play field is drawn first, so any menu popup below
                // is drawn over it.
                if (Draw_Game_Play() == true)
                    return	true;

                if (m_pDGData.m_nIsMenuPopUpRun == 1){

                    // Popup checks run in a fixed priority order (slot 2 type 12, slot 1 type 13,
                    // slot 2 type 10, slot 0 type 20 as a top-level popup, slot 1 type 8). Only
                    // the first match is drawn even if several slots are active.
                    if (m_pDGData.m_PopUpWindow[2].Type == 12){
                        if (Draw_PopUp_About_Image(2) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[1].Type == 13){
                        if (Draw_Help_Image(1) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[2].Type == 10){
                        if (Draw_PopUp_NewStart_Warning_Image(2) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[0].Type == 20
                            && m_pDGData.m_PopUpWindow[0].IsSubPopUp == 0){
                        if (Draw_GamePlay_PopUp_Menu_Image() == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[1].Type == 8){
                        if (Draw_PopUp_GampPlay_Menu_Option_Image(1) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                }

            }
            else if (m_pDGData.m_nGameState >= 400
                    && m_pDGData.m_nGameState <= 404){
                if (Draw_Scenario() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7100){
                // In state 7100 the map objects are drawn before the result panel so the panel
                // appears on top; a failure in either stops the frame.
                if (Draw_MapOB_Image() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }

                if (Draw_Stage_Result_Image() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 8000){
                if (Draw_Game_Over() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7600){
                if (Draw_Infinity_Result_Image() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7500){
                if (Draw_To_Be_Continue() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7200){
                if (Draw_Stage_Select() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7300
                    || m_pDGData.m_nGameState == 7350){
                if (Draw_Constellation_Select() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7450){

                if (Draw_ItemShop_Select() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }

                // The item shop popup is drawn over the shop screen only while its run flag is
                // set.
                if (m_pDGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun == true){
                    if (Draw_ItemShop_PopUp_Image() == true) {
                        m_pDGData.m_nGameState = 9000;
                        return	true;
                    }
                }
            }
            else if (m_pDGData.m_nGameState == 500){
                if (Draw_Use_Table_Army_Select() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }

                if (m_pDGData.m_nIsMenuPopUpRun == 1){

                    if (m_pDGData.m_PopUpWindow[2].Type == 12){
                        if (Draw_PopUp_About_Image(2) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[1].Type == 13){
                        if (Draw_Help_Image(1) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[2].Type == 10){
                        if (Draw_PopUp_NewStart_Warning_Image(2) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[0].Type == 7
                            && m_pDGData.m_PopUpWindow[0].IsSubPopUp == 0){
                        if (Draw_UseArmy_Table_PopUp_Menu_Image() == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                    else if (m_pDGData.m_PopUpWindow[1].Type == 8){
                        if (Draw_PopUp_GampPlay_Menu_Option_Image(1) == true) {
                            m_pDGData.m_nGameState = 9000;
                            return	true;
                        }
                    }
                }
            }
            else if (m_pDGData.m_nGameState == 600){
                if (Draw_Show_GamePlay_Data_Loading() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState >= 7400
                    && m_pDGData.m_nGameState <= 7402){
                if (Draw_Show_Game_Ending_Image() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }
            else if (m_pDGData.m_nGameState == 7700){
                if (Draw_Full_Version_Info() == true) {
                    m_pDGData.m_nGameState = 9000;
                    return	true;
                }
            }

        // The loading page overlays any screen while m_nIsLoading is 5 or more. The quit popup in
        // slot 0 is considered only when the loading page is not drawn or its draw reports no
        // failure.
        if (m_pDGData.m_nIsLoading >= 5 && Draw_Loading_Page_Image() == true){
            m_pDGData.m_nGameState = 9000;
            return	true;
        }
        else if (m_pDGData.m_PopUpWindow[0].Type == 100 && Draw_PopUp_Quit_Image(0) == true){
            m_pDGData.m_nGameState = 9000;
            return	true;
        }

        // Once loading reaches 10 it counts up one per drawn frame. Starting at 10, the fifth
        // frame reaches 15, which resets it to 0 and releases the loading background. Values 5 to
        // 9 are not advanced here.
        if (m_pDGData.m_nIsLoading >= 10)
        {
            m_pDGData.m_nIsLoading++;

            if (m_pDGData.m_nIsLoading >= 15)
            {
                m_pDGData.m_nIsLoading = 0;
                FreeSurface_Loading_BackGround();
            }
        }

        return	false;
    }
}
