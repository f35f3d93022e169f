/*
 * Carries what changed in a SelectorModel: the affected item and the kind of change. The item is
 * null for filter changes, and for expand and collapse the SelectorGroup itself is passed as the
 * item.
 */
package scanner.sidecar.vehicle.fields.selector;

/**
 * Event representing a change in the {@link SelectorModel}.
 */
public class ModelChangeEvent {
    private final SelectorItem item;
    private final ListSelectorModelChangeEvent$Type type;

    public SelectorItem getItem() {
        return this.item;
    }

    public ListSelectorModelChangeEvent$Type getType() {
        return this.type;
    }

    public ModelChangeEvent(SelectorItem item, ListSelectorModelChangeEvent$Type type) {
        this.item = item;
        this.type = type;
    }

    /**
     * Returns true when the type is identical to any candidate, and false for an empty array.
     * Example: a GROUP_EXPAND event tested against {GROUP_EXPAND, GROUP_COLLAPSE} returns true at
     * the first candidate.
     */
    public boolean isOfType(ListSelectorModelChangeEvent$Type[] types) {
        int depth = SelectorItem.depth;
        ListSelectorModelChangeEvent$Type[] candidates = types;
        int count = types.length;

        for(int index = 0; index < count; ++index) {
            ListSelectorModelChangeEvent$Type candidate = candidates[index];
            if (depth != 0) {
                break;
            }

            if (this.type == candidate) {
                return true;
            }

            if (depth != 0) {
                break;
            }
        }

        return false;
    }
}
