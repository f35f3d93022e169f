package jclient;

public enum ApplicationMode {
    TRADING,
    FINANCIAL_DATA
}
