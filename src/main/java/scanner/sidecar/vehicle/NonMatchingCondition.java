/*
 * FilterCondition for the industry filter panel that never matches; the panel and selector it
 * receives are stored but matches does not read them.
 */
package scanner.sidecar.vehicle;

import scanner.filter.FilterCondition;

// condition that always evaluates to false
class NonMatchingCondition implements FilterCondition {

    final IndustrySelector selector;

    final IndustryFilterPanel panel;

    NonMatchingCondition(IndustryFilterPanel industryFilterPanel,
            IndustrySelector industrySelector) {
        panel = industryFilterPanel;
        selector = industrySelector;
    }

    public boolean matches() {
        return false;
    }
}
