package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The program's label look; subclasses may paint the enabled text in another style.
 */
public class JtsLabelUI extends BasicLabelUI {

	@Override
	protected void paintDisabledText(JLabel label, Graphics g, String s, int textX, int textY) {
		super.paintDisabledText(label, g, s, textX, textY);
	}
}
