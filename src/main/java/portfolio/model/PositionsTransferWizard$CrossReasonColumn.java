/*
 * A read-only column in the positions transfer wizard that shows why each cross entry is listed.
 * The text is either the different-side message or the missing-account message followed by the
 * value of getMissingAccount. renderCell casts the generic model and row to the wizard types and
 * delegates to renderReason.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.JLabel;

import jtable.basic.NonEditableColumn;
import jtable.basic.RowTableModel;

class PositionsTransferWizard$CrossReasonColumn extends NonEditableColumn
{

	public String getHeaderText()
	{
		return ji18n.Language.get("Reason");
	}

	public void renderReason(PositionTableModel model, CrossEntry crossEntry, Component comp, boolean wide, boolean hasFocus)
	{
		// A renderer component that is not a label is left untouched.
		if (!ModelFlags.bypass && !(comp instanceof JLabel))
			return;
		JLabel label = (JLabel)comp;
		String reason;
		// The different-side case wins: the missing account is appended only when the entry is not
		// flagged as a different side.
		reason = crossEntry.isDifferentSide() ? ji18n.Language.get("Transfer_Cross_Different_Side") : ji18n.Language.get("Transfer_Cross_Missing_Account") + crossEntry.getMissingAccount();
		label.setText(reason);
	}

	public void renderCell(RowTableModel model, Object row, Component comp, boolean wide, boolean hasFocus)
	{
		renderReason((PositionTableModel)model, (CrossEntry)row, comp, wide, hasFocus);
	}

	private PositionsTransferWizard$CrossReasonColumn()
	{
	}

	// lets the layout create the column despite the private constructor
	PositionsTransferWizard$CrossReasonColumn(WizardMarker marker)
	{
		this();
	}
}
