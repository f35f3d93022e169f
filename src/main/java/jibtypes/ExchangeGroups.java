package jibtypes;

import java.util.HashMap;
import java.util.Map;

/**
 * The exchange groups the server named, by index.
 */
public class ExchangeGroups {
    public static final ExchangeGroups INSTANCE = new ExchangeGroups();

    private final Map<Integer, ExchangeGroup> groups = new HashMap<Integer, ExchangeGroup>();

    /** The group of the index, or null (a contract without a group has index -1). */
    public synchronized ExchangeGroup get(int index) {
        return groups.get(index);
    }

    public synchronized void put(ExchangeGroup group) {
        groups.put(group.getIndex(), group);
    }
}
