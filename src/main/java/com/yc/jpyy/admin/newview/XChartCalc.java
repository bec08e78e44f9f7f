/*
 * Computes the point on a circle's edge at a given angle in degrees, for a centre and radius. Call
 * CalcArcEndPointXY first, then read the result through getPosX and getPosY. The call stores its
 * result in two fields that each later call overwrites.
 */
package com.yc.jpyy.admin.newview;

public class XChartCalc 
{
	//圆弧上的点坐标
	private float posX = 0;
	private float posY = 0;
	
	//根据圆心坐标、半径、扇形的度数得到扇形的圆弧上的一点坐标
	public void CalcArcEndPointXY(float cirX,float cirY,float cirRadius,float arcAngle)
	{
		//弧度
		float arcRadian = 0;
		
		// Each branch reduces the angle to an acute reference angle for its quadrant and picks the
		// signs of the offsets. The y offset is added as the angle runs from 0 toward 180. For
		// example, centre (100,100), radius 50 and 30° give (143.3, 125), and 120° uses 60° to
		// give x = 100 - 25 = 75.
		if (arcAngle < 90)
		{
			arcRadian = (float) (arcAngle * Math.PI / 180);
			posX = cirX + cirRadius * (float) Math.cos(arcRadian);
			posY = cirY + cirRadius * (float) Math.sin(arcRadian);
		}
		else if (arcAngle == 90)
		{
			// Exact multiples of 90 set the coordinates directly rather than through cos and sin,
			// so no float rounding is left in the axis that should not move.
			posX = cirX ;
			posY = cirY + cirRadius ;
		}
		else if (arcAngle > 90 && arcAngle < 180)
		{
			arcRadian = (float) ((180 - arcAngle) * Math.PI / 180);
			posX = cirX - cirRadius * (float) Math.cos(arcRadian);
			posY = cirY + cirRadius * (float) Math.sin(arcRadian);
		}
		else if (arcAngle == 180)
		{
			posX = cirX - cirRadius ;
			posY = cirY ;
		}
		else if (arcAngle > 180 && arcAngle < 270)
		{
			arcRadian = (float) ((arcAngle - 180) * Math.PI / 180);
			posX = cirX - cirRadius * (float) Math.cos(arcRadian);
			posY = cirY - cirRadius * (float) Math.sin(arcRadian);
		}
		else if (arcAngle == 270)
		{
			posX = cirX  ;
			posY = cirY - cirRadius ;
		}
		else
		{
			// Every angle not caught above ends up here. For 300° the reference angle is 60°,
			// which gives x = cx + r/2 and y = cy - r·sin 60°.
			arcRadian = (float) ((360 - arcAngle) * Math.PI / 180);
			posX = cirX + cirRadius * (float) Math.cos(arcRadian);
			posY = cirY - cirRadius * (float) Math.sin(arcRadian);
		}
		
	}

	/**
	 * Returns the value from the latest CalcArcEndPointXY call, or 0 if it has not been called
	 * yet.
	 */
	public float getPosX() {
		return posX;
	}

	public float getPosY() {
		return posY;
	}
	
	
}
