package jsecdef;

import java.util.ArrayList;
import java.util.List;

/**
 * The legs of a combo definition under its id, and the bags resolved from them.
 */
public class LegList {

    private final Object id;
    private final List<LegInfo> legs = new ArrayList<LegInfo>();
    private final List bags = new ArrayList();

    public LegList(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }

    public void addLeg(LegInfo leg) {
        legs.add(leg);
    }

    public int getLegCount() {
        return legs.size();
    }

    public LegInfo getLeg(int i) {
        return legs.get(i);
    }

    /** Keeps a bag whose legs were all resolved. */
    public synchronized void addBag(Object bag) {
        bags.add(bag);
    }

    public synchronized List getBags() {
        return new ArrayList(bags);
    }
}
