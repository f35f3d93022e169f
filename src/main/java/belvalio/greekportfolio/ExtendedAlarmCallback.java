package belvalio.greekportfolio;

import feature.greekportfolio.AlarmContentConsumer;
import feature.greekportfolio.AlarmErrorHandler;

import investment.analysis.PortfolioRegistry;

import jxmlable.DontObfuscate;

import riskenv.Directory;
import riskenv.RiskNavAdapterIf;
import riskenv.risknav.AlarmCallbackException;
import riskenv.risknav.AlarmCallbackIf;

/**
 * Wrapper of RiskNav's AlarmCallbackIf.
 * 每个ExtendedAlarmCallback实例都绑定了一个相应的GreekContent实例。
 */
public class ExtendedAlarmCallback implements DontObfuscate {
	/**
	 * Held only as a cache of the content's callback; isReady treats null here as "must still be
	 * fetched from RiskNav".
	 */
	private transient AlarmCallbackIf callback;

	private final GreekAlarmKey m_greekAlarmKey;
	private final GreekContent m_greekContent;

	/**
	 * Conctructs a Wrapper around RiskNav's Alarm Callback.
	 */
	public ExtendedAlarmCallback(GreekAlarmKey m_greekAlarmKey,
			GreekContent greekContent) {
		this.m_greekAlarmKey = m_greekAlarmKey;
		this.m_greekContent = greekContent;
		// Copied once at construction, so a callback set on the content later through
		// refreshCallback is not seen by this field.
		this.callback = m_greekContent.getAlarmCallback();
	}

	/**
	 * Handle Task request to RiskNav.
	 * 
	 * @param errorHandler
	 *            receives the AlarmCallbackException if the deferred retrieval fails
	 */
    public void handleAlarm(AlarmErrorHandler errorHandler) throws AlarmCallbackException {
        // Only the first-time fetch path returns early; once a callback is held, the call just
        // updates the content.
        if (isReady()) {
            RiskNavAdapterIf adapter = Directory.getInstance().getRiskNavAdapter(); // 获得riskNav系统
            if (adapter != null) {
                refreshCallback(adapter);
            }// 从riskNav取得callBack对象
            else {
                // With no adapter yet, the fetch is deferred; the task looks the adapter up again
                // when it runs, and errors go to errorHandler instead of being thrown.
                submitTask(new AlarmSubmitTask(this, errorHandler));
            } // 如果riskNav适配器为空,将这个AlarmSubmitTask提交执行
            return;
        }
        m_greekContent.update();
    }
	/**
	 * Handle Expectation of RiskNav alarm content from consumer.
	 * 
	 * @param consumer
	 *            receives the GreekContent when the callback is a
	 *            submit-option-portfolio-query trigger
	 */
	public void handleAlarmContent(AlarmContentConsumer consumer)
			throws AlarmCallbackException {
		if (isReady()) {
			RiskNavAdapterIf adapter = Directory.getInstance()
					.getRiskNavAdapter();
			if (adapter != null) {
				refreshAndConsume(consumer, adapter);
			} else {
				submitTask(new ConsumeAlarmTask(this, consumer));
			}
			return;
		}
		// When a callback is already held, the consumer is called only for a submit-option
		// portfolio query trigger.
		consumeIfSubmitOption(consumer, callback);
	}

	/**
	 * True when no alarm callback is held yet but the alarm key is set, so the
	 * callback has to be retrieved from RiskNav.
	 */
	private boolean isReady() {
		// A null key means there is nothing to fetch by, so the held (possibly null) callback is
		// used as is.
		return callback == null && m_greekAlarmKey != null;
	}

	private void submitTask(final Runnable task) {
		PortfolioRegistry.getInstance().execute(task);
	}

	/**
	 * Stores the fetched callback on the content before update, so update runs with the new
	 * callback.
	 */
	private void refreshCallback(RiskNavAdapterIf adapter)
			throws AlarmCallbackException {
		AlarmCallbackIf newCallback = adapter
				.retrieveSubmitterAlarmCallback(m_greekAlarmKey);
		m_greekContent.setAlarmCallback(newCallback);
		m_greekContent.update();
	}

	private void refreshAndConsume(AlarmContentConsumer consumer,
			RiskNavAdapterIf adapter) throws AlarmCallbackException {
		AlarmCallbackIf newCallback = adapter
				.retrieveSubmitterAlarmCallback(m_greekAlarmKey);
		m_greekContent.setAlarmCallback(newCallback);
		// Tests the freshly fetched callback, not the cached field, which stays null here.
		consumeIfSubmitOption(consumer, newCallback);
	}

	private void consumeIfSubmitOption(AlarmContentConsumer consumer,
			AlarmCallbackIf cb) {
		if (isSubmitOptionTrigger(cb)) {
			consumer.consume(m_greekContent);
		}
	}

	private boolean isSubmitOptionTrigger(AlarmCallbackIf cb) {
		// A null callback is never a trigger, so the consumer is skipped.
		return cb == null ? false : cb.isSubmitOptionPortfolioQueryTrigger();
	}

	/**
	 * Package-level entry points for the deferred tasks, which cannot reach the private methods.
	 */
	static void refreshCallbackFrom(ExtendedAlarmCallback target,
			RiskNavAdapterIf adapter) throws AlarmCallbackException {
		target.refreshCallback(adapter);
	}

	static void consumeFrom(ExtendedAlarmCallback target,
			AlarmContentConsumer consumer, RiskNavAdapterIf adapter)
			throws AlarmCallbackException {
		target.refreshAndConsume(consumer, adapter);
	}
}
