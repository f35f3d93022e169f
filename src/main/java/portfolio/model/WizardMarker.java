package portfolio.model;

/**
 * Stands for the wizard in the constructors its column layouts call.
 */
class WizardMarker {
}
