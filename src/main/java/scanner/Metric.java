/*
 * Holds one metric's code and its max and min bounds as strings, and derives from them a deviation
 * that depends on the kind of range. Each bound is parsed into a double only when first needed,
 * and the result is cached. A bound that is null or cannot be parsed becomes Double.MAX_VALUE,
 * which makes the range invalid and turns the deviation into Double.MAX_VALUE. The caches are
 * never reset, so the setters must run before the first deviation query.
 */
package scanner;

import jtable.basic.IRowsMetrics;

import jutils.Logger;

import jxmlable.DontObfuscate;

public class Metric
implements DontObfuscate
{
  private String m_code;
  private String m_max;
  private String m_min;

  /**
   * NaN marks a cache that has not been filled yet.
   */
  private transient double maxNum= Double.NaN;
  private transient double minNum= Double.NaN;
  private transient double diff= Double.NaN;

  public String getCode(){ return m_code; }
  public String getMax(){ return m_max; }
  public String getMin(){ return m_min; }

  public void setCode(String v){ m_code= v; }
  public void setMax(String v){ m_max= v; }
  public void setMin(String v){ m_min= v; }

  private double getMaxValue()
  {// an "on demand" cached call of the private parseValue()
    // for the convertation of a String value m_max to a double value
    double rv= this.maxNum;
    if (Double.isNaN(rv))
    { this.maxNum= parseValue(this.m_max);
      rv= this.maxNum;
    }
    return rv;
  }//getMaxValue

  private double getMinValue()
  {
    double rv= this.minNum;
    if (Double.isNaN(rv))
    { this.minNum= parseValue(this.m_min);
      rv= this.minNum;
    }
    return rv;
  }//getMinValue

  public double getDeviation(IRowsMetrics.MetricRange range)
  {
    double rv= this.diff;
    if (Double.isNaN(rv))
    {// computed once and cached; an unknown range leaves it uncomputed (NaN)
      if (isRangeValid())
      { if (IRowsMetrics.MetricRange.RATIO==range)
        { this.diff= Math.abs(1.0 - Math.max(Math.abs(getMaxValue()),Math.abs(getMinValue())));
        } else if (IRowsMetrics.MetricRange.NUMERIC==range)
        { double mxab= Math.abs(getMaxValue());
          double miab= Math.abs(getMinValue());
          double mx= Math.max(mxab, miab);
          double se= Math.signum(getMaxValue());
          double si= Math.signum(getMinValue());
          // Bounds of opposite sign span zero, so the deviation is the larger magnitude. For max=5
          // and min=-3 the deviation is 5, while for max=5 and min=2 it is 3.
          double mi= (se!=si)? 0 : Math.min(mxab, miab);
          this.diff= mx - mi;
        } else if (IRowsMetrics.MetricRange.PCT==range)
        { double mxab= Math.abs(getMaxValue())/100; // we divide by percents
          double miab= Math.abs(getMinValue())/100;
          double mx= Math.max(mxab, miab);
          double se= Math.signum(getMaxValue());
          double si= Math.signum(getMinValue());
          double mi= (se!=si)? 0 : Math.min(mxab, miab);
          this.diff= mx - mi;
        }
      } else this.diff= Double.MAX_VALUE; // ignore that item
      rv= this.diff;
    }
    return rv;
  }//getDeviation

  public boolean isRangeValid()
  {
    // A parse failure stores MAX_VALUE, so this test catches it.
    return Double.MAX_VALUE!=getMaxValue() && Double.MAX_VALUE!=getMinValue();
  }//isRangeValid

  private double parseValue(String s)
  {
    try
    { return Double.parseDouble(s);
    } catch(NumberFormatException | NullPointerException nfe)
    {
      Logger.warn("failed to parse double value for the metric code="+m_code);
      return Double.MAX_VALUE;
    }
  }//parseValue
}
