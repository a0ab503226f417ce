/*
 * Integer rectangle whose width and height getters never return a negative value.
 */
package calsator.pop.innodis.an.struct;

public class MYRECT {
	public int left = 0;
	public int right = 0;
	public int top = 0;
	public int bottom = 0;

	public void memset(int data)
	{
		left = data;
		right = data;
		top = data;
		bottom = data;
	}

	public int getWidth()
	{
		int Result = 0;
		
		// Example: left 30 and right 10 give a width of 0, not -20; equal edges also give 0.
		if(left < right)
			Result = right - left;

		return Result;
	}

	public int getHeight()
	{
		int Result = 0;
		
		if(top < bottom)
			Result = bottom - top;
		
		return Result;
	}
}
