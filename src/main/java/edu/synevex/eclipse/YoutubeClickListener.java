/*
 * Passes the YouTube app link and web page to the shared icon listener, which chooses between them
 * on click.
 */
package edu.synevex.eclipse;

/** Opens the YouTube app's page if an app takes it, else the web page, as the Facebook icon does. */
class YoutubeClickListener extends FacebookDialogClickListener {

    YoutubeClickListener(ConnectDialog dialog) {
        super(dialog, "vnd.youtube://user/" + "YOUR_YOUTUBE_NAME", "https://www.youtube.com/user/" + "YOUR_YOUTUBE_NAME");
    }
}
