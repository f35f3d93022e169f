package feature.company.fundamentals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The saved sections of the fundamentals display (the built-in ones at first), and the edits the
 * section editor makes on a working list.
 */
public class SectionsStore {
    /** Asked for the sections that can be added to a working list. */
    public interface EditListener {
        void onEdit(ActiveSections available);
    }

    private final List<SectionsStoreListener> listeners = new CopyOnWriteArrayList<SectionsStoreListener>();
    private ActiveSections saved = new ActiveSections();

    public SectionsStore() {
        ActiveSections.applyDefaults(saved);
    }

    /** A copy of the saved sections. */
    public synchronized ActiveSections load() {
        return saved.copy();
    }

    public void addStoreListener(SectionsStoreListener listener) {
        listeners.add(listener);
    }

    public void removeStoreListener(SectionsStoreListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the sections and tells the listeners. */
    public void save(ActiveSections sections) {
        ActiveSections copy;
        synchronized (this) {
            saved = sections.copy();
            copy = saved.copy();
        }
        for (SectionsStoreListener listener : listeners)
            listener.onStoreChanged(copy);
    }

    /** Empties the working list, for the defaults to be put back. */
    public void reset(ActiveSections sections) {
        sections.clear();
    }

    /** Offers the built-in and saved sections to add. */
    public void edit(EditListener listener) {
        ActiveSections available = load();
        ActiveSections.applyDefaults(available);
        listener.onEdit(available);
    }

    /**
     * Moves the named section one place up or down; where the default sections are hidden, it
     * moves past them to the next shown section.
     */
    public static void move(ActiveSections sections, String name, boolean up, boolean showDefaults) {
        SectionConfig section = sections.find(name);
        if (section == null)
            return;
        int from = sections.indexOf(section);
        int to = from;
        do {
            to += up ? -1 : 1;
        } while (to >= 0 && to < sections.size() && !showDefaults && sections.get(to).isDefault());
        if (to < 0 || to >= sections.size())
            return;
        sections.remove(from);
        sections.add(to, section);
    }

    public static void rename(ActiveSections sections, SectionConfig section, String name) {
        section.setName(name);
    }
}
