package feature.description;

import java.awt.Graphics;

/**
 * Gives the text of the named areas of a description and paints the areas that are drawn.
 */
public interface DescriptionRenderer {
	String getText(String areaName);

	void paintArea(String areaName, Graphics graphics, int x, int y, int width, int height);
}
