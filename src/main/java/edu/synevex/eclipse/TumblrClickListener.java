/*
 * Passes the Tumblr app link and web page to the shared icon listener, which chooses between them
 * on click.
 */
package edu.synevex.eclipse;

/** Opens the Tumblr app's page if an app takes it, else the web page, as the Facebook icon does. */
class TumblrClickListener extends FacebookDialogClickListener {

    TumblrClickListener(ConnectDialog dialog) {
        super(dialog, "tumblr://x-callback-url/blog?blogName=" + "YOUR_TUMBLR_NAME", "https://www.tumblr.com/" + "YOUR_TUMBLR_NAME");
    }
}
