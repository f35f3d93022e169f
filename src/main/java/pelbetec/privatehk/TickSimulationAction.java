/*
 * Starts a simulated historical tick load into the first open Time&Sales frame. execute reads that
 * frame's key and size and parses a label of contract, type and request count. It then schedules a
 * TickSimulationTask under the name "simulation" with a delay of 100. buildTickXml produces a
 * message string whose 6118 field carries a ResultSetTick XML document of randomly generated
 * ticks.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import jclient.ClientApplication;

import jfix.FixFormat;

import jutils.Logger;

import obtator.jutils.Scheduler;

/**
 * Simulate historical data request
 */
class TickSimulationAction extends PrivateHotkeyAction {
    TickSimulationAction(final String label) {
        super(label);
    }

    @Override
    public void execute(final ClientApplication application, final Component invoker) {
        int flag=PrivateHotkeyAction.controlFlag;
        String curr = null;
        int size = 0;
        // Only the first key of getTimeAndSalesFrames() is used, so when several frames are open
        // the target is whichever key the iteration yields first.
        Iterator iter = application.getTimeAndSalesFrames().keys().iterator();
        if(flag!=0||iter.hasNext()){
            curr = (String) iter.next();
            size = application.getTimeAndSalesFrames().get(curr).getSize();
        }
        // curr stays null when no frame is open, and the method returns with a prompt before the
        // label is read.
        if(flag==0&&Logger.isEmpty(curr)){
            getTarget().print("Open Time&Sales frame first");
            return;
        }
        String history=getLabel();
        try {
            if(flag==0&&Logger.isEmpty(history)){
                getTarget().print("Please enter 'Contract (like \"SPY@SMART\"), type (like \"Ask\" or \"Bid\"), number of requests each containing 500 ticks (like \"100\", \"1000\" or \"5000\")'");
                return;
            }
            // A non-numeric count makes parseInt throw, and the catch below logs it instead of
            // printing the usage text.
            List tokens= Logger.split(history, ",");
            if(flag!=0||tokens.size()>=3){
                String contract=(String)tokens.get(0);
                String type=(String)tokens.get(1);
                int requests=Integer.parseInt((String)tokens.get(2));
                Runnable r=new TickSimulationTask(this,requests,curr,size,contract,type,application);
                String nslnm="simulation";
                long delay=100;
                Scheduler.runLater(nslnm, delay,r);
                return;
            }
            getTarget().print("Please enter 'Contract (like \"SPY@SMART\"), type (like \"Ask\" or \"Bid\"), number of requests each containing 500 ticks (like \"100\", \"1000\" or \"5000\")'");
        }
        catch(Exception e) {
            Logger.log(e);
        }
    }

    /**
     * The <id> element joins its inputs as id;;contract type;;size;;true. requests is the number
     * of <Tick> elements generated, not a number of separate requests.
     */
    private String buildTickXml(final String id, final int size, final String contract, final String type, final int requests) {
        int flag=PrivateHotkeyAction.controlFlag;
        StringBuilder builder = new StringBuilder();
        builder.append("35=W");
        builder.append(FixFormat.FIELD_SEPARATOR);
        builder.append("6118=").append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append('\n');
        builder.append('\t').append("<ResultSetTick>").append('\n');
        builder.append('\t').append('\t').append("<id>").append(id).append(";;").append(contract).append(" ").append(type)
                .append(";;").append(size).append(";;true").append("</id>").append('\n');
        builder.append('\t').append('\t').append("<eoq>").append(true).append("</eoq>").append('\n');
        builder.append('\t').append('\t').append("<data>").append(type).append("</data>").append('\n');
        builder.append('\t').append('\t').append("<minTick>").append(0.01).append("</minTick>").append('\n');
        builder.append('\t').append('\t').append("<Events>").append('\n');
        long timestamp = System.currentTimeMillis();
        // Subtracting the default zone's offset before formatting in that same zone prints UTC
        // wall time, and the extra 60,000 ms starts the ticks one minute earlier. With an offset
        // of +8 h, a local 10:00:00 prints as 01:59:00.
        timestamp = timestamp - TimeZone.getDefault().getOffset(timestamp) - 60 * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HH:mm:ss", Locale.US);
        DecimalFormat priceFormat = new DecimalFormat("0.00");
        // Prices stay near a random whole base from 0 to 99; for example, base 42 plus 0.376
        // formats as "42.38". Sizes are random ints from 0 to 999.
        int baseVal = (int) (Math.random() * 100);
        for (int i = 0; i < requests; i++) {
            builder.append('\t').append('\t').append('\t').append("<Tick>").append('\n');
            builder.append('\t').append('\t').append('\t').append('\t').append("<time>").append(formatter.format(new Long(timestamp))).append("</time>").append('\n');
            builder.append('\t').append('\t').append('\t').append('\t').append("<price>").append(priceFormat.format(baseVal + Math.random())).append("</price>").append('\n');
            builder.append('\t').append('\t').append('\t').append('\t').append("<size>").append((int) (Math.random() * 1000)).append("</size>").append('\n');
            builder.append('\t').append('\t').append('\t').append("</Tick>").append('\n');
            // Ticks are 10 ms apart but formatted to the second, so 100 consecutive ticks share at
            // most two distinct time values.
            timestamp += 10;
            if(flag!=0){
                break;
            }
        }
        builder.append('\t').append('\t').append("</Events>").append('\n');
        builder.append('\t').append("</ResultSetTick>").append('\n');
        return builder.toString();
    }
}
