package jalrotor.def;

/**
 * Something that handles the allocation of an advisor's order.
 */
public interface AllocationHandler {
}
