/*
 * Applies the first font from a font-change notification to the panel's table; the second font is
 * not used.
 */
package jalrotor.postexpiry;

import java.awt.Font;

import jclient.FontChangeListener;

class PanelFontListener implements
	FontChangeListener {
	
	final PostExpiryPanel panel;
	
	PanelFontListener(PostExpiryPanel panel) {
		this.panel = panel;
	}
	
	@Override 
	public void onFontChanged(final Font font, final Font otherFont) {
		Font newFont = font;
		PostExpiryPanel.tableOf(panel).setFont(newFont);
		
	}
}
