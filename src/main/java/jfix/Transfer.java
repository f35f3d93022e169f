package jfix;

import jclient.ErrorCodes;

/**
 * A transfer that a model plan makes from one position category of an account to another: cash
 * in a currency, or a position in a contract at a price.
 */
public class Transfer extends PositionTransfer {

    public Transfer(String account, String to, String from, String currency, double amount, int instance) {
        super(account, to, from, currency, amount, instance);
    }

    public Transfer(String account, String to, String from, ErrorCodes contract, int quantity, double price,
            OrderSide side, int instance) {
        super(account, to, from, contract, quantity, price, side.toString(), instance);
    }
}
