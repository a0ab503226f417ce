/*
 * Draws one sprite cut from a bitmap, or one filled rectangle, onto a Canvas. The bitmap
 * constructors copy the source and destination rectangles into the object's own Rects, while the
 * rectangle constructor keeps the caller's Rect and Paint. Render scales the destination from a
 * 480x800 layout to the size in Def, writing the result back into mDst. It then draws the bitmap,
 * rotating it about a pivot when an angle is set, or else draws the rectangle.
 */
package calsator.pop.innodis.an.object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import calsator.pop.innodis.an.Def;

//*******************************************************************************************************
//* 画像フィルを使ってゲームオブジェックを描画する 
//*******************************************************************************************************
public class CGameObject
{
	protected Rect    			mSrc      	= new Rect(0,0,0,0);		// 画像フィルから切り出す範囲
	/**
	 * Holds 480x800 layout coordinates until Render overwrites them with scaled values.
	 */
	protected Rect    			mDst      	= new Rect(0,0,0,0);		// 画像を描画する位置

	protected Point    			mPos      	= new Point(0,0);			// 描画位置
	protected Bitmap			mBitmap		= null;	//描画するビットマップ 
	/**
	 * Added to the scaled mDst top-left corner to give the rotation pivot; this offset itself is
	 * never scaled.
	 */
	protected Point    			mAnglePoint	= new Point(0,0);			// 回転の中心点（描画位置からのオフセット）
	protected int	   			mAngle 		= 0;						// 画像を反時計廻りに回転する角度

	protected Paint     		mPaint		= null;
	protected int				mType			= 0;		// 0:BMP   1:Rect
	public final static int	TYPE_BMP		= 0;
	public final static int	TYPE_RECT		= 1;

	/**
	 * Uses one rectangle as both source and destination, so the bitmap region is drawn at its own
	 * coordinates in the 480x800 layout.
	 */
	public CGameObject(Bitmap _bitmap,Rect pRect)
	{
		mBitmap	= _bitmap;	

		//描画位置
		mPos.x = pRect.left;
		mPos.y = pRect.top;

		//キャラクターの画位置
		mSrc.left   = pRect.left;
		mSrc.top    = pRect.top;
		mSrc.right  = pRect.right;
		mSrc.bottom = pRect.bottom;					

		//描画の位置
		mDst.left   = pRect.left;
		mDst.top    = pRect.top;
		mDst.right  = pRect.right;
		mDst.bottom = pRect.bottom;				
	}


	public CGameObject(Bitmap _bitmap,Rect pRectS,Rect pRectD)
	{
		mBitmap	= _bitmap;	

		//描画位置
		mPos.x = pRectD.left;
		mPos.y = pRectD.top;

		//キャラクターの画位置
		mSrc.left   = pRectS.left;
		mSrc.top    = pRectS.top;
		mSrc.right  = pRectS.right;
		mSrc.bottom = pRectS.bottom;					

		//描画の位置
		mDst.left   = pRectD.left;
		mDst.top    = pRectD.top;
		mDst.right  = pRectD.right;
		mDst.bottom = pRectD.bottom;				
	}

	public CGameObject(Bitmap _bitmap,Rect pRectS,Rect pRectD,Point pAnglePoint,int pAngle)
	{
		mBitmap	= _bitmap;	

		//描画位置
		mPos.x = pRectD.left;
		mPos.y = pRectD.top;

		//キャラクターの画位置
		mSrc.left   = pRectS.left;
		mSrc.top    = pRectS.top;
		mSrc.right  = pRectS.right;
		mSrc.bottom = pRectS.bottom;					

		//描画の位置
		mDst.left   = pRectD.left;
		mDst.top    = pRectD.top;
		mDst.right  = pRectD.right;
		mDst.bottom = pRectD.bottom;				

		// Stores the caller's Point itself, so later changes to it move the pivot.
		mAnglePoint = pAnglePoint;
		mAngle		= pAngle;
	}


	/**
	 * mDst is the caller's Rect, so Render's scaling writes into it. mBitmap stays null, which
	 * routes Render to the rectangle branch.
	 */
	public CGameObject(Rect r,Paint paint)
	{
		mType		= TYPE_RECT;
		mDst		= r;
		mPaint		= paint;
	}

	/**
	 * Does nothing here; the elapsed time is ignored.
	 */
	public void Update(double _elapsed)
	{

	}

	public void Render(Canvas _canvas)
	{
		// 480x800 を基準に、画面サイズに合わせて描画位置を拡大縮小する
		if(Def.DISPLAY_MODE_WIDTH == 480 && Def.DISPLAY_MODE_HEIGHT == 800)
		{

		}
		else
		{
			// Each case multiplies by a percentage and then divides by 100 in integer arithmetic,
			// truncating. For 320x480, left 100 becomes 66 and top 200 becomes 120. A width that
			// is not listed, or a listed width with an unlisted height, leaves mDst unscaled.
			switch(Def.DISPLAY_MODE_WIDTH)
			{
				case 240:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 400)
					{
						mDst.left   = mDst.left 	* 50 / 100;
						mDst.right  = mDst.right	* 50 / 100;
						mDst.top    = mDst.top  	* 50 / 100;
						mDst.bottom = mDst.bottom	* 50 / 100;
					}
				}
				break;
				case 320:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 480)
					{
						mDst.left   = mDst.left 	* 66 / 100;
						mDst.right  = mDst.right	* 66 / 100;
						mDst.top    = mDst.top  	* 60 / 100;
						mDst.bottom = mDst.bottom	* 60 / 100;
					}
				}
				break;
				case 480:
				{					
					if(Def.DISPLAY_MODE_HEIGHT == 854)
					{
						// 480x854 scales only vertically; for example, top 400 becomes 424.
						mDst.top    = mDst.top  	* 106 / 100;
						mDst.bottom = mDst.bottom	* 106 / 100;
					}
				}
				break;
				case 540:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 960)
					{
						mDst.left   = mDst.left 	* 112 / 100;
						mDst.right  = mDst.right	* 112 / 100;
						mDst.top    = mDst.top  	* 120 / 100;
						mDst.bottom = mDst.bottom	* 120 / 100;
					}
				}
				break;
				case 600:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 1024)
					{
						mDst.left   = mDst.left 	* 125 / 100;
						mDst.right  = mDst.right	* 125 / 100;
						mDst.top    = mDst.top  	* 128 / 100;
						mDst.bottom = mDst.bottom	* 128 / 100;
					}
				}
				break;
				case 720:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 1280)
					{
						mDst.left   = mDst.left 	* 150 / 100;
						mDst.right  = mDst.right	* 150 / 100;
						mDst.top    = mDst.top  	* 160 / 100;
						mDst.bottom = mDst.bottom	* 160 / 100;
					}
					else if(Def.DISPLAY_MODE_HEIGHT == 1184)
					{
						mDst.left   = mDst.left 	* 150 / 100;
						mDst.right  = mDst.right	* 150 / 100;
						mDst.top    = mDst.top  	* 148 / 100;
						mDst.bottom = mDst.bottom	* 148 / 100;
					}
				}
				break;
				case 800:
				case 752:
				{
					// Widths 800 and 752 share this case, and Def.GALLAXY_NOTE chooses 160% or
					// 154% for the vertical factor.
					if(Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1232)
					{
						mDst.left   = mDst.left 	* 166 / 100;
						mDst.right  = mDst.right	* 166 / 100;
						
						if(Def.GALLAXY_NOTE)
						{	
							mDst.top    = mDst.top  	* 160 / 100;
							mDst.bottom = mDst.bottom	* 160 / 100;
						}
						else
						{
							mDst.top    = mDst.top  	* 154 / 100;
							mDst.bottom = mDst.bottom	* 154 / 100;
						}
					}
				}
				break;
				case 768:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1184)
					{
						mDst.left   = mDst.left 	* 160 / 100;
						mDst.right  = mDst.right	* 160 / 100;
						mDst.top    = mDst.top  	* 160 / 100;
						mDst.bottom = mDst.bottom	* 160 / 100;
					}
				}
				break;
				case 1080:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 1920)
					{
						mDst.left   = mDst.left 	* 225 / 100;
						mDst.right  = mDst.right	* 225 / 100;
						mDst.top    = mDst.top  	* 240 / 100;
						mDst.bottom = mDst.bottom	* 240 / 100;
					}
					else if(Def.DISPLAY_MODE_HEIGHT == 1776)
					{
						mDst.left   = mDst.left 	* 225 / 100;
						mDst.right  = mDst.right	* 225 / 100;
						mDst.top    = mDst.top  	* 222 / 100;
						mDst.bottom = mDst.bottom	* 222 / 100;
					}
				}
				break;
				case 1440:
				{
					if(Def.DISPLAY_MODE_HEIGHT == 2392)
					{
						mDst.left   = mDst.left 	* 300 / 100;
						mDst.right  = mDst.right	* 300 / 100;
						mDst.top    = mDst.top  	* 300 / 100;
						mDst.bottom = mDst.bottom	* 300 / 100;
					}
					else if(Def.DISPLAY_MODE_HEIGHT == 2560)
					{
						mDst.left   = mDst.left 	* 300 / 100;
						mDst.right  = mDst.right	* 300 / 100;
						mDst.top    = mDst.top  	* 320 / 100;
						mDst.bottom = mDst.bottom	* 320 / 100;
					}
				}
				break;
				default:
			}
		}

		if(mBitmap!=null)
		{
			if(mAngle == 0)
			{
				// A null Paint draws the bitmap with default settings, stretching mSrc to fill
				// mDst.
				_canvas.drawBitmap(mBitmap,mSrc,mDst,null);
			}
			else
			{
				_canvas.save();
				// The angle is negated because a positive Canvas.rotate turns clockwise, while
				// mAngle is counterclockwise. The save/restore pair keeps the rotation from
				// affecting later drawing on the same canvas.
				_canvas.rotate(-mAngle,
								mDst.left + mAnglePoint.x,mDst.top  + mAnglePoint.y);

				_canvas.drawBitmap(mBitmap,mSrc,mDst,null);

				_canvas.restore();
			}
		}
		else if(mType		== TYPE_RECT && mDst!=null && mPaint!=null)
		{
			// Reached only for the rectangle type with a non-null Rect and Paint; a bitmap-type
			// object whose bitmap is null draws nothing.
			_canvas.drawRect(mDst,mPaint);
		}
	}
}
