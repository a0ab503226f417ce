/*
 * Keeps a run value and an animation counter separately for the left side and the right side.
 */
package calsator.pop.innodis.an.struct;

public class PROLOG_DRUMS_RUN_INFO {
	public int Left_Run;
	public int Left_AniTime;
	public int Right_Run;
	public int Right_AniTime;
}
