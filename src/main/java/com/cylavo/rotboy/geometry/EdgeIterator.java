/*
 * Walks a polygon's closed outline as Segment objects, using two iterators over the same vertex
 * list, where the trailing one lags one vertex behind the leading one, so n vertices give n edges.
 */
package com.cylavo.rotboy.geometry;

import android.graphics.PointF;

public class EdgeIterator {
	final Polygon polygon;
	protected Polygon edges;
	protected java.util.Iterator forwardIterator;
	protected java.util.Iterator startIterator;
	protected boolean first;

	protected EdgeIterator(Polygon polygon, Polygon edges) {
		this.polygon=polygon;
		this.edges = edges;
		forwardIterator = edges.getVertices().iterator();
		startIterator = edges.getVertices().iterator();
		first = true;
	}

	public boolean hasNext() {
		return startIterator.hasNext();
	}

	public Segment next() {
		Segment r;
		if (first) {
			first = false;
			// The first edge closes the loop from the last vertex to the first; forwardIterator is
			// not advanced here, so from now on it trails startIterator by one vertex.
			r = new Segment((PointF) edges.getVertices().getLast(),
					(PointF) startIterator.next());
		} else
			r = new Segment((PointF) forwardIterator.next(),
					(PointF) startIterator.next());
		return r;
	}
}
