package jclient.record;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import belvalio.Settings;

import iserver.ServerContext;

import jclient.ClientApplication;
import jclient.ErrorCodes;

class NetPricingManagerTest {

    private final ClientApplication app = ClientApplication.getInstance();
    private final Settings settings = new Settings();

    @BeforeEach
    void setUp() {
        settings.put("netPricingAllowed", "true");
        app.register(Settings.class, settings);
        app.configuration().netPricing().setNetPricingOn(true);
        ServerContext.instance().setRestrictedMode(false);
    }

    @AfterEach
    void tearDown() {
        app.register(Settings.class, null);
        app.configuration().netPricing().setNetPricingOn(false);
        app.configuration().netPricing().setDirty(false);
        ServerContext.instance().setRestrictedMode(false);
    }

    private static ErrorCodes netPricedContract() {
        ErrorCodes contract = new ErrorCodes();
        contract.subscription().setActive(true);
        contract.instrument().setSupportsNetPricing(true);
        return contract;
    }

    @Test
    void activeNetPricedContractNeedsSubscription() {
        NetPricingManager manager = new NetPricingManager();
        ErrorCodes contract = netPricedContract();
        assertTrue(manager.needsSubscription(contract));
        assertTrue(manager.isEligibleForNet(contract));

        manager.applyToRecord(contract);
        assertEquals(1, contract.requests().getRequestCount());
    }

    @Test
    void eachConditionIsNeeded() {
        NetPricingManager manager = new NetPricingManager();
        ErrorCodes inactive = netPricedContract();
        inactive.subscription().setActive(false);
        assertFalse(manager.needsSubscription(inactive));

        ErrorCodes unsupported = netPricedContract();
        unsupported.instrument().setSupportsNetPricing(false);
        assertFalse(manager.needsSubscription(unsupported));

        settings.put("netPricingAllowed", "false");
        assertFalse(manager.needsSubscription(netPricedContract()));
        settings.put("netPricingAllowed", "true");

        // switched off in the configuration: still net pricing, but no subscription
        app.configuration().netPricing().setNetPricingOn(false);
        assertTrue(manager.isNetPricing(netPricedContract()));
        assertFalse(manager.needsSubscription(netPricedContract()));
        assertFalse(manager.isEligibleForNet(netPricedContract()));
    }

    @Test
    void restrictedModeTurnsNetPricingOffAndKeepsNoListeners() {
        NetPricingManager manager = new NetPricingManager();
        ServerContext.instance().setRestrictedMode(true);
        assertFalse(manager.needsSubscription(netPricedContract()));
        assertFalse(manager.isNetPricing(netPricedContract()));

        AtomicInteger told = new AtomicInteger();
        manager.addListener(told::incrementAndGet);
        manager.notifyNetPricingChanged();
        assertEquals(0, told.get());

        ServerContext.instance().setRestrictedMode(false);
        manager.addListener(told::incrementAndGet);
        manager.notifyNetPricingChanged();
        assertEquals(1, told.get());
    }

    @Test
    void switchingNetPricingOffResetsSubscribedContracts() {
        NetPricingManager manager = new NetPricingManager();
        ErrorCodes contract = netPricedContract();
        app.tickerRows().add(contract);
        contract.setSubscribed(true);
        try {
            int resetsBefore = app.marketData().getResetCount();
            app.configuration().netPricing().setNetPricingOn(false);
            new ConfigListener(manager).onConfigurationChanged();
            assertFalse(app.configuration().netPricing().isDirty());
            assertEquals(resetsBefore + 1, app.marketData().getResetCount());
            assertEquals(1, contract.requests().getResetCount());
        } finally {
            app.tickerRows().remove(contract);
        }
    }
}
