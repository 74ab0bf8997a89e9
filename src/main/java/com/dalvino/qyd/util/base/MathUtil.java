/*
 * Plane geometry helpers on float coordinates: distance, slope, midpoint, and two points at a
 * given radius from a center.
 */
package com.dalvino.qyd.util.base;

import android.graphics.PointF;

public class MathUtil {
    /**
     * 计算两点间距离
     * @return 两点间距
     */
    public static float getTwoPointDistance(PointF p1, PointF p2){
        return (float) Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    /**
     * 获取直线斜率（某点经过圆心的切线斜率）
     * @return 斜率(切线为竖直方向时返回null)
     */
    public static Float getLineSlope(float x0, float y0, float x1, float y1){
        float dx = x1 - x0;
        // Float division by zero gives infinity or NaN instead of throwing, so a vertical line
        // returns null; e.g. (0,0) to (2,4) gives 2.
        if(dx == 0){return null;}
        return (y1 - y0) / dx;
    }
    /**
     * 获取直线斜率（某点经过圆心的切线斜率）
     * @param p0 直线上一点
     * @param p1 直线上另一点
     * @return 斜率(切线为竖直方向时返回null)
     */
    public static Float getLineSlope(PointF p0, PointF p1){
        if(p1.x - p0.x == 0){return null;}
        return (p1.y - p0.y) / (p1.x - p0.x);
    }

    public static PointF getMiddlePoint(PointF p0, PointF p1) {
        return new PointF((p0.x + p1.x) / 2, (p0.y + p1.y) / 2);
    }

    /**
     * 获取圆与直线的交点
     * @param center 圆心
     * @param radius 半径
     * @param slope 直线斜率
     * @return 直线与圆的两个交点
     */
    public static PointF[] getIntersectionPoints(PointF center, float radius, Float slope) {
        PointF[] points = new PointF[2];
        // 斜率为 null（竖直方向）时交点位于圆心左右两侧
        float dx = 0, dy = radius;
        if(slope != null){
            float radian = (float) Math.atan(slope);
            dx = (float) (radius * Math.cos(radian));
            dy = (float) (radius * Math.sin(radian));
        }

        // (dy, -dx) is the slope direction turned by a right angle, so both points lie radius away
        // along the perpendicular; slope 0 gives (cx, cy-r) and (cx, cy+r).
        PointF p0 = new PointF(center.x + dy, center.y - dx);
        PointF p1 = new PointF(center.x - dy, center.y + dx);

        points[0] = p0;
        points[1] = p1;
        return points;
    }



}
