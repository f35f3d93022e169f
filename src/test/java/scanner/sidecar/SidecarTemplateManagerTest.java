package scanner.sidecar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.TemplateListener;

/** The user's scanner templates: saving gives new ones ids and replaces stored ones, applying tells the listeners. */
class SidecarTemplateManagerTest {

	@Test
	void savedTemplatesGetIdsAndReplaceTheirStoredCopy() {
		SidecarTemplateManager store = new SidecarTemplateManager();
		SidecarScannerTemplate gainers = store.createTemplate();
		assertFalse(gainers.isSaved());
		gainers.setName("Gainers");
		store.saveTemplate(gainers, null);
		assertEquals(Integer.valueOf(1), gainers.getId());

		SidecarScannerTemplate losers = store.createTemplate();
		losers.setName("Losers");
		store.saveTemplate(losers, null);
		assertEquals(Integer.valueOf(2), losers.getId());

		gainers.setName("Top gainers");
		assertEquals("Gainers", store.getTemplate(Integer.valueOf(1)).getName());
		store.saveTemplate(gainers, null);
		assertEquals(2, store.getTemplates().size());
		assertEquals("Top gainers", store.findTemplate("top GAINERS").getName());
		assertNull(store.findTemplate("Gainers"));
		assertSame(store.getTemplate(Integer.valueOf(2)), store.resolve(losers));
		assertNull(store.findTemplate(Integer.valueOf(7), true));
		assertSame(store, SidecarTemplateManager.getInstance());
	}

	@Test
	void applyingATemplateTellsTheListenersOnce() {
		SidecarTemplateManager store = new SidecarTemplateManager();
		List<SidecarScannerTemplate> selected = new ArrayList<SidecarScannerTemplate>();
		TemplateListener listener = selected::add;
		store.addTemplateListener(listener);
		SidecarScannerTemplate template = store.createTemplate();
		template.setName("Gappers");
		store.saveTemplate(template, null);

		assertTrue(store.applyTemplate(null, template));
		assertFalse(store.applyTemplate(null, template));
		assertEquals(1, selected.size());
		store.removeTemplateListener(listener);
		SidecarScannerTemplate other = store.createTemplate();
		other.setName("Other");
		store.saveTemplate(other, null);
		assertTrue(store.applyTemplate(null, other));
		assertEquals(1, selected.size());
	}

	@Test
	void savedTemplatesComeBackAtTheNextStartFromTheUsersSettings() {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		belvalio.Settings before = app.getSettings();
		app.register(belvalio.Settings.class, new belvalio.Settings());
		try {
			SidecarTemplateManager store = new SidecarTemplateManager();
			SidecarScannerTemplate template = store.createTemplate();
			template.setName("Movers");
			template.setProduct("STK");
			template.ensureFilter().setValue("priceAbove", "150.0");
			template.ensureFilter().setValue("priceBelow", "500.0");
			template.ensureColumns().add(new scanner.Column(7));
			store.saveTemplate(template, null);
			store.setSavedScans(new ArrayList());

			SidecarScannerTemplate again = new SidecarTemplateManager().findTemplate("Movers");
			assertEquals(template.getId(), again.getId());
			assertEquals("STK", again.getProduct());
			assertEquals("150.0", again.getFilter().getValue("priceAbove"));
			assertEquals("500.0", again.getFilter().getValue("priceBelow"));
			assertEquals(7, ((scanner.Column) again.getColumns().get(0)).getColId());
		} finally {
			app.register(belvalio.Settings.class, before);
		}
	}
}
