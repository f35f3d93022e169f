package jconnection.service;

import java.util.Objects;

import jfix.SecurityType;

/**
 * Names the service settings a request is routed by: exchange, request count (-1: none),
 * security type, currency and request status. Keys with equal fields are equal.
 */
public class SettingsKey {

    private final String exchange;
    private final int count;
    private final SecurityType securityType;
    private final String currency;
    private final RequestStatus status;

    public SettingsKey(String exchange, int count, SecurityType securityType, String currency, RequestStatus status) {
        this.exchange = exchange;
        this.count = count;
        this.securityType = securityType;
        this.currency = currency;
        this.status = status;
    }

    public String getExchange() {
        return exchange;
    }

    public int getCount() {
        return count;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public String getCurrency() {
        return currency;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public boolean equals(Object o) {
        if (!(o instanceof SettingsKey)) {
            return false;
        }
        SettingsKey k = (SettingsKey) o;
        return count == k.count && Objects.equals(exchange, k.exchange) && Objects.equals(securityType, k.securityType)
            && Objects.equals(currency, k.currency) && status == k.status;
    }

    public int hashCode() {
        return Objects.hash(exchange, count, securityType, currency, status);
    }

    public String toString() {
        return exchange + "/" + count + "/" + securityType + "/" + currency + "/" + status;
    }
}
