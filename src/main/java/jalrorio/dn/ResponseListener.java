package jalrorio.dn;

/**
 * Answer of a delta calculation: the underlying's price and the delta, or an error text.
 * Double.MAX_VALUE stands for a value that is not known.
 */
public interface ResponseListener {

    void onDelta( double underlyingPrice, double delta );

    void onError( String text );
}
