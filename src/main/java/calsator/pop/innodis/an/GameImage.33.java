/*
 * Keeps one MONSTER_IMAGE array per monster type and selects among them by an integer type code.
 * Plain types use multiples of 100 (100 to 1100), and the _S and _M variants use codes from 10100
 * to 10400. Get_Monster_Image_Address turns a code into the matching array.
 * Draw_Monster_InMap_StandBy_Image turns a code plus a per-type index into a call to one
 * per-monster draw method, passing its three arguments through unchanged. Neither method keeps
 * state between calls; the only shared state is the set of array fields, which the lookup hands
 * out by reference.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;

public class GameImage
{
	/**
	 * Arrays for types A to K, returned for codes 100, 200 and so on up to 1100 in steps of 100. A
	 * lookup yields whatever the field holds at call time, which may be null.
	 */
	MONSTER_IMAGE[] m_Monster_Type_A;
	MONSTER_IMAGE[] m_Monster_Type_B;
	MONSTER_IMAGE[] m_Monster_Type_C;
	MONSTER_IMAGE[] m_Monster_Type_D;
	MONSTER_IMAGE[] m_Monster_Type_E;
	MONSTER_IMAGE[] m_Monster_Type_F;
	MONSTER_IMAGE[] m_Monster_Type_G;
	MONSTER_IMAGE[] m_Monster_Type_H;
	MONSTER_IMAGE[] m_Monster_Type_I;
	MONSTER_IMAGE[] m_Monster_Type_J;
	MONSTER_IMAGE[] m_Monster_Type_K;
	/**
	 * Variant arrays looked up by codes 10100, 10200 and 10300, the base code of A, B or C plus
	 * 10000.
	 */
	MONSTER_IMAGE[] m_Monster_Type_A_S;
	MONSTER_IMAGE[] m_Monster_Type_B_S;
	MONSTER_IMAGE[] m_Monster_Type_C_S;
	/**
	 * Looked up by 10400, which does not follow the base-plus-10000 pattern of the _S fields,
	 * since G's base code is 700.
	 */
	MONSTER_IMAGE[] m_Monster_Type_G_M;
	/**
	 * Tests the code against each fixed value in turn and returns the field itself rather than a
	 * copy, so a caller that writes into an element changes what every later lookup sees. For
	 * example, 700 returns m_Monster_Type_G and 10200 returns m_Monster_Type_B_S.
	 */
	MONSTER_IMAGE[] Get_Monster_Image_Address(int MonsterType)
	{
		// Stays null when no branch matches, so any code outside the fifteen listed, such as 0,
		// 150 or 10500, returns null and callers must check for it before indexing.
		MONSTER_IMAGE[] MonsterImage = null;
		if(MonsterType == 100)
		{
			MonsterImage = m_Monster_Type_A;
		}
		else if(MonsterType == 200)
		{
			MonsterImage = m_Monster_Type_B;
		}
		else if(MonsterType == 300)
		{
			MonsterImage = m_Monster_Type_C;
		}
		else if(MonsterType == 400)
		{
			MonsterImage = m_Monster_Type_D;
		}
		else if(MonsterType == 500)
		{
			MonsterImage = m_Monster_Type_E;
		}
		else if(MonsterType == 600)
		{
			MonsterImage = m_Monster_Type_F;
		}
		else if(MonsterType == 700)
		{
			MonsterImage = m_Monster_Type_G;
		}
		else if(MonsterType == 800)
		{
			MonsterImage = m_Monster_Type_H;
		}
		else if(MonsterType == 900)
		{
			MonsterImage = m_Monster_Type_I;
		}
		else if(MonsterType == 1000)
		{
			MonsterImage = m_Monster_Type_J;
		}
		else if(MonsterType == 1100)
		{
			MonsterImage = m_Monster_Type_K;
		}
		else if(MonsterType == 10100)
		{
			MonsterImage = m_Monster_Type_A_S;
		}
		else if(MonsterType == 10200)
		{
			MonsterImage = m_Monster_Type_B_S;
		}
		else if(MonsterType == 10300)
		{
			MonsterImage = m_Monster_Type_C_S;
		}
		else if(MonsterType == 10400)
		{
			MonsterImage = m_Monster_Type_G_M;
		}
		return MonsterImage;
	}
	/**
	 * Picks the draw method for one (type code, index) pair and returns that method's boolean
	 * result; a pair with no entry draws nothing and returns false.
	 */
	boolean Draw_Monster_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// The pairs are disjoint, so the order of the tests never changes which branch runs. Type
		// 400 is the one code sent to Moving draw methods instead of StandBy ones. A accepts
		// indexes 0 to 4 and B accepts 0 to 3. A_S, F and J accept only 0, and K accepts 0 and 2
		// but not 1, so type 1100 with index 1 returns false. Codes 900, 10200 and 10300 have no
		// entries and always return false, as do negative indexes.
		return MonsterType == 100 && MonsterNum == 0 
				? Draw_Monster_A_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 100 && MonsterNum == 1 
				? Draw_Monster_A_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 100 && MonsterNum == 2 
				? Draw_Monster_A_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 100 && MonsterNum == 3 
				? Draw_Monster_A_4_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 100 && MonsterNum == 4 
				? Draw_Monster_A_5_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 10100 && MonsterNum == 0 
				? Draw_Monster_A_S_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 200 && MonsterNum == 0 
				? Draw_Monster_B_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 200 && MonsterNum == 1 
				? Draw_Monster_B_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 200 && MonsterNum == 2 
				? Draw_Monster_B_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 200 && MonsterNum == 3 
				? Draw_Monster_B_4_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 300 && MonsterNum == 0 
				? Draw_Monster_C_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 300 && MonsterNum == 1 
				? Draw_Monster_C_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 300 && MonsterNum == 2 
				? Draw_Monster_C_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 400 && MonsterNum == 0 
				? Draw_Monster_D_1_InMap_Moving_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 400 && MonsterNum == 1 
				? Draw_Monster_D_2_InMap_Moving_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 400 && MonsterNum == 2 
				? Draw_Monster_D_3_InMap_Moving_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 500 && MonsterNum == 0 
				? Draw_Monster_E_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 500 && MonsterNum == 1 
				? Draw_Monster_E_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 500 && MonsterNum == 2 
				? Draw_Monster_E_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 600 && MonsterNum == 0 
				? Draw_Monster_F_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 700 && MonsterNum == 0 
				? Draw_Monster_G_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 700 && MonsterNum == 1 
				? Draw_Monster_G_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 700 && MonsterNum == 2 
				? Draw_Monster_G_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 10400 && MonsterNum == 0 
				? Draw_Monster_G_M_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 10400 && MonsterNum == 1 
				? Draw_Monster_G_M_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 10400 && MonsterNum == 2 
				? Draw_Monster_G_M_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 800 && MonsterNum == 0 
				? Draw_Monster_H_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 800 && MonsterNum == 1 
				? Draw_Monster_H_2_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 800 && MonsterNum == 2 
				? Draw_Monster_H_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 1000 && MonsterNum == 0 
				? Draw_Monster_J_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 1100 && MonsterNum == 0 
				? Draw_Monster_K_1_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
				: MonsterType == 1100 && MonsterNum == 2 
				? Draw_Monster_K_3_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum)
			: false;
	}
}
