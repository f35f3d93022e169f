package scanner.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.ScannerContent;
import jclient.GridCellPanel;
import jcolumn.Layout;
import scanner.AbstractScannerPanel;
import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.ScannerColumnModel;
import scanner.ScannerFilterPanel;
import scanner.ScannerTable;
import scanner.filter.ui.FieldComponent;
import scanner.filter.ui.FilterDescriptor;
import scanner.filter.ui.FilterUi;
import trader.common.PanelStyles;

/** A range filter's row starts on the mode its stored ends call for, and a new mode keeps the value entered. */
class RangeFilterRowTest {

	static class Page extends AbstractScannerPanel {
		Page(ScannerContent content) {
			super(content, PanelStyles.PAGE, false, null);
		}

		protected void buildContentPane() {
			JScrollPane pane = new JScrollPane(getTable());
			getCenterPanel().add(pane);
			registerScrollPane(pane);
		}

		protected ScannerColumnModel createColumnModel(Layout layout) {
			return null;
		}

		protected ScannerTable createTable(GridCellPanel cellPanel, AbstractScannerPanel panel) {
			return new ScannerTable(cellPanel, panel);
		}
	}

	static FieldComponent component(AbstractField field) {
		return new FieldComponent(field.getEditor(), field) {
			public boolean matches(AdvancedFilter filter) {
				return field.getValue() != null && field.getValue().equals(filter.getValue(field.getCode()));
			}

			public void clearText() {
				((JTextField) field.getEditor()).setText("");
			}
		};
	}

	static FilterUi ui(RangeFilter filter) {
		return new FilterUi() {
			public void applyTo(AdvancedFilter state) {
			}

			public FilterDescriptor getDescriptor() {
				return new FilterDescriptor() {
					public String getKey() {
						return filter.getKey();
					}

					public String getLabel() {
						return "Price";
					}
				};
			}

			public RangeFilter getFilter() {
				return filter;
			}

			public FieldComponent getMinComponent() {
				return component(filter.getMinField());
			}

			public FieldComponent getMaxComponent() {
				return component(filter.getMaxField());
			}

			public FieldComponent getUnitComponent() {
				return component(filter.getUnitField());
			}

			public FieldComponent getReferenceComponent() {
				return component(filter.getReferenceField());
			}
		};
	}

	private static void settle() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	void storedMaxAloneShowsMaxOnlyAndMinOnlyTakesItsValue() throws Exception {
		ScannerContent content = new ScannerContent();
		content.setInstrument(new Instrument("STK", "US Stocks", "STK"));
		AdvancedFilter state = new AdvancedFilter();
		state.setFilterData("priceBelow", "10");
		RangeFilter filter = new RangeFilter("price", new AbstractNumberField("priceAbove", 1), new AbstractNumberField("priceBelow", 1));
		filter.getMaxField().setValue("10");
		JComboBox[] mode = new JComboBox[1];
		SwingUtilities.invokeAndWait(() -> {
			ScannerFilterPanel grid = new ScannerFilterPanel(new Page(content), state, false, true);
			new RangeFilterPanel(new FilterContext(grid, true), ui(filter));
			for (Component c : grid.getComponents())
				if (c instanceof JComboBox)
					mode[0] = (JComboBox) c;
		});
		settle();
		Component min = filter.getMinField().getEditor();
		Component max = filter.getMaxField().getEditor();
		assertEquals(0, mode[0].getSelectedIndex()); // max only
		assertFalse(min.isVisible());
		assertTrue(max.isVisible());
		assertEquals("10", ((JTextField) max).getText());

		SwingUtilities.invokeAndWait(() -> mode[0].setSelectedIndex(1)); // min only
		settle();
		assertTrue(min.isVisible());
		assertFalse(max.isVisible());
		assertEquals("10", ((JTextField) min).getText());
		assertEquals("", ((JTextField) max).getText());

		SwingUtilities.invokeAndWait(() -> mode[0].setSelectedIndex(2)); // between
		settle();
		assertTrue(min.isVisible());
		assertTrue(max.isVisible());
	}

	/** The market scanner's mode list has three items; an extended page's market-cap row starts on one of them. */
	@Test
	void anExtendedMarketCapRowBuildsOnTheThreeModes() throws Exception {
		ScannerContent content = new ScannerContent();
		content.setInstrument(new Instrument("STK", "US Stocks", "STK"));
		RangeFilter filter = new RangeFilter("MKTCAP", new AbstractNumberField("MKTCAPAbove", 1), new AbstractNumberField("MKTCAPBelow", 1));
		JComboBox[] mode = new JComboBox[1];
		SwingUtilities.invokeAndWait(() -> {
			ScannerFilterPanel grid = new ScannerFilterPanel(new Page(content), new AdvancedFilter(), true, true);
			new RangeFilterPanel(new FilterContext(grid, true), ui(filter));
			for (Component c : grid.getComponents())
				if (c instanceof JComboBox)
					mode[0] = (JComboBox) c;
		});
		settle();
		assertEquals(3, mode[0].getItemCount());
		assertEquals(1, mode[0].getSelectedIndex()); // min only
	}
}
