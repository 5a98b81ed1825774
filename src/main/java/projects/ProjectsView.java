package projects;

/**
 * The sponsoring screen with the user's vote code.
 */
public interface ProjectsView {

    /**
     * Shows the user's code for the running vote.
     */
    void showCode(String code);

    /**
     * The server has no code for the user.
     */
    void onNoCodeFound();

    /**
     * The code could not be loaded for want of a connection.
     */
    void showRetry();

    /**
     * No vote is running now.
     */
    void onNoOngoingVote();
}
