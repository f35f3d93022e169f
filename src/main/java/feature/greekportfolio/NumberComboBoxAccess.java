package feature.greekportfolio;

/**
 * Marks the package's use of NumberComboBox's constructor.
 */
final class NumberComboBoxAccess
{
}
