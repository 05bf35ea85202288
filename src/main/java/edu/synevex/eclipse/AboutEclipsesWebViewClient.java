/*
 * Plain WebViewClient that only keeps a final reference to the About Eclipses dialog it was built
 * for.
 */
package edu.synevex.eclipse;

import android.webkit.WebViewClient;

/**
 * WebViewClient without overrides for the About Eclipses page.
 */
class AboutEclipsesWebViewClient extends WebViewClient {

    final AboutEclipsesDialog dialog;

    AboutEclipsesWebViewClient(AboutEclipsesDialog dialogRef) {
        dialog = dialogRef;
    }
}
