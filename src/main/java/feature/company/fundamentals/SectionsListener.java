package feature.company.fundamentals;

/**
 * Is told when the sections a panel shows change.
 */
public interface SectionsListener {
    void onSectionsChanged();
}
