package investment.analysis;



import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jutils.Logger;

/**
 * Shared state of the portfolio analysis: the confidence data by contract id and the queue of
 * tasks that one worker thread runs in order.
 */
public class AppContext {

	private static AppContext instance;

	private final Map confidenceData = new java.util.concurrent.ConcurrentHashMap();
	private final ia.dependency.DependencyStore dependencyStore = new ia.dependency.DependencyStore();
	private final BlockingQueue taskQueue = new LinkedBlockingQueue();
	private final Map marketData = new java.util.concurrent.ConcurrentHashMap();
	private final ContractDependencies dependencies = new ContractDependencies();
	private final AnalysisSettings settings = new AnalysisSettings();

	private AppContext() {
		Thread worker = new Thread( this::runTasks, "AnalysisTasks" );
		worker.setDaemon( true );
		worker.start();
	}

	public static synchronized AppContext getInstance() {
		if ( instance == null ) {
			instance = new AppContext();
		}
		return instance;
	}

	public ia.dependency.DependencyStore getDependencyStore() {
		return dependencyStore;
	}

	/** The newest market data of each contract, by contract id. */
	public Map getMarketData() {
		return marketData;
	}

	public ContractDependencies getDependencies() {
		return dependencies;
	}

	public AnalysisSettings getSettings() {
		return settings;
	}

	public Map getConfidenceData() {
		return confidenceData;
	}

	/** Runnables added here run one after the other on the analysis thread. */
	public BlockingQueue getTaskQueue() {
		return taskQueue;
	}

	private void runTasks() {
		while ( true ) {
			try {
				Object task = taskQueue.take();
				if ( task instanceof Runnable ) {
					( (Runnable) task ).run();
				}
			} catch ( InterruptedException e ) {
				return;
			} catch ( RuntimeException e ) {
				Logger.error( e );
			}
		}
	}
}
