/*
 * Swing panel showing one research article as a small grey header line (time and headline) above
 * an HTML editor pane inside a scroll pane. The constructor keeps only items keyed SMU_FILTER_KEY,
 * registers a new feed key with the catalog, starts loading the first item's article and
 * subscribes to item updates and font changes. Helper listeners and tasks return through the
 * static access methods to set the content holder and call showContent, which builds the font
 * detail and page. destroy releases the content holder, undoes the subscriptions and drops the
 * font listener.
 */
package feature.rss.research;

import feature.calendars.ui.CalendarFonts;
import feature.description.LinkHandler;
import feature.news.NewsSymbol;
import feature.rss.details.NewsreadContentHolder;
import feature.rss.Catalog;
import feature.rss.ContractSetFactory;
import feature.rss.NewsArticle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.FontChangeListener;
import jclient.RecordChangeListener;
import jclient.record.RecordSource;

import jutils.Logger;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;
import obtator.trader.common.FocusAware;

/**
 * Panel showing the header and the HTML text of a research article.
 */

public class ResearchArticlePanel extends JPanel implements FocusAware, FontChangeListener {

    private static final EmptyBorder NO_BORDER = new EmptyBorder(0, 0, 0, 0);
    private static final Insets NO_INSETS = new Insets(0, 0, 0, 0);
    private static final int BODY_MARGIN = 10;
    /**
     * Link and body text colours come from the UI defaults and feed the CSS rules built in
     * applyStyles.
     */
    private static final Color LINK_COLOR = UIManager.getColor("NewsHTMLContentPanelHtmlLink.foreground");
    private static final Color TEXT_COLOR = UIManager.getColor("NewsHTMLContentPanel.foreground");
    private static final Color BACKGROUND_COLOR = feature.lineup.LineupColors.BACKGROUND;
    /**
     * Items whose key differs from this one are removed from the source collection during
     * construction.
     */
    private static final String SMU_FILTER_KEY = "BRFG:BRFG_SMU";
    private static final int HEADER_SPACING = 5;
    private static final int TITLE_SPACING = 7;
    private static final int INDENT_STEP = 2;
    private final JEditorPane editor;
    private final jtable.basic.BasicScrollPane scroller;
    private final HTMLDocument document;
    private StyleSheet styleSheet;
    private String headerText;
    /**
     * Pixel height of one body-font line; applyStyles sets it and uses it as the vertical scroll
     * step.
     */
    private int lineHeight = 0;
    /**
     * Stays null until showContent runs; applyStyles reads it, so font changes are ignored before
     * then.
     */
    private feature.rss.details.NewsreadFontDetail currentDetail;
    private final JLabel headerLabel;
    /**
     * These listener instances are created once per panel, so unsubscribe and releaseContent can
     * remove exactly the objects that were added.
     */
    private final LinkHandler htmlLinkListener = new ArticleLinkListener(this);
    private final RecordChangeListener articleListener = new ArticleChangeListener(this);
    private final ErrorCodes item;
    /**
     * Set by helper classes through setContentHolder; releaseContent destroys it and resets it to
     * null.
     */
    private NewsreadContentHolder contentHolder;
    private final Collection items;
    private final feature.rss.FeedKey feedKey;
    private final NameComparator itemListener = new NameComparator(this, null);
    private final RecordSource updateListener = new ArticleRecordListener(this);
    private final feature.rss.details.DetailsCallback contentListener = new ResearchDetailsListener(this);

    /**
     * The running application
     */
    private ClientApplication getApp() {
        return ClientApplication.getInstance();
    }

    /**
     * The news catalog
     */
    private Catalog getSettings() {
        return getApp().getSession().getCatalog();
    }

    public ResearchArticlePanel(Collection source) {
        super();

        setLayout(new BorderLayout());
        setBorder(NO_BORDER);

        items = source;

        // Removal happens on the caller's collection, because items refers to the same object.
        for (Iterator i = items.iterator(); i.hasNext(); ) {
            String filter_key = ((ErrorCodes)i.next()).getKey();

            if ((ResearchMode.state != 0) || (Logger.areEqual(filter_key, SMU_FILTER_KEY))) {
                if (ResearchMode.state != 0) {
                    break;
                }
            } else {
                i.remove();
            }
        }

        // The key is created and registered before subscribe uses it to subscribe the item.
        feedKey = getSettings().createFeedKey();
        // The first remaining item is the article shown; if filtering left none, next() throws
        // NoSuchElementException.
        item = (ErrorCodes)items.iterator().next();
        getSettings().register(feedKey, true, false);

        Color backgroundColor = UIManager.getColor("NewsHTMLContentPanel.foreground");
        editor = new ResearchEditorPane(this, null);
        editor.setEditorKit(new feature.description.LinkEditorKit(htmlLinkListener, backgroundColor));
        editor.setEditable(false);
        editor.setBorder(NO_BORDER);

        // applyStyles edits this document's stylesheet; the cast throws ClassCastException unless
        // the kit creates an HTMLDocument.
        document = (HTMLDocument)editor.getDocument();

        scroller = new jtable.basic.BasicScrollPane();
        scroller.setDecorated(false);
        scroller.setViewportView(editor);
        scroller.setAutoscrolls(false);
        scroller.setBorder(NO_BORDER);

        headerLabel = new JLabel();
        headerLabel.setFont(Colors.deriveFontSize(ClientApplication.getInstance().getBaseFont(), -2));
        headerLabel.setForeground(Color.GRAY);

        // The title label sits in its own panel on the west side, but showContent's removeAll
        // later removes it.
        JLabel label = DateTimeTags.PANEL_TITLE.createLabel();
        JPanel panel = new JPanel();

        label.setFont(CalendarFonts.labelFont());
        panel.add(label);
        add(panel, BorderLayout.WEST);

        NewsArticle article = item.getNews().getArticle();

        if (ResearchMode.state == 0) {
            // Loading is skipped when the item has no article or holds ContractSetFactory.EMPTY.
            if ((article != null) && (article != ContractSetFactory.EMPTY)) {
                loadItem(article);
            }

            // Register for application events
            getApp().getFontNotifier().addListener(this);
            subscribe();
        }

        if (DebugFlags.enabled) {
            ResearchMode.state = ResearchMode.state + 1;
        }
    }

    /**
     * Subscribes the item in the catalog, then attaches the change, tick and record listeners;
     * unsubscribe detaches them first and ends the catalog subscription last.
     */
    private void subscribe() {
        getSettings().subscribe(feedKey, item);
        item.addChangeListener(articleListener);
        item.getTicks().addListener(torlerel.TickTypes.ARTICLE, itemListener);
        item.addRecordSource(updateListener, 1);
    }

    private void unsubscribe() {
        item.removeChangeListener(articleListener);
        item.getTicks().removeListener(itemListener);
        item.removeRecordSource(updateListener);
        getSettings().unsubscribe(feedKey, item);
    }

    /**
     * The header is the formatted article time directly followed by the headline; FeedLinkListener
     * receives the load result and carries the content loading on.
     */
    private void loadItem(NewsArticle article) {
        headerText = ArticleHtml.formatHeader(article.getTime()) + article.getHeadline();
        article.load(new FeedLinkListener(this, article));
    }

    /**
     * Wraps the article and its body in a ContentLoadTask and hands it to Logger.execute.
     */
    private void loadInBackground(NewsArticle article, String body) {
        Logger.execute(new ContentLoadTask(this, article, body));
    }

    /**
     * Returns early when no holder is set. Otherwise it detaches the details listener before
     * destroying the holder and nulls the field, so a second call does nothing.
     */
    private void releaseContent() {
        if (ResearchMode.state == 0) {
            if (contentHolder == null) {
                return;
            }

            contentHolder.removeListener(contentListener);
        }

        contentHolder.destroy();
        contentHolder = null;
    }

    private void showContent(NewsreadContentHolder holder, NewsSymbol symbol, feature.rss.details.DetailsOptions detail) {
        // With no symbol there is nothing to show, and the current content stays as it is.
        if ((ResearchMode.state == 0) && (symbol == null)) {
            return;
        }

        String name = feature.mt.client.TextConverter.convert(symbol.getCode());
        // A null detail gives empty text; that text, the holder's font size and style, and the
        // symbol form the font detail that applyStyles reads.
        String content = ((ResearchMode.state != 0) || (detail != null)) ? detail.getText() : "";
        feature.rss.details.NewsreadFontDetail cursor = new feature.rss.details.NewsreadFontDetail(holder.getFontSize(), symbol, content, holder.getFontStyle());

        currentDetail = cursor;
        applyStyles();

        // The page is built from the converted symbol code only; the detail text does not enter
        // the HTML here.
        String displayBody = new ArticleHtml(name, "background-color: #21210D").build();

        // removeAll also drops the west title panel; only the header (when headerText is
        // non-empty) and the scroller are added back.
        removeAll();

        boolean show = Logger.isNotEmpty(headerText);
        if (ResearchMode.state == 0) {
            if (show) {
                headerLabel.setText(headerText);
                add(headerLabel, BorderLayout.NORTH);
            }
            // The flag is reused: first it decides whether the header is shown, then whether the
            // editor gets the new page.
            show = Logger.isNotEmpty(displayBody);
        }

        if (show) {
            editor.setText(displayBody);
            // Queued with invokeLater so the scroll to the top runs after the events that setText
            // has already queued.
            SwingUtilities.invokeLater(new ScrollToTopTask(this));
        }

        add(scroller, BorderLayout.CENTER);
        revalidate();
    }

    /**
     * applyStyles needs currentDetail, so font changes before the first showContent are ignored.
     */
    public void onFontChanged(Font oldFont, Font newFont) {
        if ((ResearchMode.state == 0) && (currentDetail == null)) {
            return;
        }

        applyStyles();
    }

    /**
     * The previous stylesheet is removed from the document before the new one is added, so rules
     * from earlier fonts do not pile up. The body font is the detail's body font derived from the
     * application base font and shrunk by 4 through Colors.deriveFontSize; h2 headings use the
     * detail's heading font.
     */
    private void applyStyles() {
        headerLabel.setFont(Colors.deriveFontSize(getApp().getBaseFont(), -2));

        Font base = getApp().getBaseFont();
        Font bodyFont = Colors.deriveFontSize(currentDetail.bodyFont(base), -4);
        Font headerFont = currentDetail.headingFont(base);
        StyleSheet applied = styleSheet;

        if (ResearchMode.state == 0) {
            if (applied != null) {
                document.getStyleSheet().removeStyleSheet(styleSheet);
            }

            styleSheet = new StyleSheet();
            styleSheet.addRule(veldaren.html.CssRules.linkRule(LINK_COLOR));
            styleSheet.addRule(veldaren.html.CssRules.rule("body", bodyFont, TEXT_COLOR, BACKGROUND_COLOR, "left", BODY_MARGIN, NO_INSETS));
            styleSheet.addRule(veldaren.html.CssRules.rule("h2", headerFont, null, null, null, -1, null));

            applied = document.getStyleSheet();
        }

        applied.addStyleSheet(styleSheet);

        editor.setFont(bodyFont);
        lineHeight = editor.getFontMetrics(bodyFont).getHeight();
        // Each arrow or wheel step scrolls by one line of body text.
        scroller.getVerticalScrollBar().setUnitIncrement(lineHeight);
    }

    /**
     * Meant to be called once, when the panel is discarded; it releases the content holder, then
     * unsubscribes the item, then stops font notifications.
     */
    public void destroy() {
        releaseContent();
        unsubscribe();
        getApp().getFontNotifier().removeListener(this);
    }

    /**
     * Static accessors give the package's listener and task classes access to this panel's private
     * members and methods.
     */
    static ErrorCodes accessItem(ResearchArticlePanel panel) {
        return panel.item;
    }

    static void accessLoadItem(ResearchArticlePanel panel, NewsArticle article) {
        panel.loadItem(article);
    }

    static void showContent(ResearchArticlePanel panel, NewsreadContentHolder holder, NewsSymbol symbol, feature.rss.details.DetailsOptions detail) {
        panel.showContent(holder, symbol, detail);
    }

    static void loadInBackground(ResearchArticlePanel panel, NewsArticle article, String body) {
        panel.loadInBackground(article, body);
    }

    static void releaseContent(ResearchArticlePanel panel) {
        panel.releaseContent();
    }

    /**
     * Returns the holder passed in, so a caller can store it and go on using it in one expression.
     */
    static NewsreadContentHolder setContentHolder(ResearchArticlePanel panel, NewsreadContentHolder holder) {
        panel.contentHolder = holder;
        return holder;
    }

    static feature.rss.details.DetailsCallback getContentListener(ResearchArticlePanel panel) {
        return panel.contentListener;
    }

    static NewsreadContentHolder getContentHolder(ResearchArticlePanel panel) {
        return panel.contentHolder;
    }

    static jtable.basic.BasicScrollPane getScroller(ResearchArticlePanel panel) {
        return panel.scroller;
    }

    static int getLineHeight(ResearchArticlePanel panel) {
        return panel.lineHeight;
    }
}
