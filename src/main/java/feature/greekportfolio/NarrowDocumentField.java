/*
 * Document field with a preferred width fixed at 86 pixels, keeping the height the superclass
 * computes.
 */
package feature.greekportfolio;

import java.awt.Dimension;

import trader.common.document.DocumentField;
import trader.common.document.FieldDocument;

class NarrowDocumentField extends DocumentField
{
	final PortfolioSettingsPanel owner;

	NarrowDocumentField(final PortfolioSettingsPanel owner, final FieldDocument document)
	{
		super(document);

        this.owner = owner;
	}

	@Override
	public Dimension getPreferredSize()
	{
		return new Dimension(86, super.getPreferredSize().height);
	}
}
