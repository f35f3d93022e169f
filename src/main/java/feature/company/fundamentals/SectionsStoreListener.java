package feature.company.fundamentals;

/**
 * Is told when sections are saved to the store: the saved sections.
 */
public interface SectionsStoreListener {
    void onStoreChanged(ActiveSections saved);
}
