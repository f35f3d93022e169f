package feature.company.fundamentals.ui;

/**
 * A section of the fundamentals display: it shows the logic's security and lets go of it.
 */
interface FundamentalsSection {

    /** Shows the security the fundamentals logic holds now. */
    void setSecurity();

    /** Stops following the logic and the security. */
    void unbind();
}
