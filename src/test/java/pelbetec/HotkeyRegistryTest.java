package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jalrotor.def.AccountSpec;

/** The catalogue keeps the entries whose flags hold the whole context mask and that acceptsHotkey lets through. */
class HotkeyRegistryTest {
	private final ClientApplication app = ClientApplication.getInstance();

	@AfterEach
	void reset() {
		app.register(ApplicationMode.class, null);
		app.setValue("extendedPermissions", null);
		app.register(AccountSpec.class, null);
		app.setValue("accountId", null);
	}

	private static List<HotkeyEntry> offered(int mask, boolean allowAll) {
		HotkeyRegistry registry = new HotkeyRegistry(mask, allowAll);
		registry.refresh();
		List<HotkeyEntry> list = new ArrayList<HotkeyEntry>();
		for (int i = 0; i < registry.size(); i++) {
			list.add(registry.getHotkey(i));
		}
		return list;
	}

	private static boolean has(List<HotkeyEntry> entries, Class action) {
		for (HotkeyEntry e : entries) {
			if (e.getActionClass() == action) {
				return true;
			}
		}
		return false;
	}

	@Test
	void everyBitOfTheMaskMustBeInTheEntrysFlags() {
		app.setValue("accountId", "DU1000");
		List<HotkeyEntry> page = offered(HotkeyRegistry.BIT_5, false);
		for (HotkeyEntry e : page) {
			assertTrue((e.getContextFlags() & HotkeyRegistry.BIT_5) != 0, e.getName());
		}
		assertTrue(has(page, BuyAction.class));
		// the ladder's entries have BIT_6 and not BIT_5
		assertFalse(has(page, RecenterAction.class));
		assertTrue(has(offered(HotkeyRegistry.BIT_6, false), RecenterAction.class));
		// Toggle_Sell_as_Short lacks BIT_1: a mask of BIT_1 | BIT_6 drops it, BIT_6 alone keeps it
		assertFalse(has(offered(HotkeyRegistry.BIT_1 | HotkeyRegistry.BIT_6, false), ToggleSellAsShortAction.class));
		assertTrue(has(offered(HotkeyRegistry.BIT_6, false), ToggleSellAsShortAction.class));
		// sorted by category
		for (int i = 1; i < page.size(); i++) {
			assertTrue(page.get(i - 1).getCategory().ordinal() <= page.get(i).getCategory().ordinal());
		}
	}

	@Test
	void modePermissionsAndAccountDecide() {
		app.register(ApplicationMode.class, ApplicationMode.FINANCIAL_DATA);
		List<HotkeyEntry> data = offered(0, false);
		assertFalse(has(data, DefaultBuyAction.class));
		assertTrue(has(data, BuyAction.class));
		int cancels = 0;
		for (HotkeyEntry e : data) {
			cancels += e.getActionClass() == CancelAction.class ? 1 : 0;
		}
		assertEquals(2, cancels);
		// no account: no account window
		assertFalse(has(data, ShowAccountAction.class));
		// no extended permissions: no solicitations
		assertFalse(has(data, BuySolicitationAction.class));

		app.register(ApplicationMode.class, ApplicationMode.TRADING);
		app.setValue("extendedPermissions", Boolean.TRUE);
		app.setValue("accountId", "DU1000");
		List<HotkeyEntry> trading = offered(0, false);
		assertTrue(has(trading, DefaultBuyAction.class));
		assertTrue(has(trading, ShowAccountAction.class));
		assertTrue(has(trading, BuySolicitationAction.class));
		for (HotkeyEntry e : trading) {
			assertFalse(e.getActionClass() == CancelAction.class && e.getCategory() == HotkeyCategory.PAGE_EDITING);
		}
	}

	@Test
	void oatsHotkeysAreOfferedOnlyWithOatsEnabled() {
		assertFalse(has(offered(0, false), feature.oats.action.NewOatsReportHotkey.class));
		app.setValue("oatsEnabled", Boolean.TRUE);
		try {
			assertTrue(has(offered(0, false), feature.oats.action.NewOatsReportHotkey.class));
		} finally {
			app.setValue("oatsEnabled", null);
		}
	}
}
