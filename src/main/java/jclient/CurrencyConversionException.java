package jclient;

/**
 * An amount could not be converted: the rate of one of the currencies is not known.
 */
public class CurrencyConversionException extends Exception {

    public CurrencyConversionException(String message) {
        super(message);
    }
}
