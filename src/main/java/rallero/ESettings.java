package rallero;

import java.util.HashMap;
import java.util.Map;

/** Settings of the quote services: which ones the account may not use. */
public class ESettings {
    private static final ESettings instance = new ESettings();
    private final ServiceSettings serviceSettings = new ServiceSettings();

    public static ESettings getInstance() {
        return instance;
    }

    public ServiceSettings getServiceSettings() {
        return serviceSettings;
    }

    /** The disabled services by permission key. */
    public static class ServiceSettings {
        private Map disabledServices = new HashMap();

        public synchronized void setDisabledServices(Map disabledServices) {
            this.disabledServices = disabledServices;
        }

        public synchronized Map getDisabledServices() {
            return disabledServices;
        }
    }
}
