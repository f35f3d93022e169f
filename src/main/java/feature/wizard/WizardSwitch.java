package feature.wizard;

/**
 * What a wizard page turns to go on: the wizard's step to its next page.
 */
public interface WizardSwitch {

    void next();
}
