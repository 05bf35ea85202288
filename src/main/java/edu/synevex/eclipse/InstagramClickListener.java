/*
 * Passes the parent listener an app URI and a web URL built from the same account name, both fixed
 * at construction.
 */
package edu.synevex.eclipse;

/** Opens the Instagram app's page if an app takes it, else the web page, as the Facebook icon does. */
class InstagramClickListener extends FacebookDialogClickListener {

    InstagramClickListener(ConnectDialog dialog) {
        super(dialog, "instagram://user?username=" + "YOUR_INSTAGRAM_NAME", "https://www.instagram.com/" + "YOUR_INSTAGRAM_NAME");
    }
}
