package edu.synevex.eclipse;

/**
 * Handles errors from the json api
 */
class MainJsonErrorListener implements b.a.a.s.a_2 {

    private final MainActivity activity;

    MainJsonErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are only printed, with no retry and no user message, so nothing plays.
     */
    @Override
    public void a(b.a.a.x error) {
        System.out.println("JSON Request: Something went wrong!");
        error.printStackTrace();
    }
}
