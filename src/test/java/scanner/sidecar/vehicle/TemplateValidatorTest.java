package scanner.sidecar.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jutils.ArString;
import scanner.Column;
import scanner.ColumnSetRef;
import scanner.Columns;
import scanner.DisplayType;
import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

/** A template's required parts, its columns, and a name that another stored template has. */
class TemplateValidatorTest {

	private static SidecarScannerTemplate template(String name) {
		SidecarScannerTemplate t = new SidecarScannerTemplate();
		t.setName(name);
		t.setRegions(ArString.of("STK"));
		t.setExchanges(ArString.of("STK.US"));
		Columns columns = new Columns();
		columns.add(new Column(7, "Change %", true));
		t.setColumns(columns);
		return t;
	}

	@Test
	void requiredPartsAreReportedInOrderAndTheFirstIsThrown() throws Exception {
		SidecarScannerTemplate empty = new SidecarScannerTemplate();
		assertEquals(Arrays.asList(DateTimeTags.NAME_REQUIRED.getText(), DateTimeTags.REGIONS_REQUIRED.getText(),
				DateTimeTags.EXCHANGES_REQUIRED.getText(), DateTimeTags.COLUMNS_REQUIRED.getText()),
				new TemplateValidator(empty).collectValidationErrors());
		PriceException e = assertThrows(PriceException.class, () -> new TemplateValidator(empty).validateTemplate());
		assertEquals(DateTimeTags.NAME_REQUIRED.getText(), e.getMessage());
		new TemplateValidator(template("Gainers")).validateTemplate();

		// a column that shows nothing, or a column set left unexpanded, is invalid
		SidecarScannerTemplate hidden = template("Hidden");
		Column off = new Column(8, "Volume", false);
		off.setDisplayType(DisplayType.DISABLED);
		hidden.getColumns().add(off);
		assertEquals(Arrays.asList(DateTimeTags.COLUMNS_INVALID.getText()), new TemplateValidator(hidden).collectValidationErrors());
		SidecarScannerTemplate unexpanded = template("Sets");
		unexpanded.getColumns().add(new ColumnSetRef("PRICE"));
		assertTrue(new TemplateValidator(unexpanded).collectValidationErrors().contains(DateTimeTags.COLUMNS_INVALID.getText()));
	}

	@Test
	void aNameInUseBlocksSavingUnlessItIsTheSameSavedTemplateOrAPredefinedOne() throws Exception {
		ClientApplication.getInstance().getSidecar().getTemplateStore().addTemplate(this, template("Movers"));
		SidecarScannerTemplate stored = ClientApplication.getInstance().getSidecar().getTemplateStore().findTemplate("Movers");

		SidecarScannerTemplate other = template("Movers");
		PriceException e = assertThrows(PriceException.class, () -> new TemplateValidator(other).validateForSave());
		assertEquals(DateTimeTags.NAME_IN_USE.format(new String[] { "Movers" }), e.getMessage());

		new TemplateValidator(stored).validateForSave();
		other.setPredefined(true);
		new TemplateValidator(other).validateForSave();
	}
}
