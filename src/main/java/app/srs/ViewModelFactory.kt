/*
 * Builds one of seven view model types from the application object, choosing the type by a fixed
 * index. Its function form lets it be passed wherever a CreationExtras-to-ViewModel factory is
 * expected. Each branch pulls its dependencies from app. Branches 0 and 2 build a fresh
 * CompetencyStore over the gamification preferences and the competency snapshot DAO, while 4 and 5
 * use app.competencyStore. Any index outside 0 to 5 yields a RoundViewModel.
 */
package app.srs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import ai.zalvevan.KiKompetenzApp
import app.learning.CompetencyStore
import app.prefs.PrefsStore
import app.team.TeamViewModel
import app.home.content.ProgressViewModel
import app.competency.ui.AppTask
import app.competency.ui.HomeViewModel
import app.quiz.QuizViewModel
import app.gamification.GamificationPrefs
import app.round.RoundViewModel
import dailychallenge.DailyChallengeViewModel

class ViewModelFactory(
    private val app: KiKompetenzApp,
    private val index: Int
) : (CreationExtras) -> ViewModel {

    /**
     * extras is never read; the result depends only on index and app, and each call constructs a
     * new view model.
     */
    override operator fun invoke(extras: CreationExtras): ViewModel {

        when (index) {

            0 -> {

                // Branches 0, 2 and 3 open the same preferences file, so
                // they read and write shared values.
                val gamificationPrefs =
                    app.getSharedPreferences(
                        "kikompetenz_gamification",
                        Context.MODE_PRIVATE
                    )

                val useCases =
                    app.useCases

                val repository =
                    app.srsRepository

                val coordinator =
                    app.coordinator

                val dao =
                    app.database
                        .competencySnapshotDao()

                val prefsStore =
                    PrefsStore(gamificationPrefs)

                // The coordinator is passed as the store's scope, so app.coordinator fills both
                // the coordinator and the scope roles.
                val scope =
                    app.coordinator

                // A new CompetencyStore is made on each call instead of using app.competencyStore
                // as branches 4 and 5 do.
                val competencyStore =
                    CompetencyStore(
                        dao = dao,
                        prefsStore = prefsStore,
                        gamificationPrefs = gamificationPrefs,
                        scope = scope
                    )

                return SrsViewModel(
                    useCases = useCases,
                    repository = repository,
                    coordinator = coordinator,
                    competencyStore = competencyStore
                )
            }

            1 -> {

                val useCases =
                    app.useCases

                // Here teamRepository fills the repository parameter.
                val repository =
                    app.teamRepository

                val coordinator =
                    app.coordinator

                return TeamViewModel(
                    useCases = useCases,
                    repository = repository,
                    coordinator = coordinator
                )
            }

            2 -> {

                val gamificationPrefs =
                    app.getSharedPreferences(
                        "kikompetenz_gamification",
                        Context.MODE_PRIVATE
                    )

                val dao =
                    app.database
                        .competencySnapshotDao()

                val prefsStore =
                    PrefsStore(gamificationPrefs)

                val scope =
                    app.coordinator

                // This store is built the same way as in branch 0, so ProgressViewModel and
                // SrsViewModel each get their own store instance over the same preferences file.
                val competencyStore =
                    CompetencyStore(
                        dao = dao,
                        prefsStore = prefsStore,
                        gamificationPrefs = gamificationPrefs,
                        scope = scope
                    )

                val coordinator =
                    app.coordinator

                return ProgressViewModel(
                    coordinator = coordinator,
                    competencyStore = competencyStore
                )
            }

            3 -> {

                // This branch reads the preferences through GamificationPrefs rather than
                // PrefsStore.
                val gamificationPrefs =
                    app.getSharedPreferences(
                        "kikompetenz_gamification",
                        Context.MODE_PRIVATE
                    )

                val prefs =
                    GamificationPrefs(
                        gamificationPrefs
                    )

                AppTask(app, null)

                // The GamificationPrefs wrapper over the shared preferences file becomes the view
                // model's repository.
                return DailyChallengeViewModel(
                    repository =
                        prefs
                )
            }

            4 -> {

                val useCases =
                    app.useCases

                val repository =
                    app.repository

                val teamRepository =
                    app.teamRepository

                val contentRepository =
                    app.contentRepository

                val coordinator =
                    app.coordinator

                val competencyStore =
                    app.competencyStore

                // Home receives the widest set of dependencies, combining the general, team and
                // content repositories with the competency store.
                return HomeViewModel(
                    useCases =
                        useCases,

                    repository =
                        repository,

                    teamRepository =
                        teamRepository,

                    contentRepository =
                        contentRepository,

                    coordinator =
                        coordinator,

                    competencyStore =
                        competencyStore
                )
            }

            5 -> {

                val contentRepository =
                    app.contentRepository

                val repository =
                    app.repository

                val coordinator =
                    app.coordinator

                val competencyStore =
                    app.competencyStore

                // Like Home, Quiz takes its store from app.competencyStore rather than building a
                // fresh one.
                return QuizViewModel(
                    contentRepository =
                        contentRepository,

                    repository =
                        repository,

                    coordinator =
                        coordinator,

                    competencyStore =
                        competencyStore
                )
            }

            else -> {

                val useCases =
                    app.useCases

                val repository =
                    app.repository

                // This is the fallback for every other index, including negatives, and it needs
                // only the use cases and the general repository.
                return RoundViewModel(
                    useCases =
                        useCases,

                    repository =
                        repository
                )
            }
        }
    }
}
