package jclient;

public class CustomEditorDialog {
}
