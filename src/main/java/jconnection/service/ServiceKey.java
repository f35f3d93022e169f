package jconnection.service;

import java.util.Objects;

import jfix.SecurityType;

/**
 * Names a service session: its name, the security type it serves, an exchange ("*" for all)
 * and flags. Keys with equal fields are equal, so a key finds its route.
 */
public class ServiceKey {

    private final String name;
    private final SecurityType securityType;
    private final String exchange;
    private final ServiceFlags flags;

    public ServiceKey(String name, SecurityType securityType, String exchange, ServiceFlags flags) {
        this.name = name;
        this.securityType = securityType;
        this.exchange = exchange;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public String getExchange() {
        return exchange;
    }

    public ServiceFlags getFlags() {
        return flags;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ServiceKey)) return false;
        ServiceKey k = (ServiceKey) o;
        return Objects.equals(name, k.name) && Objects.equals(securityType, k.securityType)
            && Objects.equals(exchange, k.exchange) && flags == k.flags;
    }

    public int hashCode() {
        return Objects.hash(name, exchange, flags);
    }

    public String toString() {
        return name + "/" + exchange;
    }
}
