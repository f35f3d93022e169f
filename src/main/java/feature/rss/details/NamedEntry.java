package feature.rss.details;

/**
 * An entry of a name-keyed map, known by its name.
 */
class NamedEntry {

    private final String name;

    NamedEntry(String name) {
        this.name = name;
    }

    static String nameOf(NamedEntry entry) {
        return entry.name;
    }

    @Override
    public String toString() {
        return name;
    }
}
