/*
 * Passes the Twitter app link and web page to the shared icon listener, which chooses between them
 * on click.
 */
package edu.synevex.eclipse;

/** Opens the Twitter app's page if an app takes it, else the web page, as the Facebook icon does. */
class TwitterClickListener extends FacebookDialogClickListener {

    TwitterClickListener(ConnectDialog dialog) {
        super(dialog, "twitter://user?screen_name=" + "YOUR_TWITTER_NAME", "https://twitter.com/" + "YOUR_TWITTER_NAME");
    }
}
