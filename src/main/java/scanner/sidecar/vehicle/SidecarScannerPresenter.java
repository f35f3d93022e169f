/*
 * Drives the scanner sidecar window from a template proxy. Template changes restart a
 * RestartableTimer created with 1000, and when it fires, PresenterRefreshTask calls refresh unless
 * the application is busy. refresh subscribes the template when it is neither subscribed nor
 * awaiting an update, loads content and shows it in the window, then asks the subscription updater
 * to update the template when an update is pending and the content is not EMPTY. Loading resolves
 * a dirty template from the template store, snapshots it, notifies the TemplateListener, validates
 * the snapshot and creates content. destroy unhooks from the template and stops the timer.
 */
package scanner.sidecar.vehicle;

import jclient.ClientApplication;

import scanner.sidecar.Flags;
import scanner.sidecar.SidecarScannerContent;

import trader.common.PriceException;

import obtator.trader.common.FocusAware;

public class SidecarScannerPresenter implements ScannerListener, FocusAware {

    private final FilterSidecarWindow window;
    private final SidecarScannerTemplateProxy template;
    private final obtator.jutils.thread.RestartableTimer refreshTimer;
    private TemplateListener listener;

    public static Flags getScannerService() {
        return ClientApplication.getInstance()
                .getScannerService();
    }

    public SidecarScannerPresenter(FilterSidecarWindow host,
            SidecarScannerTemplateProxy sidecarScannerTemplate, TemplateListener templateListener) {
        // The timer exists before the presenter registers with the template, so an
        // onTemplateChanged callback never finds it null.
        refreshTimer = obtator.jutils.thread.RestartableTimer.create(1000,
                new PresenterRefreshTask(this));
        window = host;
        template = sidecarScannerTemplate;
        template.addListener(this);
        listener = templateListener;
    }

    public void refresh() {
        registerTemplate(template);
        SidecarScannerContent content = loadContent();
        window.showContent(content);
        
        // Identity comparison with EMPTY: a failed load skips the pending update.
        if (template.isUpdatePending() && SidecarScannerContent.EMPTY != content) {
            getScannerService().getSubscriptions().getUpdater().update(template);
        }
    }

    private SidecarScannerContent loadContent() {
        SidecarScannerTemplate template = null;
        try {
            template = this.template;
            // Only a template with dirty settings is re-resolved from the template store before
            // the snapshot is taken.
            if (((SidecarScannerTemplateProxy) template).getSettings().isDirty()) {
                this.template.apply(getScannerService().getTemplateStore().resolve(this.template));
            }
            // The listener, the validator and content creation all receive the snapshot, not the
            // live proxy.
            template = this.template.snapshot();
            
            if (listener != null) {
                listener.onTemplateSelected(template);
            }
            
            TemplateValidator validator = new TemplateValidator(template);
            validator.validateTemplate();
                        
            return getScannerService().createContent(template);
        } catch (PriceException ex) {
            return SidecarScannerContent.EMPTY;
        }
    }

    private void registerTemplate(SidecarScannerTemplate template) {
        if (!template.isSubscribed() && !template.isUpdatePending()) {
            try {
                TemplateValidator validator = new TemplateValidator(template);
                validator.validateTemplate();
                
                getScannerService().getSubscriptions().subscribe(template,
                        this);
            } catch (PriceException ex) {
                // A template that fails validation stays unsubscribed, and the next refresh tries
                // again.
                return;
            }
        }
    }

    public void destroy() {
        // Unhooks from the template first so no new change restarts the timer once it is stopped.
        template.removeListener(this);
        refreshTimer.stop();
    }

    @Override
    public void onTemplateChanged(RefreshEvent e) {
        startTimer();
    }

    public void startTimer() {
        refreshTimer.restart();
    }

    public void stopTimer() {
        refreshTimer.stop();
    }

    static obtator.jutils.thread.RestartableTimer getRefreshTimer(SidecarScannerPresenter presenter) {
        return presenter.refreshTimer;
    }
}
