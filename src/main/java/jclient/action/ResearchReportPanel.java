package jclient.action;

public class ResearchReportPanel {
}
