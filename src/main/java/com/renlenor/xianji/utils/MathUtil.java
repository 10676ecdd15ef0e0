package com.renlenor.xianji.utils;

public class MathUtil {
	
	/**
	 * 计算点到点之间的距离
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return	
	 */
    public static double distance(double x1, double y1, double x2, double y2){  
        // Squaring makes the abs calls redundant; points (0,0) and (3,4) give 5.
        double distance=Math.sqrt((Math.abs(x1-x2)*Math.abs(x1-x2))+(Math.abs(y1-y2)*Math.abs(y1-y2)));  
        return distance;  
    }  
    
    /**
     * 转角度
     * @param y
     * @param x
     * @return
     */
    public static double pointTotoDegrees(double y, double x) {  
        // Arguments are y then x; the result runs from -180 to 180 degrees.
        return Math.toDegrees(Math.atan2(y, x));  
    }  
    
    /**
     * 检查x，y坐标处于以圆心为（centerX,centerY）半径为radius的圆圈内
     * 
     * @param x
     * @param y
     * @param radius
     * @param centerX
     * @param centerY
     * @return true 在圆圈内
     */
    public static boolean checkInRound(float x, float y, float radius,
            float centerX, float centerY) {
        // The check is strict, so a point exactly on the radius counts as outside.
        if (Math.sqrt((x - centerX) * (x - centerX) + (y - centerY)
                * (y - centerY)) < radius) {
            return true;
        }
        return false;
    }
	
}
