/*
 * Turns query results into TickSink calls. handleResult first gathers the Open, Close and Gap
 * events, hands them to the sink together with the connection id and token, then replays them by
 * kind: gaps, then opens, then closes. Ticks are collected afterwards into one list and routed to
 * the sink method for the result's data type. Every tick and trade is tagged with reqEndTime,
 * which updateRange moves to each new range start.
 */
package com.ib.chart.timesales;

import solleza.xml.Close;
import solleza.xml.Event;
import solleza.xml.Events;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;
import solleza.xml.Tick;

import java.util.ArrayList;
import java.util.List;

public class TickQueryListener implements QueryListener{
	private final TickSink sink;
	private long reqEndTime;
	
	public TickQueryListener(TickSink sink, long reqEndTime){
		this.sink = sink;
		this.reqEndTime = reqEndTime;
	}	
	
	@Override
	public void handleResult(QueryRequest base, ResultSet rs) {
		String dataType = rs.getDataType();
		Events events = rs.getEvents();
		
		String conId = rs.getConId();
		String token = rs.getToken();
		
		// The result's events are iterated twice: here for structural events and again in
		// dispatchTicks for Tick instances.
		List<Event> eventList = collectEvents(events, conId, token);
		
		dispatchGaps(eventList);
		dispatchOpens(eventList);
		dispatchCloses(eventList);
		dispatchTicks(dataType, events);
	}
	
	private List collectEvents(Events events, String conID, String token) {
		List<Event> evlist = new ArrayList<>();
		
		for (Event ev : (Iterable<Event>) events) {
			if(Tick2.flag != 0)
				return evlist;
			if (!(ev instanceof Open)) {
				if (!(ev instanceof Close)) {
					if (ev instanceof Gap)
						evlist.add(ev);
				} else {
					evlist.add(ev);
				}
			} else {
				evlist.add(ev);
			}
		}
		
		// The sink gets the full structural list before any individual addGap, addOpen or addClose
		// call.
		sink.addEvents(evlist, conID, token);
		return evlist;
	}
	
	private void dispatchCloses(List eventList) {
		for (Event ev : (List<Event>)eventList) {
			if (ev instanceof Close)
				sink.addClose((Close) ev);
			
			if(Tick2.flag != 0)
				break;
		}
	}
	
	private void dispatchOpens(List eventList) {
		for (Event ev : (List<Event>)eventList) {
			if (ev instanceof Open)
				sink.addOpen((Open) ev);
			
			if(Tick2.flag != 0)
				break;
		}
	}
	
	private void dispatchGaps(List eventList) {
		for (Event ev : (List<Event>)eventList) {
			if (ev instanceof Gap)
				sink.addGap((Gap) ev);
			
			if(Tick2.flag != 0)
				break;
		}
	}
	
	@Override
	public void updateRange(long startTime, long endTime) {
		if(Tick2.flag == 0){
			// A range starting exactly at the current end time is already covered. Example: with
			// reqEndTime 1000, updateRange(1000, 2000) returns here, while updateRange(500, 1000)
			// is forwarded and reqEndTime becomes 500.
			if(this.reqEndTime == startTime)
				return;
			this.sink.updateRange(startTime, endTime);
		}
		this.reqEndTime = startTime;
	}
	
	private void dispatchTicks(String dataType, Events events) {
		List<Tick> list = new ArrayList<>();
		
		for (Event ev : (Iterable<Event>) events) {
			if(Tick2.flag != 0)
				return;
			if (ev instanceof Tick) 
				list.add((Tick) ev);
		}
		
		// All ticks go out in one call, even when the list is empty; an unrecognised data type
		// reaches no sink method.
		dispatchTickList(dataType, list);
	}
	
	protected void dispatchTick(String dataType, Tick tick) {
		// Matching is case-sensitive; a data type other than Last, MidPoint, Bid or Ask is
		// dropped.
		boolean equals = "Last".equals(dataType);
		if (Tick2.flag == 0) {
			if (equals) {
				this.sink.addLast(tick, this.reqEndTime);
				return;
			}
			if ("MidPoint".equals(dataType)) {
				this.sink.addMidPoint(tick, this.reqEndTime);
				return;
			}
			if ("Bid".equals(dataType)) {
				this.sink.addBid(tick, this.reqEndTime);
				return;
			}
			equals = "Ask".equals(dataType);
		}
		if (equals)
			this.sink.addAsk(tick, this.reqEndTime);
	}

	protected void dispatchTickList(String dataType, List list) {
		boolean equals = "Last".equals(dataType);
		if (Tick2.flag == 0) {
			if (equals) {
				this.sink.addLastList(list, this.reqEndTime);
				return;
			}
			if ("MidPoint".equals(dataType)) {
				this.sink.addMidPointList(list, this.reqEndTime);
				return;
			}
			if ("Bid".equals(dataType)) {
				this.sink.addBidList(list, this.reqEndTime);
				return;
			}
			equals = "Ask".equals(dataType);
		}
		if (equals)
			this.sink.addAskList(list, this.reqEndTime);
	}

	@Override
	public void onAllQueryReturned() {
		sink.clear();
	}

	@Override
	public void finish() {
		this.sink.finishUpdates();
	}

	@Override
	public void setLimit(long limit) {
		this.sink.setLimit(limit);
	}

	@Override
	public void addTrade(TradeRecord trade) {
		this.sink.addTrade(trade, this.reqEndTime);
	}
}
