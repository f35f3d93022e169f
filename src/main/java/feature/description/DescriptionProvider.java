package feature.description;

/**
 * Gives a description text in a language, or null.
 */
public interface DescriptionProvider {
    String getDescription(String languageCode);
}
