/*
 * Wraps PhonemeRules.link3 as one shared Function2 instance, giving linking across a space as a
 * function value.
 */
package pronunciation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Reference to PhonemeRules.link3 (text, descriptive). */
public final class RuleSetD extends FunctionReferenceImpl implements Function2 {
    public static final RuleSetD INSTANCE = new RuleSetD();

    private RuleSetD() {
        super(2, PhonemeRules.class, "link3", "link3(Ljava/lang/String;Z)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object text, Object descriptive) {
        // Arguments arrive untyped: text must be a String and descriptive a non-null Boolean, or
        // the cast or unboxing throws.
        return PhonemeRules.link3((String) text, (Boolean) descriptive);
    }
}
