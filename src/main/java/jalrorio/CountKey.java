package jalrorio;

/**
 * The EFP contracts a destination lists are counted by contract id, destination and currency.
 */
class CountKey {
    private final int conid;
    private final String exchange;
    private final String currency;

    CountKey( int conid, String exchange, String currency ) {
        this.conid = conid;
        this.exchange = exchange;
        this.currency = currency;
    }

    public boolean equals( Object o ) {
        if ( !( o instanceof CountKey ) ) {
            return false;
        }
        CountKey k = (CountKey) o;
        return k.conid == conid && jutils.Logger.equalsSafe( k.exchange, exchange ) && jutils.Logger.equalsSafe( k.currency, currency );
    }

    public int hashCode() {
        return ( conid * 31 + ( exchange == null ? 0 : exchange.hashCode() ) ) * 31 + ( currency == null ? 0 : currency.hashCode() );
    }
}
