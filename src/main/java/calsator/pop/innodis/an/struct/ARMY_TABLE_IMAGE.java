/*
 * Collects Bitmap references for a table screen: many single images plus four arrays of three
 * images each. Single Bitmap fields start null, and only the constructor gives the arrays their
 * size.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ARMY_TABLE_IMAGE {

	public Bitmap Table_Top;
	public Bitmap Table_Left;
	public Bitmap Table_Right;
	public Bitmap Table_Right_ver_1;
	public Bitmap Table_Bottom;
	public Bitmap Table_Cell;	
	public Bitmap Table_Hunter_Cell;
	public Bitmap Table_Turtle_Cell;
	public Bitmap Table_Scorpion_Cell;
	public Bitmap Button;
	public Bitmap KeyLock;
	
	public Bitmap mTableRightButton; //우측 테이블 알파 버튼.
	public Bitmap[] mTableRightButtonSymbolAry; //우측 테이블 심볼들.
	public Bitmap RedArrow;
	public Bitmap BlueArrow;
	public Bitmap Arrow_Start;
	public Bitmap Arrow_End;
	
	//Guardian Info
	public Bitmap Table_Guard_Win;
	public Bitmap Table_Guard_Win_Title;
	public Bitmap[] Table_Guardian_image;
	public Bitmap[] Table_Guardian_name;
	public Bitmap[] Table_Guardian_msg;
	public Bitmap Table_Guard_Win_Close;
	public Bitmap Table_Guard_Win_Check;
	public Bitmap Table_Guard_Win_Donot;
	
	//Infinity
	public Bitmap Table_Guard_Win_Infinity;
	public Bitmap Table_Guard_Win_Infinity_close;
	public Bitmap Table_Guard_Win_Infinity_title;
	public Bitmap Table_Guard_Win_Infinity_msg;
	
	//Army Info
	public Bitmap Army_Info_Left;
	public Bitmap Army_Info_Right;
	public Bitmap Army_Info_Top;
	public Bitmap Army_Info_Type;			//추격,범위공격
	public Bitmap Army_Info_Num;			//군대 번호
	public Bitmap Army_Info_Ability;		//능력 박스
	public Bitmap Army_Info_Bottom;			//하단 정보 박스

	/**
	 * Allocates the four arrays at length three and leaves their elements null. Drawing code may
	 * index 0 to 2 only after loading them, and index 3 throws ArrayIndexOutOfBoundsException.
	 */
	public ARMY_TABLE_IMAGE() {

		mTableRightButtonSymbolAry = new Bitmap[3];
		Table_Guardian_image = new Bitmap[3];
		Table_Guardian_name = new Bitmap[3];
		Table_Guardian_msg = new Bitmap[3];
	}
	
}
