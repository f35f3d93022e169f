package veldaren;

import javax.swing.JLabel;

/**
 * A short explaining text beside a setting, wrapped to its width.
 */
public class InfoText extends JLabel {

    private InfoText(String text) {
        super("<html>" + text + "</html>");
    }

    public static InfoText create(String text) {
        return new InfoText(text == null ? "" : text);
    }
}
