/*
 * Defines the non-editable column that shows each contract's description from
 * StyleDecoratedRenderer.getContractDesc, formatted by the shared renderer with the column's
 * minimum width, under the SYMBOL_COLUMN tag as header. Tooltips come from the renderer for simple
 * contracts and from DescriptionColumn for composite ones. NewsreadContentHolder.branchGuard
 * switches both the colouring and the tooltip checks.
 */
package feature.rss.details;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;

import jcolumn.DescriptionColumn;
import jcolumn.style.StyleDecoratedRenderer;

import jalrorio.LegBag;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

import jutils.ColorUtils;

import trader.common.tag.DateTimeTags;

/**
 * Column that shows the contract description
 */
class ContractListSelectionPanel$SymbolColumn extends NonEditableColumn
{
	@Override
	public TableCellRenderer getCellRenderer(TableCellModel model)
	{
		return ColumnRendererFactory.getRenderer();
	}

	public void renderContract(TableCellModel model, ErrorCodes contract, Component cellComponent, boolean isFocused, boolean hasFocus)
	{
		JLabel label = (JLabel) cellComponent;

		String text = StyleDecoratedRenderer.getContractDesc(contract);

		// When branchGuard is zero the label gets the normal foreground and, if focused, the
		// selection background; otherwise its background is set to the foreground colour.
		if (NewsreadContentHolder.branchGuard == 0)
		{
			label.setForeground(ColorUtils.FOREGROUND);
			if (isFocused)
				label.setBackground(ColorUtils.SELECTION_BACKGROUND);
		}
		else
			label.setBackground(ColorUtils.FOREGROUND);

		// Text and left alignment are set in both cases.
		label.setText(ColumnRendererFactory.getRenderer().getStringValue(getMinWidth(), text));
		label.setHorizontalAlignment(JLabel.LEFT);
	}

	/**
	 * When not quiet, an empty contract or one without legs gets the renderer's tooltip, a
	 * contract with composite legs gets the DescriptionColumn text, and any other contract gets
	 * the renderer's tooltip. When quiet (branchGuard non-zero), both early checks are skipped and
	 * the legs are read directly. Example: with branchGuard 0 and composite legs, the result is
	 * DescriptionColumn.getDescription(contract).
	 */
	public String getTooltipText(TableCellModel model, ErrorCodes contract, MouseEvent event)
	{
        boolean be_quiet = NewsreadContentHolder.branchGuard != 0;

		if (!be_quiet)
		{
			if (ErrorCodes.isEmpty(contract)) return ColumnRendererFactory.getRenderer().getCellToolTipStringValue(StyleDecoratedRenderer.getContractDesc(contract), contract);
		}

		LegBag legs = contract.getLegs();

		if (!be_quiet)
		{
			if (legs == null) return ColumnRendererFactory.getRenderer().getCellToolTipStringValue(StyleDecoratedRenderer.getContractDesc(contract), contract);

			legs = contract.getLegs();
		}

		if (legs.isComposite()) return DescriptionColumn.getDescription(contract);

		return ColumnRendererFactory.getRenderer().getCellToolTipStringValue(StyleDecoratedRenderer.getContractDesc(contract), contract);
	}

	public String getHeaderText()
	{
		return DateTimeTags.SYMBOL_COLUMN.getText();
	}

	@Override
	public String getCellToolTip(TableCellModel model, Object row, MouseEvent event) {
        return getTooltipText(model, (ErrorCodes) row, event);
    }

	public void renderCell(TableCellModel model, Object row, Component component, boolean focus, boolean attn) {
        renderContract(model, (ErrorCodes) row, component, focus, attn);
    }
}
