package feature.greekportfolio;

/**
 * Marks the package's use of WideDocumentField's constructor.
 */
final class CorporateHotkeyEntry
{
}
