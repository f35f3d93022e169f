package jalrorio;

import jfix.SecurityType;

/**
 * One leg of a combo as the combo tools read it: its type, symbol and contract id.
 */
public interface ComboLeg {

    SecurityType getSecurityType();

    String getSymbol();

    int getConid();
}
