/*
 * Holds pointer positions and flags as public ints.
 */
package calsator.pop.innodis.an.struct;

public class CLICK_POSITION_INFO {

	public int nX;
	public int nY;
	public int nDown_X;
	public int nDown_Y;
	public int nUp_X;
	public int nUp_Y;
	public int nIsLongPressed;
	public int MoveDirection;
	public int State;
	public int ID;
	public int isClickDown;
	
	/**
	 * Sets coordinates and ID to -1 and the flags, direction and state to 0; a fresh instance has
	 * every field at 0 until init is called.
	 */
	public void init() {
		nX = -1;
		nY = -1;
		nDown_X = -1;
		nDown_Y = -1;
		nUp_X = -1;
		nUp_Y = -1;
		nIsLongPressed = 0;
		MoveDirection = 0;
		State = 0;
		ID = -1;
		isClickDown = 0;
	}
	
}
