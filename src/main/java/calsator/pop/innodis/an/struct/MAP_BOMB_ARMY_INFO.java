/*
 * Holds the mutable state of one moving object: integer identity, target and timing fields, plus
 * double position and step fields. memset writes one value into every field, and set copies every
 * field from another instance, so an existing object can be reset or overwritten without
 * allocating a new one.
 */
package calsator.pop.innodis.an.struct;

public class MAP_BOMB_ARMY_INFO {
	public int 	Tier;
	public int	BlockNum;
	public int	Floor;
	public int	Attack_Power;
	public int	Attack_Rang;    
	public int	Target_Block;   
	public int	State;   		
	public int	AniTime;   		
	public int	WickTime;   	
	public double nX;			
	public double nY;			
	public int Start_X;		
	public int Start_Y;		
	public double Fx;			
	public double Fy;	
	
	public void memset(int data)
	{
		Tier = data;
		BlockNum = data;
		Floor = data;
		Attack_Power = data;
		Attack_Rang = data;    
		Target_Block = data;   
		State = data;   		
		AniTime = data;   		
		WickTime = data;   	
		// The int argument widens to double here, so memset(-1) leaves nX, nY, Fx and Fy at -1.0.
		nX = data;			
		nY = data;			
		Start_X = data;		
		Start_Y = data;		
		Fx = data;			
		Fy = data;			
	}
	
	public void set(MAP_BOMB_ARMY_INFO obj)
	{
		Tier = obj.Tier;
		BlockNum = obj.BlockNum;
		Floor = obj.Floor;
		Attack_Power = obj.Attack_Power;
		Attack_Rang = obj.Attack_Rang;    
		Target_Block = obj.Target_Block;   
		State = obj.State;   		
		AniTime = obj.AniTime;   		
		WickTime = obj.WickTime;   	
		nX = obj.nX;			
		nY = obj.nY;			
		Start_X = obj.Start_X;		
		Start_Y = obj.Start_Y;		
		Fx = obj.Fx;			
		Fy = obj.Fy;	
	}
}
