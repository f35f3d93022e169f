/*
 * Sorts service components into enabled and disabled groups by permission key, using the profiles
 * an eSignal account reports. groupServicesByKey fills the disabled map first. Each
 * applyAccountPermissions call then moves the groups whose key appears in a profile over to the
 * enabled map, and derives a symbol limit from any SC1 to SC4 entries. When asked, it hands the
 * remaining disabled map to settings and wakes threads waiting on this object. describeServices
 * reads both maps back as name-plus-state strings.
 */
package rallero;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rallero.esignal.EsignalQuoteReceiver;

import jutils.Logger;

public class ESignalDataManager {
    private static final String STATE_DISABLED = "disabled";
    private static final String STATE_ENABLED = "enabled";
    private static final String SERVICE_SC1 = "SC1";
    private static final String SERVICE_SC2 = "SC2";
    private static final String SERVICE_SC3 = "SC3";
    private static final String SERVICE_SC4 = "SC4";
    /**
     * Indexed by the 4-bit mask built from SC entries (SC1=8, SC2=4, SC3=2, SC4=1), so all 16
     * combinations have a slot; e.g. SC1 with SC3 gives 8|2=10, which selects 400. Index 0 is
     * never read because a zero mask skips the lookup.
     */
    private static final int[] SYMBOL_LIMITS = { 0, 25, 50, 75, 100, 125, 150, 175, 200, 300, 400, 500, 600, 700, 800, 1000 };
    /**
     * Set true only when applyAccountPermissions runs with setReady, under this object's monitor
     * and followed by notifyAll.
     */
    private boolean ready = false;
    /**
     * Stays 0 until a profile with an SC entry arrives; a later profile with none leaves the
     * earlier limit in place.
     */
    private int symbolLimit;
    /**
     * Permission key to list of Service; every grouped component starts here until a profile names
     * its key.
     */
    private Map disabledServices = new HashMap();
    /**
     * A key listed in a profile that had no waiting group is stored here with a null value.
     */
    private Map enabledServices = new HashMap();
    /**
     * Last TICK profile seen, reused when a HISTORY profile comes back empty.
     */
    private List tickProfile;

    public boolean isReady() {
        return ready;
    }

    public int getSymbolLimit() {
        return symbolLimit;
    }

    /**
     * Only appends to existing lists, so grouping the same services twice stores each component
     * twice under its key.
     */
    public void groupServicesByKey(ArServices arServices) {
        Iterator svcIt = arServices.iterator();
        while (svcIt.hasNext()) {
            Service service = (Service) svcIt.next();
            Iterator tags = service.getComponents().iterator();
            while (tags.hasNext()) {
                Service tag = (Service) tags.next();
                String key = tag.getPermissionKey();
                List serviceGroup = (List) disabledServices.get(key);
                if (serviceGroup == null) {
                    serviceGroup = new ArrayList();
                    disabledServices.put(key, serviceGroup);
                }
                serviceGroup.add(tag);
            }
        }
    }

    public void applyAccountPermissions(EsignalQuoteReceiver.ServiceType type, List profile, boolean setReady) {
        if (MarketDataDebug.isEnabled()) Logger.log("Process eSignal account permissions for " + type + " count=" + profile.size());
        int profileFlags = 0;
        // Stored before the fallback check, so a TICK profile must be applied before the HISTORY
        // one for the fallback to take effect.
        if (type == EsignalQuoteReceiver.ServiceType.TICK) tickProfile = profile;
        if (type == EsignalQuoteReceiver.ServiceType.HISTORY && profile.size() == 0 && tickProfile != null) {
            profile = tickProfile;
            if (MarketDataDebug.isEnabled()) Logger.log("No History profile reported. Tick profile is applied instead");
        }
        Iterator it = profile.iterator();
        while (it.hasNext()) {
            String session = (String) it.next();
            if (MarketDataDebug.isEnabled()) Logger.log(session);
            // Each SCn entry sets one bit; together they index SYMBOL_LIMITS.
            if (session.equals(SERVICE_SC1)) profileFlags |= 8;
            else if (session.equals(SERVICE_SC2)) profileFlags |= 4;
            else if (session.equals(SERVICE_SC3)) profileFlags |= 2;
            else if (session.equals(SERVICE_SC4)) profileFlags |= 1;
            // The key is built from both session and type, so the same session name unlocks
            // different groups for tick and history.
            String key = Service.permissionKey(session, type);
            // remove moves each group out of the disabled map at most once; a key that comes back
            // later finds nothing there and takes the null branch.
            List serviceGroup = (List) disabledServices.remove(key);
            if (serviceGroup != null) {
                enabledServices.put(key, serviceGroup);
                if (MarketDataDebug.isEnabled()) {
                    Iterator groupIt = serviceGroup.iterator();
                    while (groupIt.hasNext()) {
                        Service service = (Service) groupIt.next();
                        Logger.log(" - enabled: " + service);
                    }
                }
            } else enabledServices.put(key, null);
        }
        // A profile with no SC entries leaves the mask at 0, so the current limit is kept.
        if (profileFlags != 0) {
            symbolLimit = SYMBOL_LIMITS[profileFlags];
            if (MarketDataDebug.isEnabled()) Logger.log("eSignal Data Manager symbol limit: " + symbolLimit);
        }
        if (MarketDataDebug.isEnabled()) {
            Set<Map.Entry> entries = disabledServices.entrySet();
            for (Map.Entry entry : entries) {
                List serviceGroup = (List) entry.getValue();
                Iterator i = serviceGroup.iterator();
                while (i.hasNext()) {
                    Service service = (Service) i.next();
                    Logger.log(" - disabled: " + service);
                }
            }
        }
        // Settings get the disabled map first, then ready flips under the lock, so a thread woken
        // by notifyAll already finds the settings set.
        if (setReady) {
            ESettings.getInstance().getServiceSettings().setDisabledServices(disabledServices);
            synchronized (this) {
                ready = true;
                this.notifyAll();
            }
        }
    }

    /**
     * Builds a map from key to strings like "name enabled"; null groups from unmatched keys are
     * left out, and the disabled pass runs second, so on a shared key its list replaces the
     * enabled one.
     */
    public Map describeServices() {
        Map servicesMap = new HashMap();
        Iterator entryIt = enabledServices.entrySet().iterator();
        while (entryIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIt.next();
            List serviceGroup = (List) entry.getValue();
            if (serviceGroup != null) {
                List groupInfo = new ArrayList(serviceGroup.size());
                servicesMap.put(entry.getKey(), groupInfo);
                Iterator servicesIt = ((List) entry.getValue()).iterator();
                while (servicesIt.hasNext()) {
                    Service service = (Service) servicesIt.next();
                    String desc = service.getName() + " " + STATE_ENABLED;
                    groupInfo.add(desc);
                }
            }
        }
        entryIt = disabledServices.entrySet().iterator();
        while (entryIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIt.next();
            List serviceGroup = (List) entry.getValue();
            if (serviceGroup != null) {
                List groupInfo = new ArrayList(serviceGroup.size());
                servicesMap.put(entry.getKey(), groupInfo);
                Iterator servicesIt = ((List) entry.getValue()).iterator();
                while (servicesIt.hasNext()) {
                    Service service = (Service) servicesIt.next();
                    String desc = service.getName() + " " + STATE_DISABLED;
                    groupInfo.add(desc);
                }
            }
        }
        return servicesMap;
    }
}
