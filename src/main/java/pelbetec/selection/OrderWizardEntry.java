package pelbetec.selection;

/**
 * An entry the order wizard is opened or updated with.
 */
public interface OrderWizardEntry {
}
