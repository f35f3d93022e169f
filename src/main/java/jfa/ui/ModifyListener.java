/*
 * Callback contract that separates group edits from profile edits.
 */
package jfa.ui;

public interface ModifyListener {

    public void onGroupsModify();

    public void onProfilesModify();
}
