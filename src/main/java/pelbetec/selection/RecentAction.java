package pelbetec.selection;

/**
 * The action a selection is taken for, by its name.
 */
public class RecentAction {

    private final String name;

    public RecentAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
