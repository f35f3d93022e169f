package rallero;

/**
 * Options of a data request; null asks with the defaults.
 */
public class RequestOptions {
}
