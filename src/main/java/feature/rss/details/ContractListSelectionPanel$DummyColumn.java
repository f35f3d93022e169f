/*
 * Defines a non-editable, fixed-width table column that uses the shared renderer from
 * ColumnRendererFactory and draws blank cells. Its minimum and preferred widths are both 5, its
 * header is empty and it has no tooltip. The generic renderCell and getCellToolTip entry points
 * cast each row to ErrorCodes and pass it to renderContract and getTooltipText.
 */
package feature.rss.details;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;

import jtable.basic.FixedWidthColumn;
import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

import jutils.ColorUtils;

/**
 * A narrow column that renders empty cells
 */
class ContractListSelectionPanel$DummyColumn extends NonEditableColumn implements FixedWidthColumn
{
	@Override
	public TableCellRenderer getCellRenderer(TableCellModel model)
	{
		return ColumnRendererFactory.getRenderer();
	}

	public void renderContract(TableCellModel model, ErrorCodes contract, Component cellComponent, boolean isFocused, boolean hasFocus)
	{
		JLabel label = (JLabel) cellComponent;

		label.setForeground( ColorUtils.FOREGROUND );

		// The selection background, empty text and left alignment are applied only while
		// NewsreadContentHolder.branchGuard is zero; otherwise only the foreground is set and the
		// label's text is left unchanged.
		if (NewsreadContentHolder.branchGuard == 0)
		{
			if( isFocused )
				label.setBackground( ColorUtils.SELECTION_BACKGROUND );

			label.setText( "" );
			label.setHorizontalAlignment( JLabel.LEFT );
		}
	}

	@Override
	public int getMinWidth()
	{
		return 5;
	}

	public int getPreferredWidth()
	{
		return 5;
	}

	public String getTooltipText(TableCellModel model, ErrorCodes contract, MouseEvent event)
	{
		return null;
	}

	public String getHeaderText()
	{
		return "";
	}

	@Override
	public String getCellToolTip(TableCellModel model, Object row, MouseEvent event) {
        // The row must be an ErrorCodes, or the cast throws ClassCastException.
        return getTooltipText(model, (ErrorCodes) row, event);
    }

	public void renderCell(TableCellModel model, Object row, Component component, boolean focus, boolean attn) {
        renderContract(model, (ErrorCodes) row, component, focus, attn);
    }

}
