/*
 * Line segment between two mutable PointF ends, with an on-segment test and an intersection test
 * that Polygon.contains uses for ray casting. Both tests pair an axis-aligned box check with 2D
 * cross products.
 */
package com.cylavo.rotboy.geometry;

import android.graphics.PointF;

public class Segment {
	public PointF start, end;

	public Segment(PointF start, PointF end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * This is the z-component of the 2D cross product; it is zero when the two vectors are
	 * collinear, and its sign tells which side one lies on relative to the other.
	 */
	private final double cross(double x1, double y1, double x2, double y2) {
		return x1 * y2 - x2 * y1;
	}

	/**
	 * The point must lie in the segment's box and be collinear with it (cross term below 1e-9);
	 * for example, (1,1) on (0,0)-(2,2) gives 0 and passes.
	 */
	public final boolean contains(PointF p) {
		return ((start.x <= p.x && p.x <= end.x)
				|| (end.x <= p.x && p.x <= start.x))
				&& ((start.y <= p.y && p.y <= end.y)
				|| (end.y <= p.y && p.y <= start.y))
				&& Math.abs((p.y - start.y) * (end.x - start.x)
						- (end.y - start.y) * (p.x - start.x)) < 1.0e-9f;
	}

	/**
	 * The boxes must overlap, and each segment's ends must lie on opposite sides of, or on, the
	 * other's line (product of cross products <= 0), so touching at an endpoint counts as an
	 * intersection.
	 */
	public final boolean intersects(Segment otherSeg) {
		if (Math.max(this.start.x, this.end.x) >= Math.min(otherSeg.start.x,
				otherSeg.end.x)
				&& Math.max(otherSeg.start.x, otherSeg.end.x) >= Math.min(
						this.start.x, this.end.x)
				&& Math.max(this.start.y, this.end.y) >= Math.min(
						otherSeg.start.y, otherSeg.end.y)
				&& Math.max(otherSeg.start.y, otherSeg.end.y) >= Math.min(
						this.start.y, this.end.y)
				&& cross(this.start.x - otherSeg.start.x, this.start.y
						- otherSeg.start.y, otherSeg.end.x - otherSeg.start.x,
						otherSeg.end.y - otherSeg.start.y)
						* cross(this.end.x - otherSeg.start.x, this.end.y
								- otherSeg.start.y, otherSeg.end.x
								- otherSeg.start.x, otherSeg.end.y
								- otherSeg.start.y) <= 0.0f
				&& cross(otherSeg.start.x - this.start.x, otherSeg.start.y
						- this.start.y, this.end.x - this.start.x, this.end.y
						- this.start.y)
						* cross(otherSeg.end.x - this.start.x, otherSeg.end.y
								- this.start.y, this.end.x - this.start.x,
								this.end.y - this.start.y) <= 0.0f)
			return true;
		else return false;
	}

	@Override
	public String toString() {
		return "(" + start.x + ", " + start.y + ") --> (" + end.x + ", "
				+ end.y + ")";
	}
}
