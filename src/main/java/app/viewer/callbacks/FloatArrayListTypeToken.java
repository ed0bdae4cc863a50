/*
 * Gson type token that keeps the generic type List<float[]> available at runtime.
 */
package app.viewer.callbacks;

import java.util.List;

public final class FloatArrayListTypeToken extends com.google.gson.reflect.TypeToken<List<float[]>> {}
