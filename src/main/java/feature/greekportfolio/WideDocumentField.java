/*
 * Document field over a new NumberDocument with a preferred width fixed at 102 pixels; outside
 * code creates it through the marker constructor.
 */
package feature.greekportfolio;

import java.awt.Dimension;

import trader.common.document.DocumentField;
import trader.common.document.NumberDocument;

class WideDocumentField extends DocumentField
{
	private WideDocumentField()
	{
		super(new NumberDocument(6, true, false, true));
	}

	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(102, super.getPreferredSize().height);
	}

	WideDocumentField(final CorporateHotkeyEntry marker)
	{
	    this();
	}
}
