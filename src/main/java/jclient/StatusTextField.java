package jclient;

import javax.swing.JTextField;

public class StatusTextField extends JTextField {
}
