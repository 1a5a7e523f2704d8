package quiz2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Seven composable lambdas, created once at class initialization and shared by every caller.
 */
public abstract class QuizComposableLambdas {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;

    static {
        QuizLambdas textContent = QuizLambdas.textContent;
        // Each wrapper has its own fixed key and is built untracked (false). The QuizLambdas and
        // QuizExtraLambdas singletons are initialized by their own classes before they are read
        // here.
        lambda1 = new ComposableLambdaImpl(936565235, false, textContent);
        QuizLambdas iconContent = QuizLambdas.iconContent;
        lambda2 = new ComposableLambdaImpl(-1006915212, false, iconContent);
        QuizExtraLambdas content3 = QuizExtraLambdas.lambda3Content;
        lambda3 = new ComposableLambdaImpl(988096537, false, content3);
        QuizExtraLambdas content4 = QuizExtraLambdas.lambda4Content;
        lambda4 = new ComposableLambdaImpl(-153807419, false, content4);
        QuizExtraLambdas content5 = QuizExtraLambdas.lambda5Content;
        lambda5 = new ComposableLambdaImpl(-210219321, false, content5);
        QuizExtraLambdas content6 = QuizExtraLambdas.lambda6Content;
        lambda6 = new ComposableLambdaImpl(2131948099, false, content6);
        QuizExtraLambdas content7 = QuizExtraLambdas.lambda7Content;
        lambda7 = new ComposableLambdaImpl(1729473989, false, content7);
    }
}
