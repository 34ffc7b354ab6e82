package org.alvanor.activity;

public final class AppConstants {

	public static String baseUrl = "http://courtdata.example:8080/highcourt/";
}
