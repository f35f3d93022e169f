package jutils;

import javax.swing.JTextField;

import trader.common.AlignedDocument;

/**
 * This makes the previous alignment of given field known
 * and allows to roll back at any time.<BR>
 * The original alignment is stored as an Integer client property under
 * ORIGINAL_ALIGNMENT_KEY.
 */
public class TextFieldAlignment
{
	/**
	 * The key under which the horizontal field alignment has been stored as a client property
	 */
	public static final String ORIGINAL_ALIGNMENT_KEY = "original horizontal aligment";

	/**
	 * Applies the given alignment
	 * @param comp the component to align
	 * @param align the alignment property to apply
	 */
	public static void applyAlignment( final JTextField comp, final AlignedDocument align)
	{
		Integer oldAlignment = (Integer)comp.getClientProperty(ORIGINAL_ALIGNMENT_KEY);
		// The alignment is stored only once, so repeated calls keep the very first alignment, not
		// the last one applied.
		if (oldAlignment == null)
		{
			 comp.putClientProperty( ORIGINAL_ALIGNMENT_KEY, comp.getHorizontalAlignment());
		}
		comp.setHorizontalAlignment( align.getAlignment());
	}

	/**
	 * Restores the given alignment property.
	 * @param comp the component to align
	 */
	public static void restoreAlignment( final JTextField comp)
	{
		// Does nothing unless the field's document is an AlignedDocument, even when an alignment
		// was stored.
		if (!(comp.getDocument() instanceof AlignedDocument))
			return;
		Integer oldAlignment = (Integer)comp.getClientProperty(ORIGINAL_ALIGNMENT_KEY);
		// The property is kept, so a later applyAlignment does not overwrite the original.
		if (oldAlignment != null)
			comp.setHorizontalAlignment( oldAlignment.intValue());
	}
}
