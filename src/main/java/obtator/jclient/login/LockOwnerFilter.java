package obtator.jclient.login;

/**
 * One settings location the program may use; one of a list is the selected one.
 */
public class LockOwnerFilter {
    private final String path;
    private boolean selected;

    public LockOwnerFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public static LockOwnerFilter[] prepend(LockOwnerFilter first, LockOwnerFilter[] rest) {
        LockOwnerFilter[] all = new LockOwnerFilter[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    public static void select(LockOwnerFilter[] all, LockOwnerFilter chosen) {
        for (LockOwnerFilter f : all)
            f.selected = f == chosen;
    }

    /** The selected entry, else the first, else null. */
    public static LockOwnerFilter getSelected(LockOwnerFilter[] all) {
        if (all == null || all.length == 0)
            return null;
        for (LockOwnerFilter f : all)
            if (f.selected)
                return f;
        return all[0];
    }

    public String toString() {
        return path;
    }
}
