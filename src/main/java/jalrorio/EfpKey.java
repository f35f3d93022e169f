package jalrorio;

/**
 * An EFP's destinations are kept by the symbol and contract id of its stock leg.
 */
class EfpKey {
    private final String symbol;
    private final int conid;

    EfpKey( String symbol, int conid ) {
        this.symbol = symbol;
        this.conid = conid;
    }

    static String symbolOf( EfpKey key ) {
        return key.symbol;
    }

    static int conidOf( EfpKey key ) {
        return key.conid;
    }

    public boolean equals( Object o ) {
        return o instanceof EfpKey && ( (EfpKey) o ).conid == conid && jutils.Logger.equalsSafe( ( (EfpKey) o ).symbol, symbol );
    }

    public int hashCode() {
        return conid * 31 + ( symbol == null ? 0 : symbol.hashCode() );
    }

    public String toString() {
        return symbol + "/" + conid;
    }
}
