package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;

// Game 에 사용되려는 모든 데이타는 이곳에 담겨져 있다.
public class GameData {
	
	/**
	 * Indexed 0..49 by the reorder methods, which keep entries with Type > 0 ahead of dead or
	 * empty ones.
	 */
	MAP_MONSTER_INFO m_MapMonsterInfo[];
	ARMY_BULLET_INFO m_ArmyBulletInfo[];
	/**
	 * A slot with nX and nY both 0 counts as free for a new hit effect.
	 */
	BEATEN_EFFECT_INFO m_Beaten_EffectInfo[];
	GAME_PLAY_INFO m_GamePlayInfo;					// 지금 하 게임 진행의 총 데이타 관리

	// Puts a hit effect for the monster into the first free effect slot (nX and nY both 0).
	void Set_Monster_Beaten_Effect(int MonIndex, int BulletIndex)
	{
		int MonsterType;
		int MonsterNum;
		
		// The array must hold at least 100 slots. The first slot with nX and nY both 0 is taken.
		for (int i = 0; i < 100; i++)
		{
			if ((0 == m_Beaten_EffectInfo[i].nX) && 
				(0 == m_Beaten_EffectInfo[i].nY))
			{
				MonsterNum = m_MapMonsterInfo[MonIndex].Type%100;
				// The type code is split so its last two digits give MonsterNum and the remainder
				// gives the family. For example, Type 10403 gives MonsterNum 3 and MonsterType
				// 10400.
				MonsterType = (m_MapMonsterInfo[MonIndex].Type - MonsterNum);

				if (100 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						// With a non-negative MyRand(), the x offset is 10..29 from the monster.
						// For example, a monster at x=200 with MyRand()%20 = 7 gives 217, and y is
						// always 50 above the monster. The 100 and 10100 families ignore
						// BulletIndex.
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
					else if (2 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
					else if (3 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;										
					}
					else if (4 == MonsterNum)
					{
						// Types 104 and 105 shift 10 further right, giving an offset of 20..39.
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 20;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
					else if (5 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 20;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;										
					}
				}
				else if (10100 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
				}
				else if (200 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						// This type uses a narrower x spread of 5..14.
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 10) + 5;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						// A negative BulletIndex means there is no bullet, so the effect is placed
						// from the monster's position. Otherwise it sits at the bullet, truncated
						// to int, 5 right and 20 up.
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (4 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (300 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (400 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (500 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (700 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (10400 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + 40 + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + 40 + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							// This type uses much larger offsets than the others: 100 + 10..29 in
							// x and 1200 up in y.
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + 100 + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 1200;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (800 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (1000 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}

				// This runs for every type code, including ones no branch matches. In that case nX
				// and nY stay 0, so the slot still tests as free.
				m_Beaten_EffectInfo[i].AniTime = 0;
				// Only one effect is placed per call. If all 100 slots are in use, nothing is
				// placed.
				break;
			}
		}
	}
	
	/**
	 * 죽은 몬스터 정보를 사용 중인 몬스터들 뒤로 옮기고, 뒤의 몬스터들을 한 칸씩 앞으로 당긴다.
	 * @param DeathMonIndex
	 */
	void Monster_Death_InMap_ReOrdering_Array(int DeathMonIndex)
{
	// Only indices 0..49 are handled, and other values are ignored. The monster array must hold at
	// least 50 entries.
	if(DeathMonIndex<0 || DeathMonIndex>=50)
		return;

	// The dead record is copied out first because its slot is overwritten by the first shift. The
	// same copy is then written into each slot as it is vacated.
	MAP_MONSTER_INFO DeathMonster = new MAP_MONSTER_INFO();
	
	DeathMonster.set(m_MapMonsterInfo[DeathMonIndex]);
	
	// The dead record is swapped backward one step per live entry, so it ends just after the last
	// entry with Type > 0. For example, with live entries 0..4 and a death at 1, entries 2..4 move
	// to 1..3 and the dead copy lands at 4.
	for(int i=DeathMonIndex+1;i>=0 && i<50;i++)
	{
		// Entries with Type <= 0 end the live run, so nothing past the first empty slot moves.
		if(m_MapMonsterInfo[i].Type <= 0) {
			break;			
		}
		
		m_MapMonsterInfo[i-1].set( m_MapMonsterInfo[i]);
		m_MapMonsterInfo[i].set( DeathMonster);		
	}		
}	
	
	/**
	 * Clears the removed monster's slot and shifts later live monsters down one slot. If the wave
	 * timer is running, it also takes 1500 off the wave bar.
	 */
	void Monster_Del_InMap_ReOrdering_Array(int DelMonIndex)
{
	if(DelMonIndex<0 || DelMonIndex>=50)
		return;

		// The slot is cleared before the shift, so a live entry from DelMonIndex+1 can move into
		// it.
		m_MapMonsterInfo[DelMonIndex].memset(0);
		
	// The bar is reduced only while WaveTimeRun is 1, and no lower bound is applied here.
	if(m_GamePlayInfo.WaveTimeRun==1)
		m_GamePlayInfo.WaveBar.Now -= 1500;
	
	// Unlike the death reorder, this loop continues past empty slots, so every live entry after
	// DelMonIndex moves down exactly one slot. For example, deleting 2 with live 3, 4 and 6 moves
	// them to 2, 3 and 5, and the gap at 4 stays.
	for(int i=DelMonIndex+1;i>=0 && i<50;i++)
	{
		if( m_MapMonsterInfo[i].Type<=0) 
		{
			continue;
		}
		
		m_MapMonsterInfo[i-1].set(m_MapMonsterInfo[i]);
		// The source slot is cleared after each move, so no entry is left in two slots.
		m_MapMonsterInfo[i].memset(0);
	}		
}

}
