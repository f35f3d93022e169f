/*
 * Holds two mutable double values, first and second.
 */
package portfolio.model;

class DoublePair {
    double first;
    double second;
    
    DoublePair(final double first, final double second) {
        this.first = first;
        this.second = second;
    }
}
