package org.alvanor.activity;

public final class AppConstants {

	public static String baseUrl = "http://courtdata.example:8080/highcourt/";

	/** Host of the cause-list and all-courts services that ShowCouncelWiseCourtDataList reads. */
	public static String causeListHost = "203.0.113.10";
}
