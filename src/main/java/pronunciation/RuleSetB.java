/*
 * Wraps PhonemeRules.link1 as one shared Function2 instance, so the single-final linking step can
 * be passed around as a function value.
 */
package pronunciation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Reference to PhonemeRules.link1 (text, descriptive). */
public final class RuleSetB extends FunctionReferenceImpl implements Function2 {
    public static final RuleSetB INSTANCE = new RuleSetB();

    private RuleSetB() {
        super(2, PhonemeRules.class, "link1", "link1(Ljava/lang/String;Z)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object text, Object descriptive) {
        // A null descriptive fails on unboxing before link1 runs.
        return PhonemeRules.link1((String) text, (Boolean) descriptive);
    }
}
