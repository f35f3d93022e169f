package feature.pricehistory.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/** The price history rows take the time and sales row colours the settings give the columns. */
class RowColorsTest {
	static final Color PLAIN = Color.black;
	static final Color ALTERNATE = new Color(24, 24, 24);
	static final Color HIGHLIGHT = Color.DARK_GRAY;

	@Test
	void everySecondRowOrGroupTakesTheAlternateColourAndAHighlightStays() {
		AdjustmentColumn column = new AdjustmentColumn();
		assertNull(column.getRowBackground(1, PLAIN), "no settings yet: the table shades");
		column.setAlternateRowColor(ALTERNATE);
		column.setRotationBase(2);
		assertEquals(PLAIN, column.getRowBackground(0, ALTERNATE));
		assertEquals(ALTERNATE, column.getRowBackground(1, PLAIN));
		assertEquals(HIGHLIGHT, column.getRowBackground(1, HIGHLIGHT));
		column.setUseRotationBase(true);
		assertEquals(PLAIN, column.getRowBackground(1, PLAIN));
		assertEquals(ALTERNATE, column.getRowBackground(2, PLAIN));
		assertEquals(ALTERNATE, column.getRowBackground(3, PLAIN));
		column.setNoDistinctEgBg(true);
		assertEquals(PLAIN, column.getRowBackground(3, ALTERNATE));
	}
}
