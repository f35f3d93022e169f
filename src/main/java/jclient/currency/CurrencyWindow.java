package jclient.currency;

public class CurrencyWindow {
}
