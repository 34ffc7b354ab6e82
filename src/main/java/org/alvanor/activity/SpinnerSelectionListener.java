/*
 * Receives spinner selection events but does nothing in either callback, so choosing or clearing
 * an item triggers nothing here.
 */
package org.alvanor.activity;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    public SpinnerSelectionListener()
    {
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
