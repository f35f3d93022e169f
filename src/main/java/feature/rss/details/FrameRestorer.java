package feature.rss.details;

import belvalio.WindowConfiguration;

import feature.messages.MessageFactory;

import trader.constrained.FrameManager;

/**
 * Brings back the article window of a saved configuration into its group's slot.
 */
class FrameRestorer implements FrameManager.Restorer {

    final NewsreadWindowManager manager;

    FrameRestorer(NewsreadWindowManager manager) {
        this.manager = manager;
    }

    public void restore(WindowConfiguration cfg) {
        trader.common.FrameSlot slot = manager.frameSlot(cfg.getGroup(), MessageFactory.NEWS_DETAILS);
        if (slot != null) {
            NewsreadWindowManager.restoreFrame(cfg, slot);
        }
    }
}
