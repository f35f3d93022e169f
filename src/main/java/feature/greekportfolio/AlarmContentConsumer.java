package feature.greekportfolio;

import belvalio.greekportfolio.GreekContent;

/**
 * Takes the greek content of an alarm that submits an option portfolio query; a failed fetch of the
 * alarm's callback goes to its error handler.
 */
public interface AlarmContentConsumer {

	void consume(GreekContent content);

	AlarmErrorHandler getErrorHandler();
}
