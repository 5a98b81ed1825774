/*
 * Presenter for the sponsoring screen: one restartable task checks whether a vote is running now
 * and, if so, fetches the user's code. The view then gets the code, the note that no vote runs, or
 * the failure, and a view that attaches later gets the result again.
 */
package projects;

import android.os.Bundle;

import java.util.Date;

import api.NetworkException;

import app.di.Navigator;
import app.di.Optional;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

import settings.SettingsRepository;

import tutorial.TutorialType;

/**
 * Loads the user's code for the running sponsoring vote.
 */
public class ProjectsPresenter extends BasePresenter<ProjectsView> {

    private static final int CODE = 1;

    private final SponsoringRepository sponsoringRepository;
    private final Navigator navigator;

    /**
     * @param settings not needed here: the server refuses a code to a user who is not registered
     */
    public ProjectsPresenter(final SponsoringRepository sponsoringRepository, final SettingsRepository settings,
                             final Navigator navigator) {
        this.sponsoringRepository = sponsoringRepository;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Registered before any start so that a task requested before a state save runs again
        // here; the start below is only for a fresh screen.
        restartableFlowable(CODE, this::loadCode, ProjectsPresenter::onCode, ProjectsPresenter::onError);
        if (savedState == null) {
            start(CODE);
        }
    }

    public void retry() {
        // start stops a run still going before running the task again.
        start(CODE);
    }

    /**
     * Opens the website where the code is used.
     */
    public void redirect() {
        navigator.openWebsite();
    }

    public void showTutorial() {
        navigator.openTutorial(TutorialType.SPONSORING, true);
    }

    /**
     * Emits the code, or empty when no vote is running.
     */
    private Flowable<Optional<String>> loadCode() {
        // The date is taken when the task starts, and firstOrError uses only the vote stored now,
        // so later sync updates do not rerun this; an error from getCode reaches onError.
        return sponsoringRepository.load(new Date()).firstOrError()
                .flatMap(ongoing -> ongoing ? sponsoringRepository.getCode().map(Optional::of)
                        : Single.just(Optional.<String>empty()))
                .toFlowable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void onCode(final ProjectsView view, final Optional<String> code) {
        if (code.isPresent()) {
            view.showCode(code.get());
        } else {
            view.onNoOngoingVote();
        }
    }

    private static void onError(final ProjectsView view, final Throwable error) {
        // Only a NetworkException offers a retry; every other failure is shown as no code found.
        if (error instanceof NetworkException) {
            view.showRetry();
        } else {
            view.onNoCodeFound();
        }
    }
}
