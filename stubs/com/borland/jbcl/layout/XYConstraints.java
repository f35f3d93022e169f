// Stand-in for Borland's absolute layout library (not served by any registry): the place of one component.
package com.borland.jbcl.layout;

public class XYConstraints {
	public int x;
	public int y;
	public int width;
	public int height;

	public XYConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
