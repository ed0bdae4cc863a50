/*
 * Marks the random-source holder Serializable, adding no state or behaviour of its own.
 */
package app.util;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSourceHolder implements Serializable {
}
