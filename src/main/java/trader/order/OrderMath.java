package trader.order;

import jclient.ErrorCodes;

/**
 * Messages for sizes that cannot be used as an order quantity.
 */
public final class OrderMath {
    private OrderMath() {
    }

    /**
     * Why a converted size was refused: zero, or not a whole number of the contract's lots.
     */
    public static String toQuantity(ErrorCodes contract, int quantity, String entered) {
        if (quantity == 0) {
            return "Invalid size: " + entered;
        }
        int lot = contract == null ? 1 : Math.max(1, contract.getLotSize());
        return "Size " + quantity + " (" + entered + ") is not a multiple of the lot size " + lot;
    }

    /** Why a value gives no valid size for the contract. */
    public static String toQuantity(ErrorCodes contract, double value) {
        return "No valid size for " + value + (contract == null || contract.getSymbol() == null ? "" : " of " + contract.getSymbol());
    }
}
