package jibtypes;

import java.util.LinkedHashSet;

/**
 * A set of order states or types, in the order they were added (e.g. the allowed order types,
 * the actions an order permits).
 */
public class ApplyColumnsTask extends LinkedHashSet<OrderState> {
}
