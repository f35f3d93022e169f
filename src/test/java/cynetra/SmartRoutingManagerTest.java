package cynetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.Settings;

import feature.configure.data_holders.SmartRoutingDataHolder;

import jclient.ClientApplication;

import jfix.SecurityType;

/** Which exchanges smart routing names for a symbol, and how the modifiers are kept in the settings. */
class SmartRoutingManagerTest {
    @TempDir
    Path dir;

    private final ClientApplication app = ClientApplication.getInstance();

    @BeforeEach
    void settings() {
        // as the program's start does
        if (app.getSettings() == null) {
            app.register(Settings.class, new Settings());
        }
    }

    @AfterEach
    void reset() {
        app.setValue("supportsSmartMods", null);
        app.setValue("smartRoutingDisabled", null);
        app.getSettings().getSmartRoutingSettings().setMods(new ArSmartMod());
        app.getSettings().getOrderSettings().setNeedsSmartModUpdate(true);
    }

    private static SmartMod mod(String symbol, SecurityType type, String exchange) {
        SmartMod mod = new SmartMod();
        mod.setSymbol(symbol);
        mod.setSecType(type);
        mod.setExchange(exchange);
        return mod;
    }

    @Test
    void theExchangesOfASymbolComeFromItsModsAndTheCatchAllOnesOfItsType() {
        SmartRoutingManager manager = app.getSmartRoutingManager();
        ArSmartMod mods = new ArSmartMod();
        mods.add(mod("ibm", SecurityType.STOCK, "ISLAND"));
        mods.add(mod("*", SecurityType.STOCK, "ARCA"));
        mods.add(mod("MSFT", SecurityType.STOCK, "BATS"));
        mods.add(mod("*", SecurityType.OPTION, "CBOE"));
        // incomplete mods are dropped when stored
        mods.add(mod("AAPL", SecurityType.STOCK, ""));
        mods.add(new SmartMod());
        manager.setMods(mods);
        assertEquals(4, manager.getAllowedMods().size());

        assertEquals("ISLAND,ARCA,", manager.buildExchangeList("IBM", SecurityType.STOCK));
        assertEquals("ARCA,", manager.buildExchangeList("AAPL", SecurityType.STOCK));
        assertEquals("", manager.buildExchangeList("IBM", SecurityType.FUTURE));
        assertEquals("ISLAND,ARCA,", manager.getExchangesFor("SMART", "IBM", SecurityType.STOCK));
        // a directed exchange, or smart routing switched off, gets no list
        assertNull(manager.getExchangesFor("NYSE", "IBM", SecurityType.STOCK));
        app.setValue("smartRoutingDisabled", Boolean.TRUE);
        assertNull(manager.getExchangesFor("SMART", "IBM", SecurityType.STOCK));

        // the copy handed out is the caller's to change
        manager.getAllowedMods().clear();
        assertEquals(4, manager.getAllowedMods().size());
    }

    @Test
    void allowedSymbolsAreSymbolTypePairsAndABrokenListLeavesWhatWasReadBeforeTheFault() {
        SmartRoutingManager manager = new SmartRoutingManager();
        manager.parseAllowed("IBM/STK;ES/FUT;MSFT/STK");
        assertEquals(Arrays.asList("IBM", "MSFT"), manager.getSymbolsOfType(SecurityType.STOCK));
        assertEquals(new HashSet<>(Arrays.asList(SecurityType.STOCK, SecurityType.FUTURE)), manager.getAllowedSymbols());

        manager.parseAllowed("IBM/STK;ES");
        assertEquals(Arrays.asList("IBM"), manager.getSymbolsOfType(SecurityType.STOCK));
        assertTrue(manager.getSymbolsOfType(SecurityType.FUTURE).isEmpty());
        manager.parseAllowed(null);
        assertTrue(manager.getAllowedSymbols().isEmpty());
    }

    @Test
    void theCatchAllModIsAddedOnceWhenTheServerSupportsModsAndSurvivesARestart() throws Exception {
        SmartRoutingManager manager = app.getSmartRoutingManager();
        manager.updateOrders();
        assertTrue(manager.getAllowedMods().isEmpty());
        assertTrue(app.getSettings().getOrderSettings().needsSmartModUpdate());

        app.setValue("supportsSmartMods", Boolean.TRUE);
        manager.updateOrders();
        manager.updateOrders();
        assertEquals(1, manager.getAllowedMods().size());
        assertEquals("ARCA,", manager.buildExchangeList("SPY", SecurityType.STOCK));
        assertFalse(app.getSettings().getOrderSettings().needsSmartModUpdate());

        // the settings page edits a copy; apply stores it
        SmartRoutingDataHolder page = manager.getDataHolder();
        page.getSettings().getMods().add(mod("IBM", SecurityType.STOCK, "ISLAND"));
        page.getSettings().setExcludeNonFirm(true);
        page.getSettings().setMaxDistance(0.05);
        assertEquals(1, manager.getAllowedMods().size());
        page.apply();
        assertEquals("ARCA,ISLAND,", manager.buildExchangeList("IBM", SecurityType.STOCK));

        File file = dir.resolve("settings.properties").toFile();
        app.getSettings().save(file);
        Settings restarted = new Settings();
        restarted.load(file);
        assertEquals(2, restarted.getSmartRoutingSettings().getMods().size());
        assertTrue(restarted.getSmartRoutingSettings().isExcludeNonFirm());
        assertEquals(0.05, restarted.getSmartRoutingSettings().getMaxDistance());
        assertFalse(restarted.getOrderSettings().needsSmartModUpdate());
    }
}
