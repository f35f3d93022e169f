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
		setSize( WIDTH, Short.MAX_VALUE);
		Dimension d = super.getPreferredSize();
		return new Dimension( WIDTH, d.height);
	}
}
