package veldaren;

public enum BladeEditableComboMode {

	EDIT;
}
