package com.ib.chart.timesales.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.Tick2;

/** The colour of a time and sales cell: halted, past limit, up, down or unchanged, in that order. */
class ColoredColumnTest {
	@Test
	void colourStatesInPriorityOrder() {
		ExchangeColumn column = new ExchangeColumn();
		column.setUpColor(Color.green);
		JLabel label = new JLabel();
		label.setForeground(Color.black);

		column.applyColorState(label, true, true, true, true);
		assertEquals(ColoredColumn$ColorTag.HALTED, ColoredColumn.getColorTag(label));
		assertEquals(Color.white, label.getForeground());
		assertTrue((label.getFont().getStyle() & Font.BOLD) != 0);

		column.applyColorState(label, true, false, true, false);
		assertEquals(ColoredColumn$ColorTag.PAST_LIMIT, ColoredColumn.getColorTag(label));

		column.applyColorStateBasic(label, true, true);
		assertEquals(ColoredColumn$ColorTag.UP, ColoredColumn.getColorTag(label));
		assertEquals(Color.green, label.getForeground());

		label.setForeground(Color.black);
		column.applyColorStateBasic(label, false, true);
		assertEquals(ColoredColumn$ColorTag.DOWN, ColoredColumn.getColorTag(label));
		assertEquals(Color.black, label.getForeground(), "no down colour set: the foreground stays");

		column.applyColorStateBasic(label, false, false);
		assertEquals(ColoredColumn$ColorTag.NO_CHANGE, ColoredColumn.getColorTag(label));
		assertNull(ColoredColumn.getColorTag(new java.awt.Label()));
	}

	@Test
	void exchangeCellShowsTheExchangeAndAnErrorRowIsRed() {
		ExchangeColumn column = new ExchangeColumn();
		JLabel label = new JLabel("old");
		Tick2 tick = new Tick2(1000, 1);
		column.renderCellObject(null, tick, label, false, false);
		assertEquals("", label.getText(), "no exchange: blank, not the previous cell's text");
		tick.setExchange("ARCA");
		tick.setError("rejected");
		column.renderCellObject(null, tick, label, false, false);
		assertEquals("ARCA", label.getText());
		assertEquals(Color.red, label.getBackground());
	}
}
