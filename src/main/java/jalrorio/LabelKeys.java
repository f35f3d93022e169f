package jalrorio;

import jsecdef.ColumnIdEnum;

/**
 * The columns of a combo editor's controls, in the order the editors index them: symbol,
 * exchange, multiplier, trading class, expiry, strike, right.
 */
final class LabelKeys {

    static final ColumnIdEnum[] COLUMNS = {
        ColumnIdEnum.SYMBOL, ColumnIdEnum.EXCHANGE, ColumnIdEnum.MULTIPLIER, ColumnIdEnum.TRADING_CLASS,
        ColumnIdEnum.EXPIRY, ColumnIdEnum.STRIKE, ColumnIdEnum.RIGHT
    };

    private LabelKeys() {
    }
}
