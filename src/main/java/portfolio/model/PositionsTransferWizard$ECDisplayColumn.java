/*
 * Read-only column in the positions transfer wizard. Its header is the EC_DISPLAY tag's display
 * name, and each cell shows the cross entry's toString text. renderCell casts the generic model
 * and row to the wizard types and delegates to renderEc.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.JLabel;

import jtable.basic.NonEditableColumn;
import jtable.basic.RowTableModel;

import trader.common.tag.DateTimeTags;

class PositionsTransferWizard$ECDisplayColumn extends NonEditableColumn
{

	public String getHeaderText()
	{
		return DateTimeTags.EC_DISPLAY.getDisplayName();
	}

	public void renderEc(PositionTableModel model, CrossEntry crossEntry, Component comp, boolean wide, boolean hasFocus)
	{
		// A renderer component that is not a label is left as it is.
		if (!ModelFlags.bypass && !(comp instanceof JLabel))
			return;
		JLabel label = (JLabel)comp;
		label.setText(crossEntry.toString());
	}

	public void renderCell(RowTableModel model, Object row, Component comp, boolean wide, boolean hasFocus)
	{
		renderEc((PositionTableModel)model, (CrossEntry)row, comp, wide, hasFocus);
	}

	private PositionsTransferWizard$ECDisplayColumn()
	{
	}

	// lets the layout create the column despite the private constructor
	PositionsTransferWizard$ECDisplayColumn(WizardMarker marker)
	{
		this();
	}
}
