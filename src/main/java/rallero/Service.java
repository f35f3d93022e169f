package rallero;

import java.util.ArrayList;
import java.util.List;

import rallero.esignal.EsignalQuoteReceiver;

/**
 * A quote service, or one of its components, with the permission key that enables it.
 */
public class Service {
    private final String name;
    private final String session;
    private final EsignalQuoteReceiver.ServiceType type;
    private final List<Service> components = new ArrayList<Service>();

    public Service(String name, String session, EsignalQuoteReceiver.ServiceType type) {
        this.name = name;
        this.session = session;
        this.type = type;
    }

    /** The key of a permission: the session name and the kind of service. */
    public static String permissionKey(String session, EsignalQuoteReceiver.ServiceType type) {
        return session + "/" + type;
    }

    public String getPermissionKey() {
        return permissionKey(session, type);
    }

    public String getName() {
        return name;
    }

    public List<Service> getComponents() {
        return components;
    }

    public Service addComponent(Service component) {
        components.add(component);
        return this;
    }

    public String toString() {
        return name + " (" + getPermissionKey() + ")";
    }
}
