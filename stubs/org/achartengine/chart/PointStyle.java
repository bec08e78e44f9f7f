// Stand-in for achartengine's PointStyle (org.achartengine.chart): the mark drawn at each point.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
