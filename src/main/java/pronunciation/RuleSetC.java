/*
 * Wraps PhonemeRules.link2 as one shared Function2 instance for the double-final linking step.
 */
package pronunciation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Reference to PhonemeRules.link2 (text, descriptive). */
public final class RuleSetC extends FunctionReferenceImpl implements Function2 {
    public static final RuleSetC INSTANCE = new RuleSetC();

    private RuleSetC() {
        // The descriptor names link2 as taking a String and a boolean and returning a String,
        // which matches the casts in invoke.
        super(2, PhonemeRules.class, "link2", "link2(Ljava/lang/String;Z)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object text, Object descriptive) {
        return PhonemeRules.link2((String) text, (Boolean) descriptive);
    }
}
