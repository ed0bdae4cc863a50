package app.viewer.callbacks;

import java.util.List;

/**
 * Declares the same List<float[]> type as FloatArrayListTypeToken, but as a separate class.
 */
public final class FloatArrayListTypeTokenCopy extends h6.a_2<List<float[]>> {}
