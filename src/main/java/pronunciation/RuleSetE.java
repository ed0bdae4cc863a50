/*
 * Wraps PhonemeRules.link4 as one shared Function2 instance for dropping a final ㅎ before a silent
 * onset.
 */
package pronunciation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Reference to PhonemeRules.link4 (text, descriptive). */
public final class RuleSetE extends FunctionReferenceImpl implements Function2 {
    /**
     * The constructor is private, so every use shares this one reference object.
     */
    public static final RuleSetE INSTANCE = new RuleSetE();

    private RuleSetE() {
        super(2, PhonemeRules.class, "link4", "link4(Ljava/lang/String;Z)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object text, Object descriptive) {
        return PhonemeRules.link4((String) text, (Boolean) descriptive);
    }
}
