/*
 * Shows a fixed legend of one-letter case-type codes and their descriptions in a WebView. The HTML
 * table is built in memory and loaded directly, with no network request. A new code is added by
 * appending one more table row before the closing table tag.
 */
package org.alvanor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ShowCourtDataAll extends Activity {

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.showtrnstatus);

    WebView webView = (WebView)findViewById(R.id.webtrnstatus);
    StringBuilder htmlDocument = new StringBuilder();
    htmlDocument.append("<HTML><HEAD><title>Case Type Description</title></HEAD>");

    htmlDocument.append("<body>");
    htmlDocument.append("<table cellspacing='0' border='1' style='width:700px;border-collapse:collapse;'>");
    htmlDocument.append("<tr><td width='20'><b>Case Type</b></td><td><b>Description\t</b></td></tr>");
    htmlDocument.append("<tr><td>D</td><td>DAILY CAUSES LIST</td></tr>");
    htmlDocument.append("<tr><td>E</td><td>ADDITIONAL CAUSE LIST</td></tr>");
    htmlDocument.append("<tr><td>A</td><td>MISC. APPLICATION</td></tr>");
    htmlDocument.append("<tr><td>C</td><td>CORRECTION APPLICATION</td></tr>");
    htmlDocument.append("<tr><td>F</td><td>LIST OF FRESH CASES</td></tr>");
    htmlDocument.append("<tr><td>S</td><td>SUPPLEMENTARY LIST OF FRESH CASES</td></tr>");
    htmlDocument.append("<tr><td>B</td><td>BACKLOG LIST OF FRESH CASES</td></tr>");
    htmlDocument.append("<tr><td>W</td><td>WEEKLY CAUSES LIST</td></tr>");
    htmlDocument.append("<tr><td>T</td><td>TRNASFER</td></tr>");
    htmlDocument.append("<tr><td>R</td><td>REVISED</td></tr>");

    htmlDocument.append("</table>");
    htmlDocument.append("</body></HTML>");

    // The page is passed as a string with the text/html MIME type and no base URL, so relative
    // links in it would not resolve.
    webView.loadData(htmlDocument.toString(), "text/html", "UTF-8");
  }
}
