/*
 * Groups one background bitmap with a set of MAIN_MENU_SUB_IMAGE holders, each pairing a bitmap
 * with an animation counter. Single holders are built in their field initializers. The three
 * arrays begin as null slots that the constructor fills, so every slot is non-null once
 * construction ends.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MAIN_MENU_IMAGE {
	public Bitmap BackGround;

	public MAIN_MENU_SUB_IMAGE Infinity = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE Help = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE Option = new MAIN_MENU_SUB_IMAGE();

	public MAIN_MENU_SUB_IMAGE Play = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE StarSign = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE Ranking = new MAIN_MENU_SUB_IMAGE();
	
	/**
	 * The array lengths 5 and 4 must match the constructor's loop bounds, because any slot past
	 * those bounds would stay null.
	 */
	public MAIN_MENU_SUB_IMAGE[] Firefly = new MAIN_MENU_SUB_IMAGE[5]; 
	public MAIN_MENU_SUB_IMAGE[] Meteor = new MAIN_MENU_SUB_IMAGE[4];
	public MAIN_MENU_SUB_IMAGE Infinity_Explain = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE VerInfo = new MAIN_MENU_SUB_IMAGE();
		
	public MAIN_MENU_SUB_IMAGE[] Flower = new MAIN_MENU_SUB_IMAGE[4];
	public MAIN_MENU_SUB_IMAGE NewMessage = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE WhatsNewBox = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE ConnectFailBox = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE NewMessageOpen = new MAIN_MENU_SUB_IMAGE();
	public MAIN_MENU_SUB_IMAGE ItemShop = new MAIN_MENU_SUB_IMAGE();
	
	public MAIN_MENU_IMAGE()
	{
		for(int i=0;i<5;i++)
			Firefly[i] = new MAIN_MENU_SUB_IMAGE();
		
		// Meteor and Flower have the same length of 4, so one loop fills both.
		for(int i=0;i<4;i++)
		{
			Meteor[i] = new MAIN_MENU_SUB_IMAGE();
			Flower[i] = new MAIN_MENU_SUB_IMAGE();
		}
	}
}
