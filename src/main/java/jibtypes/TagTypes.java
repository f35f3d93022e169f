package jibtypes;

/**
 * The group an order attribute's tag belongs to: the plain order fields, or those of a pegged to
 * benchmark order.
 */
public class TagTypes {

    public static final String DEFAULT = "DEFAULT";
    public static final String TAG_PEGGED_TO_BENCH = "PEGBENCH";
}
