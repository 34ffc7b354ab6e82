/*
 * Opens the ShowCourtDataAll screen when the attached view is clicked, building the Intent from
 * the held activity's application context.
 */
package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

final class CourtDataAllClickListener
  implements View.OnClickListener
{
  final ShowCouncelDataList list;

  CourtDataAllClickListener(ShowCouncelDataList list)
  {
    this.list = list;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent intent = new Intent(this.list.getApplicationContext(), ShowCourtDataAll.class);

    this.list.startActivity(intent);
  }
}
