package feature.tape.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.Tick2;

import jclient.ClientApplication;
import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;

/** The NBBO columns: ask and bid of a row in one cell, crossed as NBBOPriceColumn pairs its renderers, each side as wide as its widest text. */
class NBBOColumnsTest {
	@BeforeAll
	static void settings() {
		if (ClientApplication.current().getSettings() == null) {
			ClientApplication.current().register(belvalio.Settings.class, new belvalio.Settings());
		}
	}

	private static Tick2 quote(long time, double bid, double ask) {
		Tick2 tick = new Tick2(time, 0L);
		tick.setBidPrice(bid);
		tick.setAskPrice(ask);
		return tick;
	}

	private static String text(Component cell) {
		StringBuilder text = new StringBuilder();
		for (Component c : ((Container) cell).getComponents()) {
			text.append(((JLabel) c).getText());
		}
		return text.toString();
	}

	@Test
	void showsAskSlashBidAndKeepsTheWidestSide() {
		NBBOPriceColumn column = new NBBOPriceColumn();
		JTable table = new JTable(new TableCellModel(new ColumnList()));
		Tick2 wide = quote(1000, 1234.25, 1234.50);
		Component cell = column.getCellRenderer(null).getTableCellRendererComponent(table, wide, false, false, 0, 0);
		assertEquals("1,234.5/1,234.25", text(cell), "the first renderer is painted by the ask column");
		int firstWidth = column.getRenderers().getFirstRenderer().getPreferredSize().width;

		Tick2 narrow = quote(2000, 9.5, 9.75);
		narrow.linkPrevious(wide);
		cell = column.getCellRenderer(null).getTableCellRendererComponent(table, narrow, false, false, 1, 0);
		assertTrue(text(cell).contains("/"), "the sides are separated");
		assertEquals(firstWidth, column.getRenderers().getFirstRenderer().getPreferredSize().width, "a narrower side keeps the widest side's width");

		column.reset();
		assertEquals(firstWidth, column.updateMaxBid(firstWidth), "after reset the width starts again from the next cell");
	}

	@Test
	void aWiderSideAfterANarrowOneGetsItsWidth() {
		NBBOPriceColumn column = new NBBOPriceColumn();
		JTable table = new JTable(new TableCellModel(new ColumnList()));
		Tick2 narrow = quote(1000, 9.5, 9.75);
		column.getCellRenderer(null).getTableCellRendererComponent(table, narrow, false, false, 0, 0);
		int narrowWidth = column.getRenderers().getFirstRenderer().getPreferredSize().width;
		Tick2 wide = quote(2000, 1234.25, 1234.50);
		wide.linkPrevious(narrow);
		column.getCellRenderer(null).getTableCellRendererComponent(table, wide, false, false, 1, 0);
		JLabel first = column.getRenderers().getFirstRenderer();
		assertTrue(first.getPreferredSize().width > narrowWidth, "the side grows to its widest text");
		assertTrue(first.getPreferredSize().width >= first.getFontMetrics(first.getFont()).stringWidth(first.getText()), "not cut short");
	}
}
