package com.priteto.db;

/**
 * Configuration Database class.
 */
public final class DatabaseConfig {

    /** The path of the database. */
	private static String databasePath = "/data/data/org.alvanor.activity/databases/";

    /** The name of the database. */
	private static String databaseName = "Court.db";
}
