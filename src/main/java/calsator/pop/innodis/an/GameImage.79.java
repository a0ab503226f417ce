/*
 * Draws one frame of the item-shop screen from the shared GameData state and, when the shop is
 * being left, releases its images and hands control to the previous screen. Draw_ItemShop_Select
 * paints in a fixed back-to-front order: full-screen background, close button, up to four item
 * tiles scrolled by Current_List_Item, the description and list tabs, the open panel, the title
 * and, with at least four items, a scroll bar. The open panel is either the selected item's
 * tutorial or the held-item list with clamped counters. Blits go through MyDrawBitmap, and a
 * failure that IsFailed catches sets m_nGameState to 9000 and returns true at once. The bitmaps in
 * m_pItemShopImage must be loaded before the first call and are freed by
 * FreeSurface_ItemShop_Select_Image only on the exit path.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds the data and sound singletons, the shop image set and the animation counters that the shop
 * drawing reads, and resets when the shop is left.
 */
public class GameImage {
  /**
   * Animation counter that the shop exit path sets back to 0 together with m_nShowSumTick, so the
   * screen that is resumed starts counting from zero.
   */
  int m_nAniNum;
  int m_nShowSumTick; //애니메이션용
  
  /**
   * Shared game state from the GameData singleton. The draw method reads the selection, purchase
   * counts and scroll position from m_ItemShopSelectInfo. It writes m_nGameState to switch screens
   * or to report a failure with 9000.
   */
  GameData m_pDGData = GameData.getInstance(mContext);
  /**
   * Sound singleton. The draw method uses it only when leaving the shop for the 200 or 8000 state,
   * to close the background music and, for 200, load and start a new track.
   */
  GameSound m_pDGSound = GameSound.getInstance(mContext);
  
  /**
   * Bitmaps for the shop: background, close button, Title and Logo tiles per item, tutorials, list
   * icons, digit strip, tabs, title and scroll parts. They must be populated before
   * Draw_ItemShop_Select runs and are released by FreeSurface_ItemShop_Select_Image on the exit
   * frame.
   */
  ITEMSHOP_SELECT_IMAGE m_pItemShopImage;
  
 
  /**
   * Returns true only when drawing or a screen load failed, after setting m_nGameState to 9000.
   * Returns false when the frame completed, including the frame that leaves the shop. Each layer
   * is drawn over the ones before it, so the order of the steps is the on-screen stacking order;
   * moving a block changes what covers what.
   */
  boolean Draw_ItemShop_Select()
  {
      // HsRt is the region taken from a bitmap and ScRt the region drawn on screen. Both are
      // reassigned before every two-rectangle blit, so these initial objects are only
      // placeholders.
      MYRECT HsRt = new MYRECT();
      MYRECT ScRt = new MYRECT();
      // Holds the result of the most recent MyDrawBitmap call. Each IsFailed test reads whatever
      // was assigned last, so it reflects only the draw made just before it.
      boolean r;

      // The destination spans 0..480 in its first pair and 0..800 in its second, which is the full
      // drawing area. The background is therefore blitted with no source rectangle and sits under
      // every later layer.
      ScRt = SetMyRect( 0, 480, 0, 800);                    
      r = MyDrawBitmap(m_pItemShopImage.BackGround, ScRt);   
        
      // A failed background draw aborts the whole frame. It sets state 9000, logs a debug message
      // and returns true, so no later layer is attempted.
      if( IsFailed( r ) ) 
      {
        m_pDGData.m_nGameState = 9000;
          OutputDebugString( "Draw Constellation Select Background Error" );
          return true;
      }
      
          // Chooses the close-button frame. The source's first pair is 47..94 when Select_ItemShop
          // equals 7460 and 0..47 otherwise, so the button bitmap holds two 47-pixel frames side
          // by side. The same 7460 value triggers the exit block at the end of this method, so the
          // alternate frame is what shows on the frame that leaves the shop.
          if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShop == 7460)                       
          {
              HsRt = SetMyRect(47, 94, 0, 47);     
          }
          else
          {
              HsRt = SetMyRect(0, 47, 0, 47); 
          }           
        
          // The destination is a 47 by 47 square, 420..467 by 717..764, matching the size of one
          // source frame.
          ScRt = SetMyRect(420, 467, 717, 764);
           // The close button is drawn only when Check_Blt_Image_Size returns 0 for this rectangle
           // pair. Any other value skips the draw without touching r.
           if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                {
                    r = MyDrawBitmap(m_pItemShopImage.Close, HsRt, ScRt);   
        
                    if( IsFailed( r ) ) 
                    {
                    m_pDGData.m_nGameState = 9000;
                      OutputDebugString( "Draw Constellation Select BackButton Error" );
                      return true;
                    }
                }
            
        
            // First tile slot, holding the item whose index is Current_List_Item, drawn at
            // first-pair offset 313. Each branch draws that item's Title bitmap when the
            // Current_Select_Item comparison holds and its Logo bitmap otherwise. If
            // Current_List_Item is outside 0..8, no branch runs, nothing is drawn here and r keeps
            // its earlier value.
            if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 0)  
            {
                
                // Every tile takes the whole 94 by 425 source image. The destination copies that
                // size through getWidth and getHeight, so the first tile covers 313..407 by
                // 23..448.
                HsRt = SetMyRect(0, 94, 0, 425);
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   

                // With Current_List_Item between 0 and 8 and ItemShop_ItemCount larger than it,
                // the modulo leaves the index unchanged. This tile is therefore highlighted
                // exactly when Current_Select_Item equals Current_List_Item; for example, both at
                // 1 draws Item_Shield_Title in the next branch.
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_HP_Title, HsRt, ScRt);
                else                
                    r = MyDrawBitmap(m_pItemShopImage.Item_HP_Logo, HsRt, ScRt);
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 1)  
            {
                // Same rectangles as every first-slot branch; only the Shield Title/Logo pair
                // differs, chosen when the first visible item is index 1.
                HsRt = SetMyRect(0, 94, 0, 425);       
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Title, HsRt, ScRt);   
                else                
                    r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Logo, HsRt, ScRt);   
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 2)  
            {
                HsRt = SetMyRect(0, 94, 0, 425);
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Title, HsRt, ScRt);      
                else                
                    r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Logo, HsRt, ScRt);      
                    
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 3)  
            {
                HsRt = SetMyRect(0, 94, 0, 425);
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Title, HsRt, ScRt);
                else  
                    r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Logo, HsRt, ScRt);   
                                
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 4)  
            {
                // Index 4 puts the Pack1 images in the first slot; the source and the 313
                // destination are rebuilt exactly as in the other branches.
                HsRt = SetMyRect(0, 94, 0, 425);    
                             
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Title, HsRt, ScRt);   
                else
                    r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Logo, HsRt, ScRt);   
            }
             else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 5)  
            {
                HsRt = SetMyRect(0, 94, 0, 425);       
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                     r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Title, HsRt, ScRt);            
                else
                    r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Logo, HsRt, ScRt);            
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 6) 
            {
                HsRt = SetMyRect(0, 94, 0, 425);    
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Title, HsRt, ScRt);
                else                
                r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Logo, HsRt, ScRt);
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 7) 
            {
                HsRt = SetMyRect(0, 94, 0, 425);    
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Title, HsRt, ScRt);
                else                
                r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Logo, HsRt, ScRt);
            }
            else if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item == 8) 
            {
                // Index 8 is the highest item index any branch handles, so a Current_List_Item
                // above 8 leaves the first slot empty.
                HsRt = SetMyRect(0, 94, 0, 425);    
                ScRt = SetMyRect(313, 313 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == (m_pDGData.m_ItemShopSelectInfo.Current_List_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                    r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Title, HsRt, ScRt);
                else                
                r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Logo, HsRt, ScRt);
            } 
             
            // Tests only the first slot's draw. When no branch ran, this re-tests the result left
            // over from the close button or the background.
            if( IsFailed( r ) ) 
            {
            m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Draw Constellation Select BackButton Error" );
                return true;
            }
            
            // Second slot, holding the next item in the list, drawn at first-pair offset 213, 100
            // below the first slot. It is drawn only while Current_List_Item <= ItemShop_ItemCount
            // - 2, that is, while a following item exists. With 9 items, list positions 0..7 show
            // it and position 8 leaves it empty.
            if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item <= m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 2)  
            {
                // The guard keeps Current_List_Item + 1 at most ItemShop_ItemCount - 1, so this
                // modulo never wraps and the chosen branch is simply the item Current_List_Item +
                // 1. For example, list position 3 selects branch 4 and draws the Pack1 images.
                if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 0 )      
                { 
                    HsRt = SetMyRect(0, 94, 0, 425);       
                    // The destination is 213..307 by 23..448. The 6-pixel gap before the first
                    // slot at 313 is the 100-pixel step minus the 94-pixel tile width.
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                        r = MyDrawBitmap(m_pItemShopImage.Item_HP_Title, HsRt, ScRt);
                    else         
                        r = MyDrawBitmap(m_pItemShopImage.Item_HP_Logo, HsRt, ScRt);
                } 
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 1 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                        r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Title, HsRt, ScRt);   
                    else    
                        r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Logo, HsRt, ScRt);   
                }
                else if((m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 2 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );    
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                        r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Title, HsRt, ScRt);      
                    else    
                        r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Logo, HsRt, ScRt);      
                }
                else if((m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 3 ) 
                {
                    HsRt = SetMyRect(0, 94, 0, 425);
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );  
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Title, HsRt, ScRt);
                    else  
                        r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Logo, HsRt, ScRt);   
                }
                else if((m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 4 )  
                {
                    HsRt = SetMyRect(0, 94, 0, 425);    
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Title, HsRt, ScRt);
                    else       
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Logo, HsRt, ScRt);
                }    
                 else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 5 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);  
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Title, HsRt, ScRt);
                    else        
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Logo, HsRt, ScRt);
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 6 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);  
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Title, HsRt, ScRt);
                    else        
                        r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Logo, HsRt, ScRt);
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 7 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);   
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Title, HsRt, ScRt);
                    else        
                        r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Logo, HsRt, ScRt);
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 8)   
                {
                    // Index 8 is the last branch, so a following item with a higher index draws
                    // nothing in this slot and r keeps the first slot's result.
                    HsRt = SetMyRect(0, 94, 0, 425);  
                    ScRt = SetMyRect(213, 213 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 1 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Title, HsRt, ScRt);
                    else        
                        r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Logo, HsRt, ScRt);
                }
             }
            // Tests the second slot's draw. When the second-slot guard skipped it, r still holds
            // the first slot's result, so this repeats that test.
            if( IsFailed( r ) ) 
            {
            m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Draw Constellation Select BackButton Error" );
                return true;
            }
            
            // Third slot, item Current_List_Item + 2, at first-pair offset 113, drawn only while
            // Current_List_Item <= ItemShop_ItemCount - 3. With 9 items and list position 6, items
            // 6, 7 and 8 fill the first three slots and the fourth stays empty.
            if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item <= m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 3)    
            {
              
                // As in the second slot, the guard keeps Current_List_Item + 2 below
                // ItemShop_ItemCount, so the modulo equals the plain sum and the branch index is
                // the item index.
                if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 0 )      
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    // The destination is 113..207 by 23..448, one more 100-pixel step from the
                    // second slot.
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount)) 
                        r = MyDrawBitmap(m_pItemShopImage.Item_HP_Title, HsRt, ScRt);
                    else                  
                        r = MyDrawBitmap(m_pItemShopImage.Item_HP_Logo, HsRt, ScRt);
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 1 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);  
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );  
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Title, HsRt, ScRt);    
                    else      
                        r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Logo, HsRt, ScRt); 
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 2 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);     
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Title, HsRt, ScRt);     
                    else         
                        r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Logo, HsRt, ScRt);     
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 3 )    
                {
                    HsRt = SetMyRect(0, 94, 0, 425);      
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Title, HsRt, ScRt);
                    else         
                        r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Logo, HsRt, ScRt);
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 4 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r =  MyDrawBitmap(m_pItemShopImage.Item_Pack1_Title, HsRt, ScRt);         
                    else     
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Logo, HsRt, ScRt);    
                }    
                 else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 5 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Title, HsRt, ScRt);    
                    else    
                        r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Logo, HsRt, ScRt);    
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 6 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Title, HsRt, ScRt);    
                    else    
                        r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Logo, HsRt, ScRt);    
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 7 )   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Title, HsRt, ScRt);    
                    else    
                        r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Logo, HsRt, ScRt);    
                }
                else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 8)   
                {
                    HsRt = SetMyRect(0, 94, 0, 425);        
                    ScRt = SetMyRect(113, 113 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );   
                    if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 2 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                        r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Title, HsRt, ScRt);    
                    else    
                        r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Logo, HsRt, ScRt);    
                }
            }
             
            // Tests the third slot's draw, or the earlier result if that slot was skipped.
            if( IsFailed( r ) ) 
            {
            m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Draw Constellation Select BackButton Error" );
                return true;
            }
                
                // Fourth and last slot, item Current_List_Item + 3, at first-pair offset 13, drawn
                // while Current_List_Item <= ItemShop_ItemCount - 4. With four slots in all,
                // Current_List_Item works as the index of the first item in a four-item window.
                // For example, with 9 items, position 5 shows items 5 to 8 and fills every slot.
                if(m_pDGData.m_ItemShopSelectInfo.Current_List_Item <= m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 4)
                {
                    // The guard keeps Current_List_Item + 3 below ItemShop_ItemCount, so the
                    // modulo never wraps here either.
                    if(  (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 0 )      
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);        
                        // The destination is 13..107 by 23..448, the last slot of the 313, 213,
                        // 113, 13 sequence.
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() ); 
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_HP_Title, HsRt, ScRt);    
                        else            
                            r = MyDrawBitmap(m_pItemShopImage.Item_HP_Logo, HsRt, ScRt);    
                    }
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 1 )   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);      
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() ); 
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Title, HsRt, ScRt);        
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Logo, HsRt, ScRt);        
                    }
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 2 )   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);    
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() ); 
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Title, HsRt, ScRt);      
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Logo, HsRt, ScRt);        
                    }
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 3) 
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);    
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() ); 
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Title, HsRt, ScRt);    
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Logo, HsRt, ScRt);    
                    }    
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 4 )   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);      
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Title, HsRt, ScRt);            
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Logo, HsRt, ScRt);                
                    }    
                     else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 5 )   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);    
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Title, HsRt, ScRt);            
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Logo, HsRt, ScRt);            
                    }
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 6 )   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);    
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Title, HsRt, ScRt);            
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Logo, HsRt, ScRt);            
                    }
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 7 )   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);    
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Title, HsRt, ScRt);            
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Logo, HsRt, ScRt);            
                    }
                    else if( (m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 ) % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 8)   
                    {
                        HsRt = SetMyRect(0, 94, 0, 425);    
                        ScRt = SetMyRect(13, 13 + HsRt.getWidth(), 23, 23 + HsRt.getHeight() );
                        if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item ==(m_pDGData.m_ItemShopSelectInfo.Current_List_Item + 3 % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount))
                            r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Title, HsRt, ScRt);            
                        else        
                            r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Logo, HsRt, ScRt);            
                    }
                 }
                
             
            // Tests the fourth slot's draw, or the last earlier result if that slot was skipped.
            if( IsFailed( r ) ) 
            {
            m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Draw Constellation Select BackButton Error" );
                return true;
            }
            
            // Description tab: a 43 by 99 source drawn at 405..448 by 509..608.
            HsRt = SetMyRect(0, 43, 0, 99);        
            ScRt = SetMyRect(405, 448, 509, 608);    
       
           
            // Tab1 is drawn while bDescript_Win is set and Tab2 otherwise, so the bitmap pair
            // shows whether the description panel is open.
            if(m_pDGData.m_ItemShopSelectInfo.bDescript_Win == true)
                r = MyDrawBitmap(m_pItemShopImage.Item_Descript_Tab1, HsRt, ScRt);            
            else
                r = MyDrawBitmap(m_pItemShopImage.Item_Descript_Tab2, HsRt, ScRt);            
                
            
            // The list tab's range 609..708 begins right after the description tab's 509..608, so
            // the two 99-pixel tabs sit side by side on the same 405..448 band.
            HsRt = SetMyRect(0, 43, 0, 99);           
            ScRt = SetMyRect(405, 448, 609, 708);   
            
            // Tab1 is drawn while bList_Win is set and Tab2 otherwise, mirroring the description
            // tab.
            if(m_pDGData.m_ItemShopSelectInfo.bList_Win == true)
                r = MyDrawBitmap(m_pItemShopImage.Item_List_Tab1, HsRt, ScRt);            
            else
                r = MyDrawBitmap(m_pItemShopImage.Item_List_Tab2, HsRt, ScRt);            
                
            
            
            // Panel area shared by the description and list views: a 399 by 268 source placed at
            // offsets 8 and 501, so it covers 8..407 by 501..769.
            HsRt = SetMyRect(0, 399, 0, 268);           
            ScRt = SetMyRect(8, 8 + HsRt.getWidth(), 501, 501 + HsRt.getHeight());                           
            
            // Both panel views are drawn only when this size check returns 0. The list view
            // reassigns HsRt and ScRt for its icons after it has drawn its background.
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                // Description view: draws the tutorial image of the selected item, picked by
                // Current_Select_Item modulo ItemShop_ItemCount. For example, with 9 items, 11 % 9
                // = 2 selects the Spade tutorial.
                if(m_pDGData.m_ItemShopSelectInfo.bDescript_Win == true)        
                {                
                if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 0)   //Hp회복물약
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_HP_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 1)
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_Shield_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 18)
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_HP_Shield_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 2)   //스페이드의 위엄
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_Spade_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 3)
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 4)
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_Pack1_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 5)
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_Pack2_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 6)   //레드 스콜피온 물약
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 7)   //애플 헌터 물약
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_Tutorial, HsRt, ScRt);            
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Current_Select_Item % m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount == 8)   //블랙 터틀 물약
                {
                     r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_Tutorial, HsRt, ScRt);            
                }
                       
            }
            
                // List view: draws the list background over the panel, then one icon for each held
                // item, with digit counters for HP and Shield. This test does not depend on
                // bDescript_Win, so if both flags were set the list would be drawn over the
                // tutorial.
                if(m_pDGData.m_ItemShopSelectInfo.bList_Win == true)
                {
                    // Uses the panel rectangles computed before the description view; they are
                    // overwritten only after this draw.
                    r = MyDrawBitmap(m_pItemShopImage.Item_List_Win, HsRt, ScRt);               
                    
                
                    // The HP icon and counter appear for any count of 0 or more, so a count of 0
                    // still shows the icon with a single 0 digit. A negative count hides both.
                    if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP >=0)     
                    {
                        // Icon cells are 76 by 87. HP sits at offsets 311 and 533, and the other
                        // icons reuse the same size at first-pair offsets 311, 218, 125 or 32 and
                        // second-pair offsets 533 or 650, forming a grid of two rows.
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        ScRt = SetMyRect(311, 311 + HsRt.getWidth(), 533, 533 + HsRt.getHeight());                           
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_HP_List, HsRt, ScRt);    
                        
                        // Copied into a local, so the clamping below changes only what is shown,
                        // not the stored count.
                        int nBuyItemHP = m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP;
                         
                        // Only three digit slots exist, so any count above 999 is shown as 999;
                        // for example, 1250 is drawn as 999.
                        if(nBuyItemHP>999) nBuyItemHP=999;
                
           
                        // The hundreds digit is drawn only for three-digit counts, so no leading
                        // zero appears. For 237, nNum = 237 / 100 = 2.
                        if(nBuyItemHP>99)           
                        {
                            int nNum=(int)(nBuyItemHP / 100);
                        
                            // The digit strip holds one glyph per 11-pixel cell along the second
                            // axis, 18 pixels along the first, in digit order. Digit n is taken
                            // from n*11..n*11+11, so digit 2 comes from 22..33.
                            HsRt = SetMyRect(0, 18, nNum * 11, nNum * 11 + 11);       
                            // Digit slots are 11 apart at first-pair offset 359: hundreds at 573,
                            // tens at 584, ones at 595. A two-digit count leaves the 573 slot
                            // empty rather than shifting its digits.
                            ScRt = SetMyRect(359, 359 + HsRt.getWidth(), 573, 573 + HsRt.getHeight() );                    
                            
                            r = MyDrawBitmap(m_pItemShopImage.Item_List_Num, HsRt, ScRt);  
                            
                            if( IsFailed( r ) ) 
                            {              
                              m_pDGData.m_nGameState = 9000;
                              OutputDebugString( "User Skill Base UI Draw Error" );
                              return true;
                            }            
                        
                        }
                        // The tens digit is drawn for counts of 10 or more. (237 % 100) / 10 = 3,
                        // and for 105 it gives 0, so a zero inside a number is still drawn.
                        if(nBuyItemHP>9)   
                        {
                            int nNum=(int)((nBuyItemHP % 100)/10);
                        
                            HsRt = SetMyRect(0, 18, nNum * 11, nNum * 11 + 11);       
                            // The tens slot starts at 584, 11 after the hundreds slot and the
                            // width of one glyph cell.
                            ScRt = SetMyRect(359, 359 + HsRt.getWidth(), 584, 584 + HsRt.getHeight() );                    
                            
                            r = MyDrawBitmap(m_pItemShopImage.Item_List_Num, HsRt, ScRt);  
                            
                            if( IsFailed( r ) ) 
                            {              
                              m_pDGData.m_nGameState = 9000;
                              OutputDebugString( "m_pItemShopImage Base UI Draw Error" );
                              return true;
                            }         
                        }   
                        
                        // This always holds, because the enclosing test already required a
                        // non-negative count. The ones digit is therefore drawn for every counter
                        // shown, for example 7 for 237 and 0 for 0.
                        if(nBuyItemHP>=0)
                        {
                            // (n % 100) % 10 equals n % 10; for 237 both give 7, which is taken
                            // from cell 77..88 of the strip.
                            int nNum=(int)(((nBuyItemHP % 100)%10));
                        
                            HsRt = SetMyRect(0, 18, nNum * 11, nNum * 11 + 11);       
                            ScRt = SetMyRect(359, 359 + HsRt.getWidth(), 595, 595 + HsRt.getHeight() );                    
                            
                            r = MyDrawBitmap(m_pItemShopImage.Item_List_Num, HsRt, ScRt);  
                            
                            if( IsFailed( r ) ) 
                            {              
                              m_pDGData.m_nGameState = 9000;
                              OutputDebugString( "m_pItemShopImagel Base UI Draw Error" );
                              return true;
                            }            
                        }
                    }          
                    
                    // The Shield counter follows the same rules as HP: shown for counts of 0 or
                    // more, clamped to 999, with no leading zeros.
                    if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield >=0)
                    {         
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        // The Shield icon sits at offsets 311 and 650, one row below HP. Its
                        // digits go at 690, 701 and 712, 40 past the icon's 650 just as the HP
                        // digits start 40 past 533.
                        ScRt = SetMyRect(311, 311 + HsRt.getWidth(), 650, 650 + HsRt.getHeight());      
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_SP_List, HsRt, ScRt);    
                          
                        // Local copy, so the 999 clamp does not alter the stored Shield count.
                        int nBuyItemSP = m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield;  
                         
                        if(nBuyItemSP>999) nBuyItemSP=999;
                         
                        // Hundreds digit only for counts of 100 or more; for 48 this is skipped
                        // and the 690 slot stays empty.
                        if(nBuyItemSP>99)           
                        {
                            int nNum=(int)(nBuyItemSP / 100);
                        
                            HsRt = SetMyRect(0, 18, nNum * 11, nNum * 11 + 11);       
                            ScRt = SetMyRect(359, 359 + HsRt.getWidth(), 690, 690 + HsRt.getHeight() );                    
                            
                            r = MyDrawBitmap(m_pItemShopImage.Item_List_Num, HsRt, ScRt);  
                            
                            if( IsFailed( r ) ) 
                            {              
                              m_pDGData.m_nGameState = 9000;
                              OutputDebugString( "User Skill Base UI Draw Error" );
                              return true;
                            }            
                        
                        }
                        // Tens digit for counts of 10 or more; for 48 it is (48 % 100) / 10 = 4,
                        // drawn at 701.
                        if(nBuyItemSP>9)   
                        {
                            int nNum=(int)((nBuyItemSP % 100)/10);
                        
                            HsRt = SetMyRect(0, 18, nNum * 11, nNum * 11 + 11);       
                            ScRt = SetMyRect(359, 359 + HsRt.getWidth(), 701, 701 + HsRt.getHeight() );                    
                            
                            r = MyDrawBitmap(m_pItemShopImage.Item_List_Num, HsRt, ScRt);  
                            
                            if( IsFailed( r ) ) 
                            {              
                              m_pDGData.m_nGameState = 9000;
                              OutputDebugString( "m_pItemShopImage Base UI Draw Error" );
                              return true;
                            }         
                        }    
                        
                        // Always true after the enclosing test; for 48 the ones digit 8 is drawn
                        // at 712.
                        if(nBuyItemSP>=0)
                        {
                            int nNum=(int)(((nBuyItemSP % 100)%10));
                        
                            HsRt = SetMyRect(0, 18, nNum * 11, nNum * 11 + 11);       
                            ScRt = SetMyRect(359, 359 + HsRt.getWidth(), 712, 712 + HsRt.getHeight() );                    
                            
                            r = MyDrawBitmap(m_pItemShopImage.Item_List_Num, HsRt, ScRt);  
                            
                            if( IsFailed( r ) ) 
                            {              
                              m_pDGData.m_nGameState = 9000;
                              OutputDebugString( "m_pItemShopImagel Base UI Draw Error" );
                              return true;
                            }         
                      }  
                    }
                    
                    // Spade, Stoney, Scorpion, Hunter and Turtle are boolean flags with no
                    // counter, so each one only adds its icon to its own grid cell.
                    if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade == true)
                    {         
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        // Spade goes at offsets 218 and 533, the column next to HP in the first
                        // row.
                        ScRt = SetMyRect(218, 218 + HsRt.getWidth(), 533, 533 + HsRt.getHeight());           
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_Spade_List, HsRt, ScRt);    
                    }
                    if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney== true)
                    {         
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        // Stoney goes at offsets 218 and 650, below Spade in the second row.
                        ScRt = SetMyRect(218, 218 + HsRt.getWidth(), 650, 650 + HsRt.getHeight());           
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_Stoney_List, HsRt, ScRt);    
                    }
                    if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Scorpion == true)
                    {         
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        // Scorpion goes at offsets 125 and 533, starting the third column.
                        ScRt = SetMyRect(125, 125 + HsRt.getWidth(), 533, 533 + HsRt.getHeight());           
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_RedScorpion_List, HsRt, ScRt);    
                    }
                    if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Hunter == true)
                    {         
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        // Hunter goes at offsets 125 and 650, below Scorpion.
                        ScRt = SetMyRect(125, 125 + HsRt.getWidth(), 650, 650 + HsRt.getHeight());           
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_AppleHunter_List, HsRt, ScRt);    
                    }
                    if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Turtle == true)
                    {         
                        HsRt = SetMyRect(0, 76, 0, 87);           
                        // Turtle goes at offsets 32 and 533, the only icon in the fourth column.
                        ScRt = SetMyRect(32, 32 + HsRt.getWidth(), 533, 533 + HsRt.getHeight());           
                        
                        r = MyDrawBitmap(m_pItemShopImage.Item_BlackTurtle_List, HsRt, ScRt);    
                    }
                
                }
            // Tests r from the last draw made in the panel block, whichever view ran; if neither
            // view ran, it repeats the earlier result.
            if( IsFailed( r ) ) 
            {
              m_pDGData.m_nGameState = 9000;
              OutputDebugString( "Draw Constellation Select BackButton Error" );
              return true;
            }
            
            }
            
            // Title banner: source 0..64 by 0..216, destination 425..477 by 17..233, drawn only
            // when the size check returns 0.
            HsRt = SetMyRect(0, 64, 0, 216);           
            ScRt = SetMyRect(425, 425 + 52 , 17, 17 + 216);       
            
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_pItemShopImage.Title, HsRt, ScRt);   
            
                if( IsFailed( r ) ) 
                {
                  m_pDGData.m_nGameState = 9000;
                  OutputDebugString( "Draw Constellation Select BackButton Error" );
                  return true;
                }
            }
            
            // The scroll bar is drawn only when there are at least as many items as the four tile
            // slots.
            if(m_pDGData.m_ItemShopSelectInfo.ItemShop_ItemCount >=4)
            {
                // The track is 395 by 13 at offsets 11 and 469, between the tiles, which end at
                // 448 on the second axis, and the panel, which starts at 501.
                HsRt = SetMyRect(0, 395, 0, 13);           
                ScRt = SetMyRect(11, 11 + 395, 469, 469 + 13);           
                
                if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                {
                    r = MyDrawBitmap(m_pItemShopImage.Scroll_Line, HsRt, ScRt);  
                
                    if( IsFailed( r ) ) 
                    {
                      m_pDGData.m_nGameState = 9000;
                      OutputDebugString( "Draw Constellation Select BackButton Error" );
                      return true;
                    }
                }
                
                // The button bitmap holds two 61 by 12 frames stacked on the second axis: 0..12 is
                // used while bScroll_Moving is set and 12..24 otherwise.
                if(m_pDGData.m_ItemShopSelectInfo.bScroll_Moving == true)
                {
                    HsRt = SetMyRect(0, 61, 0, 12);           
                }
                else
                {
                  HsRt = SetMyRect(0, 61, 12, 24);           
                }  
                    
                // Only rt_ScrollButton's left and top are read. The size is fixed at 61 by 12 to
                // match one source frame, so a change to rt_ScrollButton's own right or bottom
                // does not change the drawn button.
                ScRt.left = m_pDGData.m_ItemShopSelectInfo.rt_ScrollButton.left;
                ScRt.right = m_pDGData.m_ItemShopSelectInfo.rt_ScrollButton.left +  61;
                ScRt.top = m_pDGData.m_ItemShopSelectInfo.rt_ScrollButton.top;
                ScRt.bottom = m_pDGData.m_ItemShopSelectInfo.rt_ScrollButton.top +  12;
                
                // The scroll button is drawn only when the size check returns 0, like the other
                // checked layers.
                if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                {
                    r = MyDrawBitmap(m_pItemShopImage.Scroll_Button, HsRt, ScRt);      
                    
                    if( IsFailed( r ) ) 
                    {
                      m_pDGData.m_nGameState = 9000;
                      OutputDebugString( "Draw Constellation Select BackButton Error" );
                      return true;
                    }
                }
            }
                
            // Leaving the shop: free its images and go back to the previous state
            if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShop == 7460)                                 
            {                 
                // The exit path runs after the full frame has been drawn. The shop bitmaps are
                // released first, nothing after this point draws from m_pItemShopImage, and the
                // next screen's images are loaded afterwards.
                FreeSurface_ItemShop_Select_Image();
                // The animation counters restart from zero for the screen being resumed.
                m_nAniNum = 0;   
                m_nShowSumTick = 0; //애니메이션용
                // m_nGameState takes the value held in Prev_GameStage; the branches below then
                // load that screen's images and sound.
                m_pDGData.m_nGameState = m_pDGData.m_ItemShopSelectInfo.Prev_GameStage;                 
                // Cleared so the exit block and the alternate close-button frame do not trigger
                // again on a later call.
                m_pDGData.m_ItemShopSelectInfo.Select_ItemShop = 0;        
                // Cleared on every exit, whichever screen is resumed.
                m_pDGData.m_nIsMenuPopUpRun = 0;
                
                // Only three previous states have reload steps. For any other value m_nGameState
                // is still set to Prev_GameStage, but no images or sound are loaded here.
                if(m_pDGData.m_ItemShopSelectInfo.Prev_GameStage == 200)
                { 
                    int BgNum = 1;
                    // A true return from the loader means failure. The state then becomes 9000 and
                    // the method returns true before the music is touched.
                    if( Loading_Main_Menu_Image(BgNum) )
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }        
                    // The current background music is closed before track 0x4 is loaded into
                    // m_pBgmSound and played, so the old sound object is closed before the field
                    // is reloaded.
                    m_pDGSound.Close_Sound( m_pDGSound.m_pBgmSound );
                    m_pDGSound.Loading_BGM_Sound( 0x4 );
                    m_pDGSound.PlaySound( m_pDGSound.m_pBgmSound );    
                            
                    // Runs only after the menu images and music have loaded, so a failed load
                    // returns before this call.
                    SnsApplication._gs.msgShowAdWeb(1);
                } 
                else if(m_pDGData.m_ItemShopSelectInfo.Prev_GameStage == 8000) 
                {
                    // Loads the game-over images and sets state 9000 on failure. Unlike the 200
                    // branch, the music is only closed here and no new track is started.
                    if(Loading_GameOver_Image())
                    {
                      m_pDGData.m_nGameState = 9000;
                      return true;
                    }
                    m_pDGSound.Close_Sound( m_pDGSound.m_pBgmSound );
                }
                else if(m_pDGData.m_ItemShopSelectInfo.Prev_GameStage == 500)   
                {
                    // m_nGameState already equals 500 at this point because of the Prev_GameStage
                    // assignment; it is set again just before the images are loaded.
                    m_pDGData.m_nGameState = 500;
                    // Loads images for the Constellation and StageNum kept in m_GamePlayInfo; a
                    // true return means failure and switches the state to 9000.
                    if(Loading_Use_Table_Army_Select_Image(m_pDGData.m_GamePlayInfo.Constellation, m_pDGData.m_GamePlayInfo.StageNum) )
                    {
                      m_pDGData.m_nGameState = 9000;
                      return true;
                    }                                 
                }                        
            }      
      // Reached on every completed frame, including the exit frame once the next screen's assets
      // have loaded.
      return false;
  }
}
