package cynetra;

import java.awt.Dimension;

import javax.swing.JTextPane;

/**
 * The routing page's explanation: as wide as the page lets it be, as high as its text needs.
 */
class InfoTextPane extends JTextPane
{
	private static final int WIDTH = 420;

	private final RoutingOptionsPanel owner;

	InfoTextPane( RoutingOptionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public Dimension getPreferredSize()
	{
		// The height of the text laid out at the fixed width.
		setSize( WIDTH, Short.MAX_VALUE);
		float height = getUI().getRootView( this).getPreferredSpan( javax.swing.text.View.Y_AXIS);
		java.awt.Insets in = getInsets();
		return new Dimension( WIDTH, (int) Math.ceil( height) + in.top + in.bottom);
	}
}
