/*
 * Builds seven composable lambdas once, in the static initializer. Each one wraps a stateless
 * content lambda under a fixed integer key with the tracked flag false. Because the fields are
 * static final, every caller shares the same instances.
 */
package quiz2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class QuizComposableLambdas {
    public static final ComposableLambdaImpl title;
    public static final ComposableLambdaImpl navigationIcon;
    public static final ComposableLambdaImpl button;
    public static final ComposableLambdaImpl shareButton;
    public static final ComposableLambdaImpl outlinedButton;
    public static final ComposableLambdaImpl buttonAlt;
    public static final ComposableLambdaImpl outlinedButtonAlt;

    static {
        // title and navigationIcon wrap the text and icon cases of QuizLambdas. The other five
        // wrap lambdas from QuizExtraLambdas.
        title = new ComposableLambdaImpl(936565235, false, QuizLambdas.textContent);
        navigationIcon = new ComposableLambdaImpl(-1006915212, false, QuizLambdas.iconContent);
        button = new ComposableLambdaImpl(988096537, false, QuizExtraLambdas.buttonContent);
        shareButton = new ComposableLambdaImpl(-153807419, false, QuizExtraLambdas.shareButtonContent);
        outlinedButton = new ComposableLambdaImpl(-210219321, false, QuizExtraLambdas.outlinedButtonContent);
        buttonAlt = new ComposableLambdaImpl(2131948099, false, QuizExtraLambdas.buttonAltContent);
        outlinedButtonAlt = new ComposableLambdaImpl(1729473989, false, QuizExtraLambdas.outlinedButtonAltContent);
    }
}
