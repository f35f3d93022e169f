/*
 * A Metal button UI for SelectorButton that paints nothing for the pressed state or the focus
 * ring. The owner is kept but never read by the code shown.
 */
package scanner.sidecar.vehicle;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.plaf.metal.MetalButtonUI;

class ButtonStyleUI extends MetalButtonUI {

	final SelectorButton owner;

	ButtonStyleUI(SelectorButton owner) {
		this.owner = owner;
	}

	@Override protected void paintButtonPressed(Graphics g, AbstractButton b) {}

	@Override protected void paintFocus(
		Graphics g,
		AbstractButton b,
		Rectangle viewRect,
		Rectangle textRect,
		Rectangle iconRect) {}
}
