/*
 * Supplies the LED renderer with the ids of columns whose type supports LED display and a signed
 * level for a value. The level scales the value against the deviation of the sidecar metric found
 * for the ticker.
 */
package scanner.sidecar.led;

import jclient.ClientApplication;

import jtable.basic.IRowsMetrics;
import jtable.basic.rows_metrics;

import scanner.Column;
import scanner.Metric;
import scanner.MetricList;
import scanner.sidecar.SidecarScanner;
import scanner.sidecar.SidecarScannerPanel;

public class LedRangeMapper implements rows_metrics 
{
    private final SidecarScannerPanel sidecar;
    private int[] ledColumnIndexes;
    
    private SidecarScanner getSidecarState()
    {
        return ClientApplication.getInstance().getScanners().getSidecar();
    }
    
    public LedRangeMapper( SidecarScannerPanel sidecar )
    {
        this.sidecar = sidecar;
    }

    public int[] getLedColumnIds()
    {
        if ( null == ledColumnIndexes )
        {
            // The ids are computed once and cached until reset clears them. The oversized scratch
            // array is trimmed to the number of matches.
            int[] indexes = new int[ sidecar.getModel().getColumnSet().getColumns().size() ];
            int count = 0;
            for ( Column column : sidecar.getModel().getColumnSet().getColumns() )
                if ( column.getType().supportsLedDisplay() )
                    indexes[ count++ ] = column.getId();
            
            ledColumnIndexes = new int[ count ];
            System.arraycopy( indexes, 0, ledColumnIndexes, 0, count );
        }
        
        return ledColumnIndexes;
    }

    public int getLevel( int tickerId, IRowsMetrics.MetricRange range, double value )
    {
        MetricList metrics = sidecar.getResults().getMetricList();
        // Returns 0, which shows as OFF, when the metric list, metric key, metric or a valid range
        // is missing, or when the value is the no-value marker.
        if ( null == metrics || Double.MAX_VALUE == value )
            return 0;
        
        String metricKey = getSidecarState().getMetricKey( tickerId );
        if ( null == metricKey )
            return 0;
        
        Metric metric = metrics.getMetric( metricKey );
        if ( null == metric )
            return 0;
        
        if ( !metric.isRangeValid() )
            return 0;
        
        return levelFor( metric, range, value );
    }

    public void reset()
    {
        ledColumnIndexes = null;
    }
    
    int levelFor( Metric metric, IRowsMetrics.MetricRange range, double value )
    {
        double deviation = metric.getDeviation( range );
        
        // RATIO values are measured from 1.0. For example, value 0.8 with deviation 0.1 gives
        // |1-0.8|/0.1*10 = 20, which is capped to 10 and becomes -10.
        double absoluteValue = ( range == IRowsMetrics.MetricRange.RATIO ) ? Math.abs( 1.0 - value ) : Math.abs( value );
        int level = (int)Math.ceil( absoluteValue / deviation * LedPalette.LEVELS );
        if ( level > LedPalette.LEVELS )
            level = LedPalette.LEVELS;
        
        // Negative means red: the level is negated for any negative value, and for RATIO also when
        // 0 <= value < 1.
        if ( value >= 0 )
            if ( range == IRowsMetrics.MetricRange.RATIO )
                if ( value < 1.0 )
                    level *= -1;
                else;
            else;
        else
            level *= -1;
        
        // A level of zero is raised to 1, so levelFor never returns 0.
        if ( level == 0 )
            level = 1;
        
        return level;
    }
}
