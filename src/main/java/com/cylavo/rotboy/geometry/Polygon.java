/*
 * Holds a polygon as an ordered vertex list with a cached axis-aligned bounding box, and answers
 * point-in-polygon queries in three steps: a bounding-box reject, an exact vertex or edge hit,
 * then a horizontal ray cast to the right that counts edge crossings. Edges are visited as
 * consecutive vertex pairs starting with the last-to-first edge, the same order EdgeIterator
 * yields for toString.
 */
package com.cylavo.rotboy.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.LinkedList;

public class Polygon {
	protected LinkedList vertices;
	/**
	 * Starts inverted, with left and top at Integer.MAX_VALUE so the first vertex replaces them,
	 * while right and bottom only grow from 0.
	 */
	public RectF bounds = new RectF(Integer.MAX_VALUE, Integer.MAX_VALUE, 0,0);

	protected Polygon() {
		vertices = new LinkedList();
	}

	/**
	 * Needs at least 3 vertices; the PointF references from the array are stored as they are, so
	 * later changes to those objects change the polygon.
	 */
	public Polygon(PointF[] vertices) {
		if (vertices.length < 3)
			throw new IllegalArgumentException(
					"Number of vertexes for polygon must be 3 or bigger!");
		this.vertices = new LinkedList();
		for (PointF it : vertices) {
			this.vertices.add(it);
		}
		computeBounds();
	}

	public LinkedList getVertices() {
		return vertices;
	}

	public boolean contains(PointF point) {
		if (bounds.left > point.x || bounds.right < point.x
				|| bounds.top > point.y || bounds.bottom < point.y) {
			return false;
		}
		Segment edge = new Segment(null, null);
		for (java.util.Iterator it = vertices.iterator(); it.hasNext();) {
			PointF vertex = (PointF) it.next();
			if (vertex.x == point.x && vertex.y == point.y)
				return true;
		}
		// The ray runs from the point to one unit past the right bound, so it reaches every edge
		// lying to the right of the point.
		Segment ray = new Segment(point, new PointF(bounds.right + 1,
				point.y));
		java.util.Iterator it1, it2;
		it1 = vertices.iterator();
		it2 = vertices.iterator();
		edge.start = (PointF) vertices.getLast();
		edge.end = (PointF) it2.next();
		int counter = 0;
		while (true) {
			if (edge.contains(point))
				return true;
			if (ray.intersects(edge)) {
				// A ray through a vertex counts only for the edge whose larger-y end is that
				// vertex: passing through 0→5→10 counts once, while a peak 0→5→0 counts twice and
				// leaves the parity unchanged.
				if (ray.contains(edge.start)) {
					if (edge.start.y > edge.end.y)
						counter++;
				} else if (ray.contains(edge.end)) {
					if (edge.end.y > edge.start.y)
						counter++;
				} else
					counter++;
			}
			edge.start = (PointF) it1.next();
			if (it2.hasNext()) {
				edge.end = (PointF) it2.next();
			}
			// Stops once it1 has handed out the last vertex, before the degenerate (last, last)
			// edge is tested; with vertices A, B, C the tested edges are (C,A), (A,B) and (B,C).
			if (!it1.hasNext())
				break;
		}
		// An odd number of crossings means the point is inside.
		return counter % 2 == 1;
	}

	/**
	 * Only ever widens the current bounds, so calling it again after vertices move never shrinks
	 * the box.
	 */
	public final void computeBounds() {
		for (java.util.Iterator it = vertices.iterator(); it.hasNext();) {
			PointF obj = (PointF) it.next();
			if (obj.x < bounds.left) {
				bounds.left = obj.x;
			}
			if (obj.x > bounds.right) {
				bounds.right = obj.x;
			}
			if (obj.y < bounds.top) {
				bounds.top = obj.y;
			}
			if (obj.y > bounds.bottom) {
				bounds.bottom = obj.y;
			}
		}
	}

	public EdgeIterator edgeIterator() {
		return new EdgeIterator(this, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Polygon:\n");
		sb.append("--------- Polygon begin ---------\n");
		EdgeIterator edges = edgeIterator();
		while (edges.hasNext()) {
			sb.append(edges.next() + "\n");
		}
		sb.append("---------- Polygon end ----------\n");
		return sb.toString();
	}
}
