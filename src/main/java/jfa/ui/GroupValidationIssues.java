package jfa.ui;

import java.awt.Component;

/**
 * Groups and profiles found to name unknown accounts: the text that lists them and the repair.
 */
public interface GroupValidationIssues {

    String summarize();

    boolean repair(Component cmp);
}
