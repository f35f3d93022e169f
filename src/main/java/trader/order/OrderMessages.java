package trader.order;

import jclient.ErrorCodes;

/**
 * Texts of order entry errors.
 */
public class OrderMessages {
    private OrderMessages() {
    }

    public static String invalidSizeMessage(ErrorCodes contract, double size) {
        String symbol = contract == null || ErrorCodes.isEmpty(contract) ? "" : " for " + contract.getSymbol();
        return "The size " + jutils.Logger.format(size) + " is not valid" + symbol;
    }
}
