package jclient;

import torlerel.TickCapabilityRegistry;

import feature.rss.ControlFlags;

import torlerel.UpdateColumnsTask;

import feature.news.HmdsNewsSupplier;

public class Services {
	public EvaluationService getEvaluationService() {
		return null;
	}

	public TradingService getTradingService() {
		return null;
	}
}
