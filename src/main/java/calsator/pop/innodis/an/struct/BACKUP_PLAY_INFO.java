/*
 * Container that owns its own instances of the play, stage-run, skill-button and bottom-army
 * structures, plus a 4 by 5 integer table, all allocated in the constructor so no field starts
 * null.
 */
package calsator.pop.innodis.an.struct;

public class BACKUP_PLAY_INFO {

	public GAME_PLAY_INFO	BackUp_GamePlayInfo; //게임진행 정보	
	public STAGE_RUN_INFO[] BackUp_StageRunInfo;	//별자리 진행 정보	
	public int[][] BackUp_ArmyIsAvailable = new int[4][5];
	public GOD_SPELL_SKILL_BUTTON_INFO BackUp_GodSkillButtonInfo; //신의 스킬 버튼
	public UI_BOTTOM_USER_ARMY_INFO BackUp_UIbottomUserArmyInfo; //유저 사용 부대 정보
	
	
	public BACKUP_PLAY_INFO() {
		BackUp_GamePlayInfo = new GAME_PLAY_INFO();
		// Makes 63 STAGE_RUN_INFO slots, and the loop below fills each one with a new instance.
		BackUp_StageRunInfo = new STAGE_RUN_INFO[63]; 
		BackUp_GodSkillButtonInfo = new GOD_SPELL_SKILL_BUTTON_INFO();
		BackUp_UIbottomUserArmyInfo = new UI_BOTTOM_USER_ARMY_INFO();
		
		for(int i = 0; i < BackUp_StageRunInfo.length; i++) {
			BackUp_StageRunInfo[i] = new STAGE_RUN_INFO();
		}
		
		// Replaces each of the four rows with a fresh zero-filled int[5], keeping the same
		// all-zero 4 by 5 shape that the field initializer made.
		for(int i = 0; i < 4; i++) {
			BackUp_ArmyIsAvailable[i] = new int[5];
		}
		
	}
}
