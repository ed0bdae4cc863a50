package app.viewer.callbacks;

import java.util.List;

/**
 * Subclassing keeps List<float[]> in the generic superclass signature, where it can be read at
 * runtime.
 */
public final class FloatArrayListTypeToken extends h6.a_2<List<float[]>> {}
