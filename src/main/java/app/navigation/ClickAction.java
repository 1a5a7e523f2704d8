/*
 * Serves as a no-argument callback whose behavior is picked by a selector and two untyped captured
 * objects, each branch casting them to the types it needs. Many branches forward a value taken
 * from the second object to a Function1 held in the first, others fire an Android intent or
 * navigation, and a few return serializer descriptors or name tables for JSON decoding instead of
 * Unit. A wrong pairing of selector and objects fails with ClassCastException only when invoke
 * runs, not at construction.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.home.content.LangOption;
import app.home.content.ThemeOption;
import app.learning.AnswerChoice;
import app.lessons.blocks.LessonPager;
import app.quiz.LessonCompletedUi;

import certificate.CertificateExporter;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dailychallenge.DailyChallengeUiState;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

import app.lessons.blocks.Lesson;

import ai.zalvevan.ConnectivityObserver;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import android.net.ConnectivityManager.NetworkCallback;

import model.Challenge;


import theme.ThemeMode;

import topics.Topic;

public final class ClickAction implements Function0<Object> {
    /**
     * Values 0 to 16 have their own branch; any other value takes the last one.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    public ClickAction(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                String route = ((BottomTab) this.second).route;
                NavController navController = (NavController) this.first;
                // Tab clicks go through NavigateAction's tab options built on the same controller,
                // unlike plain route navigation.
                navController.navigate(route, (Function1) new NavigateAction((NavHostController) navController, 0));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke(((AnswerChoice) this.second).getIndex());
                return Unit.INSTANCE;
            case 2:
                ((ConnectivityObserver) this.first).getConnectivityManager().unregisterNetworkCallback((NetworkCallback) this.second);
                return Unit.INSTANCE;
            case 3:
                // Selectors 3 to 5 return the descriptor itself rather than Unit; selector 4 reads
                // the first object while 3 and 5 read the second.
                return ((SealedClassSerializer) this.second).getDescriptor();
            case 4:
                return ((EnumSerializer) this.first).getDescriptor();
            case 5:
                return ((ObjectSerializer) this.second).getDescriptor();
            case 6:
                // Builds the map of alternative JSON names for the descriptor under the given Json
                // configuration.
                return JsonNamesMapKt.deserializationNamesMap((Json) this.second, (SerialDescriptor) this.first);
            case 7:
                SerialDescriptor descriptor = (SerialDescriptor) this.first;
                // One slot per descriptor element, filled in element order: a descriptor with
                // three elements yields a three-entry array whose entry i is the naming strategy's
                // JSON name for element i.
                String[] names = new String[descriptor.getElementsCount()];
                for (int i = 0; i < names.length; i++) names[i] = ((JsonNamingStrategy) this.second).serialNameForJson(descriptor, i, descriptor.getElementName(i));
                return names;
            case 8:
                // The string is parsed into a URI and opened with an ACTION_VIEW intent through
                // the given context; unlike selector 11, no exception is caught here.
                Uri uri = Uri.parse((String) this.first);
                Context context = (Context) this.second;
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.first).invoke((Topic) this.second);
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.first).invoke((Lesson) this.second);
                return Unit.INSTANCE;
            case 11:
                Context context2 = (Context) this.first;
                Pair versionPair = (Pair) this.second;
                // Opens the download of the given version; any failure is ignored.
                try {
                    // The file name ends with the integer from the pair's first component, so a
                    // value of 42 gives a name ending in _42.apk.
                    Uri downloadUri = Uri.parse("https://apps.example/fdroid/repo/com.example.app.free_" + ((Number) versionPair.getFirst()).intValue() + ".apk");
                    context2.startActivity(new Intent(Intent.ACTION_VIEW, downloadUri));
                } catch (Throwable th) {
                    // createFailure only wraps the throwable in a result value that is discarded,
                    // so execution falls through to return Unit.
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 12:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((CertificateExporter) this.first).export("KI-Kompetenznachweis.pdf");
                return Unit.INSTANCE;
            case 13:
                ThemeMode theme = ((ThemeOption) this.second).getTheme();
                ((Function1) this.first).invoke(theme);
                return Unit.INSTANCE;
            case 14:
                String languageKey = ((LangOption) this.second).getKey();
                ((Function1) this.first).invoke(languageKey);
                return Unit.INSTANCE;
            case 15:
                // Reads the current UI state once; when it holds no challenge the callback is not
                // invoked and the click does nothing.
                Challenge round = ((DailyChallengeUiState) ((State) this.first).getValue()).getChallenge();
                if (round != null) {
                    ((Function1) this.second).invoke(round.getId());
                }
                return Unit.INSTANCE;
            case 16:
                // Page indices are zero-based while ids start at one: current page 0 yields
                // lesson-1, page 4 yields lesson-5.
                String lessonId = "lesson-" + (((LessonPager) this.second).currentPage() + 1);
                ((Function1) this.first).invoke(lessonId);
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke(((LessonCompletedUi) this.second).getNextSlug());
                return Unit.INSTANCE;
        }
    }
}
