// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

/**
 * Where a model calculation stands.
 */
public enum CalcState {
    PENDING,
    CALCULATED,
    FAILED
}
