/*
 * Wraps five button contents from ButtonContentLambda as Function3 values and forwards every call
 * to them.
 */
package quiz2;

import kotlin.jvm.functions.Function3;

/**
 * The quiz screen's five button labels of ButtonContentLambda, in its order, as the contents that
 * QuizComposableLambdas wraps under the same names.
 */
public final class QuizExtraLambdas implements Function3 {
    /**
     * Created once when the class loads, and the private constructor makes these five the only
     * instances.
     */
    public static final QuizExtraLambdas buttonContent = new QuizExtraLambdas(ButtonContentLambda.INSTANCE.getBUTTON());
    public static final QuizExtraLambdas shareButtonContent = new QuizExtraLambdas(ButtonContentLambda.INSTANCE.getSHARE_BUTTON());
    public static final QuizExtraLambdas outlinedButtonContent = new QuizExtraLambdas(ButtonContentLambda.INSTANCE.getOUTLINED_BUTTON());
    public static final QuizExtraLambdas buttonAltContent = new QuizExtraLambdas(ButtonContentLambda.INSTANCE.getBUTTON_ALT());
    public static final QuizExtraLambdas outlinedButtonAltContent = new QuizExtraLambdas(ButtonContentLambda.INSTANCE.getOUTLINED_BUTTON_ALT());
    /**
     * The wrapped content, fixed for the life of the instance.
     */
    private final Function3 content;

    private QuizExtraLambdas(Function3 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // Passes the row scope, composer and changed on unchanged and returns whatever the wrapped
        // content returns.
        return content.invoke(rowScope, composer, changed);
    }
}
