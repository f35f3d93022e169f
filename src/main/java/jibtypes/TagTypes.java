package jibtypes;

/**
 * The group an order attribute's tag belongs to: the plain order fields, or those of a pegged to
 * benchmark order.
 */
public class TagTypes {

    public static final TagTypes DEFAULT = new TagTypes("DEFAULT");
    public static final TagTypes TAG_PEGGED_TO_BENCH = new TagTypes("PEGBENCH");

    private final String group;

    public TagTypes(String group) {
        this.group = group;
    }

    public String getGroup() {
        return group;
    }

    public String toString() {
        return group;
    }
}
