/*
 * Opens time-and-sales tape windows and fills them. Each tab group made here is a TapeContext
 * built around TimeSalesContent, whose config comes from copy() on the user's chart time-sales
 * settings; createdCount counts these groups. presentWindow reuses the window already found for
 * the contract, or makes one in the active or default container, then applies the window group and
 * sets up its single TapeWindow tab with contract, zone and scroll position. applyWindowGroup
 * links the window to the group of a RecorderFrame that started the hotkey action, and asks the
 * user before replacing a different group.
 */
package feature.tape;

import com.ib.chart.charting.rendering.ChartPresentation;

import feature.group.GroupedFrame;
import feature.messages.MessageFactory;
import feature.search.recorder.RecorderFrame;
import feature.selector.SelectorConstants;

import solleza.HmdsRequest;

import java.awt.Dimension;
import java.util.TimeZone;

import javax.swing.JFrame;

import jclient.Contract2;
import jclient.TimeSalesPresenter;

import jhmds.settings.TimeSalesConfig;

import pelbetec.selection.HotkeyAction;
import pelbetec.selection.HotkeySelection;

import belvalio.AbstractContent;
import belvalio.TimeSalesContent;
import belvalio.WindowGroup;

import veldaren.wintab.TabModel;
import veldaren.wintab.window.WindowTabOpener;

import trader.common.FrameContainer;
import trader.common.tag.TextTag;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.FrameConstraint;
import trader.tab.TabWindow;
import trader.tab.TabbedFrame;

import jutils.Logger;

public class TimeSalesWindow
        extends WindowTabOpener
        implements TimeSalesPresenter {

    public static final String TITLE = "Chart Time Sales Window";
    /**
     * Applied to every window passed through onWindowCreated.
     */
    private static final Dimension MIN_SIZE = new Dimension(215, 160);

    /**
     * Counts tab groups made by createTabGroup, including those built from replacement content;
     * hasWindowFlag reads it.
     */
    private int createdCount = 0;

    public TimeSalesWindow() {
        super(TITLE, TapeWindow.class, 3);
    }

    @Override
    protected FrameConstraint createFrameOption() {
        return null;
    }

    @Override
    protected ConstrainedFrameOption createConstrainedFrameOption() {
        return ConstrainedFrameOption.REFRESH_TIME_SALES_TAPE;
    }

    @Override
    protected boolean isAutoCreate() {
        return false;
    }

    private TimeSalesConfig getTimeSalesConfig() {
        // createContent hands each new tape the result of copy() on these shared settings, not the
        // settings object itself.
        return getApplication().getSettings().getUserSettings().getChartSettings().getTimeSalesConfig();
    }

    public void showForContract(
            Contract2 contract, HotkeyAction groupAction) {
        // The group link tooltip is set before the window opens.
        getApplication().setupGroupLink().setTooltip(SelectorConstants.TIME_SALES);
        openWindow(contract, groupAction);
    }

    @Override
    protected void onWindowCreated(TabWindow window, HotkeySelection groupAction) {
        super.onWindowCreated(window, groupAction);
        window.setMinimumSize(MIN_SIZE);
        // a new tape's window gets its contract header (an existing one has it)
        if (window.getSelectedTab() instanceof TapeWindow && ((TapeWindow) window.getSelectedTab()).getHeaderPanel() == null)
            ((TapeWindow) window.getSelectedTab()).initWindow(window);
        // presentWindow passes null here, which fails this check, and then applies the group
        // itself.
        if (!(groupAction instanceof HotkeyAction))
            return;
        applyWindowGroup((HotkeyAction) groupAction, window);
    }

    @Override
    protected TabModel createSlotTabGroup() {
        return createTabGroup(createContent());
    }

    private TimeSalesContent createContent() {
        TimeSalesContent content = new TimeSalesContent();
        content.setConfig(
                getTimeSalesConfig().copy());
        return content;
    }

    @Override
    protected TabModel createTabGroup(
            AbstractContent content) {
        TabModel group = null;
        // Any other content, null included, is logged and replaced by fresh content, and the count
        // still goes up.
        if (content instanceof TimeSalesContent) {
            group = new TapeContext((TimeSalesContent) content);
        } else {
            Logger.error(
                    "Unexpected content:" + content + " use default instead");
            group = new TapeContext(createContent());
        }
        createdCount++;
        return group;
    }

    public JFrame presentWindow(
            HmdsRequest sender, String text, Object item,
            HotkeyAction groupAction,
            Contract2 contract, TimeZone tz,
            long expire, long wait, long place) {
        // An invalid non-empty contract yields null before any window is looked up or created.
        if (!Contract2.isEmpty(contract) &&
                contract.isInvalid())
            return null;
        TabWindow candidate =
                findTabWindow(contract);
        FrameContainer container = null;
        // A container is looked up only when no window already shows the contract: the active one
        // if the layout has one, otherwise the default.
        if (candidate == null) {
            container =
                    getLayout().hasActiveContainer() ?
                            getLayout().getActiveContainer() :
                            getDefaultContainer();
        }
        // Items other than null or a ChartPresentation are rejected before any window is created.
        if (item != null && !(item instanceof ChartPresentation)) {
            Logger.error(
                    "Unexpected presentation:" + item);
            return null;
        }
        TabWindow window = candidate;
        if (window == null) {
            // An empty container gets a new window in its slot; otherwise its existing frame is
            // reused as a TabWindow.
            window = container.getFrame() == null ?
                    createWindowInSlot(container, contract) :
                    (TabWindow) container.getFrame();
            onWindowCreated(window, null);
        }
        applyWindowGroup(groupAction, window);
        // Only a window holding exactly one TapeWindow tab is set up; any other shape is logged
        // and yields null, even if a window was just created.
        if (window.getTabCount() == 1 &&
                window.getTab(0) instanceof TapeWindow) {
            TapeWindow tapeWindow = (TapeWindow) window.getTab(0);
            TapeContext tc = (TapeContext) tapeWindow.getContext();
            tapeWindow.showColumnsDialog(window);
            // The time zone is set after the contract because setContract resets the zone to the
            // default; with no zone given the default stays.
            tc.getModel().setContract(contract);
            if (tz != null)
                tc.getController().setTimeZone(tz);
            // The timeline scrolls to the wait argument only after the contract and zone are in
            // place.
            tc.getTimeline().scrollTo(wait);
            return window;
        }
        Logger.error(
                "Frame created incorrectly:" + window.getTabCount());
        return null;
    }

    private void applyWindowGroup(
            HotkeyAction groupAction, TabbedFrame window) {
        if (groupAction == null)
            return;
        // Only actions whose origin frame is a RecorderFrame take part; any other action leaves
        // groups untouched.
        if (!(groupAction.getOriginFrame() instanceof
                RecorderFrame))
            return;
        // The action carries a valid group, and the window joins it; if the window already has a
        // different valid group, the user is asked first and a refusal changes nothing.
        if (WindowGroup.isValid(groupAction.getWindowGroup())) {
            if (WindowGroup.isValid(window.getGroup()) &&
                    window.getGroup() != groupAction.getWindowGroup()) {
                if (!MessageFactory.GROUP_CHANGE.confirm(
                        window, new String[]{
                                TextTag.GROUP_CHANGE_TITLE.text(), TextTag.GROUP_CHANGE_PROMPT.text()}))
                    return;
            }
            window.setGroup(
                    groupAction.getWindowGroup());
            return;
        }
        // Neither side has a group: a free group, if one exists, goes to both the window and the
        // origin frame.
        if (!WindowGroup.isValid(window.getGroup())) {
            WindowGroup group = WindowGroup.findFree();
            if (WindowGroup.isValid(group)) {
                GroupedFrame groupedFrame =
                        groupAction.getOriginFrame();
                if (groupedFrame != null) {
                    window.setGroup(group);
                    groupedFrame = groupAction.getOriginFrame();
                    groupedFrame.setGroup(group);
                }
            }
            return;
        }
        // Only the window is grouped, so the origin frame joins the window's group.
        GroupedFrame groupedFrame = groupAction.getOriginFrame();
        if (groupedFrame == null) {
            Logger.warning(
                    "Can't set window group: unknown action origin frame");
            return;
        }
        groupedFrame.setGroup(
                window.getGroup());
    }

    public boolean hasWindowFlag() {
        // & binds tighter than ?:, so this reads createdCount == 1 ? 1 : (0 & 1). Example: a count
        // of 1 gives 1 and true; 0 or 2 give 0 and false.
        return (createdCount == 1 ? 1 : 0 & 1) != 0;
    }

}
