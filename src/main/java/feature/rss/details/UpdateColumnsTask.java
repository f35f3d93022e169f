package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import feature.mt.client.HtmlText;
import feature.news.NewsSymbol;

/**
 * The content of the article popup: the headline (bold when hot) and the holder's text so far
 * (the loading message, a retry's wait, or the article).
 */
class UpdateColumnsTask extends JPanel {

    /** What the popup shows. */
    static class Model {

        private String headline = "";
        private String text = "";

        String getHeadline() {
            return headline;
        }

        String getText() {
            return text;
        }
    }

    private final Model model = new Model();
    private final JLabel title = new JLabel();
    private final JTextArea text = new JTextArea(5, 30);

    UpdateColumnsTask() {
        super(new BorderLayout(0, 5));
        setOpaque(false);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        add(title, BorderLayout.NORTH);
        add(new JScrollPane(text), BorderLayout.CENTER);
    }

    Model getModel() {
        return model;
    }

    void update(String headline, NewsSymbol news, DetailsOptions options, boolean hot) {
        model.headline = headline == null ? "" : headline;
        model.text = news == null || news.getCode() == null ? "" : HtmlText.of(news.getCode()).toString();
        title.setText(HtmlText.of(model.headline).toString());
        title.setFont(title.getFont().deriveFont(hot ? Font.BOLD : Font.PLAIN));
        text.setText(model.text);
        text.setCaretPosition(0);
    }
}
