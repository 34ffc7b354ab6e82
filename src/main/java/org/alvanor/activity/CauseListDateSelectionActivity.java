/*
 * An Activity subclass that adds no behaviour, so it runs with the platform's default Activity
 * handling.
 */
package org.alvanor.activity;

import android.app.Activity;

public class CauseListDateSelectionActivity extends Activity {

}
