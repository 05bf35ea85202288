/*
 * Reuses HelpDialog's layout, tracking and web view with its own screen name and page.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.os.Bundle;

/**
 * Full-screen dialog showing the expeditions web page, in the form of HelpDialog; it closes
 * through ExpeditionsDismissListener.
 */
public class ExpeditionsDialog extends HelpDialog {

    public ExpeditionsDialog(Context context) {
        super(context, "Expeditions", "https://www.museum.example/eclipse-app/expeditions");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the parent's onCreate, so it replaces the HelpDismissListener already
        // set on the same view.
        findViewById(R.id.clear).setOnClickListener(new ExpeditionsDismissListener(this));
    }
}
