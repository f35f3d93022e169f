package feature.calendars.content.data;

import jutils.Logger;

import org.jdom.Element;

/**
 * One earnings figure of a fiscal period: actual and estimated EPS. Missing numbers stay at Double.MAX_VALUE.
 */
public class EarningsRecord {

    private int fiscalYear;
    private String quarter;
    private double actual = Double.MAX_VALUE;
    private double estimate = Double.MAX_VALUE;
    private EventDate reportDate;

    public int getFiscalYear() {
        return fiscalYear;
    }

    public String getQuarter() {
        return quarter;
    }

    public double getActual() {
        return actual;
    }

    public double getEstimate() {
        return estimate;
    }

    public EventDate getReportDate() {
        return reportDate;
    }

    private EarningsRecord() {
    }

    public static EarningsRecord fromXml(Element rootElement) {
        EarningsRecord result = new EarningsRecord();
        for (Object object : rootElement.getContent()) {
            if (object instanceof Element) {
                Element childElement = (Element) object;
                String name = childElement.getName();
                if (Logger.textEquals(name, "FISCALYEAR")) {
                    result.fiscalYear = XmlValues.parseInt(childElement);
                } else if (Logger.textEquals(name, "QUARTER")) {
                    result.quarter = childElement.getText();
                } else if (Logger.textEquals(name, "ACTUAL")) {
                    result.actual = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "ESTIMATE")) {
                    result.estimate = XmlValues.parseDouble(childElement);
                } else if (Logger.textEquals(name, "REPORTDATE")) {
                    result.reportDate = EventDate.fromXml(childElement);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "{fiscalYear=" + fiscalYear + " quarter=" + quarter + " actual=" + actual + " estimate=" + estimate + " reportDate=" + reportDate + "}";
    }
}
