/*
 * Runnable that reports a refused deep-book open. It logs the manager's limit and its window map,
 * then shows the DEEP_BOOK_LIMIT message with two arguments: the limit as text and the symbol
 * tag's text.
 */
package feature.subscription;

import feature.messages.MessageFactory;

import jutils.Logger;

import trader.common.tag.ColumnTag;

import obtator.jutils.DebugFlags;

class DeepBookLimitAlert
implements Runnable {
    final ColumnTag symbolTag;
    final DeepBookManager manager;

    DeepBookLimitAlert(DeepBookManager deepBookManager, ColumnTag columnTag) {
        this.manager = deepBookManager;
        this.symbolTag = columnTag;
    }

    public void run() {
        int guardCount = DeepBookManager.guardCount;
        Logger.log("User has tried to open more deep books then it is allowed to him (" + this.manager.getDeepBookLimit() + "), m_windowMap=" + DeepBookManager.getWindowMap(this.manager));
        MessageFactory.DEEP_BOOK_LIMIT.show(new String[]{"" + this.manager.getDeepBookLimit(), this.symbolTag.getText()});
        // While DebugFlags.active is set, the shared static guardCount goes up by one after the
        // message is shown.
        if (DebugFlags.active) {
            guardCount++;
            DeepBookManager.guardCount = guardCount;
        }
    }
}
